/*
 * The popup here is a translucent Dialog holding a dimmed FrameLayout, whereas BasePopup shows its
 * content in a PopupWindow.
 */
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replaces razerdp BasePopup 2.x (not served; the served 3.x has no onCreateContentView): the content
 * from onCreateContentView() shown centred over a dimmed full-screen window, back and outside taps
 * dismissing unless turned off.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final Dialog dialog;
    private final FrameLayout root;
    private boolean outSideDismiss = true;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
    }

    /**
     * The owner is cast to Context, so a Fragment or Dialog owner throws ClassCastException;
     * BasePopup 2.x accepts either.
     */
    protected BasePopupWindow(Object ownerAnchorParent, int width, int height, int flag) {
        this.context = (Context) ownerAnchorParent;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                BasePopupWindow.this.onBackPressed();
            }
        };
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#99000000"));
        root.setOnClickListener(v -> {
            if (outSideDismiss) dismiss();
        });
        View content = onCreateContentView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content.getLayoutParams() == null
                ? new ViewGroup.LayoutParams(width, height)
                : content.getLayoutParams());
        lp.gravity = Gravity.CENTER;
        content.setClickable(true);
        root.addView(content, lp);
        dialog.setContentView(root);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public Context getContext() {
        return context;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    /** Back pressed while showing; true when handled. */
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    public BasePopupWindow setPopupAnimationStyle(int animationStyleRes) {
        dialog.getWindow().setWindowAnimations(animationStyleRes);
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public void showPopupWindow() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
