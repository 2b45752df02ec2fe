/*
 * General two-button prompt with a settable message and a settable confirm label and colour.
 * Clicks go to an optional OnTipListener as onCancel() or onConfirm(), and the popup then closes.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class TipDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private TextView msgText;
    private TextView confirmBtn;

    public TipDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Binding happens only when contentView was assigned by onCreateContentView().
     */
    private void initViews() {
        if (contentView != null) {
            msgText = contentView.findViewById(R.id.tv_msg);
            // Keeps a handle on btn_finsh for relabelling. The same view is looked up again to
            // attach the click listener.
            confirmBtn = contentView.findViewById(R.id.btn_finsh);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_finsh).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_tip);
        return contentView;
    }

    /**
     * res goes to setTextColor(), so it must be a colour value, not a colour resource id. Nothing
     * changes when confirmBtn is unbound.
     */
    public void setConfirmText(String confirm, int res) {
        if (confirmBtn != null) {
            confirmBtn.setText(confirm);
            confirmBtn.setTextColor(res);
        }
    }

    @Override
    public void onClick(View v) {
        // A missing listener is allowed. Either button still ends with dismiss().
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_finsh:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    /**
     * Text passed before binding is dropped, not stored.
     */
    public void setMessage(String msg) {

        if (msgText != null) {
            msgText.setText(msg);
        }
    }

    private OnTipListener listener;

    public void setListener(OnTipListener listener) {
        this.listener = listener;
    }

    /**
     * Neither callback is required, because onClick() checks for a null listener.
     */
    public interface OnTipListener {
        void onConfirm();

        void onCancel();
    }
}
