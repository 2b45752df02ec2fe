package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.utils.KeyboardUtils;
import com.selrora.one_constellation.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class FillShareDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * If onCreateContentView() runs inside super(context), this field keeps that value only because it has no
     * initializer. Adding "= null" would reset it before initViews runs.
     */
    private View contentView;
    private EditText messageInput;
    private TextView titleText;
    private TextView cancelButton;
    private TextView finishButton;
    private OnSubmitListener listener;

    public FillShareDialog(Context context) {
        super(context);
        initViews();
    }

    /**
     * Views are bound only when onCreateContentView() has already assigned contentView. Otherwise every field stays
     * null and setTexts does nothing.
     */
    private void initViews() {
        if (contentView != null) {
            messageInput = contentView.findViewById(R.id.tv_msg);
            titleText = contentView.findViewById(R.id.tv_title);
            cancelButton = contentView.findViewById(R.id.btn_cancel);
            finishButton = contentView.findViewById(R.id.btn_finsh);

            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_finsh).setOnClickListener(this);
        }
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_fill_share);
        return contentView;
    }

    /**
     * Each label is set only if its view was bound, so calls made before binding are ignored
     * rather than throwing.
     */
    public void setTexts(String title, String cancel, String finsh) {
        if (titleText != null) titleText.setText(title);
        if (cancelButton != null) cancelButton.setText(cancel);
        if (finishButton != null) finishButton.setText(finsh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_finsh:
                // Trimming first means whitespace-only input counts as empty.
                String msg = messageInput.getText().toString().trim();
                // An empty invitation code shows the toast and returns early, so the keyboard is
                // not hidden and dismiss() is not reached.
                if ("".equals(msg)) {
                    ToastUtils.show("邀请码不能为空");
                    return;
                }
                listener.onSubmit(msg);
                break;
        }
        // Both buttons reach this line; cancel skips the listener.
        KeyboardUtils.hideKeyboard(v, contentView.getContext());
        dismiss();
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(String code);
    }
}
