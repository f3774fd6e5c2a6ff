package com.velnonia.cordova.websocket;

import android.util.Base64;
import android.util.SparseArray;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketClient;
import org.eclipse.jetty.websocket.WebSocketClientFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

/**
 * The "create" action: args [id, url, protocol]. It opens a connection to url (the protocol may be
 * empty) and keeps it in the map under id until it closes. The create callback stays open and gets
 * each event as JSON: {"event":"open"}, {"event":"message","data":text} (binary data as Base64 with
 * "binary":true), then {"event":"close","code":code,"reason":reason}. A connection that cannot be
 * opened reports the error "create".
 */
class CreateHandler implements TaskRunner.Task {

    private final WebSocketClientFactory _factory;
    private final SparseArray<WebSocket.Connection> _map;

    public CreateHandler(final WebSocketClientFactory factory, final SparseArray<WebSocket.Connection> map) {
        _factory = factory;
        _map = map;
    }

    @Override
    public void execute(final JSONArray args, final CallbackContext callbackContext) {
        try {
            final int id = args.getInt(0);
            String url = args.getString(1);
            String protocol = args.optString(2, "");

            WebSocketClient client = _factory.newWebSocketClient();
            if (protocol.length() > 0) {
                client.setProtocol(protocol);
            }
            client.open(new URI(url), new Listener(id, callbackContext));
        } catch (Exception e) {
            callbackContext.error("create");
        }
    }

    private class Listener implements WebSocket.OnTextMessage, WebSocket.OnBinaryMessage {
        private final int _id;
        private final CallbackContext _callbackContext;

        Listener(int id, CallbackContext callbackContext) {
            _id = id;
            _callbackContext = callbackContext;
        }

        @Override
        public void onOpen(WebSocket.Connection connection) {
            synchronized (_map) {
                _map.put(_id, connection);
            }
            send(event("open"), true);
        }

        @Override
        public void onMessage(String data) {
            try {
                send(event("message").put("data", data), true);
            } catch (JSONException e) {
                /* not reached: the keys are fixed strings */
            }
        }

        @Override
        public void onMessage(byte[] data, int offset, int length) {
            try {
                String text = Base64.encodeToString(data, offset, length, Base64.NO_WRAP);
                send(event("message").put("data", text).put("binary", true), true);
            } catch (JSONException e) {
                /* not reached: the keys are fixed strings */
            }
        }

        @Override
        public void onClose(int code, String reason) {
            synchronized (_map) {
                _map.remove(_id);
            }
            try {
                send(event("close").put("code", code).put("reason", reason), false);
            } catch (JSONException e) {
                /* not reached: the keys are fixed strings */
            }
        }

        private JSONObject event(String name) {
            JSONObject json = new JSONObject();
            try {
                json.put("event", name);
            } catch (JSONException e) {
                /* not reached: the key is a fixed string */
            }
            return json;
        }

        private void send(JSONObject json, boolean keepCallback) {
            PluginResult result = new PluginResult(PluginResult.Status.OK, json);
            result.setKeepCallback(keepCallback);
            _callbackContext.sendPluginResult(result);
        }
    }
}
