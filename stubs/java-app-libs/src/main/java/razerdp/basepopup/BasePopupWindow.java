// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): the dialogs are written against the 2.x
// API (content made by onCreateContentView() during construction), which no served version has (3.x
// dropped it). A full-screen PopupWindow over the screen: a dimmed backdrop, the content in the middle;
// a tap on the backdrop or the back key closes it unless the subclass says otherwise.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout root;
    private final PopupWindow popupWindow;
    private boolean outSideDismiss = true;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
    }

    protected BasePopupWindow(Object ownerAnchorParent, int width, int height, int flag) {
        context = ownerAnchorParent instanceof Context ? (Context) ownerAnchorParent : null;
        root = context == null ? null : new FrameLayout(context) {
            // the back key goes to onBackPressed() before the PopupWindow would close itself
            @Override
            public boolean dispatchKeyEventPreIme(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEventPreIme(event);
                }
                return event.getAction() != KeyEvent.ACTION_UP || onBackPressed();
            }
        };
        popupWindow = root == null ? null
                : new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View content = onCreateContentView();
        if (root == null || content == null) {
            return;
        }
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                lp == null ? width : lp.width, lp == null ? height : lp.height, Gravity.CENTER);
        root.addView(content, params);
        root.setBackgroundColor(0x8f000000);
        content.setClickable(true);
        root.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        root.setFocusableInTouchMode(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public void showPopupWindow() {
        View anchor = ((Activity) context).getWindow().getDecorView();
        if (anchor.getWindowToken() == null) {
            anchor.post(this::showPopupWindow);
            return;
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            root.requestFocus();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Back key: closes the popup and consumes the key; a subclass returns true to keep it open. */
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    public BasePopupWindow setPopupAnimationStyle(int animationStyleRes) {
        popupWindow.setAnimationStyle(animationStyleRes);
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismissWhenTouchOutside) {
        outSideDismiss = dismissWhenTouchOutside;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public Context getContext() {
        return context;
    }
}
