/*
 * Fills the view from a level set by progress down to the bottom, with the top edge one sine
 * period across the width. It redraws on each progress or color change.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Water filled up to the progress (0-100) with a wavy surface. */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default color until setWaveColor replaces it.
        paint.setColor(0x886C4DF0);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Height 200 and progress 30 give level 140 and amplitude 10, so the surface wavers
        // between 130 and 150.
        float level = h * (100 - progress) / 100f, amplitude = h / 20f;
        path.reset();
        path.moveTo(0, level);
        for (int x = 0; x <= w; x += 4) {
            // Math.max keeps a zero width from dividing by zero.
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, w)));
        }
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
