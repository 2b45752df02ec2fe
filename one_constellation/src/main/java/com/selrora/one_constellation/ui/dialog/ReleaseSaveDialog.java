package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class ReleaseSaveDialog extends BasePopupWindow implements View.OnClickListener {

    private View contentView;
    private OnReleaseSaveListener listener;

    public ReleaseSaveDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            contentView.findViewById(R.id.btn_save).setOnClickListener(this);
            contentView.findViewById(R.id.btn_claer).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_release_save);
        return contentView;
    }

    public void setListener(OnReleaseSaveListener listener) {
        this.listener = listener;
    }

    /**
     * The codes are 3 for btn_save and 4 for btn_claer, matching the interface comment. btn_cancel
     * only reaches dismiss(). The listener must be set before either action button is tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                listener.onAction(3);
                break;
            case R.id.btn_claer:
                listener.onAction(4);
                break;
        }
        dismiss();
    }

    public interface OnReleaseSaveListener {
        /**
         * @param action 3 保存 4 清空
         */
        void onAction(int action);
    }
}
