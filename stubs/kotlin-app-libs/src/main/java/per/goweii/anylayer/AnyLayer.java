package per.goweii.anylayer;

import android.content.Context;

import per.goweii.anylayer.dialog.DialogLayer;

/** Stand-in for AnyLayer 3.x: layers drawn over the activity's window. */
public class AnyLayer {
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
