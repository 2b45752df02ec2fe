// Replaces AnyLayer's DialogLayer (per.goweii.anylayer, not served): a dialog built from a layout,
// laid over the activity with a dimmed background; the background and Back dismiss it unless
// turned off.
package per.goweii.anylayer.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {
    private final Context context;
    private int contentLayout;
    private View contentViewGiven;
    private View content;
    private int gravity = Gravity.CENTER;
    private float dim = 0f;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private boolean outsideInterceptTouchEvent = true;
    private boolean outsideTouchedToDismiss = false;
    private boolean avoidStatusBar;
    private int swipeDirection;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        contentLayout = layoutId;
        contentViewGiven = null;
        return this;
    }

    public DialogLayer contentView(View view) {
        contentViewGiven = view;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        return backgroundDimAmount(0.6f);
    }

    public DialogLayer backgroundDimAmount(float amount) {
        dim = Math.max(0f, Math.min(1f, amount));
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean b) {
        cancelableOnTouchOutside = b;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean b) {
        cancelableOnClickKeyBack = b;
        return this;
    }

    public DialogLayer outsideInterceptTouchEvent(boolean b) {
        outsideInterceptTouchEvent = b;
        return this;
    }

    public DialogLayer outsideTouchedToDismiss(boolean b) {
        outsideTouchedToDismiss = b;
        return this;
    }

    /** Keeps the content below the status bar. */
    public DialogLayer avoidStatusBar(boolean b) {
        avoidStatusBar = b;
        return this;
    }

    /** Swipe direction flags that dismiss the dialog (recorded; a touch drag is not simulated). */
    public DialogLayer swipeDismiss(int direction) {
        swipeDirection = direction;
        return this;
    }

    @Override
    public DialogLayer bindData(DataBinder binder) {
        super.bindData(binder);
        return this;
    }

    @Override
    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        super.onClickToDismiss(listener, viewIds);
        return this;
    }

    @Override
    public DialogLayer onClickToDismiss(int... viewIds) {
        super.onClickToDismiss(viewIds);
        return this;
    }

    @Override
    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        super.onClick(listener, viewIds);
        return this;
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected ViewGroup onGetParent() {
        Activity activity = activity(context);
        if (activity == null) throw new IllegalStateException("DialogLayer needs an Activity context");
        // Attaches to the content frame, below the status bar. The library's layers go into the
        // window's decor view instead.
        return activity.findViewById(android.R.id.content);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setBackgroundColor(Color.argb(Math.round(dim * 255), 0, 0, 0));
        if (avoidStatusBar) root.setFitsSystemWindows(true);
        content = contentViewGiven != null ? contentViewGiven
                : LayoutInflater.from(parent.getContext()).inflate(contentLayout, root, false);
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        FrameLayout.LayoutParams lp = content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) content.getLayoutParams())
                : new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = gravity;
        root.addView(content, lp);
        content.setClickable(true);
        if (outsideInterceptTouchEvent) {
            root.setClickable(true);
            root.setOnClickListener(v -> {
                if (cancelableOnTouchOutside) dismiss();
            });
        } else {
            root.setOnTouchListener((v, e) -> {
                if (outsideTouchedToDismiss) dismiss();
                return false;
            });
        }
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
            if (cancelableOnClickKeyBack) dismiss();
            return true;
        });
        return root;
    }

    @Override
    public void show() {
        // The dialog appears and is later removed at once. The library animates the dialog and its
        // background in and out by default.
        super.show();
        View root = getView();
        if (root != null) root.requestFocus();
    }

    @Override
    protected View getContentView() {
        return content;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
