// Replaces AnyLayer's Layer (per.goweii.anylayer, not served): a view tree laid over the activity's
// window, built on show() and removed on dismiss().
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {
    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    private final List<DataBinder> binders = new ArrayList<>();
    private final List<Object[]> clicks = new ArrayList<>();
    private ViewGroup parent;
    private View root;

    /** Builds the layer's view tree; called by show(). */
    protected abstract View onCreateView(ViewGroup parent);

    /** The activity window's content frame the layer is added to. */
    protected abstract ViewGroup onGetParent();

    public Layer bindData(DataBinder binder) {
        binders.add(binder);
        return this;
    }

    /** Clicks on the views (or, with no ids, on the content) run the listener, then dismiss. */
    public Layer onClickToDismiss(OnClickListener listener, int... viewIds) {
        clicks.add(new Object[]{listener, viewIds, true});
        return this;
    }

    public Layer onClickToDismiss(int... viewIds) {
        return onClickToDismiss(null, viewIds);
    }

    public Layer onClick(OnClickListener listener, int... viewIds) {
        clicks.add(new Object[]{listener, viewIds, false});
        return this;
    }

    public void show() {
        if (isShown()) return;
        parent = onGetParent();
        root = onCreateView(parent);
        parent.addView(root, new ViewGroup.LayoutParams(-1, -1));
        for (Object[] c : clicks) bindClick((OnClickListener) c[0], (int[]) c[1], (Boolean) c[2]);
        for (DataBinder b : binders) b.bindData(this);
    }

    private void bindClick(final OnClickListener listener, int[] ids, final boolean dismiss) {
        View.OnClickListener l = v -> {
            if (listener != null) listener.onClick(this, v);
            if (dismiss) dismiss();
        };
        if (ids == null || ids.length == 0) {
            View content = getContentView();
            if (content != null) content.setOnClickListener(l);
            return;
        }
        for (int id : ids) {
            View v = getView(id);
            if (v != null) v.setOnClickListener(l);
        }
    }

    public void dismiss() {
        if (!isShown()) return;
        parent.removeView(root);
        root = null;
    }

    public boolean isShown() {
        return root != null && root.getParent() != null;
    }

    /** The layer's outermost view while shown, else null. */
    public View getView() {
        return root;
    }

    protected View getContentView() {
        return root;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return root == null ? null : (V) root.findViewById(id);
    }
}
