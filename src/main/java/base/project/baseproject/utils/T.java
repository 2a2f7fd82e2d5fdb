/*
 * Shows toasts through one shared Toast built lazily from the context passed to initT. Later calls
 * reuse it and only change its text, so one toast is on screen at a time and the duration set at
 * first creation stays. Any show call before initT does nothing.
 */
package base.project.baseproject.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("InflateParams")
public class T {
	/**
	 * Created once and never reset; hide only cancels it.
	 */
	private static Toast toast = null;
	private static Context tcontext = null;

	public static void initT(Context context) {
		tcontext = context;
	}

	@SuppressLint("ShowToast")
	public static void showShort(CharSequence message) {
		if (toast == null) {
			if (tcontext != null) {
				toast = Toast.makeText(tcontext, message, Toast.LENGTH_SHORT);
			}
		} else {
			// setText keeps the earlier duration, so showShort after a first showLong still shows
			// a long toast.
			toast.setText(message);
		}
		if (null != toast) {
			toast.show();
		}
	}

	@SuppressLint("ShowToast")
	public static void showShort(int message) {
		if (toast == null) {
			if (tcontext != null) {
				toast = Toast.makeText(tcontext, message, Toast.LENGTH_SHORT);
			}
		} else {
			toast.setText(message);
		}
		if (null != toast) {
			toast.show();
		}
	}

	@SuppressLint("ShowToast")
	public static void showLong(CharSequence message) {
		if (toast == null) {
			if (tcontext != null) {
				toast = Toast.makeText(tcontext, message, Toast.LENGTH_LONG);

			}
		} else {
			toast.setText(message);
		}
		if (null != toast) {
			toast.show();
		}
	}

	@SuppressLint("ShowToast")
	public static void showLong(int message) {
		if (toast == null) {
			if (tcontext != null) {
				toast = Toast.makeText(tcontext, message, Toast.LENGTH_LONG);

			}
		} else {
			toast.setText(message);
		}
		if (null != toast) {
			toast.show();
		}
	}

	@SuppressLint("ShowToast")
	public static void show(CharSequence message) {
		if (toast == null) {
			if (tcontext != null) {
				// Duration is chosen only on first creation: a 9-character message gets
				// LENGTH_LONG, while a 5-character message gets LENGTH_SHORT.
				if (message.length() > 8)
					toast = Toast.makeText(tcontext, message, Toast.LENGTH_LONG);
				else
					toast = Toast.makeText(tcontext, message, Toast.LENGTH_SHORT);
			}
		} else {
			toast.setText(message);
		}
		if (null != toast) {
			toast.show();
		}

	}


	@SuppressLint("ShowToast")
	public static void show(int message) {
		if (toast == null) {
			if (tcontext != null) {
				// Resolves the string resource to measure its text against the same 8-character
				// threshold.
				if (tcontext.getText(message).length() > 8)
					toast = Toast.makeText(tcontext, message, Toast.LENGTH_LONG);
				else
					toast = Toast.makeText(tcontext, message, Toast.LENGTH_SHORT);
			}
		} else {
			toast.setText(message);
		}
		if (null != toast) {
			toast.show();
		}
	}

	public static void hide() {
		if (null != toast) {
			// Cancelling hides the toast but keeps the instance, so the next show call reuses it.
			toast.cancel();
		}
	}
}
