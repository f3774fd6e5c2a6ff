package com.velnonia.cordova.websocket;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;

/**
 * The WebSocket plugin's work: each action is a Task run on the ThreadPool (see HandlerTask).
 */
class TaskRunner {

    interface Task {
        void execute(JSONArray args, CallbackContext callbackContext);
    }
}
