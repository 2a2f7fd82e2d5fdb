/*
 * Keeps one static, unsynchronized list of strong references to activities; remove matches by
 * equals and drops one entry per call, so an activity added twice needs two removals.
 */
package base.project.baseproject.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive: each base activity adds itself in onCreate and removes
 * itself in onDestroy.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
