/*
 * Message screen activity. onCreate only inflates activity_message. The two factory overrides give
 * the base activity a new MessagePresenter and the activity itself as the view. Nothing is loaded
 * or shown beyond the layout.
 */
package com.zenrara.ijintui.message.view;

import android.os.Bundle;

import base.project.baseproject.activity.BaseMvpActivity;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.message.contract.IMessageContract;
import com.zenrara.ijintui.message.presenter.MessagePresenter;

/**
 * 消息页面
 */
public class MessageActivity extends BaseMvpActivity<IMessageContract.View, IMessageContract.Presenter>
        implements IMessageContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    public IMessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public IMessageContract.View createView() {
        return this;
    }
}
