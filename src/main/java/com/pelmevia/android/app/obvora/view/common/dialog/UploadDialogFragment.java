/*
 * Shows an app-update prompt built from a restored UploadApkModel, and starts a download service
 * when the user taps the button. afterActivityCreate uses the model's force_release value to
 * decide whether the dialog can be cancelled and what the close icon does, then fills in the
 * version and changelog. Download progress arrives either as a DownloadEvent on the event bus or
 * through the broadcast receiver's intent extras. Both paths feed showView, which swaps the
 * progress display for the install button once progress reads "100".
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.UploadApkModel;
import com.pelmevia.android.app.obvora.event.DownloadEvent;
import com.pelmevia.android.app.obvora.utils.DownloadService;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import org.greenrobot.eventbus.Subscribe;

public class UploadDialogFragment extends BaseDialogFragment {

    @Bind(R.id.view_1)
    View mViewBorder;

    @Bind(R.id.proBar_Update)
    ProgressBar mPbDownload;
    @Bind(R.id.probar_update_tv)
    TextView mTvShwoDown;
    @Bind(R.id.tv_version_log)
    TextView mTvLog;

    @Bind(R.id.tv_version)
    TextView mTvVersion;

    @Bind(R.id.btn_start_load)
    Button mBtnDownload;

    @Bind(R.id.iv_close)
    ImageView mIvClose;

    /**
     * Filled from saved arguments under "update_model", the same key downLoadApk uses when it
     * hands the model to the service.
     */
    @Restore("update_model")
    UploadApkModel mApkModel;

    /**
     * Set only in afterActivityCreate and read by the close icon's listener.
     */
    boolean mIsMustUpdate = false;

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All three values arrive as string extras, not numbers.
            String downSize = intent.getStringExtra("downlaod_file_size_tag");
            String apkSize = intent.getStringExtra("apk_file_size_tag");
            String progress = intent.getStringExtra("progress_tag");
            showView(downSize, apkSize, progress);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_upload_fragment_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadApk(mApkModel);
            }
        });

        // Only the exact string "1" marks a forced update. A null model or any other value leaves
        // the dialog cancellable by back press or an outside touch.
        if (mApkModel != null && "1".equals(mApkModel.getForce_release())){
            this.setCancelable(false);
            mIsMustUpdate = true;
        } else {
            this.setCancelable(true);
            mIsMustUpdate = false;
        }

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a forced update, closing the prompt ends the whole app process rather than
                // returning the user to the app.
                if (mIsMustUpdate){
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    dismiss();
                }
            }
        });

        mTvLog.setText(mApkModel.getChangelog());
        mTvVersion.setText("发现新版本：" + mApkModel.getVersion() );
    }

    @Subscribe
    public void updateView(DownloadEvent event){
        showView(event.getDownSize(), event.getApkSize(), event.getProgress());
    }

    private void showView(String downSize, String apkSize, String progress) {
        // Progress is compared as text, so "100" switches the button to its install label. Any
        // other value goes through Integer.parseInt, which throws NumberFormatException for null
        // or non-numeric input. For example, "42" sets the bar to 42 and the label to "42%".
        if ("100".equals(progress)){
            mBtnDownload.setText("安装");
            mBtnDownload.setVisibility(View.VISIBLE);
        } else {
            mBtnDownload.setVisibility(View.GONE);
            mPbDownload.setProgress(Integer.parseInt(progress));
            mTvShwoDown.setText(progress + "%");
        }
    }

    public void downLoadApk(UploadApkModel mVersionInfo) {
        // The model goes into the intent as a Serializable under "update_model". getActivity()
        // must be non-null, so this works only while the fragment is attached.
        Intent intent = new Intent(getActivity(), DownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("update_model", mVersionInfo);
        intent.putExtras(bundle);
        getActivity().startService(intent);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
