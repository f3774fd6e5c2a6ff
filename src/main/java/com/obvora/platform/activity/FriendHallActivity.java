/*
 * Shows another user's profile. It loads their info by target user id, lists the games they
 * played, and offers add-friend, remark editing, following into their game and chat. The target id
 * comes from the saved state or the launch extras. If the session is not logged in, a login screen
 * is started for result; when it returns, the info is requested again or the page finishes. A
 * successful info load updates userInfo and the friend manager, refreshes the views and then loads
 * trace info. The page also listens to the friend manager and refreshes on FriendInfoChange
 * events.
 */
package com.obvora.platform.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.obvora.common.state.LoginState;
import com.obvora.lbbc.chat.ui.ChatActivity;
import com.obvora.lbbc.friend.FriendEvent;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.platform.R;
import com.obvora.platform.bean.Room;
import com.obvora.platform.common.GameVerticalRecyclerViewAdapter;
import com.obvora.platform.event.Event;
import com.obvora.platform.event.EventListener;
import com.obvora.platform.game.GameLauncher;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.view.LoadingView;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.image.UserImageLoader;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;
import com.obvora.user.model.User;
import com.obvora.user.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友展示页面
 * 
 * 
 */
public class FriendHallActivity extends BaseActivity implements View.OnClickListener, EventListener {
    public static final int FriendHallActivityCode = 5;
    
	/**
	 * Upper limit on friend request message length, checked in sendFriendRequest.
	 */
	public static final int MAX_REQUESTMSG_SIZE = 32;

	/**
	 * Upper limit on remark length, checked in saveRemark.
	 */
	public static final int MAXREMARKSIZE = 16;
	
	/**
	 * Bundle key for the target user id, used in the launch extras and in the saved state.
	 */
	public static final String TAGERUSERID = "TAGERUSERID";

	public static final String TAG = "FriendHallActivity";

	/**
	 * Filled in place by updateFromJson in UserInfoCallback rather than replaced.
	 */
	private UserInfo userInfo = new UserInfo();

	private ViewGroup loadingView;

	private LoadingView loadingController;

	/**
	 * Re-requests user info; it is handed to the loading view after a failed request.
	 */
	private RetryClickListener retryListener;

	private String targetUserId;

	private Button backButton;

	private Button addButton;

	private Button followButton;

	private Button sendMsgButton;
	
	private Button saveRemarkButton;

	private TextView onlineGameText;

	private TextView userNameText;

	private TextView personalText;
	
	private TextView remarkNameTip;

	private TextView loginTypeText;

	private ImageView userIcon;

	private ImageView userSex;

	private DisplayImageOptions imageOptions = ImageOptionsFactory.getOptions();

	private RecyclerView verticalGameRecycler;
	private SwipeRefreshLayout refreshLayout;
	private GameVerticalRecyclerViewAdapter gameAdapter;
	private ViewGroup remarkLayout;
	
	private EditText remarkEdit;

	/**
	 * The view currently shown as the dialog content, tracked so showDialog can detach it before
	 * the next dialog is built.
	 */
	private View dialogContentView;
	private Dialog dialog;
	private View addFriendDialogView;

	private Button yesButton;

	private Button noButton;

	private EditText requestEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendhall);
		// Saved state takes precedence over the Intent extras; both go through restoreState, which
		// ignores a null bundle.
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		} else {
			Intent intent = getIntent();
			restoreState(intent.getExtras());
		}
		// The login check does not stop onCreate: the views are built and the info request still
		// goes out. Without a logged-in user, getRequestUserUrl returns null.
		if (UserManager.getInstance().getLoginState() != LoginState.Logined) {//防止登录失效
			Intent intentOfLogin = new Intent(this,LoginActivity.class);
			startActivityForResult(intentOfLogin,FriendHallActivityCode);
		}
		// initViews creates gameAdapter through initGameList, and onDestroy relies on it being
		// non-null.
		initAddFriendDialog();
		initLoadingView();
		initViews();
		requestUserInfo();
		// Paired with removeListener in onDestroy.
		LbbcManager.getInstance().getFriendManager().addListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the login request started in onCreate is handled; leaving without logging in closes
		// this page.
		if (requestCode == FriendHallActivityCode) {
			if (UserManager.getInstance().getLoginState() == LoginState.Logined) {//防止登录失效
				requestUserInfo();
			}else {
				finish();
			}
		}
	}

	private void initAddFriendDialog() {
		// Inflated once with no parent; showDialog later places this same view into a new dialog.
		addFriendDialogView = getLayoutInflater().inflate(
				R.layout.dialog_addfriend, null);
		noButton = (Button) addFriendDialogView
				.findViewById(R.id.dialog_addfriend_btn_no);
		yesButton = (Button) addFriendDialogView
				.findViewById(R.id.dialog_addfriend_btn_yes);
		requestEdit = (EditText) addFriendDialogView
				.findViewById(R.id.edit_dialog_requestcontent);
		noButton.setOnClickListener(this);
		yesButton.setOnClickListener(this);
	}

	private void requestUserInfo() {
		GameRequest.get(getRequestUserUrl(targetUserId),
				new UserInfoCallback());
		// The room cache is cleared on every info request, including retries.
		Room.clearCache();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {
			dialog.dismiss();
		}
		gameAdapter.unregisterCallback();
		LbbcManager.getInstance().getFriendManager().removeListener(this);
	}

	private void initLoadingView() {
		loadingView = (ViewGroup) findViewById(R.id.loadingview);
		loadingController = new LoadingView(getLayoutInflater());
		loadingController.attach(loadingView);
		retryListener = new RetryClickListener();
	}

	private void initViews() {
		initGameList();
		personalText = (TextView) findViewById(R.id.txt_personal);
		remarkNameTip = (TextView) findViewById(R.id.remark_nametip);
		remarkEdit = (EditText) findViewById(R.id.remark_edit);
		backButton = (Button) findViewById(R.id.back);
		addButton = (Button) findViewById(R.id.btn_add);
		followButton = (Button) findViewById(R.id.btn_follow);
		saveRemarkButton = (Button) findViewById(R.id.btn_saveremark);
		loginTypeText = (TextView) findViewById(R.id.txt_logintyp);
		onlineGameText = (TextView) findViewById(R.id.txt_online_gamename);
		userNameText = (TextView) findViewById(R.id.txt_username);
		userIcon = (ImageView) findViewById(R.id.img_usericon);
		userSex = (ImageView) findViewById(R.id.img_usersex);
		verticalGameRecycler = (RecyclerView) findViewById(R.id.verticalgame_recyclerview);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setColorScheme(R.color.tab_theme_color);
		sendMsgButton = (Button) findViewById(R.id.btn_sendmsg);
		remarkLayout = (ViewGroup) findViewById(R.id.remark_layout);
		sendMsgButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		saveRemarkButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
	}

	/**
	 * Fills the profile views from userInfo and room. The game name falls back to the not_in_room
	 * string when room or its name is null or empty. Sex 0 clears the icon, 1 and 2 pick an icon,
	 * and any other value leaves the previous image. For a friend, the remark row shows the stored
	 * remark and add is disabled; otherwise add is enabled and the remark row is hidden.
	 */
	final void refreshUserInfo() {
		if (userInfo != null) {
			String onilneGameName = null;
			if (room == null || room.getGameName() == null
					|| "".equals(room.getGameName())) {
				onilneGameName = getResources().getString(R.string.not_in_room);
			} else {
				onilneGameName = room.getGameName();
			}
			onlineGameText.setText(onilneGameName);
			userInfo.getImage();
			UserImageLoader.display(userIcon, userInfo.getImage(),
					imageOptions, R.drawable.defaulticon);
			userNameText.setText(userInfo.getName());
			switch (userInfo.getSex()) {
			case 0:
				userSex.setImageBitmap(null);
				break;
			case 1:
				userSex.setImageResource(R.drawable.man);
				break;
			case 2:
				userSex.setImageResource(R.drawable.women);
				break;
			}
			personalText.setText(userInfo.getPersonal());

			if (LbbcManager.getInstance().getFriendManager()
					.isFriend(userInfo.getUserId())) {
				remarkLayout.setVisibility(View.VISIBLE);
				remarkNameTip.setText(userInfo.getName() + ":");
				// The field is cleared before the stored remark is written into it.
				remarkEdit.setText("");
				remarkEdit.setText(LbbcManager.getInstance()
						.getFriendManager().getFriendStore()
						.getFriend(userInfo.getUserId()).remarkInfo.getRemark());
				addButton.setEnabled(false);
			} else {
				addButton.setEnabled(true);
				remarkLayout.setVisibility(View.GONE);
			}

			// Drops focus from the remark field after its text has been replaced.
			remarkEdit.clearFocus();
			if (!LbbcManager.getInstance().getFriendManager()
					.isFriend(userInfo.userId)) {
				saveRemarkButton.setVisibility(View.GONE);
			} else {
				// The save button follows the same friend test as the remark row.
				saveRemarkButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Read for the online game name, the follow URL and the game launch.
	 */
	Room room = null;

	/**
	 * With room null, buildFollowUrl yields an empty string as the request URL.
	 */
	final void followUser() {
		GameRequest.get(buildFollowUrl(), new FollowCallback(this));
	}

	/**
	 * Empty or null content only shows a toast; otherwise the game is launched with the current
	 * room.
	 */
	protected void trackGame(String content) {
		if (content == null || "".equals(content)) {
			Toast.makeText(this, "无法跟踪", Toast.LENGTH_SHORT).show();
		} else {
			GameLauncher.launch(this, content, room);
		}
	}

	/**
	 * Builds the URL from the room's host and port, then adds followUserId, roomId and cmd=5 as
	 * parameters.
	 */
	private String buildFollowUrl() {
		if (room == null) {
			return "";
		}
		UrlBuilder url = new UrlBuilder();
		url.append("http://" + room.getHost() + ":" + room.getPort());
		url.addParam("followUserId", userInfo.getUserId());
		url.addParam("roomId", room.getRoomId());
		url.addParam("cmd", "5");
		return url.build();
	}

	/**
	 * The delete flag goes to TraceInfoCallback; it is false after the info load and true from the
	 * follow button.
	 */
	private void loadTraceInfo(boolean delete) {
		String url = buildTraceInfoUrl();
		GameRequest.get(url, new TraceInfoCallback(this, delete));
	}

	private String buildTraceInfoUrl() {
		UrlBuilder url = new UrlBuilder();
		url.append("http://www.gamehall.example/lbcsp/user/traceInfo.json?");
		url.addParam("userId", targetUserId);
		return url.build();
	}

	private void initGameList() {
		verticalGameRecycler = (RecyclerView) findViewById(R.id.verticalgame_recyclerview);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);

		LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(
				this);
		verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		verticalGameRecycler.setLayoutManager(verticalLayoutManager);

		gameAdapter = new GameVerticalRecyclerViewAdapter(this, refreshLayout,
				verticalGameRecycler, buildPlayedGamesUrl());
		verticalGameRecycler.setAdapter(gameAdapter);
		refreshLayout.setOnRefreshListener(gameAdapter);
	}

	private String buildPlayedGamesUrl() {
		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder.append("http://www.gamehall.example/lbcsp/games/played.json?");
		urlBuilder.addParam("userId", targetUserId);
		return urlBuilder.toString();
	}

	private class UserInfoCallback extends RequestCallback {

		@Override
		public void onError(ErrorMessages.ErrorCode errorCode, String message) {
			// An error only arms the retry listener on the loading view, so tapping it calls
			// requestUserInfo again.
			loadingController.setRetryListener(retryListener);

		}

		@Override
		protected void onSuccess(Object result) {
			Logger.debug(TAG, "request user info success:" + result.toString());
			// The user fields are read from the "data" object of the JSON reply.
			JSONObject jtmp = (JSONObject) result;
			try {
				jtmp = jtmp.getJSONObject("data");
				userInfo.updateFromJson(jtmp);
				LbbcManager.getInstance().getFriendManager()
						.updateFriend(userInfo);
			} catch (JSONException e) {
				// A parse failure takes the same retry path as a network error and skips the
				// refresh and trace load.
				Logger.error(TAG, e);
				loadingController.setRetryListener(retryListener);
				return;
			}
			refreshUserInfo();

			// Trace info is requested before the loading view is dismissed.
			loadTraceInfo(false);
			loadingController.dismiss();
		}
	}

	protected void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			targetUserId = savedInstanceState.getString(TAGERUSERID);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(TAGERUSERID, targetUserId);
	}

	/**
	 * The target id travels in the extras under TAGERUSERID and is read back by restoreState in
	 * onCreate.
	 */
	public static void start(Context context, String userId) {
		Intent intent = new Intent(context, FriendHallActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString(TAGERUSERID, userId);
		intent.putExtras(bundle);

		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_saveremark:
			saveRemark();
			break;
		case R.id.btn_follow:
			loadTraceInfo(true);
			break;
		case R.id.btn_add:
			// The hint is the friend_request_hint format filled with the current user's nickname;
			// sendFriendRequest uses it as the message when the field is left empty.
			String tipMessage = getResources().getString(
					R.string.friend_request_hint);
			String hintMessage = String
					.format(tipMessage, UserManager.getInstance()
							.getCurrentUser().getNickName());
			requestEdit.setHint(hintMessage);
			showDialog(addFriendDialogView);
			break;
		case R.id.btn_sendmsg:
            // An empty session user id means no one is logged in, so the chat does not open.
            String userId = UserSession.getInstance().getUserId();
            if (StringUtils.isEmpty(userId)) {
                Toast.makeText(this, "登录后才能留言",Toast.LENGTH_SHORT).show();
                return;
            }
			ChatActivity.start(this,userId,targetUserId);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.dialog_addfriend_btn_no:
			dialog.dismiss();
			break;
		case R.id.dialog_addfriend_btn_yes:
			sendFriendRequest();
			break;
		}
	}

	/**
	 * Hides the keyboard, then saves only for a friend: more than 16 characters shows a toast (16
	 * passes, 17 is rejected), and a text equal to the stored remark changes nothing. Only a
	 * different text calls setRemark.
	 */
	private void saveRemark() {
		collapseSoftInputMethod(remarkEdit);
		if (LbbcManager.getInstance().getFriendManager()
				.isFriend(userInfo.userId)) {
			String remarkString = remarkEdit.getText().toString();
			if (remarkEdit.getText().toString().length() > MAXREMARKSIZE) {
				Toast.makeText(FriendHallActivity.this, "备注不可超过"+MAXREMARKSIZE+"个字符", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (remarkEdit.getText()
						.toString()
						.equals(LbbcManager.getInstance().getFriendManager()
								.getRemarkInfo(userInfo.userId).getRemark())) {
				} else {
					LbbcManager.getInstance().getFriendManager()
							.setRemark(remarkEdit.getText().toString(), userInfo.getUserId());
				}
			}
		}
	}

	/**
	 * An empty field falls back to the hint text. Over 32 characters shows a toast and leaves the
	 * dialog open; otherwise the request is sent and the dialog is closed.
	 */
	private void sendFriendRequest() {
		String msg = requestEdit.getText().toString();
		if (StringUtils.isEmpty(msg)) {
			msg = requestEdit.getHint().toString();
		}
		
		if(msg.length() > MAX_REQUESTMSG_SIZE) {
			Toast.makeText(this, "消息内容不可超过" + MAX_REQUESTMSG_SIZE + "个字符", Toast.LENGTH_SHORT).show();
		} else {
			LbbcManager.getInstance().getFriendManager()
			.sendRequest(userInfo.getUserId(), msg);
			dialog.dismiss();
		}
	}

    /**
     * 隐藏键盘
     * @param view
     */
    public void collapseSoftInputMethod(View view) {
        InputMethodManager imm = 
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

	@Override
	public void onReceiveEvent(Event event, Object object) {

		// The event source is compared by identity with the friend manager, and only
		// FriendInfoChange is acted on.
		if (event == LbbcManager.getInstance().getFriendManager()) {
			FriendEvent friendEvent = (FriendEvent) object;
			switch (friendEvent.type) {
			case FriendInfoChange:
				if (userInfo != null) {
					Toast.makeText(this, "好友信息已更新", Toast.LENGTH_SHORT).show();
					refreshUserInfo();
				}
				break;
			}
		}

	}

	class RetryClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			requestUserInfo();
		}
	}

	/**
	 * Returns null when there is no session user, the user id or token is empty, or userId is
	 * null; otherwise it sends the session userId and token along with targetUserId.
	 */
	public String getRequestUserUrl(String userId) {
		User user = UserSession.getInstance().getUser();
		if (user == null || StringUtils.isEmpty(user.userId)
				|| StringUtils.isEmpty(user.token) || userId == null) {
			return null;
		}
		UrlBuilder builder = new UrlBuilder();
		builder.append("https://www.gamehall.example/lbcsp/user/userInfo.json?");
		builder.addParam("userId", user.userId);
		builder.addParam("token", user.token);
		builder.addParam("targetUserId", userId);
		return builder.build();
	}

	/**
	 * A new Dialog is built on each call. The previous content view is first removed from its
	 * parent, because an Android view can have only one parent and the same inflated view is
	 * reused. The content is set after show(), and the cast requires the view's root to be a
	 * RelativeLayout.
	 */
	public void showDialog(View view) {
		if (dialog != null) {
			((ViewGroup) dialogContentView.getParent())
					.removeView(dialogContentView);
		}
		dialogContentView = view;
		dialog = new Dialog(this, R.style.Theme_dialog);
		if (dialogContentView != null) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			dialog.getWindow().setContentView(
					(RelativeLayout) dialogContentView);
		}

	}

}
