/*
 * Maps the server's JSON response envelope (status, message, data payload, VIP level and task
 * reward fields) through Jackson and decides whether a response counts as a failure.
 * throwIfException treats a negative status as an error. It posts a login event for the
 * access-token code, lets the range -17 to -11 pass silently and throws ActionException for every
 * other negative code. On success it posts EventBus events for completed hidden tasks, for
 * ordinary task points and for a rise in VIP level, and it stores the higher level on the user.
 */
package com.pelmevia.android.app.obvora.datalayer.api;

import android.util.Log;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.event.AccessTokenException;
import com.pelmevia.android.app.obvora.datalayer.event.UpdateIntegralEvent;
import com.pelmevia.android.app.obvora.datalayer.event.UserVipLevelChanged;
import com.pelmevia.android.app.obvora.datalayer.model.TaskItem;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.greenrobot.eventbus.EventBus;

public class BaseEntity<T> extends ActionEntity<T> {

    /**
     * Defaults to 0 when the field is absent, so such responses never trigger a VIP change.
     */
    @JsonProperty("vip_level")
    int vipLevel = 0;

    @JsonProperty("data")
    T mBody;

    @JsonProperty("status")
    int mCode;

    @JsonProperty("message")
    String mMessage;

    @JsonProperty("complete_task_award_integral")
    int integralOfTask;

    @JsonProperty("complete_hidden_task_award_integral")
    int integralOfHideTask;

    @JsonProperty("complete_hidden_task_award_title")
    String nameOfHideTask;


    public BaseEntity() {
    }

    public BaseEntity(T body) {
        mBody = body;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    @Override
    public int getCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    //任务积分
    public int getIntegralOfTask() {
        return integralOfTask;
    }

    /**
     * For example, status -105 posts an AccessTokenException event and replaces the message with
     * its text. Because -105 lies outside -17..-11, it then still throws ActionException with that
     * text.
     */
    public static final int ERROR_ACCESS_TOKEN = -105;

    @Override
    public void throwIfException() {

        if (mCode < 0) {

            if (mCode == ERROR_ACCESS_TOKEN) {

                AccessTokenException exception = new AccessTokenException();
                EventBus.getDefault().post(exception);
                mMessage = exception.getContent();

                Log.i("obvora_app_log", "账号异常，请求重新登录...");

            }

            // Codes from -17 through -11 are errors that return without throwing, so callers go on
            // to use body() even though the status is negative.
            if (mCode >= -17 && mCode <= -11) {
                return;
            }

            throw new ActionException(mMessage);

        } else {
            //隐藏任务成功
            if (integralOfHideTask > 0) {

                Log.i("obvora_app_log", "BaseEntity-->完成隐藏任务了:" + integralOfHideTask);

                // Reward points are stored as a string, and the finished flag is set to 1 before
                // the item is posted to subscribers.
                TaskItem item = new TaskItem();
                item.setIntegral(integralOfHideTask + "");
                item.setName(nameOfHideTask);
                item.setIsFinishTask(1);
                EventBus.getDefault().post(item);

            }
            //普通任务成功
            if (integralOfTask > 0) {

                Log.i("obvora_app_log", "BaseEntity-->完成任务了:" + integralOfTask);

                //event-bus通知新的积分
                EventBus.getDefault().post(new UpdateIntegralEvent(integralOfTask));
            }

            // The stored level is only ever raised, never lowered. When no user is stored,
            // getUser() returns null, the call throws, and the catch skips the VIP comparison and
            // notification entirely.
            try {
                //vip等级比较
                int local_vip_Level = RadishDataLayer.getInstance().getUserProvider().getUser().getVipLevel();

                //当接口vip等级大于本地存储的vip等级的时候
                if (vipLevel > local_vip_Level) {
                    //更新vip等级
                    RadishDataLayer.getInstance().getUserProvider().setVipLevel(vipLevel);
                    //通知vip等级发生变化
                    EventBus.getDefault().post(new UserVipLevelChanged(vipLevel));
                }

            }catch(Exception e){

            }
        }
    }

    @Override
    public T body() {
        return mBody;
    }

}
