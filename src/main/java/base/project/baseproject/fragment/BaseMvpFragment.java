/*
 * Fragment counterpart of the activity base. In onCreate it creates the presenter and view,
 * attaches one to the other and registers the presenter on the fragment's lifecycle. Unlike the
 * activity base, it does no ButterKnife binding of its own.
 */
package base.project.baseproject.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;
import base.project.baseproject.basemvp.MvpCallback;

/**
 * A BaseFragment with a presenter. The presenter is created and attached in onCreate, before
 * the view is created, so initView can use it; it is detached when the fragment's lifecycle
 * reaches ON_DESTROY.
 */
public abstract class BaseMvpFragment<V extends IView, P extends IPresenter<V>> extends BaseFragment
		implements MvpCallback<V, P> {

	protected P presenter;
	protected V view;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter();
		view = createView();
		presenter.attachView(view);
		// The observer is the fragment's lifecycle, not the view lifecycle, so the presenter
		// survives view recreation while the fragment lives.
		getLifecycle().addObserver(presenter);
	}

	@Override
	public P getPresenter() {
		return presenter;
	}

	@Override
	public void setPresenter(P presenter) {
		// Only swaps the field; the new presenter is not attached or registered as an observer.
		this.presenter = presenter;
	}

	@Override
	public V getMvpView() {
		return view;
	}

	@Override
	public void setMvpView(V view) {
		this.view = view;
	}
}
