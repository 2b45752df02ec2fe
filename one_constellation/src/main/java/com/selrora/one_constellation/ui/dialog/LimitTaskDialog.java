/*
 * Popup inflated from dialog_limit_task that passes cancel and OK taps to an OnLimitTaskListener
 * and then closes itself. Its only state is the inflated root and the listener.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class LimitTaskDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private OnLimitTaskListener listener;

    protected LimitTaskDialog(Context context) {
        // The three int arguments go straight to the BasePopupWindow constructor. No view lookup
        // or click binding follows here.
        super(context, 0, 0, 0);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_limit_task);
        return contentView;
    }

    /**
     * Both buttons return before dismiss() when no listener is set. Ids other than btn_cancel and btn_ok
     * also return without reaching dismiss().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener == null) {
                    return;
                }
                listener.onCancelClick();
                break;
            case R.id.btn_ok:
                if (listener == null) {
                    return;
                }
                listener.onOkClick();
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Callback for the two buttons. onClick calls each method before dismiss(), so the popup is
     * still showing while it runs.
     */
    public interface OnLimitTaskListener {
        void onCancelClick();

        void onOkClick();
    }
}
