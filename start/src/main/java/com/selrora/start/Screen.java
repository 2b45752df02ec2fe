/*
 * Runs an app's start-up under Robolectric and captures what its screen shows. start launches an
 * activity, advances the main looper's clock in steps, and follows each activity started in turn,
 * remembering the last one in top. windows collects the shown root views that belong to top, with
 * its own window first. show then paints them into one bitmap, dimming beneath each later window,
 * prints their visible texts and saves a PNG. windows and show therefore depend on the activity
 * the latest start call reached, and they keep all shown windows when start has not been called.
 */
package com.selrora.start;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Lets an app's start-up run, then prints the texts its screen shows and writes a PNG of it. */
public final class Screen {
    /**
     * Only static members; no instances.
     */
    private Screen() {
    }

    /**
     * Starts the activity as the launcher does and lets start-up run (main looper idle, delays advanced),
     * then follows each activity the app starts, as the system would, up to HOPS of them.
     */
    public static Activity start(Class<? extends Activity> launcher, long runMillis) {
        // setup() takes the activity through create, start and resume before the looper is
        // advanced.
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        run(runMillis);
        for (int hop = 0; hop < HOPS; hop++) {
            // getNextStartedActivity removes the intent it returns, so each loop pass sees the
            // next start, and a null ends the chain early.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            System.out.println("started " + next.getComponent().getClassName());
            // The intent must name a component explicitly, since its class name is read both for
            // the log and to load the class.
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            run(runMillis);
        }
        // Later windows and show calls filter windows by this activity.
        top = activity;
        return activity;
    }

    /**
     * Caps the chain, so an app whose screens keep starting others still returns after five hops.
     */
    private static final int HOPS = 5;
    /**
     * The activity the latest start call reached; null until start is first called.
     */
    private static Activity top;

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the target class by name; an unknown name surfaces as an IllegalStateException
            // wrapping the ClassNotFoundException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Advances the main looper's clock in small steps, so that posted delays and their follow-ups run. */
    public static void run(long millis) {
        // Steps of 100 ms, rounded up: millis 250 runs steps at 0, 100 and 200, advancing 300 ms.
        // millis 0 runs none.
        for (long done = 0; done < millis; done += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Runs whatever became due during the last step.
        ShadowLooper.shadowMainLooper().idle();
    }

    /** The windows on screen, bottom first: the activities' and the dialogs'. */
    public static List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            // Keeps a shown root only if it is top's own window or its context unwraps to top;
            // with top null, every shown root is kept.
            if (view != null && view.isShown() && (top == null || view == top.getWindow().getDecorView() || activityOf(view.getContext()) == top)) {
                // Top's window goes to index 0 and the others append in order, so roots [dialogA,
                // decor, dialogB] become [decor, dialogA, dialogB].
                views.add(top != null && view == top.getWindow().getDecorView() ? 0 : views.size(), view);
            }
        }
        return views;
    }

    private static Activity activityOf(Context context) {
        // Dialogs may wrap the activity in ContextWrapper layers, so base contexts are unwrapped
        // until an Activity appears; null if none does.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Prints the texts of every window on screen and writes them as one picture to target/screens/NAME.png. */
    public static File show(String name) throws IOException {
        List<View> windows = windows();
        // Without top, the first window sets the size, so an empty window list throws here.
        View base = top != null ? top.getWindow().getDecorView() : windows.get(0);
        // At least 1 pixel, because Bitmap.createBitmap rejects a zero width or height.
        int width = Math.max(base.getWidth(), 1);
        int height = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        boolean first = true;
        for (View window : windows) {
            if (!first) {
                // A half-transparent black wash over everything drawn so far dims the layers
                // beneath each later window.
                canvas.drawColor(0x80000000);
            }
            first = false;
            // Windows never laid out are measured within the base size and placed at the origin,
            // so they have a size to draw.
            if (window.getWidth() == 0 || window.getHeight() == 0) {
                window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            }
            int save = canvas.save();
            // Centres the window: a 1080×1920 base and an 800×400 dialog give an offset of (140,
            // 760).
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            // Undoes the translation so the next window starts from the origin.
            canvas.restoreToCount(save);
            System.out.println("--- " + window.getClass().getSimpleName() + " (" + window.getContext().getClass().getName() + ")");
            printTexts(window);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
        return png;
    }

    /**
     * Walks the tree depth first, skipping any subtree that is not shown, and prints each
     * non-empty TextView text, which includes buttons and edit fields.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
