/*
 * Singleton register of live activities: screens add and remove themselves, and finishAll calls
 * finish on each one registered.
 */
package com.selrora.one_constellation.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;
import java.util.function.Consumer;

/** The open screens, in the order they were created. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void forEach(Consumer<Activity> action) {
        // Walks a copy, so an action that adds or removes screens does not change the stack while
        // it is being walked.
        new ArrayList<>(activities).forEach(action);
    }

    public void finishAll() {
        forEach(Activity::finish);
    }
}
