package com.obvora.platform.activity;

import android.net.Uri;

import com.obvora.lbbc.chat.content.ChatContentDeleter;

/**
 * 大厅用到的本地会话数据地址.
 */
class OlsDbUtils {

    /** 会话表 (TalkerContentProvider). */
    static final Uri CONTENT_URI_USER_FRIENDS = ChatContentDeleter.TALKERS_URI;
}
