package com.velnonia.cordova.websocket;

import android.util.SparseArray;

/**
 * The "close" action: args [id, code, reason], as DisconnectionTask does it.
 */
class CloseHandler extends DisconnectionTask {

    public CloseHandler(final SparseArray map) {
        super(map);
    }
}
