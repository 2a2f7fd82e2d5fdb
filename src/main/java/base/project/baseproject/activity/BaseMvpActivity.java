/*
 * Builds an activity around a presenter/view pair supplied through MvpCallback. onCreate asks the
 * subclass for both, hands the view to the presenter and registers the presenter as an observer of
 * this activity's lifecycle. setContentView(int) also binds the ButterKnife fields, so binding
 * happens whenever a subclass sets its layout. onDestroy releases that binding before the
 * superclass teardown. The getters and setters read and write the same two fields the lifecycle
 * code uses.
 */
package base.project.baseproject.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;
import base.project.baseproject.basemvp.MvpCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A BaseActivity with a presenter: the presenter is created and attached in onCreate and
 * detached when the activity's lifecycle reaches ON_DESTROY. Views are bound after
 * setContentView and unbound in onDestroy.
 */
public abstract class BaseMvpActivity<V extends IView, P extends IPresenter<V>> extends BaseActivity
        implements MvpCallback<V, P> {

    protected P presenter;
    protected V view;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass runs first, so BaseActivity's own setup is done before the presenter
        // exists.
        super.onCreate(savedInstanceState);
        // createPresenter and createView come from MvpCallback; a null presenter fails two lines
        // below with a NullPointerException.
        presenter = createPresenter();
        view = createView();
        // The view must be attached before the presenter can run any request that reports back to
        // it.
        presenter.attachView(view);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views only exist once the layout
        // is inflated; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // unbinder stays null when setContentView(int) was never called, and Unbinder.EMPTY holds
        // nothing to release.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        // Only replaces the field: the new presenter is neither attached to the view nor
        // registered as a lifecycle observer.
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
