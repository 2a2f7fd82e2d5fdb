/*
 * Base for screens with a presenter. The order in onCreate matters: super.onCreate creates and
 * attaches the presenter, setContentView then binds the views through the parent's override, and
 * only after that does initView run. Resume and pause are reported to the analytics agent.
 */
package com.zenrara.ijintui.jointdevelopment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import base.project.baseproject.basemvp.IPresenter;
import base.project.baseproject.basemvp.IView;

import com.umeng.analytics.MobclickAgent;

/**
 * Base for the screens with a presenter. A subclass gives its layout through setLayoutId and does
 * its setup in initView; by then its presenter is attached and its views are bound. The presenter
 * is detached when the activity's lifecycle reaches ON_DESTROY.
 */
public abstract class BaseMvpActivity<V extends IView, P extends IPresenter<V>>
        extends base.project.baseproject.activity.BaseMvpActivity<V, P> {

    protected abstract int setLayoutId(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayoutId returns the layout resource. Going through this class's setContentView(int)
        // is what triggers the ButterKnife binding.
        setContentView(setLayoutId(savedInstanceState));
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls follow the superclass callbacks and come in pairs, one on resume and one
        // on pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
