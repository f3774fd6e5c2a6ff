/*
 * Shows exchange messages in a scrolling list and lets the user switch into an edit mode that
 * reveals delete and delete-all controls. onCreate builds the views before it wires up the
 * presenter. Wiring attaches the presenter to this activity, registers it as a listener on the
 * ExchangeManager singleton and binds it to that manager; onDestroy detaches and unregisters it.
 * Every button click goes through one onClick switch. The adapter does the deleting and holds the
 * edit-mode flag, while the activity keeps the button label and the bottom bar in step with that
 * flag.
 */
package com.obvora.user.exchange.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.user.exchange.ExchangeManager;
import com.obvora.user.exchange.presenter.ExchangeMsgPresenter;

public class ExchangeMsgActivity extends BaseActivity implements View.OnClickListener {

    public final static  int ExchangeMsgActivityCode = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views and the adapter are built first, so they already exist when the presenter is
        // attached to this activity.
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Detaching and unregistering before super.onDestroy means the long-lived ExchangeManager
        // singleton no longer refers to the presenter once the activity is gone.
        releaseControllers();
        super.onDestroy();
    }

    private void initViews() {
        setContentView(R.layout.exchange_record);
        recyclerView = (RecyclerView) findViewById(R.id.exchange_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new ExchangeMsgAdapter(this);
        recyclerView.setAdapter(adapter);
        editBtn = (Button)findViewById(R.id.edit);
        editBtn.setText(getResources().getString(R.string.edit));
        editBtn.setOnClickListener(this);
        deleteContainer = findViewById(R.id.bottom_layout);
        // INVISIBLE hides the bar but keeps its space in the layout. Together with the Edit label
        // above, this is the non-edit state that setEditMode switches away from and back to.
        deleteContainer.setVisibility(View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.delete_all).setOnClickListener(this);

    }

    private void initPresenter() {
        // The view is attached before the presenter is registered as a listener and bound to the
        // manager, so the presenter has a view from its first callback on.
        presenter.attachView(this);
        ExchangeManager.getInstance().registerListener(presenter);
        presenter.bindManager(ExchangeManager.getInstance());
    }

    public void releaseControllers() {
        presenter.detachView();
        ExchangeManager.getInstance().unregisterListener(presenter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                setEditMode();
                break;
            case R.id.delete:
                adapter.deleteSelected();
                break;
            case R.id.delete_all:
                adapter.deleteAll();
                break;
            default:break;
        }
    }

    /**
     * The adapter's flag decides the direction. For example, if the adapter is in edit mode, a tap
     * turns it off, restores the Edit label and hides the delete bar; otherwise it does the
     * reverse and the label reads Cancel.
     */
    private void setEditMode() {
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            editBtn.setText(getResources().getString(R.string.edit));
            deleteContainer.setVisibility(View.INVISIBLE);
        } else {
            adapter.setEditMode(true);
            editBtn.setText(getResources().getString(R.string.cancel));
            deleteContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives other code the list view that initViews found.
     */
    public RecyclerView getMsgRecyclerView() {
        return recyclerView;
    }

    private RecyclerView recyclerView;
    private ExchangeMsgAdapter adapter;
    private Button editBtn;
    private View deleteContainer;

    private ExchangeMsgPresenter presenter = new ExchangeMsgPresenter();

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, ExchangeMsgActivity.class);
        c.startActivity(intent);
    }
}
