/*
 * Shows the system messages in a vertical list and lets the user select and delete them. onCreate
 * builds the views, then attaches a MsgController to this activity, registers it as a listener on
 * the system message manager, binds it to that manager, and marks the system chat target as read
 * for the session user. onDestroy releases the controller and removes the listener before the base
 * teardown. The edit button switches the adapter between normal and edit mode, and the bottom
 * delete bar is visible only in edit mode.
 */
package com.obvora.lbbc.systemmsg.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.obvora.lbbc.chat.ChatManager;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.systemmsg.controller.MsgController;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.user.manager.UserSession;

public class SystemMsgActivity extends BaseActivity implements View.OnClickListener{

	public static final int SystemMsgActivityCode = 4; 
	
    private MsgAdapter adapter;
    /**
     * Created with the activity and kept for its whole lifetime; attachControllers and
     * releaseControllers pair up its attach/release and listener add/remove.
     */
    private MsgController msgController = new MsgController();
    private RecyclerView msgRecyclerView;
    private Button editButton;
    private View bottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        attachControllers();
    }

	@Override
    protected void onDestroy() {
        releaseControllers();
        super.onDestroy();
    }


    private void initViews() {
        setContentView(R.layout.system_msg);

        msgRecyclerView = (RecyclerView) findViewById(R.id.msg_recycler_view);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter the list view's own size, so it can
        // skip relayout of the view itself.
        msgRecyclerView.setHasFixedSize(true);
        adapter = new MsgAdapter(this);
        msgRecyclerView.setAdapter(adapter);

        editButton = (Button) findViewById(R.id.edit);
        editButton.setText(getResources().getString(R.string.edit));
		editButton.setOnClickListener(this);
        
        bottomLayout = findViewById(R.id.bottom_layout);
        // INVISIBLE rather than GONE keeps the bar's space reserved, so the list does not resize
        // when edit mode is toggled.
        bottomLayout.setVisibility(View.INVISIBLE);
        
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.delete_all).setOnClickListener(this);
    }

    private void attachControllers() {
        // The controller is attached to this activity first, then registered as a listener and
        // bound to the manager; releaseControllers undoes the release and listener steps.
        msgController.attach(this);
        LbbcManager.getInstance().getSystemMsgManager().addListener(msgController);
        msgController.bind(LbbcManager.getInstance().getSystemMsgManager());
        // Opening this screen marks every message of the system target as read for the current
        // session user id.
        LbbcManager.getInstance().getChatManager().markRead(UserSession.getInstance().getUserId(), ChatManager.SYSTEM_TARGET);
    }

    public void releaseControllers() {
        msgController.release();
        LbbcManager.getInstance().getSystemMsgManager().removeListener(msgController);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.edit:
			toggleEditMode();
			break;
		case R.id.delete:
			adapter.deleteSelected();
			break;
		case R.id.delete_all:
			adapter.deleteAll();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Keeps the adapter mode, the button label and the bottom bar in step: entering edit mode
	 * shows "cancel" and the bar, and leaving it restores "edit" and hides the bar.
	 */
	private void toggleEditMode() {
		if(adapter.isEditMode()) {
			adapter.setEditMode(false);
			editButton.setText(getResources().getString(R.string.edit));
			bottomLayout.setVisibility(View.INVISIBLE);
		}
		else {
			adapter.setEditMode(true);
			editButton.setText(getResources().getString(R.string.cancel));
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Null until initViews has run in onCreate.
	 */
	public RecyclerView getMsgRecyclerView() {
		return msgRecyclerView;
	}
}
