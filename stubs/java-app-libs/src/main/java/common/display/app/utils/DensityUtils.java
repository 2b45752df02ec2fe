// Stand-in for common.display.app.utils.DensityUtils (a small helper library, not served).
package common.display.app.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
