/*
 * Binds one task from JSON, with its games as a list of TaskGameList, and gives setters for id,
 * name, integral, completion, type and the local finish flag. Completion and expiry are int flags,
 * while points and type are strings.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One task. isFinishTask is set locally when a response reports a finished hidden task.
 */
public class TaskItem implements Serializable {

    @JsonProperty("id")
    String mId;

    @JsonProperty("name")
    String mName;

    @JsonProperty("integral")
    String mIntegral;

    /**
     * Int flags; a missing key reads as 0.
     */
    @JsonProperty("is_complete")
    int mIsComplete;

    @JsonProperty("is_expired")
    int mIsExpired;

    @JsonProperty("type")
    String mType;

    /**
     * getGameList returns this list itself, which is null when the task has no game_list key.
     */
    @JsonProperty("game_list")
    List<TaskGameList> mGameList;

    /**
     * Has no JSON name; it is 0 until setIsFinishTask is called.
     */
    int mIsFinishTask;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIntegral() {
        return mIntegral;
    }

    public void setIntegral(String integral) {
        mIntegral = integral;
    }

    public int getIsComplete() {
        return mIsComplete;
    }

    public void setIsComplete(int isComplete) {
        mIsComplete = isComplete;
    }

    public int getIsExpired() {
        return mIsExpired;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public List<TaskGameList> getGameList() {
        return mGameList;
    }

    public int getIsFinishTask() {
        return mIsFinishTask;
    }

    public void setIsFinishTask(int isFinishTask) {
        mIsFinishTask = isFinishTask;
    }
}
