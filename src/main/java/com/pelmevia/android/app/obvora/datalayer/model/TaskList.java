/*
 * Binds the task page from JSON as an object under the key list, holding four task groups, each a
 * list of TaskItem under keys type1 to type4.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The task page: four groups of tasks under "list".
 */
public class TaskList implements Serializable {

    @JsonProperty("list")
    Groups mList;

    public Groups getList() {
        return mList;
    }

    /**
     * The nested group object. Each getter returns its list as bound, which is null when that key
     * is missing, so check each group before use.
     */
    public static class Groups implements Serializable {

        @JsonProperty("type1")
        List<TaskItem> mType1;

        @JsonProperty("type2")
        List<TaskItem> mType2;

        @JsonProperty("type3")
        List<TaskItem> mType3;

        @JsonProperty("type4")
        List<TaskItem> mType4;

        public List<TaskItem> getType1() {
            return mType1;
        }

        public List<TaskItem> getType2() {
            return mType2;
        }

        public List<TaskItem> getType3() {
            return mType3;
        }

        public List<TaskItem> getType4() {
            return mType4;
        }
    }
}
