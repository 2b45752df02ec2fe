/*
 * A popup built on BasePopupWindow that shows the dialog_address_commit layout. When its button is
 * tapped and a listener is set, it draws the layout_content area into a Bitmap, saves that through
 * ImageManager and then notifies the listener. BasePopupWindow asks onCreateContentView for the
 * view, and initViews binds it. setListener has to be called before the tap, because without a
 * listener the tap does nothing.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.manager.ImageManager;

import razerdp.basepopup.BasePopupWindow;

public class AddressCommitDialog extends BasePopupWindow implements View.OnClickListener{

    /**
     * Set through setListener; while it is null, button taps are ignored.
     */
    private CommitListener listener;
    private View contentView;
    private LinearLayout contentLayout;

    public AddressCommitDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * contentView is only set by onCreateContentView(). If it is still null here, nothing is bound and the button
     * has no click handler.
     */
    private void initViews(){
        if(null == contentView)
            return;

        contentLayout = (LinearLayout)contentView.findViewById(R.id.layout_content);
        View commitButton = contentView.findViewById(R.id.tv_btn);
        commitButton.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        // The inflated view is stored so that initViews and onClick can reach it.
        contentView = createPopupById(R.layout.dialog_address_commit);
        return contentView;
    }



    public void setListener(CommitListener l){
        this.listener = l;
    }

    @Override
    public void onClick(View view) {
        // Only tv_btn is handled. Any other id does nothing, and this method never dismisses the
        // popup.
        switch (view.getId()){
            case R.id.tv_btn:
                if(null != this.listener){
                   // The capture uses layout_content's current width and height, so it depends on
                   // the popup having been laid out. The bitmap is saved before onCommit runs.
                   Bitmap bmp = ImageManager.captureView(this.contentLayout, this.contentLayout.getWidth(), this.contentLayout.getHeight());
                   ImageManager.saveBitmap(bmp, this.contentView.getContext());
                    listener.onCommit();
                }
                break;
        }
    }

    public interface CommitListener{
        void onCommit();
    }
}
