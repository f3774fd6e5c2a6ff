/*
 * Lets the user edit a nickname and hands it back to the calling screen as an activity result. The
 * starting text comes from saved state or, on first launch, from the intent extra THECHANGENAME.
 * The text being edited is saved under that same key. Save returns the text with result code
 * THECHANGENAMECODE if it is at most MAXNICKNAMESIZE characters; back finishes without setting a
 * result.
 */
package com.obvora.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;

public class ChangeNickNameActivity extends BaseActivity implements View.OnClickListener {
    public static final String THECHANGENAME = "THECHANGENAME";
    public static final int THECHANGENAMECODE = 1;
    /**
     * Counted in Java chars: 16 passes, while 17 shows a toast and keeps the screen open.
     */
    public static final int MAXNICKNAMESIZE = 16;
    private EditText nicknameInput;
    private Button backButton;
    private Button saveButton;
    private String nickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changenickname);
        initViews();
        if (savedInstanceState != null)
            restoreState(savedInstanceState);
        else
            restoreState(getIntent().getExtras());
        nicknameInput.setText(nickname);
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back);
        saveButton = (Button) findViewById(R.id.btn_save);
        nicknameInput = (EditText) findViewById(R.id.edit_nickname);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current field text is saved, not the original value, so edits survive recreation.
        outState.putCharSequence(THECHANGENAME, nicknameInput.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_save:
            String newnickname = nicknameInput.getText().toString();
            if (newnickname.length() > MAXNICKNAMESIZE) {
                Toast.makeText(this, "昵称不可以超过" + MAXNICKNAMESIZE + "个字符", Toast.LENGTH_SHORT).show();
            } else {
                Intent data = new Intent();
                data.putExtra(THECHANGENAME, newnickname);
                // The result code is THECHANGENAMECODE (1), not RESULT_OK, so the caller has to
                // compare against this constant.
                setResult(THECHANGENAMECODE, data);
                finish();
            }
            break;
        case R.id.back:
            finish();
            break;
        default:
            break;
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getString gives null when the key is absent, so nickname can become null
            // here.
            nickname = savedInstanceState.getString(THECHANGENAME);
        }
    }
}
