/*
 * Exposes WebSocket client connections to JavaScript through three actions: create, send and
 * close. Each action runs off the calling thread on ThreadPool.instance() through a handler, and
 * all handlers share one id-keyed connection table. A single Jetty WebSocketClientFactory is
 * started at initialize, restarted with every connection dropped on page reset, and stopped and
 * destroyed on destroy.
 */
package com.velnonia.cordova.websocket;

import android.util.SparseArray;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

public class WebSocket extends CordovaPlugin {
    private WebSocketClientFactory client;
    private CreateHandler createHandler;
    private SendHandler sendHandler;
    private CloseHandler closeHandler;
    private SparseArray<org.eclipse.jetty.websocket.WebSocket.Connection> connections;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        this.client = new WebSocketClientFactory();
        this.connections = new SparseArray<>();
        this.createHandler = new CreateHandler(client, connections);
        this.sendHandler = new SendHandler(connections);
        this.closeHandler = new CloseHandler(connections);

        // A start failure is swallowed, so the plugin still registers.
        try {
            startClient();
        } catch (Exception e) {
            /* ignore */
        }
    }

    /**
     * Returns true as soon as the task is queued, before it runs; results reach JavaScript through
     * callbackContext. Any other action returns false.
     */
    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) {
        if ("send".equals(action)) {
            ThreadPool.instance().execute(new HandlerTask(sendHandler, args, callbackContext));
        } else if ("create".equals(action)) {
            ThreadPool.instance().execute(new HandlerTask(createHandler, args, callbackContext));
        } else if ("close".equals(action)) {
            ThreadPool.instance().execute(new HandlerTask(closeHandler, args, callbackContext));
        } else {
            return false;
        }
        return true;
    }

    private WebSocket startClient() throws Exception {
        client.start();
        return this;
    }

    /**
     * Closes only connections that are still open, empties the table and stops the factory;
     * returning this lets onReset chain startClient.
     */
    private WebSocket closeAllConnections() throws Exception {
        if (connections != null) {
            for (int i = 0; i < connections.size(); i++) {
                int id = connections.keyAt(i);
                if (connections.get(id).isOpen()) {
                    connections.get(id).close();
                }
            }
            connections.clear();
        }

        client.stop();
        return this;
    }

    @Override
    public void onReset() {
        try {
            if (client != null) {
                closeAllConnections().startClient();
            }
        } catch (Exception e) {
            /* ignore */
        }
    }

    @Override
    public void onDestroy() {
        try {
            closeAllConnections();
        } catch (Exception e) {
            /* ignore */
        }
        // Runs even if closing failed, and the factory is destroyed either way.
        this.connections = null;
        client.destroy();
        client = null;
    }
}
