/*
 * Lets the user edit a signature text and hands it back as an activity result. It starts from
 * saved state or, on first launch, the TEHCHANGPERSONALDATA extra, and the edited text is saved
 * under the same key. Save returns the text with result code TEHCHANGPERSONALDATACODE only when it
 * has at most MAXPERSONALSIZE characters; back finishes without a result.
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

public class ChangePersonalDataActivity extends BaseActivity implements View.OnClickListener {
    public static final String TEHCHANGPERSONALDATA = "TEHCHANGPERSONALDATA";
    public static final int TEHCHANGPERSONALDATACODE = 2;
    /**
     * Counted in Java chars: 32 is accepted, while 33 shows a toast and keeps the screen open.
     */
    public static final int MAXPERSONALSIZE = 32;
    private EditText personalInput;
    private Button backButton;
    private Button saveButton;
    private String personalData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepersonaldata);
        initViews();
        if (savedInstanceState != null)
            restoreState(savedInstanceState);
        else
            restoreState(getIntent().getExtras());
        // Must follow initViews so personalInput exists; the restored text is written into it.
        personalInput.setText(personalData);
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back);
        saveButton = (Button) findViewById(R.id.btn_save);
        personalInput = (EditText) findViewById(R.id.edit_personal);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the live field text, so an edit in progress survives rotation.
        outState.putCharSequence(TEHCHANGPERSONALDATA, personalInput.getText().toString());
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
            Intent intent = new Intent();
            String text = personalInput.getText().toString();
            if (text.length() > MAXPERSONALSIZE) {
                Toast.makeText(this, "签名不可超过" + MAXPERSONALSIZE + "个字符", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra(TEHCHANGPERSONALDATA, text);
                // Result code 2 rather than RESULT_OK; callers must match
                // TEHCHANGPERSONALDATACODE.
                setResult(TEHCHANGPERSONALDATACODE, intent);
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
            // A bundle without the key gives null from getString, replacing the "" default.
            personalData = savedInstanceState.getString(TEHCHANGPERSONALDATA);
        }
    }
}
