package base.project.baseproject.basemvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * IPresenter is base controller interface to communicate between model and views
 */
public interface IPresenter<V extends IView & LifecycleOwner> extends LifecycleObserver {
	/**
	 * Attaches view to manipulate view elements
	 *
	 * @param view is view that used to create view model using #MvpCallback
	 */
	void attachView(V view);

	/**
	 * Presenters are lifecycle observers, so this runs on the owner's ON_DESTROY once the
	 * presenter is registered with that lifecycle.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void detachView();

	boolean notEmpty(Object object);

	boolean isEmpty(Object object);
}
