// Stand-in for skin-support-appcompat (androidx.appcompat.app.SkinAppCompatDelegateImpl, not served):
// one AppCompat delegate per screen, kept until the screen is destroyed, as the real get() returns.
// Skinned inflation is not rebuilt.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new HashMap<>();
    private static Application.ActivityLifecycleCallbacks cleaner;

    public static AppCompatDelegate get(Context context, AppCompatCallback callback) {
        Activity activity = (Activity) context;
        AppCompatDelegate delegate = DELEGATES.get(activity);
        if (delegate == null) {
            // A plain AppCompat delegate. Views inflate as AppCompat inflates them, without the
            // skin library's own delegate and its skin-aware view creation.
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, delegate);
            if (cleaner == null && activity.getApplication() != null) {
                cleaner = new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity a, Bundle b) { }
                    @Override public void onActivityStarted(Activity a) { }
                    @Override public void onActivityResumed(Activity a) { }
                    @Override public void onActivityPaused(Activity a) { }
                    @Override public void onActivityStopped(Activity a) { }
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    @Override public void onActivityDestroyed(Activity a) { DELEGATES.remove(a); }
                };
                activity.getApplication().registerActivityLifecycleCallbacks(cleaner);
            }
        }
        return delegate;
    }
}
