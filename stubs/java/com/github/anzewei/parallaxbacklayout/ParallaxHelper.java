// Stand-in for ParallaxBackLayout (com.github.anzewei.parallaxbacklayout.ParallaxHelper): the swipe-back
// gesture is not rebuilt; the helper only tracks the live activities marked @ParallaxBack, in order.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {
    private static ParallaxHelper instance;
    private final LinkedList<Activity> activities = new LinkedList<>();

    public static synchronized ParallaxHelper getInstance() {
        if (instance == null) {
            instance = new ParallaxHelper();
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No swipe layout is attached to the marked activity here, unlike the library's helper,
        // which gives each one its drag-back layout.
        if (activity.getClass().isAnnotationPresent(ParallaxBack.class)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
