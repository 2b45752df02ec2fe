/*
 * Welcome popup from dialog_newcomer. Its own controls close it only through btn, and only after
 * an OnNewcomerListener has received onConfirm.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class NewcomerDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private OnNewcomerListener listener;

    public NewcomerDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            // Taps outside the content do not close the popup, which leaves btn as the way out.
            setOutSideDismiss(false);
            contentView.findViewById(R.id.btn).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_newcomer);
        return contentView;
    }

    public void setListener(OnNewcomerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // dismiss() runs only after the listener is notified. With no listener, a tap on btn does
        // nothing.
        if (v.getId() == R.id.btn) {
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true without calling dismiss() consumes the back key, so it does not close the
        // popup either.
        return true;
    }

    /**
     * Called once per btn tap, right before the popup is dismissed.
     */
    public interface OnNewcomerListener {
        void onConfirm();
    }
}
