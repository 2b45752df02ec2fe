/*
 * Popup that shows a lottery prize. showLottery maps the bean's image name to a drawable and sets
 * the title, and the single tv_btn tap is passed to an OnLuckyDrawListener. Views are looked up
 * once in initViews, and both showLottery and onClick skip their work when a view or the listener
 * is missing.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.bean.LotteryBean;

import razerdp.basepopup.BasePopupWindow;

public class LuckyDrawDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * Set by onCreateContentView. initViews sees it non-null only if that callback already ran
     * inside super(context). It has no initializer, so such an early value is not reset.
     */
    private View contentView;
    private ImageView prizeImage;
    private TextView infoText;
    private OnLuckyDrawListener listener;

    public LuckyDrawDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            prizeImage = contentView.findViewById(R.id.iv_img);
            infoText = contentView.findViewById(R.id.tv_info);
            // The button is kept only as a local, since onClick tells it apart by id.
            TextView btn = contentView.findViewById(R.id.tv_btn);
            btn.setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_luck_draw);
        return contentView;
    }

    /**
     * A null bean is ignored, and views that were not bound are skipped.
     */
    public void showLottery(LotteryBean lotteryBean) {
        if (lotteryBean != null) {
            if (prizeImage != null) {
                // Starting value, so a name matching no case still shows a prize image. For
                // example "luck_vip_2" gives luck_vip_2, while "other" stays luck_star_1.
                int id = R.drawable.luck_star_1;
                // A switch on a String throws NullPointerException when getImage() returns null.
                // Names outside the eight listed keep the luck_star_1 default.
                switch (lotteryBean.getImage()) {
                    case "luck_big_1":
                        id = R.drawable.luck_big_1;
                        break;
                    case "luck_big_2":
                        id = R.drawable.luck_big_2;
                        break;
                    case "luck_star_1":
                        id = R.drawable.luck_star_1;
                        break;
                    case "luck_star_2":
                        id = R.drawable.luck_star_2;
                        break;
                    case "luck_star_3":
                        id = R.drawable.luck_star_3;
                        break;
                    case "luck_vip_1":
                        id = R.drawable.luck_vip_1;
                        break;
                    case "luck_vip_2":
                        id = R.drawable.luck_vip_2;
                        break;
                    case "luck_vip_3":
                        id = R.drawable.luck_vip_3;
                        break;
                }
                prizeImage.setImageResource(id);
            }
            if (infoText != null) {
                infoText.setText(lotteryBean.getTitle());
            }
        }
    }

    /**
     * This handler never calls dismiss(), so any follow-up after the tap is left to the listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn) {
            if (listener != null) {
                listener.onDrawClick();
            }
        }
    }

    /**
     * Can be set or replaced at any time, because onClick reads the field on each tap.
     */
    public void setListener(OnLuckyDrawListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each tv_btn tap while the popup stays open.
     */
    public interface OnLuckyDrawListener {
        void onDrawClick();
    }
}
