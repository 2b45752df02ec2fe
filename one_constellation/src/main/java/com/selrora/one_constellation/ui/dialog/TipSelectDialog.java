/*
 * Fills the title, the message and both button labels through setContent(), forwards button clicks
 * to an optional OnSelectListener and then closes. The cancelable flag, changed only through
 * setCancelText(), is what onBackPressed() reads.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Two-button prompt. Its cancel button can be relabelled, and onBackPressed() can be made to skip its default
 * handling.
 */
public class TipSelectDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private TextView msgText;
    private TextView titleText;
    private TextView cancelBtn;
    private TextView confirmBtn;
    /**
     * Starts true, so the back key behaves normally until setCancelText() passes false.
     */
    private boolean cancelable = true;

    public TipSelectDialog(Context context) {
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
            cancelBtn = contentView.findViewById(R.id.btn_cancel);
            confirmBtn = contentView.findViewById(R.id.btn_finsh);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_finsh).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_tip_select);
        return contentView;
    }

    /**
     * The first argument becomes the cancel button's label. The flag is stored only when cancelBtn
     * is bound, so a call made before binding changes neither the label nor back-key handling.
     */
    public void setCancelText(String confirm, boolean cancelable) {
        if (cancelBtn != null) {
            cancelBtn.setText(confirm);
            this.cancelable = cancelable;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // cancelable affects only the back key. Tapping btn_cancel still reports onCancel()
            // and dismisses even when it is false.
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
            // Clicks from any other view return early, so dismiss() is not called for them.
            default:
                return;
        }
        dismiss();
    }

    /**
     * While cancelable is false, returns true without calling super.onBackPressed().
     */
    @Override
    public boolean onBackPressed() {
        if (!cancelable)
            return true;
        return super.onBackPressed();
    }

    /**
     * Sets the cancel label as well, so calling this after setCancelText() replaces that label
     * while cancelable keeps its value. Each view is checked separately, so any unbound view is
     * skipped.
     */
    public void setContent(String msg, String title, String cancel, String confirm) {

        if (msgText != null) {
            msgText.setText(msg);
        }
        if (titleText != null) {
            titleText.setText(title);
        }
        if (cancelBtn != null) {
            cancelBtn.setText(cancel);
        }
        if (confirmBtn != null) {
            confirmBtn.setText(confirm);
        }
    }

    /**
     * Optional, since both callbacks are guarded. With no listener, button taps only dismiss.
     */
    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onCancel() comes only from btn_cancel, never from the back key, which onBackPressed()
     * handles on its own.
     */
    public interface OnSelectListener {
        void onConfirm();

        void onCancel();
    }
}
