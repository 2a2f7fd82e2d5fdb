/*
 * Enables multidex, gives the T toast helper the application context, and registers the
 * parallax-back helper for every activity lifecycle.
 */
package base.project.baseproject.application;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import base.project.baseproject.utils.T;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;

@ParallaxBack
public class BaseApplication extends MultiDexApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		MultiDex.install(this);
		// Must run before any T call that shows a toast; until then T holds no context and its
		// show methods do nothing.
		T.initT(this);
		registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());

	}
}
