package com.velnonia.cordova.websocket;

import android.util.SparseArray;

import java.io.IOException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;

public class WebSocket extends CordovaPlugin {
    private org.a.a.d.g client;
    private CreateHandler createHandler;
    private SendHandler sendHandler;
    private CloseHandler closeHandler;
    private SparseArray<org.a.a.d.d.a_2> connections;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        this.client = new org.a.a.d.g();
        this.connections = new SparseArray<>();
        this.createHandler = new CreateHandler(client, connections);
        this.sendHandler = new SendHandler(connections);
        this.closeHandler = new CloseHandler(connections);

        try {
            startClient();
        } catch (Exception e) {
            /* ignore */
        }
    }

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

    private WebSocket startClient() throws IOException {
        client.k();
        return this;
    }

    private WebSocket closeAllConnections() throws InterruptedException {
        if (connections != null) {
            for (int i = 0; i < connections.size(); i++) {
                int id = connections.keyAt(i);
                if (connections.get(id).c()) {
                    connections.get(id).b();
                }
            }
            connections.clear();
        }

        client.l();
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
        this.connections = null;
        client.a();
        client = null;
    }
}
