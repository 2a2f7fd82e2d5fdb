package base.project.baseproject.basemvp;

import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.DrawableRes;

import base.project.baseproject.activity.BaseActivity;

/**
 * IView is base view or Fragment that manipulate UI
 */
public interface IView extends LifecycleOwner {
	/**
	 * Shows a message
	 *
	 * @param msg message to display
	 * @return a dialog that you have to call {@link Dialog#show()} to display it.. if holder activity not null
	 */
	Dialog showMessage(String msg);

	/**
	 * Shows a message with icon
	 *
	 * @param msg  message to display
	 * @param icon dialog icon
	 * @return a dialog that you have to call {@link Dialog#show()} to display it.. if holder activity not null
	 */
	Dialog showMessage(String msg, @DrawableRes int icon);

	/**
	 * Shows waning message
	 *
	 * @param msg message to display
	 * @return a dialog that you have to call {@link Dialog#show()} to display it.. if holder activity not null
	 */
	Dialog warning(String msg);

	/**
	 * Shows success message
	 *
	 * @param msg message to display
	 * @return a dialog that you have to call {@link Dialog#show()} to display it.. if holder activity not null
	 */
	Dialog success(String msg);

	/**
	 * Shows error message
	 *
	 * @param msg message to display
	 * @return a dialog that you have to call {@link Dialog#show()} to display it.. if holder activity not null
	 */
	Dialog error(String msg);

	/**
	 * Shows error message.
	 *
	 * @param msg        message to display
	 * @param onlyAlerts true to show only error dialog or false to show error message in other messages type
	 * @return a dialog that you have to call {@link Dialog#show()} to display it.. if holder activity not null
	 */
	Dialog error(String msg, boolean onlyAlerts);

	/**
	 * Shows progress message as normal message dialog until hideQuickDialog to dismiss it
	 *
	 * @param msg progress message
	 * @return a dialog that you have to call {@link Dialog#show()} to display it.. if holder activity not null
	 */
	Dialog showProgress(String msg);

	/**
	 * Dismisses any dialog displaying on screen
	 */
	void hideQuickDialog();


	/**
	 * Gets the view model context
	 *
	 * @return Context
	 */
	Context getContext();

	/**
	 * Gets holder Activity of this view
	 *
	 * @return BaseActivity
	 */
	BaseActivity getBaseActivity();

	/**
	 * Checks whether the object is empty
	 *
	 * @param object Object of any kind
	 * @return true if object is empty, false otherwise
	 */
	boolean isEmpty(Object object);

	/**
	 * Checks whether the object is not empty
	 *
	 * @param object Object of any kind
	 * @return true if object is not empty, false otherwise
	 */
	boolean notEmpty(Object object);
}
