package base.project.baseproject.basemvp;

import android.arch.lifecycle.LifecycleOwner;

/**
 * MvpCallback contains the required methods to be implemented by all MvpActivities, MvpFrames, MvpViews and
 * MvpPresenters in order that the mvp components act properly.
 */
public interface MvpCallback<V extends IView & LifecycleOwner, P extends IPresenter<V>> {
	/**
	 * Creates a nww P (IPresenter) instance.
	 *
	 * @return a new instance of the P (IPresenter)
	 */
	P createPresenter();

	/**
	 * Creates a nww V (IView) instance.
	 *
	 * @return a new instance of the V (IView)
	 */
	V createView();

	/**
	 * Gets the current P (IPresenter)
	 * <br/>
	 * Al these callback are supposed to be accessed at the same thread.
	 * With no concern about thread synchronization
	 *
	 * @return P (IPresenter)
	 */
	P getPresenter();

	/**
	 * Sets the current P (IPresenter)
	 * <br/>
	 * Al these callback are supposed to be accessed at the same thread.
	 * With no concern about thread synchronization
	 *
	 * @param presenter P (IPresenter)
	 */
	void setPresenter(P presenter);

	/**
	 * Gets the current V (IView)
	 * <br/>
	 * Al these callback are supposed to be accessed at the same thread.
	 * With no concern about thread synchronization
	 *
	 * @return V (IView)
	 */
	V getMvpView();

	/**
	 * Sets the current V (IView)
	 * <br/>
	 * Al these callback are supposed to be accessed at the same thread.
	 * With no concern about thread synchronization
	 *
	 * @param view V (IView)
	 */
	void setMvpView(V view);
}
