/*
 * Builds the task center screen: tasks come from TaskManager, and when that list is empty six
 * default tasks are used, all marked NOT_COMPLETE. Each task becomes an inflated row that is
 * filled from its TaskBean, tagged with that bean and given the shared TaskClickListener.
 * onTaskClicked reads the tag to send the user either to login or to a tab of MainActivity. The
 * activity registers with LoginStateNotifier in onCreate and removes itself in onDestroy; its
 * onDataChanged does nothing.
 */
package com.obvora.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.platform.bean.TaskBean;
import com.obvora.platform.task.TaskManager;
import com.obvora.platform.event.DataChangeEvent;
import com.obvora.platform.event.DataChangeListener;
import com.obvora.user.activity.LoginActivity;
import com.obvora.common.state.LoginState;
import com.obvora.user.manager.LoginStateNotifier;
import com.obvora.user.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心页面
 */
public class TaskListActivity extends BaseFragmentActivity implements
		DataChangeListener {


	private LayoutInflater inflater;
	
	ImageView backButton;
	LinearLayout taskContainer;
	TaskClickListener clickListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		backButton = (ImageView) findViewById(R.id.back);
		taskContainer = (LinearLayout) findViewById(R.id.layout_task);

		LoginStateNotifier.getInstance().addListener(this);
		clickListener = new TaskClickListener(this);

		backButton.setOnClickListener(clickListener);
		// tasks must be set before populateTasks runs, because every row reads from it.
		tasks = TaskManager.getInstance().getTasks();

		// The fallback order matters: populateTasks shows the list reversed, so SHARE_PICTURE ends
		// up at the top and FIRST_LOGIN at the bottom.
		if (tasks.size() == 0) {
			// 没有任务数据时使用默认任务列表
			List tasklist = new ArrayList();
			tasklist.add(new TaskBean("FIRST_LOGIN", "NOT_COMPLETE"));
			tasklist.add(new TaskBean("CONTINUOUS_LOGIN", "NOT_COMPLETE"));
			tasklist.add(new TaskBean("SHARE_JOKE", "NOT_COMPLETE"));
			tasklist.add(new TaskBean("SHARE_WELFARE", "NOT_COMPLETE"));
			tasklist.add(new TaskBean("SHARE_GAME", "NOT_COMPLETE"));
			tasklist.add(new TaskBean("SHARE_PICTURE", "NOT_COMPLETE"));

			tasks = tasklist;
		}
		populateTasks();

	}

	/**
	 * 生成任务项
	 */
	private void populateTasks() {

		String description;
		// Rows are built from the end of the list backwards; with 6 tasks, row i = 0 shows
		// tasks.get(5) and row 5 shows tasks.get(0). Rows are appended without clearing the
		// container, so each call adds another full set.
		for (int i = 0; i < tasks.size(); i++) {
			// The row is inflated without a parent, so its size and margin come from the
			// layoutParams passed to addView.
			View view = inflater.inflate(R.layout.task_item, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A top margin the height of a list divider separates each row from the one above it.
			layoutParams.setMargins(
					0,
					(int) context.getResources().getDimension(
							R.dimen.list_divider_height), 0, 0);

			((ImageView) view.findViewById(R.id.imag_renwutubiao))
					.setImageResource(((TaskBean) tasks.get(tasks.size() - i - 1)).iconResId);

			((TextView) view.findViewById(R.id.text_renwuqingkuang))
					.setText(((TaskBean) tasks.get(tasks.size() - i - 1)).status);

			((ImageView) view.findViewById(R.id.image_renwu)).setImageResource(((TaskBean) tasks
					.get(tasks.size() - i - 1)).imageResId);

			((TextView) view.findViewById(R.id.text_renwutitle))
					.setText(((TaskBean) tasks.get(tasks.size() - i - 1)).title);

			((TextView) view.findViewById(R.id.text_luobobi))
					.setText(((TaskBean) tasks.get(tasks.size() - i - 1)).reward);

			description = ((TaskBean) tasks.get(tasks.size() - i - 1)).description;

			((TextView) view.findViewById(R.id.text_renwujieshao))
					.setText(description);

			// The bean stored here is what onTaskClicked later reads back through getTag.
			view.setTag(tasks.get(tasks.size() - i - 1));

			view.setOnClickListener(clickListener);

			taskContainer.addView(view, layoutParams);

		}

	}

	/**
	 * 移除监听
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoginStateNotifier.getInstance().removeListener(this);
	}

	/**
	 * 返回指示，跳转不同页面
	 */
	final void onTaskClicked(View view) {
		// The view's tag must be a TaskBean, as populateTasks sets it.
		LoginState loginState = UserManager.getInstance().getLoginState();

		int type = ((TaskBean) view.getTag()).type;

		// Types 1 and 2 open login only when the user is not logged in. Types 3 to 6 open
		// MainActivity with tab codes 5, 4, 6 and 1 (jokes, cartoon, welfare, game). Any other
		// type does nothing.
		switch (type) {
		case 1:
			// 未登录时跳转到登录页
			if (loginState != LoginState.Logined) {

				context.startActivity(new Intent(context, LoginActivity.class));

			}
			break;
		case 2:
			// 未登录时跳转到登录页
			if (loginState != LoginState.Logined) {
				context.startActivity(new Intent(context, LoginActivity.class));

			}
			break;
		case 3:
			// 跳转到搞笑页
			MainActivity.start(context, 5);

			break;
		case 4:
			// 跳转到漫画页
			MainActivity.start(context, 4);

			break;
		case 5:
			// 跳转到福利页
			MainActivity.start(context, 6);

			break;
		case 6:
			// 跳转到游戏页
			MainActivity.start(context, 1);

			break;

		}
	}

	@Override
	public void onPause() {
		super.onPause();

		com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_user_task));
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_user_task));
		com.umeng.analytics.MobclickAgent.onResume(this);

	}

	@Override
	public final void onDataChanged(DataChangeEvent event) {

	}

	/**
	 * Holds TaskBean items without a type parameter, hence the casts in populateTasks. It stays
	 * null until onCreate assigns it.
	 */
	List tasks = null;

}
