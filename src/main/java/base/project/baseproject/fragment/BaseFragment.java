/*
 * Base fragment that inflates the subclass layout, binds ButterKnife views and then calls
 * initView. On attach it caches the holding BaseActivity and a context, and its dialog, loading
 * and emptiness helpers forward to that activity. When no activity is held they return null or
 * fall back to defaults. onDestroy drops both references, unbinds the views and disposes the one
 * tracked disposable.
 */
package base.project.baseproject.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.project.baseproject.activity.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
	protected BaseActivity activity;
	protected Context context;
	private Unbinder unbinder;
	protected Disposable disposable;

	protected abstract int getLayoutId();

	protected BaseActivity getHoldingActivity() {
		return activity;
	}

	protected abstract void initView(View view, Bundle savedInstanceState);

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Both onAttach overloads can run for one attach, so each field is set only while still
		// null and the first value wins. The cast throws if the host activity is not a
		// BaseActivity.
		if (activity == null) {
			activity = (BaseActivity) getActivity();
		}
		if (this.context == null) {
			this.context = context;
		}
		// Falls back to the activity when the passed context was null.
		if (this.context == null) {
			this.context = activity;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		if (activity == null) {
			activity = (BaseActivity) context;
		}
		if (this.context == null) {
			this.context = context;
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
			savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(getLayoutId(), container, false);
		// Binding happens before initView so bound fields are usable there; the unbinder is kept
		// for onDestroy.
		unbinder = ButterKnife.bind(this, view);
		initView(view, savedInstanceState);
		return view;
	}

	@Override
	public void onDestroy() {
		// After this, every dialog helper returns null and isEmpty only checks for null.
		activity = null;
		context = null;
		if (unbinder != null)
			unbinder.unbind();
		if (disposable != null && !disposable.isDisposed())
			disposable.dispose();
		super.onDestroy();
	}


	/**
	 * Each dialog helper returns null when no activity is held, so callers must check before
	 * calling Dialog.show.
	 */
	public Dialog showMessage(String msg) {
		if (activity != null)
			return activity.showMessage(msg);
		return null;
	}

	public Dialog showMessage(String msg, @DrawableRes int icon) {
		if (activity != null)
			return activity.showMessage(msg, icon);
		return null;
	}

	public Dialog error(String msg) {
		if (activity != null)
			return activity.error(msg);
		return null;
	}

	public Dialog error(String msg, boolean onlyAlerts) {
		if (activity != null)
			return activity.error(msg, onlyAlerts);
		return null;
	}

	public Dialog success(String msg) {
		if (activity != null)
			return activity.success(msg);
		return null;
	}

	public Dialog showProgress(String msg) {
		if (activity != null)
			return activity.showProgress(msg);
		return null;
	}

	public void hideQuickDialog() {
		if (activity != null) {
			activity.hideQuickDialog();
		}
	}

	public Dialog warning(String msg) {
		if (activity != null)
			return activity.warning(msg);
		return null;
	}

	public void setLoadingClick(View.OnClickListener listener) {
		if (activity != null) activity.setLoadingClick(listener);
	}

	public boolean notEmpty(Object object) {
		return !isEmpty(object);
	}

	/**
	 * Uses the activity's emptiness rule while attached; when detached only null counts as empty,
	 * so an empty string is then reported as not empty.
	 */
	public boolean isEmpty(Object object) {
		if (activity != null)
			return activity.isEmpty(object);
		return object == null;
	}


	public void closeIfActive() {
		if (activity != null)
			activity.close();
	}

	public BaseActivity getBaseActivity() {
		return activity;
	}
}
