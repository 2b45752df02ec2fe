/*
 * Popup showing a message and a count, with two buttons that both report onConfirm(). The cancel
 * button first stores false under the "setting_tip" preference, and either button then closes the
 * popup.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.utils.SpUtils;

import razerdp.basepopup.BasePopupWindow;

public class TipConsumeDialog extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private TextView msgText;
    private TextView msgCountText;

    public TipConsumeDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Binding happens only when contentView was assigned by onCreateContentView().
     */
    private void initViews() {
        if (contentView != null) {
            msgText = contentView.findViewById(R.id.tv_msg);
            msgCountText = contentView.findViewById(R.id.tv_msg_count);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_finsh).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_tip_consume);
        return contentView;
    }

    public void setContent(String content, int useSigCoinCount) {
        if (msgText != null) {
            msgText.setText(content);
            // Concatenation makes the count text; a bare int would be treated as a string resource
            // id.
            msgCountText.setText(useSigCoinCount + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The flag is written before the listener runs, so it already reads false inside
                // onConfirm().
                SpUtils.put(contentView.getContext(), "setting_tip", Boolean.FALSE);
                listener.onConfirm();
                break;
            case R.id.btn_finsh:
                listener.onConfirm();
                break;
        }
        dismiss();
    }

    /**
     * Used unchecked in onClick(), so setListener() must run before either button is tapped.
     */
    private OnConsumeListener listener;

    public void setListener(OnConsumeListener listener) {
        this.listener = listener;
    }

    public interface OnConsumeListener {
        void onConfirm();
    }
}
