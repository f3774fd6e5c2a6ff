/*
 * Parses an action's argument text into a JSONArray on the worker thread and passes it, with the
 * callback, to the action's Task.
 */
package com.velnonia.cordova.websocket;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs one action's Task on the action's arguments, which arrive as JSON array text.
 */
class HandlerTask implements Runnable {

    private final TaskRunner.Task _handler;
    private final String _args;
    private final CallbackContext _callbackContext;

    public HandlerTask(final TaskRunner.Task handler, final String args, final CallbackContext callbackContext) {
        _handler = handler;
        _args = args;
        _callbackContext = callbackContext;
    }

    @Override
    public void run() {
        JSONArray args;
        try {
            args = new JSONArray(_args);
        } catch (JSONException e) {
            // Unparseable arguments end the action with the error "args", and the Task never runs.
            _callbackContext.error("args");
            return;
        }
        _handler.execute(args, _callbackContext);
    }
}
