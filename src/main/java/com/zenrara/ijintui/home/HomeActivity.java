/*
 * Main screen in which five bottom radio buttons each put one fragment into the R.id.frame
 * container. changeFragment builds a single transaction that hides every fragment already added,
 * then adds the chosen one on first use and shows it, so each tab keeps its fragment instance
 * between switches. A tab can change through the radio group listener, through an EventBus message
 * received while the activity is started, or through an activity result code. The back key first
 * lets the Jzvd video player take the press, and otherwise asks for a second press within two
 * seconds before ending the process.
 */
package com.zenrara.ijintui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import base.project.baseproject.activity.BaseActivity;
import base.project.baseproject.utils.T;

import cn.jzvd.Jzvd;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.eventbus.MessageEvent;
import com.zenrara.ijintui.jointdevelopment.home.HomeFragment;
import com.zenrara.ijintui.jointdevelopment.information.BaiduAdFragment;
import com.zenrara.ijintui.jointdevelopment.information.InformationFragment;
import com.zenrara.ijintui.jointdevelopment.mine.MyFragment;
import com.zenrara.ijintui.jointdevelopment.topic.TopicFragment;
import com.zenrara.ijintui.jointdevelopment.video.VideoFragmentRe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    //主页
    private HomeFragment homeFragment;
    //我的
    private MyFragment mineFragment = new MyFragment();
    //资讯
    private InformationFragment ziXunFragment = new InformationFragment();
    //话题
    private TopicFragment topicFragment = new TopicFragment();
    //广告
    private BaiduAdFragment baiduAdFragment = new BaiduAdFragment();
    //视频
    private VideoFragmentRe videoFragment = new VideoFragmentRe();

    /**
     * Fetched on the first changeFragment call and reused after that.
     */
    private FragmentManager fragmentManager;

    private RadioButton homeBottomRadio1;
    private RadioButton homeBottomRadio2;
    private RadioButton homeBottomRadio3;
    private RadioButton homeBottomRadio4;
    private RadioButton homeBottomRadio5;
    private RadioGroup homeBottomRadioGroup;

    /**
     * Time of the last press that showed the exit prompt; it starts at 0, so the first back press
     * always prompts.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        homeBottomRadioGroup.setOnCheckedChangeListener(this);
        // Shows the home fragment at startup by calling changeFragment directly, without going
        // through the radio group listener.
        changeFragment(R.id.homeBottomRadio1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so setMessage receives events only
        // while the activity is started.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        homeBottomRadio1 = findViewById(R.id.homeBottomRadio1);
        homeBottomRadio2 = findViewById(R.id.homeBottomRadio2);
        homeBottomRadio3 = findViewById(R.id.homeBottomRadio3);
        homeBottomRadio4 = findViewById(R.id.homeBottomRadio4);
        homeBottomRadio5 = findViewById(R.id.homeBottomRadio5);
        homeBottomRadioGroup = findViewById(R.id.homeBottomRadioGroup);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        changeFragment(checkedId);
    }

    /**
     * Every added fragment is hidden first, so only the target stays visible; an id that matches
     * no case leaves all of them hidden.
     */
    private void changeFragment(int id) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (topicFragment != null && topicFragment.isAdded()) {
            ft.hide(topicFragment);
        }
        if (videoFragment != null && videoFragment.isAdded()) {
            ft.hide(videoFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            ft.hide(mineFragment);
        }
        if (baiduAdFragment != null && baiduAdFragment.isAdded()) {
            ft.hide(baiduAdFragment);
        }
        if (homeFragment != null && homeFragment.isAdded()) {
            ft.hide(homeFragment);
        }

        switch (id) {
            case R.id.homeBottomRadio1: //主页
                // Home is the only fragment not created at field initialisation, so it is built
                // the first time its tab is selected.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                // Adding only when it is not yet added keeps one instance per tab in the
                // container, because adding a fragment that is already added fails.
                if (!homeFragment.isAdded()) {
                    ft.add(R.id.frame, homeFragment);
                }
                ft.show(homeFragment);
                break;
            case R.id.homeBottomRadio2: //视频
                if (videoFragment == null) {
                    videoFragment = new VideoFragmentRe();
                }
                if (!videoFragment.isAdded()) {
                    ft.add(R.id.frame, videoFragment);
                }
                ft.show(videoFragment);
                break;
            case R.id.homeBottomRadio3: //话题
                if (topicFragment == null) {
                    topicFragment = new TopicFragment();
                }
                if (!topicFragment.isAdded()) {
                    ft.add(R.id.frame, topicFragment);
                }
                ft.show(topicFragment);
                break;
            case R.id.homeBottomRadio4: //广告
                if (baiduAdFragment == null) {
                    baiduAdFragment = new BaiduAdFragment();
                }
                if (!baiduAdFragment.isAdded()) {
                    ft.add(R.id.frame, baiduAdFragment);
                }
                ft.show(baiduAdFragment);
                break;
            case R.id.homeBottomRadio5: //我的
                if (mineFragment == null) {
                    mineFragment = new MyFragment();
                }
                if (!mineFragment.isAdded()) {
                    ft.add(R.id.frame, mineFragment);
                }
                ft.show(mineFragment);
                break;
        }
        // Lets the switch go through even after state has been saved, for example when
        // onActivityResult or an event changes the tab.
        ft.commitAllowingStateLoss();
        // Runs the transaction at once, so isAdded already reflects the add when the next switch
        // checks it.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Not calling super stops the framework from writing fragment and view state into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMessage(MessageEvent messageEvent) {
        // Only the exact message "goMy" switches tabs; checking the fifth button fires
        // onCheckedChanged, which shows MyFragment.
        if (messageEvent.getMessage().equals("goMy")) {
            homeBottomRadioGroup.check(R.id.homeBottomRadio5);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 402 selects the third tab and 403 the first; checking the button goes
        // through onCheckedChanged in the same way as a tap.
        if (resultCode == 402) {
            homeBottomRadioGroup.check(R.id.homeBottomRadio3);
        } else if (resultCode == 403) {
            homeBottomRadioGroup.check(R.id.homeBottomRadio1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in every branch below, so super.onKeyDown never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            }
            // Example: a press 1500 ms after the prompt exits, while a press 2500 ms after it
            // prompts again and restarts the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.show("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process rather than only finishing this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
