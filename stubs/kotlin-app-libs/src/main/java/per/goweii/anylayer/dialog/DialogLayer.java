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

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Layer;

/**
 * Stand-in for AnyLayer 3.x's DialogLayer: the content view is added to the activity's decor view
 * over a dimmed background; touches outside and Back dismiss it when allowed.
 */
public class DialogLayer extends Layer {
    private final Activity activity;
    private int contentLayout;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private float dimAmount = 0.6f;
    private final List<DataBinder> binders = new ArrayList<>();
    private final List<Object[]> clickToDismiss = new ArrayList<>();
    private FrameLayout container;
    private View child;

    public DialogLayer(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        activity = (Activity) c;
    }

    public DialogLayer contentView(int layoutId) {
        contentLayout = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** the layer takes the touches outside its content (always so here) */
    public DialogLayer outsideInterceptTouchEvent(boolean intercept) {
        return this;
    }

    public DialogLayer outsideTouchedToDismiss(boolean dismiss) {
        cancelableOnTouchOutside = dismiss;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        dimAmount = 0.6f;
        return this;
    }

    public DialogLayer backgroundDimAmount(float amount) {
        dimAmount = amount;
        return this;
    }

    /** swiping the content away is not offered here */
    public DialogLayer swipeDismiss(int direction) {
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        binders.clear();
        binders.add(binder);
        return this;
    }

    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        clickToDismiss.add(new Object[]{listener, viewIds});
        return this;
    }

    @Override
    public View getChild() {
        return child;
    }

    @Override
    public boolean isShown() {
        return container != null && container.getParent() != null;
    }

    @Override
    public void show() {
        if (isShown() || activity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        container = new FrameLayout(activity);
        container.setBackgroundColor(Color.argb((int) (dimAmount * 255), 0, 0, 0));
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) dismiss();
            return true;
        });
        child = LayoutInflater.from(activity).inflate(contentLayout, container, false);
        child.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(child.getLayoutParams());
        lp.gravity = gravity;
        container.addView(child, lp);
        decor.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        for (Object[] entry : clickToDismiss) {
            final OnClickListener listener = (OnClickListener) entry[0];
            for (int id : (int[]) entry[1]) {
                View v = child.findViewById(id);
                if (v != null) v.setOnClickListener(view -> {
                    dismiss();
                    if (listener != null) listener.onClick(this, view);
                });
            }
        }
        for (DataBinder b : binders) b.bindData(this);
    }

    @Override
    public void dismiss() {
        if (!isShown()) return;
        ((ViewGroup) container.getParent()).removeView(container);
    }
}
