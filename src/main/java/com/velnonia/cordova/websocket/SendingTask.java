/*
 * Sends one message over a WebSocket connection that it finds by id in a shared map. The arguments
 * are id, data and isBinary. An unknown id is ignored without any callback, and any exception,
 * including bad arguments or undecodable data, reports the error "send".
 */
package com.velnonia.cordova.websocket;

import android.util.Base64;
import android.util.SparseArray;

import org.eclipse.jetty.websocket.WebSocket.Connection;
import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

class SendingTask implements TaskRunner.Task {

    private final SparseArray _map;

    public SendingTask(final SparseArray map) {
        _map = map;
    }

    @Override
    public void execute(final JSONArray args, final CallbackContext callbackContext) {
        try {
            int id = args.getInt(0);
            String data = args.getString(1);
            boolean isBinary = args.getBoolean(2);

            Connection connector = (Connection) _map.get(id);
            if (connector != null) {
                if (isBinary) {
                    // Binary payloads arrive as single-line Base64 text, where every four
                    // characters decode to three bytes. Malformed input throws into the catch
                    // below.
                    byte[] buff = Base64.decode(data, Base64.NO_WRAP);
                    connector.sendMessage(buff, 0, buff.length);
                } else {
                    connector.sendMessage(data);
                }
            }
        } catch (Exception e) {
            callbackContext.error("send");
        }
    }
}
