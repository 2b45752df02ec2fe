// Replaces MagicIndicator's CommonNavigatorAdapter (not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    /**
     * One Runnable observer, replaced by each setObserver call, where the library's adapter keeps
     * a DataSetObservable of registered observers.
     */
    Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }

    public final void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
