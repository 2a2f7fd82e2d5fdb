/*
 * Shows the daily task screen as a list whose first row is an ad banner, followed by task rows
 * reloaded on every resume. Ads are requested once in initView and written into the shared banner
 * item. successTask reuses that item when it rebuilds the list, so the banner keeps its ads. Taps
 * on task buttons either open a screen (sign-in, profile change, invite, publish) after a login
 * check, or end the activity with result 402 for topic or 403 for share and focus, leaving the
 * caller to act.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.base.BaseMvpActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishAudioActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishImgTextActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishVideoActivity;
import com.zenrara.ijintui.jointdevelopment.home.adapter.TaskAdapter;
import com.zenrara.ijintui.jointdevelopment.home.contract.ITaskContract;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.AdListItem;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.TaskItem;
import com.zenrara.ijintui.jointdevelopment.home.presenter.TaskPresenter;
import com.zenrara.ijintui.jointdevelopment.information.InfoPublishActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.ChangeInfoActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.InviteActivity;
import com.zenrara.ijintui.jointdevelopment.utils.LoginUtil;
import com.zenrara.ijintui.jointdevelopment.utils.PublishDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到&发帖&话题&扩散
 */
public class TaskActivity extends BaseMvpActivity<ITaskContract.View, ITaskContract.Presenter> implements ITaskContract.View{

    @BindView(R.id.tv_toolbar_title_text)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.right)
    ImageView right;

    private TaskItem taskItem;
    private TaskAdapter taskAdapter;
    /**
     * Starts with only the banner row; successTask later swaps in a rebuilt list.
     */
    private List<TaskItem> list = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("每日任务");
        right.setImageResource(R.mipmap.task_share);
        // The share icon is set but kept invisible, so it still takes up its space in the toolbar.
        right.setVisibility(View.INVISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The banner item is created once and reused across rebuilds, so ads set on it later
        // survive a task reload.
        taskItem = new TaskItem();
        taskItem.setValue(TaskItem.BANNEAR);
        list.add(taskItem);

        TaskAdapter mainAdapter = new TaskAdapter(list);
        this.taskAdapter = mainAdapter;
        recyclerView.setAdapter(mainAdapter);

        //子布局点击事件
        mainAdapter.setOnItemChildClickListener((adapter,view,position) ->{
            switch (view.getId()){
                case R.id.task_item_sign_in:
                    doJump(SignInActivity.class);
                    break;
                case R.id.task_item_topic://话题
                    // The caller receives 402 and acts on it after this screen closes.
                    setResult(402);
                    finish();
                    break;
                case R.id.task_item_publish:
                    //发帖
                    doPostDynamic();
                    break;
                case R.id.task_item_upload_photo:
                    //上传头像
                    doJump(ChangeInfoActivity.class);
                    break;
                case R.id.task_item_invitation:
                    //邀请好友
                    doJump(InviteActivity.class);
                    break;
                // Focus falls through to the share case, so both return 403.
                case R.id.task_item_focus://关注铁友
                case R.id.task_item_share:
                    //扩散分享
                    setResult(403);
                    finish();
                    break;
            }
        });
        // Ads load once, but tasks load in onResume so their state refreshes after returning from
        // sign-in, profile or invite screens.
        presenter.getAdList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.getTask();
    }

    //发帖
    private void doPostDynamic() {
        //展示弹框
        PublishDialog.showPostDialog(this, new PublishDialog.IItemClickListener() {
            @Override
            public void postTextImg() {
                // Each publish option goes through goToPublish, which checks login before opening
                // the chosen publish screen.
                goToPublish(DynamicPublishImgTextActivity.class);
            }

            @Override
            public void postVideo() {
                goToPublish(DynamicPublishVideoActivity.class);
            }

            @Override
            public void postAudio() {
                goToPublish(DynamicPublishAudioActivity.class);
            }

            @Override
            public void postInformation() {
                goToPublish(InfoPublishActivity.class);
            }
        });
    }

    private void goToPublish(Class activityClass) {
        if(LoginUtil.isLogin()){
            Intent intent = new Intent();
            // Every publish screen opened from here gets postType 1.
            intent.putExtra("postType", 1);//动态
            intent.setClass(TaskActivity.this.context, activityClass);
            startActivity(intent);
        }else {
            LoginUtil.goToLogin(this);
        }
    }

    @OnClick({R.id.iv_toolbar_go_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_toolbar_go_back:
                finish();
                break;
        }
    }

    //跳转页面
    private void doJump(Class activityClass) {
        // Screens opened through doJump need a logged-in user; otherwise the login screen opens
        // instead.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goToLogin(this);
            return;
        }
        startActivity(new Intent(context, activityClass));
    }

    @Override
    public ITaskContract.Presenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    public void successAdlist(List<AdListItem> listItems) {
        //赋值轮播图
        if(listItems != null && listItems.size() > 0){
            // The banner is row 0, so only that row is redrawn. With no ads, the banner item stays
            // unchanged.
            taskItem.setListItems(listItems);
            taskAdapter.notifyItemChanged(0);
        }

    }

    @Override
    public void successTask(List<com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem> taskItems) {
        List<TaskItem> listNew = new ArrayList<>();
        listNew.add(taskItem);
        // With no tasks the adapter keeps its current rows. Otherwise it gets three rows, for
        // example with 4 tasks: banner, a SECOND row and a THIRD row. Both task rows carry the
        // same 4 tasks, and the adapter tells them apart by their value.
        if(taskItems.size() > 0){
            TaskItem taskItem1 = new TaskItem();
            taskItem1.setValue(TaskItem.SECOND);
            taskItem1.setList(taskItems);
            listNew.add(taskItem1);

            TaskItem taskItem2 = new TaskItem();
            taskItem2.setValue(TaskItem.THIRD);
            taskItem2.setList(taskItems);
            listNew.add(taskItem2);
            taskAdapter.setNewData(listNew);
        }
    }

    @Override
    public ITaskContract.View createView() {
        return this;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_task;
    }
}
