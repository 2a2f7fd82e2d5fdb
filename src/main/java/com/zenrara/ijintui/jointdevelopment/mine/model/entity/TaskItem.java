/*
 * Read-only daily task row; the reward and the done flag are strings.
 */
package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * A daily task (userTask/getTask): taskName (每日签到, 分享动态, 发布动态, 热门话题, 上传头像, 关注铁友,
 * 邀请铁友), desc, the ticket reward, isSuccess "0" = not done yet.
 */
public class TaskItem {
    private String taskName;
    private String desc;
    private String ticket;
    /**
     * Compared as a string: only "0" means not done.
     */
    private String isSuccess;

    public String getTaskName() {
        return taskName;
    }

    public String getDesc() {
        return desc;
    }

    public String getTicket() {
        return ticket;
    }

    public String getIsSuccess() {
        return isSuccess;
    }
}
