/*
 * A plain Dialog on the given context, adding nothing to the base class.
 */
package org.egret.egretruntimelauncher.nest.manager;

import android.app.Dialog;
import android.content.Context;

/**
 * 显示平台网页的对话框
 */
public class EgretWebViewDialog extends Dialog {

	public EgretWebViewDialog(Context context) {
		super(context);
	}
}
