/*
 * Runs the game-room screen. It restores the game, an optional room id and the enter type from the
 * launch intent or from saved state, builds the room layout and a set of detached popup and dialog
 * views, then attaches three controllers to the hall manager and asks the room client for room
 * data, either by following a room or by game tag. mGame must be restored before any views are
 * built, because the title and the help image read it. Taps on the short-message and face icons
 * hide the keyboard and open popups anchored near the icon; choosing a short message appends it to
 * the chat box. onDestroy unregisters the peer receiver, releases and removes the controllers and
 * disconnects the hall, and the controllers get this activity through attach.
 */
package com.obvora.platform.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvora.common.widget.dialog.LoadingDialog;
import com.obvora.hall.chat.ChatController;
import com.obvora.hall.manager.HallManager;
import com.obvora.hall.room.RoomController;
import com.obvora.hall.room.RoomLoginController;
import com.obvora.platform.R;
import com.obvora.platform.app.PeerReceiver;
import com.obvora.platform.bean.Face;
import com.obvora.platform.bean.Game;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.bean.NVPItem;
import com.obvora.platform.common.FaceAdapter;
import com.obvora.platform.common.NVPAdapter;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.display.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own click listener for the room buttons and as the item listener for the
 * short-message list.
 */
public class GameRoomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Request codes checked in onActivityResult: returning from a started game reconnects the
	 * hall, and returning from login logs into the room.
	 */
	public static final int START_GAME_REQUEST_CODE = 0x01;
	public static final int LOGIN_REQUEST_CODE = 0x02;

	/**
	 * The same three keys are written to the intent extras by start and to the saved state, so
	 * restoreFromBundle reads either source.
	 */
	public static final String GAME_KEY = "GAME_KEY";
	public static final String ROOMID_KEY = "ROOMID_KEY";
	public static final String ENTER_TYPE_KEY = "ENTER_TYPE_KEY";

	/**
	 * Registered at the start of onCreate and unregistered in onDestroy.
	 */
	private PeerReceiver peerReceiver;
	
	/**
	 * Stays null unless a room id was passed in; with the default FLAG_NO enter type,
	 * requestRoomInfo asks by game tag.
	 */
	public String mRoomId;
	public int mEnterType = Game.FLAG_NO;
	public View mDialogContentView;
	public PopupWindow popWindow;

	public ImageView mImageViewHelp;

	public Button mButtonBack;

	public ImageView mImageViewFace;

	public EditText mEditTextSendMSG;

	public ImageView mImageViewShortMSG;

	public TextView mTextRoomTitle;

	public TextView mTextError;

	/**
	 * Index 0 to 3 maps to the layout ids user_icon1 to user_icon4; the type-icon and user-name
	 * arrays use the same indexing.
	 */
	public ImageView[] mImageViewSeats = new ImageView[4];

	public ImageView[] mImageViewIconTyps = new ImageView[4];

	public TextView mTextViewPlayerCount;

	public TextView mTextViewRoomCount;

	public TextView[] mTextViewUserNames = new TextView[4];

	public TextView mTextViewRoomTypName;

	public Button mButtonChangRoom;

	public Button mButtonCreateRoom;

	public Button mButtonSendMSG;

	public Button mButtonStartGame;

	/** 就绪 */
	public Button mButtonReady;

	public ListView mChatListView;

	public com.nostra13.universalimageloader.core.ImageLoader mImageLoader;

	public ImageView mHelpContent;

	public RelativeLayout mRelatviveLayout;

	public int currWidth = 0;

	public boolean CurrenSeateStatys = true;

	public ListView mListViewChatList;

	public ListView mListViewFace;

	public NVPAdapter mNVPAdapter;

	public ListView mNVPListView;

	public ListView mListViewShortMsg;

	public Dialog mDialog;

	public ArrayList<Face> mFaceList;

	public ViewGroup shortMsg;

	public ViewGroup face;

	public ViewGroup kickout;

	public ViewGroup closewindow;

	public ViewGroup help;

	public ViewGroup logout;

	public ProgressBar mProgressBar;

	public ViewGroup host_empty;

	public ViewGroup host_exist;

	public Button mInvite;

	public Button mClose;

	public Button mAddFriend;

	public Button mKickout;

	public ViewGroup creatroom;

	public Button mCreatePrivateRoom;

	public Button mCreatePublicRoom;

	public Button mCloseWindowBtn;

	public Button mBackHall;

	public Button mEnterRoom;

	public Button mBacktoHall;

	public Button mReLogin;

	public TextView mkickOutContent;

	public TextView mCloseWindowContent;

	public GameInfo mGame;

	public Pattern pattern;

	public Matcher matcher;
	
    // 等待进度框
    LoadingDialog progressDialog;

	public List<NVPItem> mNVPList = new ArrayList<NVPItem>();
	
	public org.eclipse.jetty.websocket.WebSocketClient wsb;
	public View theSelectView;
	/**
	 * Created with the activity but inactive until initControllers attaches them and registers
	 * them with the hall manager.
	 */
	public RoomController mRoomController = new RoomController();
	public ChatController mChatController = new ChatController();
	public RoomLoginController mRoomLoginController = new RoomLoginController();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onDestroy unregisters this receiver without any check, so registration must run in every
		// onCreate.
		registerPeerReceiver();
		// Restoring comes first because initDialogContentView and initWidget both read mGame.
		// After recreation the saved bundle carries the game, the room id and the enter type.
		if (savedInstanceState != null) {
			restoreFromBundle(savedInstanceState);
		} else {
			restoreFromBundle(getIntent().getExtras());
		}
		// setContentView must precede initWidget, because findViewById only finds views once the
		// layout is set.
		setContentView(R.layout.activity_game_room);
		initDialogContentView();
		initWidget();
		// Controllers are attached and registered with the hall manager before the room request is
		// sent.
		initControllers();
		requestRoomInfo();
	}

	private void registerPeerReceiver() {
		peerReceiver = new PeerReceiver();
		peerReceiver.setListener(new GameRoomPeerListener(this));
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obvora.platform.app.PeerReceiver");
		// On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
		// from other apps are not delivered to it; older versions take no such flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(peerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(peerReceiver, intentFilter);
		}
	}

	/**
	 * 请求房间信息
	 */
	private void requestRoomInfo() {
		// The room is requested by game tag, so mGame must already be restored when this runs; a
		// follow (enter type FLAG_YES) goes into the given room.
		if (mEnterType == Game.FLAG_YES && mRoomId != null) {
			HallManager.getInstance().getRoomClient().followRoom(mRoomId);
		} else {
			HallManager.getInstance().getRoomClient().requestRoomInfo(mGame.getGameTag());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The game, room id and enter type are carried across recreation.
		outState.putParcelable(GAME_KEY, mGame);
		// The room id may be null here, and a null string is stored as such.
		outState.putString(ROOMID_KEY, mRoomId);
		outState.putInt(ENTER_TYPE_KEY, mEnterType);
	}

	protected void restoreFromBundle(Bundle bundle) {
		// A null bundle leaves all three fields at their defaults; an intent from the two-argument
		// start has no room id, so getString yields null and the enter type falls back to FLAG_NO.
		if (bundle != null) {
			mGame = bundle.getParcelable(GAME_KEY);
			mRoomId = bundle.getString(ROOMID_KEY);
			mEnterType = bundle.getInt(ENTER_TYPE_KEY, Game.FLAG_NO);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown mirrors onCreate: the receiver goes first, then the controllers are released
		// and removed, and then the hall connection is closed.
		unregisterReceiver(peerReceiver);
		releaseControllers();
		HallManager.getInstance().disconnect();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes are ignored.
		if (requestCode == START_GAME_REQUEST_CODE) {
			HallManager.getInstance().reconnect();
		} else if (LOGIN_REQUEST_CODE == requestCode) {
			mRoomLoginController.loginRoom();
		}
	}

	protected void closeRoom() {
		// Finishing leads to onDestroy, which performs the full teardown.
		this.finish();
	}
	
	/***
	 * 初始化Controller
	 */
	public void initControllers() {
		// Each controller is bound to this activity before it is added to the hall manager.
		mRoomController.attach(this);
		mChatController.attach(this);
		mRoomLoginController.attach(this);
		HallManager.getInstance().addController(mRoomController);
		HallManager.getInstance().addController(mChatController);
		HallManager.getInstance().addController(mRoomLoginController);
	}
	
	/**
	 * 释放Controller
	 */
	public void releaseControllers(){
		// Controllers are released before they are removed from the hall manager, in a different
		// order from initControllers.
		mRoomController.release();
		mRoomLoginController.release();
		mChatController.release();
		HallManager.getInstance().removeController(mRoomLoginController);
		HallManager.getInstance().removeController(mRoomController);
		HallManager.getInstance().removeController(mChatController);
	}

	/**
	 * 初始化Widge
	 */
	public void initWidget() {
		// mListViewChatList and mChatListView both end up pointing at the same listview_msgcontent
		// view.
		mListViewChatList = (ListView) findViewById(R.id.listview_msgcontent);
		mRelatviveLayout = (RelativeLayout) findViewById(R.id.seatgrouplayout);

		mImageViewSeats[0] = (ImageView) findViewById(R.id.user_icon1);
		mImageViewSeats[1] = (ImageView) findViewById(R.id.user_icon2);
		mImageViewSeats[2] = (ImageView) findViewById(R.id.user_icon3);
		mImageViewSeats[3] = (ImageView) findViewById(R.id.user_icon4);
		mImageViewHelp = (ImageView) findViewById(R.id.imag_help);
		mButtonBack = (Button) findViewById(R.id.back);
		mImageViewFace = (ImageView) findViewById(R.id.sendface);
		mImageViewShortMSG = (ImageView) findViewById(R.id.shortmsg);
		mTextRoomTitle = (TextView) findViewById(R.id.txt_gameroom);
		// Reads mGame, which must already be restored from the intent or the saved state.
		mTextRoomTitle.setText(mGame.getName());
		mTextError = (TextView) findViewById(R.id.txt_error);

		// Each of the four seat images starts with a Boolean true tag.
		mImageViewSeats[0].setTag(true);
		mImageViewSeats[1].setTag(true);
		mImageViewSeats[2].setTag(true);
		mImageViewSeats[3].setTag(true);
		mImageViewIconTyps[0] = (ImageView) findViewById(R.id.usertyp_icon1);
		mImageViewIconTyps[1] = (ImageView) findViewById(R.id.usertyp_icon2);
		mImageViewIconTyps[2] = (ImageView) findViewById(R.id.usertyp_icon3);
		mImageViewIconTyps[3] = (ImageView) findViewById(R.id.usertyp_icon4);
		mTextViewPlayerCount = (TextView) findViewById(R.id.txt_playcount);
		mTextViewRoomCount = (TextView) findViewById(R.id.txt_roomcount);
		mTextViewUserNames[0] = (TextView) findViewById(R.id.username_onseat1);
		mTextViewUserNames[1] = (TextView) findViewById(R.id.username_onseat2);
		mTextViewUserNames[2] = (TextView) findViewById(R.id.username_onseat3);
		mTextViewUserNames[3] = (TextView) findViewById(R.id.username_onseat4);
		mTextViewRoomTypName = (TextView) findViewById(R.id.roomtyp);
		mButtonChangRoom = (Button) findViewById(R.id.changeroom);
		mButtonCreateRoom = (Button) findViewById(R.id.createroom);
		mButtonSendMSG = (Button) findViewById(R.id.sendmsg);
		mButtonStartGame = (Button) findViewById(R.id.startgame);
		mButtonReady = (Button) findViewById(R.id.ready);
		mEditTextSendMSG = (EditText) findViewById(R.id.edit_msg);
		mChatListView = (ListView) findViewById(R.id.listview_msgcontent);

		// Of these views, onClick acts only on the short-message and face icons; every other id
		// falls through to the default case.
		mImageViewHelp.setOnClickListener(this);
		mImageViewFace.setOnClickListener(this);
		mButtonChangRoom.setOnClickListener(this);
		mButtonSendMSG.setOnClickListener(this);
		mButtonStartGame.setOnClickListener(this);
		mButtonCreateRoom.setOnClickListener(this);
		mButtonBack.setOnClickListener(this);
		mImageViewShortMSG.setOnClickListener(this);
	}

	/**
	 * 初始化表情
	 */
	public void initFaceList() {
		// Each of the 40 entries pairs a bracketed text token with a drawable, and the list order
		// is the order handed to FaceAdapter.
		mFaceList = new ArrayList<Face>();
		mFaceList.add(new Face("[鄙视]", R.drawable.bs));
		mFaceList.add(new Face("[擦汗]", R.drawable.ch));
		mFaceList.add(new Face("[差劲]", R.drawable.cj));
		mFaceList.add(new Face("[呲牙]", R.drawable.cy));
		mFaceList.add(new Face("[菜刀]", R.drawable.dao));
		mFaceList.add(new Face("[大兵]", R.drawable.db));
		mFaceList.add(new Face("[得意]", R.drawable.dy));
		mFaceList.add(new Face("[发呆]", R.drawable.fd));
		mFaceList.add(new Face("[发怒]", R.drawable.fn));
		mFaceList.add(new Face("[鼓掌]", R.drawable.gz));
		mFaceList.add(new Face("[坏笑]", R.drawable.huaix));
		mFaceList.add(new Face("[害羞]", R.drawable.hx));
		mFaceList.add(new Face("[惊恐]", R.drawable.jk));
		mFaceList.add(new Face("[扣鼻]", R.drawable.kb));
		mFaceList.add(new Face("[可怜]", R.drawable.kel));
		mFaceList.add(new Face("[咖啡]", R.drawable.kf));
		mFaceList.add(new Face("[冷汗]", R.drawable.lengh));
		mFaceList.add(new Face("[流汗]", R.drawable.lh));
		mFaceList.add(new Face("[流泪]", R.drawable.ll));
		mFaceList.add(new Face("[玫瑰]", R.drawable.mg));
		mFaceList.add(new Face("[敲打]", R.drawable.qiao));
		mFaceList.add(new Face("[亲亲]", R.drawable.qq_n));
		mFaceList.add(new Face("[弱]", R.drawable.ruo));
		mFaceList.add(new Face("[色]", R.drawable.se));
		mFaceList.add(new Face("[衰]", R.drawable.shuai));
		mFaceList.add(new Face("[吐气]", R.drawable.tanq));
		mFaceList.add(new Face("[调皮]", R.drawable.tp));
		mFaceList.add(new Face("[吐血]", R.drawable.tux));
		mFaceList.add(new Face("[偷笑]", R.drawable.tx));
		mFaceList.add(new Face("[无语]", R.drawable.wuy));
		mFaceList.add(new Face("[微笑]", R.drawable.wx));
		mFaceList.add(new Face("[吓]", R.drawable.xia));
		mFaceList.add(new Face("[药]", R.drawable.yao));
		mFaceList.add(new Face("[疑问]", R.drawable.yiw));
		mFaceList.add(new Face("[月亮]", R.drawable.yl));
		mFaceList.add(new Face("[晕]", R.drawable.yun));
		mFaceList.add(new Face("[阴险]", R.drawable.yx));
		mFaceList.add(new Face("[折磨]", R.drawable.zhem));
		mFaceList.add(new Face("[再见]", R.drawable.zj));
		mFaceList.add(new Face("[猪头]", R.drawable.zt));
	}

	/**
	 * 响应事件
	 */
	@Override
	public void onClick(View v) {
		// Both cases hide the keyboard first so the popup is not covered by the input method.
		switch (v.getId()) {
		case R.id.shortmsg:
			collapseSoftInputMethod(mEditTextSendMSG);
			showShortMSG(this, v, 0);
			break;
		case R.id.sendface:
			collapseSoftInputMethod(mEditTextSendMSG);
			showfacePopWindow(this, v, 0);
			break;
		default:
			break;
		}
	}



	public void showShortMSG(Context context, View parent, int flag) {
		// The popup wraps its content and is focusable, so it takes key and touch focus while
		// shown.
		popWindow = new PopupWindow(shortMsg, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background, even one with a null bitmap, lets outside touches dismiss the
		// popup.
		popWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		int[] pos = new int[2];
		parent.getLocationOnScreen(pos);
		int height = ScreenUtils.getScreenHeight(this);
		// x is the anchor's right edge; for example, an icon at left 20 with width 60 gives x 80,
		// so with LEFT and BOTTOM gravity the popup's left edge sits at 80, offset 5 pixels from
		// the bottom.
		int x =  pos[0] + parent.getWidth();
		Logger.debug("location:" + pos[0] + "," + pos[1]);
		Logger.debug("height:" + height + "x:" + x + "y:5");

		popWindow.setTouchable(true);
		popWindow.setOutsideTouchable(true);

		popWindow.showAtLocation(parent, Gravity.LEFT | Gravity.BOTTOM, x, 5);
		
	}

	/**
	 * 显示表情弹窗
	 */
	public void showfacePopWindow(Context context, View parent, int flag) {
		// Reuses the single popWindow field, so only the most recently opened popup can be
		// dismissed through it.
		popWindow = new PopupWindow(face, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		Logger.debug("face.Width" + face.getMeasuredHeight());
		int width = ScreenUtils.getScreenWidth(this);
		int height = ScreenUtils.getScreenHeight(this);
		// With RIGHT gravity, x is measured from the screen's right edge; for example, a
		// 1080-pixel-wide screen with the icon at left 900 gives x 180, which puts the popup's
		// right edge at 900, lined up with the icon's left edge.
		int x = width-location[0];
		Logger.debug("location:" + location[0] + "," + location[1]);
		Logger.debug("width:" + width + "height:" + height + "x:" + x + "y:5");

		popWindow.setTouchable(true);
		popWindow.setOutsideTouchable(true);
		
		popWindow.showAtLocation(parent,Gravity.RIGHT | Gravity.BOTTOM,x,5);
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param v
	 */
	public void collapseSoftInputMethod(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the chat box's window token whatever view is passed in.
		imm.hideSoftInputFromWindow(mEditTextSendMSG.getWindowToken(), 0);
	}

	/**
	 * Each view is inflated with a null parent, so it stays detached until placed in a popup or a
	 * dialog.
	 */
	public void initDialogContentView() {
		LayoutInflater inflater = getLayoutInflater();
		initShortMsgView(inflater);
		initFaceView(inflater);
		initKickoutView(inflater);
		initCloseWindowView(inflater);
		initHelpView(inflater);
		initLogoutView(inflater);
		initHostExistView(inflater);
		host_empty = (ViewGroup) inflater.inflate(R.layout.popwin_host_empty, null);
		creatroom = (ViewGroup) inflater.inflate(R.layout.layout_createroom_dialog, null);
		// These buttons are looked up only after their containers have been inflated above.
		mAddFriend = (Button) host_exist.findViewById(R.id.btn_addfriend);
		mKickout = (Button) host_exist.findViewById(R.id.btn_kickout);
		mInvite = (Button) host_empty.findViewById(R.id.btn_invite);
		mClose = (Button) host_empty.findViewById(R.id.btn_close);
		mCreatePrivateRoom = (Button) creatroom.findViewById(R.id.privateroom);
		mCreatePublicRoom = (Button) creatroom.findViewById(R.id.publicroom);

	}

	private void initHostExistView(LayoutInflater inflater) {
		host_exist = (ViewGroup) inflater.inflate(R.layout.popwin_host_exist, null);
		mProgressBar = (ProgressBar) host_exist.findViewById(R.id.config_progressbar);
		mNVPListView = (ListView) host_exist.findViewById(R.id.nvp_listview);
		// The adapter wraps the shared mNVPList object, so entries added to that list appear once
		// the adapter is notified.
		mNVPAdapter = new NVPAdapter(mNVPList, this);
		mNVPListView.setAdapter(mNVPAdapter);
	}

	private void initLogoutView(LayoutInflater inflater) {
		logout = (ViewGroup) inflater.inflate(R.layout.layout_logout_dialog, null);
		mBacktoHall = (Button) logout.findViewById(R.id.btn_backtohall);
		mReLogin = (Button) logout.findViewById(R.id.btn_relogin);
	}

	private void initHelpView(LayoutInflater inflater) {
		// The help view is built only for a non-empty game tag; otherwise help and mHelpContent
		// stay null.
		if ((mGame.getGameTag() != null) && !mGame.getGameTag().isEmpty()) {
			// The help image address is formed from the game tag followed by .png.
			String glrl = "http://www.gamehall.example/img/hallgame/" + mGame.getGameTag() + ".png";
			help = (ViewGroup) inflater.inflate(R.layout.layout_roomhelp, null);
			mHelpContent = (ImageView) help.findViewById(R.id.im_helpcontent);
			mImageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			// The image loader fetches the picture asynchronously and sets it into the help image
			// view when it arrives.
			mImageLoader.displayImage(glrl, mHelpContent);
		}
	}

	private void initCloseWindowView(LayoutInflater inflater) {
		closewindow = (ViewGroup) inflater.inflate(R.layout.layout_closewindow_dialog, null);
		mCloseWindowBtn = (Button) closewindow.findViewById(R.id.btn_closewindow);
		mCloseWindowContent = (TextView) closewindow.findViewById(R.id.txt_closewindows);
	}

	private void initKickoutView(LayoutInflater inflater) {
		kickout = (ViewGroup) inflater.inflate(R.layout.layout_kickout_dialog, null);
		mBackHall = (Button) kickout.findViewById(R.id.btn_backtohall);
		mEnterRoom = (Button) kickout.findViewById(R.id.btn_enterroom);
		mkickOutContent = (TextView) kickout.findViewById(R.id.txt_msgcontent);
	}

	private void initFaceView(LayoutInflater inflater) {
		// The face list must be filled before the adapter below is built from it.
		initFaceList();
		face = (ViewGroup) inflater.inflate(R.layout.popwinlistview, null);
		mListViewFace = (ListView) face.findViewById(R.id.listview_pop);
		FaceItemListener listener = new FaceItemListener(this);
		FaceAdapter adapter = new FaceAdapter(mListViewFace, mFaceList, this, listener);
		mListViewFace.setAdapter(adapter);
	}

	private void initShortMsgView(LayoutInflater inflater) {
		// The short-message and face popups inflate the same layout separately, so each has its
		// own listview_pop.
		shortMsg = (ViewGroup) inflater.inflate(R.layout.popwinlistview, null);
		mListViewShortMsg = (ListView) shortMsg.findViewById(R.id.listview_pop);
		shortMsg.setBackgroundResource(R.drawable.bg_diban_12l);
		// The list shows the array_shortmsg strings in their array order.
		mListViewShortMsg.setAdapter(new ArrayAdapter<String>(this,
				R.layout.shortmsglistitem, R.id.txt_shortmsg,
				getResources().getStringArray(R.array.array_shortmsg)));
		mListViewShortMsg.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 向EditText中追加字符串
		mEditTextSendMSG.append(getResources().getStringArray(
				R.array.array_shortmsg)[position]);
		// When this handler runs, popWindow refers to the short-message popup, since it is the
		// last popup opened.
		popWindow.dismiss();
		
	}

	/**
	 * 进入房间，必须传递游戏对象。
	 * 
	 * @param context
	 * @param game
	 */
	public static void start(Context context, GameInfo game) {
		// Carries only the game, so the room is requested by game tag with the FLAG_NO default.
		Intent intent = new Intent(context, GameRoomActivity.class);
		Bundle data = new Bundle();
		data.putParcelable(GAME_KEY, game);
		intent.putExtras(data);
		context.startActivity(intent);
	}

	/**
	 * 携带房间ID和进入方式进入房间
	 * 
	 * @param context
	 * @param game
	 * @param roomId
	 * @param enterType
	 */
	public static void start(Context context, GameInfo game, String roomId, int enterType) {
		// The room id and enter type are also kept when the activity is recreated from saved
		// state.
		Intent intent = new Intent(context, GameRoomActivity.class);
		Bundle data = new Bundle();
		data.putParcelable(GAME_KEY, game);
		data.putString(ROOMID_KEY, roomId);
		data.putInt(ENTER_TYPE_KEY, enterType);
		intent.putExtras(data);
		context.startActivity(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void showDialog(View v) {
		// A view can have only one parent, so a reused content view is detached from the earlier
		// dialog's window before it is placed in a new one.
		if (mDialog != null && mDialogContentView != null) {
			((ViewGroup) mDialogContentView.getParent()).removeView(mDialogContentView);
		}
		mDialogContentView = v;
		mDialog = new AlertDialog.Builder(this).create();

		// With a null view, a dialog is still created but is never shown.
		if (mDialogContentView != null) {
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
			// The content is set after show, and its root must be a LinearLayout or the cast
			// fails.
			mDialog.getWindow().setContentView((LinearLayout) mDialogContentView);
			Logger.debug("helpdialog");
		}
	}
	
    /** 
     * 显示"正在加载中……"进度条
     */
    public void showProgressDialog() {
        Logger.info("GameRoomActivity", "showProgressDialog");
        // One dialog is created lazily and reused by later calls until dismissProgressDialog
        // clears it.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setLoadingText("努力加载中");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            // Back can cancel the dialog, but outside touches cannot, and cancellation is handed
            // to ProgressCancelListener.
            progressDialog.setOnCancelListener(new ProgressCancelListener(this));
    	}
        progressDialog.show();
    }

    /**
     * 隐藏"正在加载中……"对话框
     */
    public void dismissProgressDialog() {
        Logger.info("GameRoomActivity", "dismissProgressDialog");
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes the next showProgressDialog build a fresh dialog.
            progressDialog = null;
        }
    }


}
