package per.goweii.anylayer;

import android.view.View;

/** Stand-in for AnyLayer 3.x: a view layer with its content, shown over the activity. */
public abstract class Layer {

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    public abstract View getChild();

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View child = getChild();
        return child == null ? null : (V) child.findViewById(id);
    }

    public abstract boolean isShown();

    public abstract void show();

    public abstract void dismiss();
}
