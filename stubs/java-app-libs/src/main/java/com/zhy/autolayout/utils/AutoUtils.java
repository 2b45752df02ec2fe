// Stand-in for AutoLayout (com.zhy.autolayout.utils.AutoUtils, not served). The real auto() rescales a view's
// sizes from a design size set in the manifest; this app sets none, so views keep their own sizes.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }
}
