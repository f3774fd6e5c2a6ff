/*
 * Closes the running game screen through the static GameActivity.instance, and does nothing when
 * no instance is set.
 */
package com.obvora.platform.cocos2dx.javascript;

/**
 * 游戏要求返回: 关闭游戏页.
 */
class BackRunnable implements Runnable {

    @Override
    public void run() {
        if (GameActivity.instance != null) {
            GameActivity.instance.finish();
        }
    }
}
