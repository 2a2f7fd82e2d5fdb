/*
 * Screen for editing personal details that inflates its layout and sets the title text. It acts as
 * its own MVP view and supplies an EditInfoPresenter through the BaseMvpActivity hooks.
 */
package com.zenrara.ijintui.editinfo.view;

import android.os.Bundle;
import android.widget.TextView;

import base.project.baseproject.activity.BaseMvpActivity;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.editinfo.contract.EditInfoContract;
import com.zenrara.ijintui.editinfo.presenter.EditInfoPresenter;

/**
 * 修改个人信息
 */

public class EditInfoActivity extends BaseMvpActivity<EditInfoContract.View, EditInfoContract.Presenter>
        implements EditInfoContract.View {

    @Override
    public EditInfoContract.Presenter createPresenter() {
        return new EditInfoPresenter();
    }

    @Override
    public EditInfoContract.View createView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inc_act_edit_info);
        // The title view belongs to the inc_act_edit_info layout, so this lookup must come after
        // setContentView.
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("修改资料");
    }

}
