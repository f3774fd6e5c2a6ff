// Stand-in for the app-update library's default handler (com.appupdate.client; see
// core.UpdateChecker): a newer version is shown in a dialog whose "update" button opens the
// download url; no update shows nothing.
package com.appupdate.client.core.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class DefaultUpdateHandler {

    /** update is the server's update JSON when a newer version is out, else null. */
    public void onUpdateChecked(final Context context, JSONObject update) {
        if (update == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        final String url = update.optString("url");
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + update.optString("versionName"))
                .setMessage(update.optString("updateMessage"))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }
}
