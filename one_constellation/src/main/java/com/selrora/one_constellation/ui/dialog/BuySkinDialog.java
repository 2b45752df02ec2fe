/*
 * A popup that shows one SkinBean's title, coin price and preview image, and offers two payment
 * buttons. The host creates it, calls bindSkin with a skin and setListener, then shows it. Each
 * view field is set only after onCreateContentView has supplied contentView.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.SkinBean;
import com.selrora.one_constellation.manager.ImageManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * Skin purchase popup with two pay choices. Any click on either button reports it and then calls
 * dismiss().
 */
public class BuySkinDialog extends BasePopupWindow implements View.OnClickListener{

    private TextView titleText;
    private ImageView previewImage;
    private TextView certificateText;
    private TextView starText;
    /**
     * While this is null, either button only dismisses the popup.
     */
    private BuySkinListener listener;
    private View contentView;
    public BuySkinDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * contentView comes only from onCreateContentView(); when it is null no views are bound and bindSkin updates
     * nothing.
     */
    private void initViews(){
        if(null == contentView)
            return;

        titleText = contentView.findViewById(R.id.tv_title);
        previewImage = contentView.findViewById(R.id.iv_img);
        certificateText = contentView.findViewById(R.id.tv_certificate);
        starText = contentView.findViewById(R.id.tv_star);

        View certificateButton = contentView.findViewById(R.id.btn_certificate);
        certificateButton.setOnClickListener(this);
        View starButton = contentView.findViewById(R.id.btn_star);
        starButton.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_buy_skin);
        return contentView;
    }

    /**
     * The skin must not be null whenever any view is bound, because each bound view reads from it.
     * The certificate field always shows 1, whatever the skin. The preview is loaded from
     * getPreviewUrl using contentView's context.
     */
    public void bindSkin(SkinBean skin){
        if(null != titleText){
            titleText.setText(skin.getTitle());
        }

        if(null != certificateText){
            certificateText.setText(String.valueOf(1));
        }

        if(null != starText){
            starText.setText(String.valueOf(skin.getCoin()));
        }

        if(null != previewImage){
            ImageManager.loadImage(contentView.getContext(), skin.getPreviewUrl(), previewImage);
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_certificate:
                if(null != listener){
                    listener.onCertificateClick();
                }
                break;

            case R.id.btn_star:
                if(null != listener){
                    listener.onStarClick();
                }
                break;
        }

        // Dismissal happens after the callback returns, so anything the callback starts runs while
        // the popup is still showing.
        this.dismiss();
    }

    public interface BuySkinListener{
        void onCertificateClick();
        void onStarClick();
    }

    public void setListener(BuySkinListener l){
        this.listener = l;
    }
}
