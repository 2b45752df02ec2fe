package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class ReleaseDetailsMoreDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private OnDetailsMoreListener listener;

    public ReleaseDetailsMoreDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            contentView.findViewById(R.id.btn1).setOnClickListener(this);
            contentView.findViewById(R.id.btn2).setOnClickListener(this);
            contentView.findViewById(R.id.btn3).setOnClickListener(this);
            contentView.findViewById(R.id.btn4).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_release_details_more);
        return contentView;
    }

    public void setListener(OnDetailsMoreListener listener) {
        this.listener = listener;
    }

    /**
     * btn1 to btn4 map to actions 0 to 3 in order. btn_cancel matches no case and only reaches
     * dismiss(). The four action buttons call the listener without a null check, so setListener must be
     * called before they can be tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                listener.onAction(0);
                break;
            case R.id.btn2:
                listener.onAction(1);
                break;
            case R.id.btn3:
                listener.onAction(2);
                break;
            case R.id.btn4:
                listener.onAction(3);
                break;
        }
        dismiss();
    }

    public interface OnDetailsMoreListener {
        void onAction(int action);
    }
}
