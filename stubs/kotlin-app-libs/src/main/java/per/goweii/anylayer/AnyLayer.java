// Replaces AnyLayer (per.goweii.anylayer, not served): the entry point of its dialog layers.
package per.goweii.anylayer;

import android.content.Context;

import per.goweii.anylayer.dialog.DialogLayer;

public final class AnyLayer {
    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
