/*
 * Shows a more-actions popup with three action buttons and a cancel button, reporting choices to
 * an OnMoreActionListener as integer codes. The label on btn2, set by updateAttentionState,
 * doubles as the follow state that btn1 reads: when it shows "取关", btn1 sends 0 directly,
 * otherwise btn1 opens a TipSelectDialog whose confirm sends 1 and then 0. initViews binds the
 * buttons only if contentView was assigned during super(context), and updateAttentionState needs
 * that binding before it is called.
 */
package com.selrora.one_constellation.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.selrora.one_constellation.R;

import razerdp.basepopup.BasePopupWindow;

public class HomeItemMoreDialog extends BasePopupWindow implements View.OnClickListener {

    private View contentView;
    private TextView attentionButton;
    private OnMoreActionListener listener;
    /**
     * Used to load drawables in updateAttentionState; it is assigned after super(context) returns,
     * so it is still null during anything that super call triggers.
     */
    private Context context;

    public HomeItemMoreDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (contentView != null) {
            attentionButton = contentView.findViewById(R.id.btn2);
            contentView.findViewById(R.id.btn1).setOnClickListener(this);
            contentView.findViewById(R.id.btn2).setOnClickListener(this);
            contentView.findViewById(R.id.btn3).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    private void showFollowTipDialog() {
        // The tip dialog is built from the context of contentView, which is non-null here because
        // this is only reached from a click on one of the bound buttons.
        TipSelectDialog tipSelectDialog = new TipSelectDialog(contentView.getContext());
        tipSelectDialog.setContent("需要关注对方才可以发消息", "提醒", "我在想想", "关注并私聊");
        tipSelectDialog.setListener(new TipSelectDialog.OnSelectListener() {
            @Override
            public void onConfirm() {
                // Confirm sends action 1, then action 0 500 ms later, and only then calls dismiss().
                // With no listener, confirm does nothing.
                if (listener != null) {
                    listener.onAction(1);
                    contentView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAction(0);
                            dismiss();
                        }
                    }, 500);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        tipSelectDialog.showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_home_item_more);
        return contentView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                if (listener != null) {
                    // btn1 branches on the label of btn2 (attentionButton), which
                    // updateAttentionState sets. "取关" means already following, so action 0 is sent
                    // and the break leads to dismiss().
                    if ("取关".equals(attentionButton.getText().toString())) {
                        listener.onAction(0);
                        break;
                    }
                    // When not following, the tip dialog is shown and the return skips dismiss().
                    showFollowTipDialog();
                }
                // Also reached when the listener is null, so btn1 then does nothing and the popup
                // stays open.
                return;
            case R.id.btn2:
                if (listener != null) {
                    listener.onAction(1);
                }
                break;
            case R.id.btn3:
                if (listener != null) {
                    listener.onAction(2);
                }
                break;
        }
        // btn_cancel and unmatched ids reach dismiss() without any listener call.
        dismiss();
    }

    /**
     * Example: attention 0 with spring 1 gives the label "回粉" and the btn_more_attention_true
     * drawable, while attention 1 gives "取关" whatever spring is; any attention value other than 1
     * takes the else branch.
     */
    public void updateAttentionState(int attention, int spring) {
        Drawable drawable = null;
        if (attention == 1) {
            attentionButton.setText("取关");
            drawable = context.getResources().getDrawable(R.drawable.btn_more_attention_false);
        } else {
            attentionButton.setText(spring == 1 ? "回粉" : "关注");
            drawable = context.getResources().getDrawable(R.drawable.btn_more_attention_true);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this setBounds
        // call the top icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attentionButton.setCompoundDrawables(null, drawable, null, null);
    }

    public void setListener(OnMoreActionListener listener) {
        this.listener = listener;
    }

    /**
     * Codes from this dialog: 0 from btn1 when following or after the tip's confirm, 1 from btn2
     * or the tip's confirm, 2 from btn3.
     */
    public interface OnMoreActionListener {
        void onAction(int action);
    }
}
