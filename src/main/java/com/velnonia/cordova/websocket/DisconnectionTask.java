package com.velnonia.cordova.websocket;

import android.util.SparseArray;

import org.a.a.d.e;
import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

class DisconnectionTask implements TaskRunner.Task {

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

            // Unknown ids are ignored silently, with neither a success nor an error callback.
            e connector = (e) _map.get(id);
            if (connector != null) {
                // A positive code calls a(code, reason). Zero or a negative code calls b() and the
                // reason is not used.
                if (code > 0) {
                    connector.a(code, reason);
                } else {
                    connector.b();
                }
            }
        } catch (Exception e) {
            // Any failure, including missing or mistyped args, reports "close".
            callbackContext.error("close");
        }
    }
}
