/*
 * Shows a centred dialog that lists game entries in a grid, with buttons to save a shortcut, exit
 * the game or close. Once the activity is created it sizes the window, hands the restored entry
 * list to FloatExitGameAdapter, and routes all three buttons to one onClick that switches on the
 * view id. Saving goes through ShortCutHelper and dismisses the dialog only after it reports
 * completion, while exiting sends the CLOSE_GAME_ACTIVITY broadcast.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoItemModel;
import com.pelmevia.android.app.obvora.utils.ShortCutHelper;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.sdk.util.ScreenUtil;
import com.obvora.platform.R;

import java.util.List;

public class FloatExitGameDialog extends BaseDialogFragment implements View.OnClickListener {
    @Bind(R.id.gv_task_game)
    GridView gridView;
    @Bind(R.id.tv_save_game)
    TextView mTvSaveGame;
    @Bind(R.id.tv_exit_game)
    TextView mTvExitGame;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    FloatExitGameAdapter mAdapter;
    @Restore("game_image_list")
    List<FloatInfoItemModel> mData;
    @Restore("game")
    GameShortCut mGameInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_dialog_float_exit_game;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Integer division runs first, so a 1080-pixel screen gives 1080 / 10 * 8 = 864, and a
        // 1085-pixel screen also gives 864.
        layoutParams.width = ScreenUtil.getScreenWidth(getActivity()) / 10 * 8;
        mAdapter = new FloatExitGameAdapter(getActivity(), mData);
        gridView.setAdapter(mAdapter);
        mIvClose.setOnClickListener(this);
        mTvSaveGame.setOnClickListener(this);
        mTvExitGame.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_save_game:
                // With no restored game info the save button does nothing and the dialog stays
                // open.
                if(mGameInfo != null){
                    ShortCutHelper.add(mGameInfo, new ShortCutHelper.OnShortCutListener() {
                        @Override
                        public void onComplete() {
                            // dismissAllowingStateLoss avoids the exception that plain dismiss
                            // throws when the callback arrives after the activity has saved its
                            // state.
                            FloatExitGameDialog.this.dismissAllowingStateLoss();
                            Toast.makeText(RadishApplication.INST, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.tv_exit_game:
                // Unlike the play buttons in the adapters, this broadcast carries no game_play_url
                // extra, and the dialog is not dismissed here.
                getActivity().sendBroadcast(new Intent("CLOSE_GAME_ACTIVITY"));
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }
}
