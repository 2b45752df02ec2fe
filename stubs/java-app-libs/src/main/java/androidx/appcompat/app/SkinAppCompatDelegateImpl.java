// Stand-in for skin-support-appcompat (androidx.appcompat.app.SkinAppCompatDelegateImpl, not served):
// one AppCompat delegate per screen, as the real get() returns. Skinned inflation is not rebuilt.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {
    private static final Map<Context, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    public static AppCompatDelegate get(Context context, AppCompatCallback callback) {
        AppCompatDelegate delegate = DELEGATES.get(context);
        if (delegate == null) {
            delegate = AppCompatDelegate.create((Activity) context, callback);
            DELEGATES.put(context, delegate);
        }
        return delegate;
    }
}
