/*
 * Binds the task screen's list, where each TaskItem row is one of three view types registered in
 * the constructor: a banner and two task sections. convert switches on the holder's view type. The
 * banner case hands the item's banner entries to BannerUtil. The two task cases walk the item's
 * sub-task list and match each sub-task by its exact Chinese name to a fixed set of views, filling
 * the description, the done state and the ticket reward. Taps on each task block are only
 * registered here and are handled wherever the adapter's child click listener is set.
 */
package com.zenrara.ijintui.jointdevelopment.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.TaskItem;
import com.zenrara.ijintui.jointdevelopment.utils.BannerUtil;
import com.zenrara.ijintui.jointdevelopment.utils.StringFormatUtil;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Each TaskItem's item type must be one of the three registered constants.
 * BaseMultiItemQuickAdapter uses it to pick the layout, and convert switches on the same value.
 */
public class TaskAdapter extends BaseMultiItemQuickAdapter<TaskItem, BaseViewHolder> {



    /**
     * Each addItemType pairs a type constant with its layout, which keeps a row's layout and its
     * switch case in convert in step.
     */
    public TaskAdapter(List data) {
        super(data);
        addItemType(TaskItem.BANNEAR, R.layout.activity_task_banner);
        addItemType(TaskItem.SECOND, R.layout.activity_task_second);
        addItemType(TaskItem.THIRD, R.layout.activity_task_main_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {

        // getItemViewType gives the type registered for this row; a type outside the three cases
        // is bound with nothing.
        switch (helper.getItemViewType()) {
            case TaskItem.BANNEAR:
                Banner banner=helper.getView(R.id.banar);
                // A null banner list hides the Banner. A non-null list, even an empty one, shows
                // it and is passed to BannerUtil together with the context.
                if (item.getListItems()==null){
                    banner.setVisibility(View.GONE);
                }else {
                    banner.setVisibility(View.VISIBLE);
                    BannerUtil.setBanner(banner,item.getListItems(),mContext);
                }
                break;

            case TaskItem.SECOND:

                // This layout has fixed views for four named tasks, and each sub-task fills the
                // views whose case matches its name exactly. Names not listed fall to default and
                // are skipped, and a task missing from the list leaves its views as the layout or
                // an earlier bind left them.
                if(item.getList()!=null&&item.getList().size()>0){
                    for (com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem taskItem : item.getList()) {

                        switch (taskItem.getTaskName()){
                            case "每日签到":
                                helper.setText(R.id.sing_in_context,taskItem.getDesc());
                                // Only an isSuccess of exactly "0" shows 未完成 on the gray shape.
                                // Any other value, including null or empty, shows 已完成 on the seat
                                // image.
                                if (!TextUtils.isEmpty(taskItem.getIsSuccess())&&taskItem.getIsSuccess().equals("0")){
                                    helper.setText(R.id.sing_in_is,"未完成");
                                    helper.setBackgroundRes(R.id.sing_in_is,R.drawable.shape_gray_96);
                                }else {
                                    helper.setText(R.id.sing_in_is,"已完成");
                                    helper.setBackgroundRes(R.id.sing_in_is,R.mipmap.station_seize_a_seat);
                                }
                                // The reward line reads '奖励：<ticket> 车票', so ticket 5 gives '奖励：5
                                // 车票'. The ticket value is passed with the orange color as the
                                // part for StringFormatUtil to style.
                                helper.setText(R.id.sing_in_ticket,new StringFormatUtil(mContext,String.format("奖励：%s 车票",
                                        taskItem.getTicket()),
                                        taskItem.getTicket(),
                                        R.color.colorOrangeHone ).fillColor().getResult());
                                break;
                            case "分享动态":
                                // The share task follows the sign-in rules exactly, on the share_*
                                // views.
                                helper.setText(R.id.share_content,taskItem.getDesc());
                                if (!TextUtils.isEmpty(taskItem.getIsSuccess())&&taskItem.getIsSuccess().equals("0")){
                                    helper.setText(R.id.share_is,"未完成");
                                    helper.setBackgroundRes(R.id.share_is,R.drawable.shape_gray_96);
                                }else {
                                    helper.setText(R.id.share_is,"已完成");
                                    helper.setBackgroundRes(R.id.share_is,R.mipmap.station_seize_a_seat);
                                }
                                helper.setText(R.id.share_ticket,new StringFormatUtil(mContext,String.format("奖励：%s 车票",
                                        taskItem.getTicket()),
                                        taskItem.getTicket(),
                                        R.color.colorOrangeHone ).fillColor().getResult());
                                break;
                            // For this task the done state goes into publishing_dynamics_is, while
                            // the reward text goes into publishing_dynamics_image_is.
                            case "发布动态":
                                helper.setText(R.id.publishing_dynamics_image_content,taskItem.getDesc());
                                if (!TextUtils.isEmpty(taskItem.getIsSuccess())&&taskItem.getIsSuccess().equals("0")){
                                    helper.setText(R.id.publishing_dynamics_is,"未完成");
                                    helper.setBackgroundRes(R.id.publishing_dynamics_is,R.drawable.shape_gray_96);
                                }else {
                                    helper.setText(R.id.publishing_dynamics_is,"已完成");
                                    helper.setBackgroundRes(R.id.publishing_dynamics_is,R.mipmap.station_seize_a_seat);
                                }
                                helper.setText(R.id.publishing_dynamics_image_is,new StringFormatUtil(mContext,String.format("奖励：%s 车票",
                                        taskItem.getTicket()),
                                        taskItem.getTicket(),
                                        R.color.colorOrangeHone ).fillColor().getResult());
                                break;
                            case "热门话题":
                                // The hot-topic task uses the hot_issue_image_* ids for its
                                // content, state and reward.
                                helper.setText(R.id.hot_issue_image_contetnt,taskItem.getDesc());
                                if (!TextUtils.isEmpty(taskItem.getIsSuccess())&&taskItem.getIsSuccess().equals("0")){
                                    helper.setText(R.id.hot_issue_image_is,"未完成");
                                    helper.setBackgroundRes(R.id.hot_issue_image_is,R.drawable.shape_gray_96);
                                }else {
                                    helper.setText(R.id.hot_issue_image_is,"已完成");
                                    helper.setBackgroundRes(R.id.hot_issue_image_is,R.mipmap.station_seize_a_seat);
                                }
                                helper.setText(R.id.hot_issue_image_ticket,new StringFormatUtil(mContext,String.format("奖励：%s 车票",
                                        taskItem.getTicket()),
                                        taskItem.getTicket(),
                                        R.color.colorOrangeHone ).fillColor().getResult());
                                break;
                            default:
                                break;
                        }
                    }

                }
                // The four click targets are registered even when the sub-task list is null or
                // empty, so the blocks stay tappable. Taps arrive through the adapter's child
                // click listener with the tapped view's id.
                helper.addOnClickListener(R.id.task_item_sign_in);
                helper.addOnClickListener(R.id.task_item_share);
                helper.addOnClickListener(R.id.task_item_publish);
                helper.addOnClickListener(R.id.task_item_topic);

                break;


            // This section follows the same rules as the previous one: an exact name match, "0"
            // meaning 未完成, and a reward text built around the ticket value.
            case TaskItem.THIRD:

                // Three named tasks fill this layout, and any other names in the list are ignored.
                if(item.getList()!=null&&item.getList().size()>0){
                    for (com.zenrara.ijintui.jointdevelopment.mine.model.entity.TaskItem taskItem : item.getList()) {
                        switch (taskItem.getTaskName()){
                            case "上传头像":
                                helper.setText(R.id.upload_the_avatar_content,taskItem.getDesc());
                                if (!TextUtils.isEmpty(taskItem.getIsSuccess())&&taskItem.getIsSuccess().equals("0")){
                                    helper.setText(R.id.upload_the_avatar_is,"未完成");
                                    helper.setBackgroundRes(R.id.upload_the_avatar_is,R.drawable.shape_gray_96);
                                }else {
                                    helper.setText(R.id.upload_the_avatar_is,"已完成");
                                    helper.setBackgroundRes(R.id.upload_the_avatar_is,R.mipmap.station_seize_a_seat);
                                }
                                // A new StringFormatUtil is built for each matched task on every
                                // bind; only its result is kept on the view.
                                helper.setText(R.id.upload_the_avatar_ticket,new StringFormatUtil(mContext,String.format("奖励：%s 车票",
                                        taskItem.getTicket()),
                                        taskItem.getTicket(),
                                        R.color.colorOrangeHone ).fillColor().getResult());

                                break;
                            // The follow task writes to the follow_* views and uses the same
                            // done-state test as above.
                            case "关注铁友":
                                helper.setText(R.id.follow_content,taskItem.getDesc());
                                if (!TextUtils.isEmpty(taskItem.getIsSuccess())&&taskItem.getIsSuccess().equals("0")){
                                    helper.setText(R.id.follow_is,"未完成");
                                    helper.setBackgroundRes(R.id.follow_is,R.drawable.shape_gray_96);
                                }else {
                                    helper.setText(R.id.follow_is,"已完成");
                                    helper.setBackgroundRes(R.id.follow_is,R.mipmap.station_seize_a_seat);
                                }
                                helper.setText(R.id.follow_ticket,new StringFormatUtil(mContext,String.format("奖励：%s 车票",
                                        taskItem.getTicket()),
                                        taskItem.getTicket(),
                                        R.color.colorOrangeHone ).fillColor().getResult());
                                break;
                            case "邀请铁友":
                                // The invitation task fills the invitation_* views in the same
                                // way.
                                helper.setText(R.id.invitation_content,taskItem.getDesc());
                                if (!TextUtils.isEmpty(taskItem.getIsSuccess())&&taskItem.getIsSuccess().equals("0")){
                                    helper.setText(R.id.invitation_is,"未完成");
                                    helper.setBackgroundRes(R.id.invitation_is,R.drawable.shape_gray_96);
                                }else {
                                    helper.setText(R.id.invitation_is,"已完成");
                                    helper.setBackgroundRes(R.id.invitation_is,R.mipmap.station_seize_a_seat);
                                }
                                helper.setText(R.id.invitation_ticket,new StringFormatUtil(mContext,String.format("奖励：%s 车票",
                                        taskItem.getTicket()),
                                        taskItem.getTicket(),
                                        R.color.colorOrangeHone ).fillColor().getResult());
                                break;
                            default:
                                break;
                        }
                    }

                }
                // Click targets for this section's three task blocks, registered whatever the
                // sub-task list holds.
                helper.addOnClickListener(R.id.task_item_upload_photo);
                helper.addOnClickListener(R.id.task_item_focus);
                helper.addOnClickListener(R.id.task_item_invitation);
                break;

        }
    }

}
