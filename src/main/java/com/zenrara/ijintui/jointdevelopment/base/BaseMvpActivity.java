package com.zenrara.ijintui.jointdevelopment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import base.project.baseproject.activity.BaseActivity;
import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;
import base.project.baseproject.basemvp.MvpCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

/**
 * Base for the screens with a presenter. A subclass gives its layout through setLayoutId and does
 * its setup in initView; by then its views are bound and its presenter is attached. The presenter
 * is detached when the activity's lifecycle reaches ON_DESTROY.
 */
public abstract class BaseMvpActivity<V extends IView, P extends IPresenter<V>> extends BaseActivity
        implements MvpCallback<V, P> {

    protected P presenter;
    protected V view;
    private Unbinder unbinder;

    protected abstract int setLayoutId(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId(savedInstanceState));
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        view = createView();
        presenter.attachView(view);
        getLifecycle().addObserver(presenter);
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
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
