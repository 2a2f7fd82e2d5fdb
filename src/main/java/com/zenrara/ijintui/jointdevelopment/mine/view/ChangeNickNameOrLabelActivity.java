/*
 * Lets the user edit either a nickname or a label on one screen, chosen by the "type" intent
 * extra: "1" means nickname and any other value means label. initData reads the type and the
 * current text from the intent. change later compares the edited text with that saved text before
 * asking the presenter to send one of the two requests. The presenter answers through
 * changeNickNameSuccess or changeLabelSuccess, and each shows a toast and closes the screen.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.project.baseproject.utils.T;
import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.contract.INickNameOrLabelContract;
import com.zenrara.ijintui.jointdevelopment.mine.presenter.NickNameOrLabelPresenter;

public class ChangeNickNameOrLabelActivity extends BaseMvpActivity<INickNameOrLabelContract.NickNameOrLabelView, INickNameOrLabelContract.NickNameOrLabelP> implements INickNameOrLabelContract.NickNameOrLabelView {
    @BindView(R.id.tv_nick_name_label_title)
    TextView title;
    @BindView(R.id.tv_nick_name_label_text)
    TextView text;
    @BindView(R.id.et_nick_name_label_content)
    EditText etContent;

    /**
     * Holds the "type" intent extra. It is set once in initData and read again in change to pick
     * the request, so both places agree on the mode.
     */
    private String type;
    /**
     * Original text from the intent, kept so an unchanged submit can be caught.
     */
    private String old;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // change relies on type and old, so they must be set here before any click.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            title.setText("修改昵称");
            text.setText("昵称");
        } else {
            title.setText("修改标签");
            text.setText("标签");
        }
        old = getIntent().getStringExtra("text");
        etContent.setText(old);
    }

    @Override
    public INickNameOrLabelContract.NickNameOrLabelP createPresenter() {
        return new NickNameOrLabelPresenter();
    }

    @Override
    public void changeNickNameSuccess(BaseBean data) {
        T.show("修改成功");
        finish();
    }

    @Override
    public void changeLabelSuccess(BaseBean data) {
        T.show("修改成功");
        finish();
    }

    @OnClick({R.id.iv_nick_name_label_back, R.id.tv_nick_name_label_change})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_nick_name_label_back:
                finish();
                break;
            case R.id.tv_nick_name_label_change:
                change();
                break;
            default:
                break;
        }
    }

    private void change() {
        String content = etContent.getText().toString();
        // Example: old is "Tom" and the field still reads "Tom", so a toast says nothing changed
        // and no request goes out. Any edit is sent, including clearing the field, since "" does
        // not equal "Tom".
        if (content.equals(old)) {
            T.show("您未作任何修改");
            return;
        }
        if (type.equals("1")) {
            // The two modes call different presenter methods but end in the same toast-and-finish
            // callbacks above.
            presenter.changeNickName(content);
        } else {
            presenter.changeLabel(content);
        }
    }

    @Override
    public INickNameOrLabelContract.NickNameOrLabelView createView() {
        // The activity itself is the view that the presenter reports back to.
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_nick_name_or_label;
    }
}
