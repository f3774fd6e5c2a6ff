package com.velnonia.cordova.websocket;

import android.util.SparseArray;

/**
 * The "send" action: args [id, data, isBinary], as SendingTask does it.
 */
class SendHandler extends SendingTask {

    public SendHandler(final SparseArray map) {
        super(map);
    }
}
