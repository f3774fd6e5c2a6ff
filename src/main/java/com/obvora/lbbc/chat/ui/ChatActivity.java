/*
 * Shows the conversation between ownerId and targetId. The two ids come from saved state or intent
 * extras under OWNER_USERID and TARGET_USERID. onCreate builds the views, starts a message loader
 * and a talker loader, registers a listener with ChatManager and asks it to sync. onNewIntent
 * redoes that setup only when the id pair changes, and onDestroy undoes it. swapCursor owns the
 * activity's cursor and sets the title. The context menu copies a message, deletes one or clears
 * all; deleting the bottom row passes the row above it to updateLatestMessage.
 */
package com.obvora.lbbc.chat.ui;

import android.app.LoaderManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvora.common.widget.dialog.AlertDialogBuilder;
import com.obvora.lbbc.manager.LbbcManager;
import com.obvora.lbbc.chat.ChatManager;
import com.obvora.lbbc.chat.model.ChatMessage;
import com.obvora.lbbc.chat.model.MessageType;
import com.obvora.lbbc.chat.model.Talker;
import com.obvora.lbbc.chat.listener.MessageListener;
import com.obvora.lbbc.chat.content.ChatContentClearer;
import com.obvora.lbbc.chat.content.ChatContentDeleter;
import com.obvora.lbbc.chat.ui.adapter.ChatAdapter;
import com.obvora.platform.R;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.obvora.chat.widget.KJChatKeyboard;

public class ChatActivity extends FragmentActivity
{
	public static final String TAG = "ChatActivity";
	/**
	 * Tags the image-picker request so onActivityResult can recognise its result.
	 */
	public final static int REQUEST_CODE_GETIMAGE_BYSDCARD = 1;

	String ownerId;
	String targetId;
	ChatManager chatService;
	KJChatKeyboard chatKeyboard;
	ListView listView;

	/**
	 * Loader ids within this activity's LoaderManager, reused by initLoader, restartLoader and
	 * destroyLoader.
	 */
	private final int cursorLoaderId = 1;
	private final int talkerLoaderId = 6;
	private LoaderManager.LoaderCallbacks<Cursor> talkerLoaderCallbacks = new TalkerLoaderCallbacks(this);
	private LoaderManager.LoaderCallbacks<Cursor> messageLoaderCallbacks = new MessageLoaderCallbacks(this);

	ChatAdapter adapter;
	/**
	 * Owned by swapCursor, which closes it when it is replaced; onDestroy closes the last one.
	 */
	private Cursor cursor;

	ChatContentClearer contentHelper;
	ChatContentDeleter messageSaver;

	private TextView titleView;
	private ClipboardManager clipboardManager;

	private MessageListener messageListener = new ChatMessageListenerImpl(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Saved state takes precedence, so the pair saved in onSaveInstanceState survives
		// recreation; otherwise the launching intent's extras are read.
		if (savedInstanceState != null)
		{
			loadArguments(savedInstanceState);
		} else
			loadArguments(getIntent().getExtras());

		setContentView(R.layout.activity_chat);

		initWidget();

		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		contentHelper = new ChatContentClearer(this);
		messageSaver = new ChatContentDeleter(this);

		chatService = LbbcManager.getInstance().getChatManager();
		LoaderManager loaderManager = this.getLoaderManager();
		// initLoader reuses an existing loader with the same id, while onNewIntent uses
		// restartLoader to force a fresh load for new ids.
		loaderManager.initLoader(cursorLoaderId, null, messageLoaderCallbacks);
		loaderManager.initLoader(talkerLoaderId, null, talkerLoaderCallbacks);

		chatService.setMessageListener(ownerId, targetId, messageListener);
		chatService.syncMessages(ownerId, targetId);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		LoaderManager loaderManager = this.getLoaderManager();
		loaderManager.destroyLoader(cursorLoaderId);
		loaderManager.destroyLoader(talkerLoaderId);
		// The adapter is detached from its cursor before the activity's own cursor is closed
		// below.
		adapter.changeCursor(null);

		if (cursor != null && (!cursor.isClosed()))
		{
			cursor.close();
		}

		// Passing nulls replaces the listener registered in onCreate and onNewIntent.
		chatService.setMessageListener(null, null, null);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("OWNER_USERID", ownerId);
		outState.putString("TARGET_USERID", targetId);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		Logger.debug(TAG, "onNewIntent");

		super.onNewIntent(intent);

		setIntent(intent);

		String temp_ownerId = ownerId;
		String temp_targetId = targetId;
		loadArguments(intent.getExtras());

		// When the same pair arrives again, only the title is refreshed. A different pair restarts
		// both loaders so they load for the new ids, then re-registers the listener and syncs
		// again.
		if (temp_ownerId.equals(ownerId) && temp_targetId.equals(targetId))
		{
			Talker talker = chatService.getTalker(targetId);
			if (talker != null)
			{
				titleView.setText(talker.nickname);
			}
		} else
		{
			LoaderManager loaderManager = this.getLoaderManager();
			loaderManager.restartLoader(cursorLoaderId, null, messageLoaderCallbacks);
			loaderManager.restartLoader(talkerLoaderId, null, talkerLoaderCallbacks);

			chatService.setMessageListener(ownerId, targetId, messageListener);
			chatService.syncMessages(ownerId, targetId);
		}
	}

	// 参数的处理
	protected void loadArguments(Bundle bundle)
	{
		// A null bundle leaves both ids as they were; a bundle missing a key sets that id to null.
		if (bundle != null)
		{
			ownerId = bundle.getString("OWNER_USERID");
			targetId = bundle.getString("TARGET_USERID");
		}
	}

	// 渲染控件
	public void initWidget()
	{
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("");

		View backButton = findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));

		chatKeyboard = (KJChatKeyboard) findViewById(R.id.chat_msg_input_box);
		listView = (ListView) findViewById(R.id.chat_listview);
		listView.setSelector(android.R.color.transparent);

		initKeyboard();
		initAdapter();
	}

	private void initKeyboard()
	{
		chatKeyboard.setOnInputListener(new KeyboardInputListener(this));
		chatKeyboard.setOnAttachmentListener(new KeyboardAttachmentListener(this));

		List<String> data = new ArrayList<String>();
		File file = new File("");
		if (file.isDirectory())
		{
			for (File f : file.listFiles())
			{
				if (!f.isHidden())
				{
					data.add(f.getAbsolutePath());
				}
			}
		}

		chatKeyboard.setImagePaths(data);

		// get mes list touch event
		listView.setOnTouchListener(createTouchListener());
	}

	private void initAdapter()
	{
		adapter = new ChatAdapter(this, null);
		listView.setAdapter(adapter);
		registerForContextMenu(listView);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.chat_item_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		boolean result = true;
		switch (item.getItemId())
		{
		case R.id.delete:
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();
			// info.id is the list row id, passed on as the message index id to delete.
			deleteMessage(info.position, info.id);
			break;
		case R.id.delete_all:
			showClearAllDialog();
			break;
		case R.id.copy:
			AdapterView.AdapterContextMenuInfo copyInfo = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();

			copyMessage(copyInfo.position);
			break;
		default:
			result = super.onContextItemSelected(item);
			break;
		}
		return result;
	}

	private void copyMessage(int position)
	{
		if (adapter != null)
		{
			// The cast assumes the adapter's items are cursors positioned on the requested row.
			Cursor cursor = (Cursor) adapter.getItem(position);
			if (cursor != null)
			{
				String content = cursor.getString(cursor.getColumnIndex("content"));
				// The message text is used both as the clip label and as the copied text.
				ClipData clipData = ClipData.newPlainText(content, content);
				clipboardManager.setPrimaryClip(clipData);
			}
		}
	}

	private void deleteMessage(int position, long msgIndexId)
	{
		ChatMessage latestMessage = new ChatMessage();
		boolean isLast = false;
		// Example: with 5 rows, deleting position 4 sets isLast and copies row 3 into
		// latestMessage; with a single row, latestMessage stays an empty ChatMessage.
		if (adapter != null && position == (adapter.getCount() - 1))
		{
			isLast = true;
			if (adapter.getCount() >= 2)
			{
				Cursor cursor = (Cursor) adapter.getItem(position - 1);
				if (cursor != null)
				{
					latestMessage.userId = cursor.getString(cursor
							.getColumnIndex("userid"));
					latestMessage.msgId = cursor.getLong(cursor
							.getColumnIndex("msgid"));
					latestMessage.msgIndex = cursor.getLong(cursor
							.getColumnIndex("msgindex"));
					// The stored msgtype string must equal a MessageType constant name, because
					// valueOf rejects any other value.
					latestMessage.msgType = MessageType.valueOf(cursor.getString(cursor
							.getColumnIndex("msgtype")));
					latestMessage.content = cursor.getString(cursor
							.getColumnIndex("content"));
					latestMessage.time = cursor.getLong(cursor
							.getColumnIndex("time"));
				}
			}
		}

		// The latest message is updated only when the delete succeeded and the removed row was the
		// bottom one.
		if (contentHelper.deleteMessage(msgIndexId))
		{
			if (isLast)
			{
				messageSaver.updateLatestMessage(ownerId, targetId, latestMessage);
			}
		}
	}

	private void showClearAllDialog()
	{
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.setMessage(getResources().getString(R.string.delete_all_msg_alert));
		builder.setCancelable(false);

		builder.setPositiveButton(getResources().getString(R.string.ok), new DeleteAllConfirmListener(this));

		builder.setNegativeButton(getResources().getString(R.string.cancel), new DeleteAllCancelListener(this));

		builder.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back first closes an open keyboard panel and consumes the key; otherwise it takes the
		// default behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK && chatKeyboard.isPanelShowing())
		{
			chatKeyboard.hidePanel();
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	final void openImagePicker()
	{
		Intent intent;
		// Before KitKat a GET_CONTENT request for any image is used; from KitKat on, ACTION_PICK
		// on external MediaStore images. Both go through a chooser with the same request code.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			intent = new Intent();
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_GETIMAGE_BYSDCARD);
		} else
		{
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_GETIMAGE_BYSDCARD);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for the picker request is handled, and the chosen file's path
		// is only logged.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD)
		{
			Uri selectedImage = data.getData();
			if (selectedImage != null)
			{
				File f = org.kymjs.kjframe.utils.FileUtils.uri2File(this, selectedImage);
				Logger.debug(TAG, "file path:" + f.getAbsolutePath());
			}
		}
	}

	private View.OnTouchListener createTouchListener()
	{
		return new ChatTouchListener(this);
	}

	/**
	 * Returns false without starting anything when either id is empty; otherwise puts both ids
	 * under the keys loadArguments reads and returns true.
	 */
	public static boolean start(Context context, String ownerId, String targetId)
	{
		if ((StringUtils.isEmpty(ownerId)) || (StringUtils.isEmpty(targetId)))
		{
			return false;
		}
		Intent intent = new Intent(context, ChatActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("OWNER_USERID", ownerId);
		bundle.putString("TARGET_USERID", targetId);
		intent.putExtras(bundle);
		context.startActivity(intent);
		return true;
	}

	void swapCursor(Cursor newCursor)
	{
		// Passing the current cursor again does nothing, so the cursor in use is never closed
		// here.
		if (newCursor != cursor)
		{
			if ((cursor != null) && (!cursor.isClosed()))
			{
				cursor.close();
			}
			cursor = newCursor;

			// The title prefers the nickname from chatService. Failing that, moveToNext moves a
			// fresh cursor to its first row and that row's nickname column is used. With no cursor
			// or no rows, the title is cleared.
			Talker talker = chatService.queryTalker(targetId);
			if (talker != null)
			{
				titleView.setText(talker.nickname);
			} else
			{
				if (cursor != null)
				{
					if (cursor.moveToNext())
					{
						String nickname = cursor.getString(cursor
								.getColumnIndex("nickname"));
						titleView.setText(nickname);
					} else
					{
						titleView.setText("");
					}
				} else
				{
					titleView.setText("");
				}
			}
		}
	}

	public String getTargetId()
	{
		return targetId;
	}
}
