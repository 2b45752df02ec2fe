package com.selrora.one_constellation.event;

import android.graphics.Bitmap;

/** The tarot table picture handed to the submit screen. */
public class BitmapEvent {
    private final Bitmap bitmap;

    public BitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
