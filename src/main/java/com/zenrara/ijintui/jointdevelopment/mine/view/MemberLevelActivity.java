/*
 * Shows a user's member level. initData sets the title, reads the uid extra from the launching
 * intent and requests that user's level data over Retrofit on the io scheduler. The result comes
 * back on the main thread. A response with code 200 fills the level texts, the nickname, the head
 * image and the current and next level labels. Any other code, or a failure, shows the message as
 * a toast. The sign-in button opens SignInActivity for a logged-in user and the login flow
 * otherwise.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.project.baseproject.utils.T;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BBaseActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.SignInActivity;
import com.zenrara.ijintui.jointdevelopment.http.RequestCallBack;
import com.zenrara.ijintui.jointdevelopment.http.RetrofitUtil;
import com.zenrara.ijintui.jointdevelopment.http.service.UserService;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.base.BaseBean;
import com.zenrara.ijintui.jointdevelopment.mine.model.entity.MemberLevelBean;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MemberLevelActivity extends BBaseActivity {

  @BindView(R.id.tv_toolbar_title_text)
  TextView tvTitle;
  @BindView(R.id.tv_level_des_text)
  TextView tvLevelInfo;
  @BindView(R.id.tv_level_up_text)
  TextView tvUpgradeInfo;
  @BindView(R.id.userHeadImg)
  CircleImageView photo;//用户头像
  @BindView(R.id.userNickName)
  TextView tvNickname; //用户昵称
  @BindView(R.id.userLv)
  TextView tvLevel; //用户当前等级
  @BindView(R.id.lvProgress)
  ProgressBar progressBar;
  @BindView(R.id.lvStart)
  TextView lvStart;
  @BindView(R.id.lvEnd)
  TextView lvEnd;

  /**
   * Read from the "uid" intent extra and passed as given to the level request.
   */
  private String uid;


  @Override protected int setLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_member_level_up;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    tvTitle.setText("会员升级规则");
    uid = getIntent().getStringExtra("uid");
    getLevelData();
  }

  private void getLevelData() {
    // subscribeOn moves the request off the main thread, and observeOn brings the callbacks back
    // to it, which the view updates in getDataSuccess need.
    RetrofitUtil.getApiService(UserService.class).
        getMemberLevelData(uid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RequestCallBack<BaseBean<MemberLevelBean>>() {
          @Override public void onSuccess(BaseBean<MemberLevelBean> baseBean) {
            // Only code 200 counts as success; a delivered response with any other code still ends
            // in a toast of getMsg.
            if(baseBean.getCode() == 200){
              getDataSuccess(baseBean.getData());
            }else {
              T.show(baseBean.getMsg());
            }
          }

          @Override public void onFail(String msg) {
            T.show(msg);
          }
        });
  }

  private void getDataSuccess(MemberLevelBean data) {
    tvLevelInfo.setText(data.getUserLevelInfo());
    tvUpgradeInfo.setText(data.getUserLevelUpgradeInfo());
    tvNickname.setText(data.getNickName());
    tvLevel.setText(String.valueOf(data.getLevel()));
    // Glide loads the head image only when Utils.isUrl accepts the value; otherwise the default
    // head drawable is shown in its place.
    if (Utils.isUrl(data.getUserHeadimg())){
      Glide.with(this).load(data.getUserHeadimg()).into(photo);
    }else {
      Glide.with(this).load(R.drawable.icon_default_head_img).into(photo);

    }
    // The two labels show the current level and the next one, so level 3 gives "3" at the start
    // and "4" at the end.
    lvStart.setText(String.valueOf(data.getLevel()));
    lvEnd.setText(String.valueOf(data.getLevel() + 1));
  }


  @OnClick({R.id.iv_toolbar_go_back, R.id.tv_member_level_up_sign_in})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_go_back:
        finish();
        break;
      case R.id.tv_member_level_up_sign_in://签到
        // Signing in needs a logged-in user; without one the user is sent to login instead.
        if (LoginUtil.isLogin()){
          startActivity(new Intent(this,SignInActivity.class));
        }else {
          LoginUtil.goToLogin(this);
        }
        break;
    }
  }
}
