/*
 * Confirmation popup showing a title, a message and a count. The confirm button calls the
 * listener's onConfirm(), and either button then closes the popup.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class TipBuyTarotDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private TextView msgText;
    private TextView titleText;
    private TextView msgCountText;

    public TipBuyTarotDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Binding happens only when contentView was assigned by onCreateContentView().
     */
    private void initViews() {
        if (contentView != null) {
            msgText = contentView.findViewById(R.id.tv_msg);
            titleText = contentView.findViewById(R.id.tv_title);
            msgCountText = contentView.findViewById(R.id.tv_msg_count);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_finsh).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_tip_buy_tarot);
        return contentView;
    }

    public void setContent(String title, String content, int useSigCoinCount) {
        // Only msgText is checked. titleText and msgCountText are set in the same block of
        // initViews(), so they are bound whenever msgText is.
        if (msgText != null) {
            titleText.setText(title);
            msgText.setText(content);
            // Adding an empty string turns the int into text. Passing the int straight to setText
            // would be read as a string resource id.
            msgCountText.setText(useSigCoinCount + "");
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel does nothing beyond dismiss(). Confirm requires a listener.
        switch (v.getId()) {
            case R.id.btn_cancel:

                break;
            case R.id.btn_finsh:
                listener.onConfirm();
                break;
        }
        dismiss();
    }

    /**
     * Must be set before confirm is tapped. Cancel never touches it.
     */
    private OnBuyTarotListener listener;

    public void setListener(OnBuyTarotListener listener) {
        this.listener = listener;
    }

    public interface OnBuyTarotListener {
        void onConfirm();
    }
}
