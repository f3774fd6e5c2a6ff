/*
 * Callback a game implements to be told that a payment has finished.
 */
package org.egret.egretruntimelauncher.nest;

public interface PayListener {
	/**
	 * 在支付完成后，调用此方法通知游戏支付完成
	 */
	public void onPayComplete();
}
