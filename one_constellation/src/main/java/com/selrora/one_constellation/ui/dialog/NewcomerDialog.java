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
            c0(false);
            contentView.findViewById(R.id.btn).setOnClickListener(this);
        }
    }

    @Override
    public View a() {
        contentView = d(R.layout.dialog_newcomer);
        return contentView;
    }

    public void setListener(OnNewcomerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // e() runs only after the listener is notified. With no listener, a tap on btn does
        // nothing.
        if (v.getId() == R.id.btn) {
            if (listener != null) {
                listener.onConfirm();
                e();
            }
        }
    }

    @Override
    public boolean p() {
        return true;
    }

    public interface OnNewcomerListener {
        void onConfirm();
    }
}
