package com.velnonia.cordova.websocket;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The plugin's worker. One thread runs the actions in the order they came, so a send or close
 * never overtakes the create before it.
 */
class ThreadPool {

    private static ThreadPool _instance;

    private final ExecutorService _executor = Executors.newSingleThreadExecutor();

    static synchronized ThreadPool instance() {
        if (_instance == null) {
            _instance = new ThreadPool();
        }
        return _instance;
    }

    void execute(Runnable task) {
        _executor.execute(task);
    }
}
