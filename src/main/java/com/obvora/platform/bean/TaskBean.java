/*
 * Builds the display data for a task row from the server's task type string and status string. The
 * constructor maps the type to a numeric code, title, reward text and description. It picks the
 * status text and star image by whether the status equals COMPLETE.
 */
package com.obvora.platform.bean;

import com.obvora.platform.R;

/**
 * 一个任务: 类型 (type 1 首次登录, 2 连续登录, 3 分享笑话, 4 分享漫画图片, 5 分享福利, 6 分享游戏),
 * 完成状态和显示用的文字与图.
 */
public class TaskBean {

    public static final String COMPLETE = "COMPLETE";

    public int type;
    public String status;
    public int iconResId;
    public int imageResId;
    public String title;
    public String reward;
    public String description;
    private final String taskStatus;

    public TaskBean(String taskType, String taskStatus) {
        // The comparison is exact and case-sensitive, so null or any other status counts as not
        // complete and shows 未完成 with the dimmed star.
        boolean complete = COMPLETE.equals(taskStatus);
        status = complete ? "已完成" : "未完成";
        iconResId = R.drawable.icon_jinbi;
        imageResId = complete ? R.drawable.btn_xingxing : R.drawable.btn_xingxing_an;
        if ("FIRST_LOGIN".equals(taskType)) {
            type = 1;
            title = "首次登录";
            reward = "+20";
            description = "首次登录账号即可获得奖励";
        } else if ("CONTINUOUS_LOGIN".equals(taskType)) {
            type = 2;
            title = "连续登录";
            reward = "+10";
            description = "每天登录都有奖励";
        } else if ("SHARE_JOKE".equals(taskType)) {
            type = 3;
            title = "分享笑话";
            reward = "+5";
            description = "分享一条笑话给好友";
        } else if ("SHARE_PICTURE".equals(taskType)) {
            type = 4;
            title = "分享漫画";
            reward = "+5";
            description = "分享一部漫画给好友";
        } else if ("SHARE_WELFARE".equals(taskType)) {
            type = 5;
            title = "分享福利";
            reward = "+5";
            description = "分享一组福利图给好友";
        } else {
            type = 6;
            title = "分享游戏";
            reward = "+5";
            description = "分享一个游戏给好友";
        }
        this.taskStatus = taskStatus;
    }

    public boolean isComplete() {
        // Completion is recomputed from the kept raw status, so it always agrees with the status
        // text chosen in the constructor.
        return COMPLETE.equals(taskStatus);
    }
}
