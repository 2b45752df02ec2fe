// Stand-in for SVGAPlayer's SVGAParser (not served): answers an entity naming the asset (when the
// asset exists) or the URL, on the main thread; nothing is downloaded or decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = in != null;
        } catch (Exception e) {
            found = false;
        }
        final boolean ok = found;
        main.post(() -> {
            if (ok) callback.onComplete(new SVGAVideoEntity("asset:" + name));
            else callback.onError();
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        main.post(() -> callback.onComplete(new SVGAVideoEntity(url.toString())));
    }
}
