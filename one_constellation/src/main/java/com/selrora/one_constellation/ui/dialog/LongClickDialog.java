package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class LongClickDialog extends BasePopupWindow implements View.OnClickListener {

    private View contentView;
    private OnLongClickListener listener;

    public LongClickDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            TextView transfrom = contentView.findViewById(R.id.btn_forward);
            contentView.findViewById(R.id.btn_save).setOnClickListener(this);
            contentView.findViewById(R.id.btn_forward).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_long_click_item);
        return contentView;
    }

    public void setListener(OnLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Action codes follow the interface comment: 3 for btn_save, 5 for btn_forward. btn_cancel
     * matches no case and only reaches dismiss(). The listener is called without a null check, so
     * setListener must come first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                listener.onAction(3);
                break;
            case R.id.btn_forward:
                listener.onAction(5);
                break;
        }
        dismiss();
    }

    public interface OnLongClickListener {
        /**
         * @param action 3 保存 5 转发
         */
        void onAction(int action);
    }
}
