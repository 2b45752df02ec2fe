// Stand-in for ImageWatcher (byc.imagewatcher.ImageWatcherHelper, not served): puts one ImageWatcher layer
// over the activity's content and opens it on the tapped picture.
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public final class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Space kept for a translucent status bar; the layer covers the content area only, so none is needed. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int resErrorImage) {
        watcher.setErrorImageRes(resErrorImage);
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        watcher.setOnPictureLongPressListener(listener);
        return this;
    }

    public ImageWatcherHelper addOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.addOnStateChangedListener(listener);
        return this;
    }

    /** Shows urlList, starting at the picture whose thumbnail i is {@code i} in imageGroupList. */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        int position = imageGroupList == null ? -1 : imageGroupList.indexOfValue(i);
        position = position < 0 ? 0 : imageGroupList.keyAt(position);
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.bringToFront();
        watcher.show(Math.min(position, urlList.size() - 1), urlList);
    }

    /** Back key: closes the viewer when it shows (true), else leaves the key to the screen (false). */
    public boolean handleBackPressed() {
        return watcher.hide();
    }
}
