/*
 * Closes a WebSocket connection that it looks up by numeric id in a map shared with other tasks.
 * The arguments are id, code and reason. An unknown id does nothing and reports neither success
 * nor error. Any exception, from a missing argument to a failed close, reports the error "close".
 */
package com.velnonia.cordova.websocket;

import android.util.SparseArray;

import org.eclipse.jetty.websocket.WebSocket.Connection;
import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

class DisconnectionTask implements TaskRunner.Task {

    /**
     * Maps connection ids to connections; each value is cast to Connection, so only connections
     * may be stored here.
     */
    private final SparseArray _map;

    public DisconnectionTask(final SparseArray map) {
        _map = map;
    }

    @Override
    public void execute(final JSONArray args, final CallbackContext callbackContext) {
        try {
            int id = args.getInt(0);
            int code = args.getInt(1);
            String reason = args.getString(2);

            Connection connector = (Connection) _map.get(id);
            if (connector != null) {
                // A positive code calls close(code, reason). Zero or a negative code calls close() and the
                // reason is not used.
                if (code > 0) {
                    connector.close(code, reason);
                } else {
                    connector.close();
                }
            }
        } catch (Exception e) {
            callbackContext.error("close");
        }
    }
}
