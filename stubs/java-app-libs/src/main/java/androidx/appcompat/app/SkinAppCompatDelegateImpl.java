package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replaces skin-support-appcompat's SkinAppCompatDelegateImpl (not served): one AppCompat delegate per
 * activity, kept for the activity's life. Skin resources are not swapped in (no skin loader here).
 */
public class SkinAppCompatDelegateImpl {
    private static final Map<Context, WeakReference<AppCompatDelegate>> DELEGATES = new WeakHashMap<>();

    public static AppCompatDelegate get(Context context, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = DELEGATES.get(context);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = AppCompatDelegate.create((Activity) context, callback);
            DELEGATES.put(context, new WeakReference<>(delegate));
        }
        return delegate;
    }
}
