/*
 * Draws a row of 24 bars mirrored around the vertical middle. setWave shifts the stored levels one
 * slot left and puts the newest at the right; setStarted(false) zeroes them all.
 */
package com.selrora.one_constellation.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selrora.one_constellation.R;

import java.util.Arrays;

/** Bars of the recording's loudness: each setWave (0..1) adds one bar at the right while started. */
public class SoundView extends View {
    private static final int BARS = 24;
    private final float[] waves = new float[BARS];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean started;

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
        if (!started) {
            // Stopping clears the history, so the next start begins from flat bars.
            Arrays.fill(waves, 0);
        }
        invalidate();
    }

    public void setWave(float wave) {
        if (!started) {
            return;
        }
        // The level at index 0 falls off as every other level moves down one slot.
        System.arraycopy(waves, 1, waves, 0, BARS - 1);
        // Input is clamped to 0..1, so 1.7 becomes 1 and -0.2 becomes 0.
        waves[BARS - 1] = Math.max(0, Math.min(1, wave));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) BARS, mid = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            float half = Math.max(2, waves[i] * mid);
            // With width 480, step is 20, so bar i spans x from 20i+5 to 20i+15, the middle half
            // of its slot. Half is at least 2 px, so silent bars still show.
            canvas.drawRect(i * step + step / 4, mid - half, i * step + step * 3 / 4, mid + half, paint);
        }
    }
}
