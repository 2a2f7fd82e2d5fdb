/*
 * Shows another user's profile, named by the "uid" intent extra, with three tabbed fragments
 * switched by a radio group, plus follow and leave-message actions. initView creates the three
 * fragments with the same uid argument and registers the tab listener. Each onResume selects the
 * first tab again and asks the presenter for the profile, whose reply fills the header and sets
 * the follow state. The focus flag is shared state: set from the profile, passed to the follow
 * helper, and flipped by focusSuccess after each successful follow call.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.project.baseproject.utils.T;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.home.contract.IOtherUserPageContract;
import com.zenrara.ijintui.jointdevelopment.home.presenter.OtherUserPagePresenter;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.CommentDynamicFragment;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.DynamicFragment;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.LeaveMessageFragment;
import com.zenrara.ijintui.jointdevelopment.home.view.otheruser.entity.OtherUserBean;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.mine.view.LeaveMessageActivity;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;
import com.zenrara.ijintui.jointdevelopment.utils.CommonMethod;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherUserPageActivity extends BaseMvpActivity<IOtherUserPageContract.IOtherUserPageView, IOtherUserPageContract.IOtherUserPagePresenter>
        implements IOtherUserPageContract.IOtherUserPageView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_other_user)
    RadioGroup radioGroup;
    @BindView(R.id.civ_other_user_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_other_user_name)
    TextView tvName;
    @BindView(R.id.tv_other_user_level)
    TextView tvLevel;
    @BindView(R.id.iv_other_user_gender)
    ImageView ivGender;
    @BindView(R.id.tv_other_user_dynamic_count)
    TextView tvDynamicCount;
    @BindView(R.id.tv_other_user_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_other_user_focus_count)
    TextView tvFocusCount;
    @BindView(R.id.tv_other_user_tag)
    TextView tvTag;
    @BindView(R.id.tv_other_user_focus)
    TextView tvFocusUser;
    @BindView(R.id.tv_other_user_msg)
    TextView tvLeaveMessage;
    /**
     * True when the viewing user follows this profile. It is passed to CommonMethod.focusUser on
     * each follow tap and flipped in focusSuccess.
     */
    private boolean focus;
    private DynamicFragment dynamicFragment;
    private CommentDynamicFragment commentDynamicFragment;
    private LeaveMessageFragment messageFragment;
    private FragmentManager fragmentManager;

    private String uid;
    /**
     * Starts empty, so the message screen gets "" until a profile with a nickname has loaded.
     */
    private String nikeName = "";

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_other_user_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        // One bundle carrying the uid is shared by all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        dynamicFragment = new DynamicFragment();
        dynamicFragment.setArguments(bundle);
        commentDynamicFragment = new CommentDynamicFragment();
        commentDynamicFragment.setArguments(bundle);
        messageFragment = new LeaveMessageFragment();
        messageFragment.setArguments(bundle);
        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Checking a button that is already checked does not notify the listener, so in that case
        // the fragment is shown directly.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_other_user_dynamic)
            checkFragment(R.id.rb_other_user_dynamic);
        else
            radioGroup.check(R.id.rb_other_user_dynamic);
        // The profile is fetched on every resume, so follow state and counts refresh after
        // returning from another screen.
        presenter.getOtherUserInfo(uid);
    }

    private void setView() {
        radioGroup.setOnCheckedChangeListener(this);

    }

    @OnClick({R.id.tv_other_user_focus, R.id.tv_other_user_msg, R.id.iv_other_user_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_other_user_msg:
                // Leaving a message needs a login; without one the login screen opens instead.
                if (LoginUtil.isLogin()) {
                    Intent intent = new Intent(this, LeaveMessageActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("name", nikeName);
                    startActivity(intent);
                } else {
                    LoginUtil.goToLogin(this);
                }
                break;
            case R.id.tv_other_user_focus:
                Log.i("yl--", "关注id--: " + uid);
                // Sends the current focus state; the callback flips it only after the helper
                // reports success.
                CommonMethod.focusUser(uid, focus, this, new CommonMethod.IFocusCallback() {
                    @Override
                    public void focusSuccessCallback() {
                        focusSuccess();
                    }
                });

                break;
            case R.id.iv_other_user_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        //开启事务
        checkFragment(checkedId);
    }

    /**
     * Hides every fragment that is already added, then adds the chosen one if needed and shows it.
     * Each fragment is added at most once and is kept while hidden, and the changes take effect
     * together at commit.
     */
    private void checkFragment(int checkedId) {
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dynamicFragment != null && dynamicFragment.isAdded())
            transaction.hide(dynamicFragment);
        if (commentDynamicFragment != null && commentDynamicFragment.isAdded())
            transaction.hide(commentDynamicFragment);
        if (messageFragment != null && messageFragment.isAdded())
            transaction.hide(messageFragment);

        // An id outside these three cases leaves every fragment hidden.
        switch (checkedId) {
            case R.id.rb_other_user_dynamic:
                //复用Fragment
                //得到需要显示的Fragment
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                }
                if (!dynamicFragment.isAdded())
                    transaction.add(R.id.fl_other_user_fragment_container, dynamicFragment);
                transaction.show(dynamicFragment);
                break;
            case R.id.rb_other_user_msg:
                //得到需要显示的Fragment
                if (messageFragment == null) {
                    messageFragment = new LeaveMessageFragment();
                }
                if (!messageFragment.isAdded())
                    transaction.add(R.id.fl_other_user_fragment_container, messageFragment);
                transaction.show(messageFragment);
                break;
            case R.id.rb_other_user_comment:
                //得到需要显示的Fragment
                if (commentDynamicFragment == null) {
                    commentDynamicFragment = new CommentDynamicFragment();
                }
                if (!commentDynamicFragment.isAdded())
                    transaction.add(R.id.fl_other_user_fragment_container, commentDynamicFragment);
                transaction.show(commentDynamicFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public void getOtherUserInfoSuccess(OtherUserBean bean) {
        // An isFollow of 1 means followed; any other value counts as not followed.
        if (bean.getIsFollow() == 1) {
            focus = true;
            tvFocusUser.setText("已关注");
        } else {
            focus = false;
            tvFocusUser.setText("+ 我要关注");
        }
        UserBean userInfo = AppPreference.getInstance().getUserInfo();
        // Follow and message buttons appear only when stored user info exists and its uid differs
        // from the viewed uid; on one's own page, or with no stored user, both are hidden.
        if (!Utils.isEmpty(userInfo) && !userInfo.getUid().equals(uid)) {
            tvFocusUser.setVisibility(View.VISIBLE);
            tvLeaveMessage.setVisibility(View.VISIBLE);
        } else {
            tvFocusUser.setVisibility(View.GONE);
            tvLeaveMessage.setVisibility(View.GONE);
        }
        // Without a user object the method stops here, after the follow state is set, and the
        // header keeps its old values.
        if (Utils.isEmpty(bean.getUser())) return;
        // The avatar is loaded only when Utils.isUrl accepts the address.
        if (Utils.isUrl(bean.getUser().getUserHeadimg())) {
            Glide.with(this)
                    .load(bean.getUser().getUserHeadimg())
                    .into(civPhoto);
        }
        if (!Utils.isEmpty(bean.getUser().getNickName())) {
            tvName.setText(bean.getUser().getNickName());
            // Saved so the leave-message screen can show the name.
            nikeName = bean.getUser().getNickName();
        }
        // Only "1" and "2" choose an icon; any other value leaves the gender icon unchanged.
        switch (bean.getUser().getSex()) {
            case "1":
                //男
                ivGender.setImageResource(R.mipmap.icon_gender_m);
                break;
            case "2":
                //女
                ivGender.setImageResource(R.mipmap.icon_gender_w);
                break;
        }
        // Shows the level number followed by a fixed suffix.
        tvLevel.setText(bean.getUser().getLevel() + "级铁友");
        tvDynamicCount.setText(bean.getUser().getArticles());
        tvFansCount.setText(bean.getUser().getFans());
        tvFocusCount.setText(bean.getUser().getFollows());

        // The tag row is shown only for a non-empty tag and hidden otherwise.
        if (!Utils.isEmpty(bean.getUser().getTag())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(bean.getUser().getTag());
        }else tvTag.setVisibility(View.GONE);
    }

    @Override
    public void focusSuccess() {
        // Assumes the call just made went in the direction the old flag implied: following becomes
        // unfollowed and the other way round, with a matching label and toast.
        if (focus) {
            tvFocusUser.setText("+ 我要关注");
            focus = false;
            T.show("已取消关注");
        } else {
            tvFocusUser.setText("已关注");
            focus = true;
            T.show("关注成功");
        }
    }

    @Override
    public IOtherUserPageContract.IOtherUserPageView createView() {
        return this;
    }

    @Override
    public IOtherUserPageContract.IOtherUserPagePresenter createPresenter() {
        return new OtherUserPagePresenter();
    }
}
