/*
 * Runs a payment round-trip in one activity that accepts two kinds of launch. start() delivers a
 * request made of payContent plus a reply intent. startWhenComplete() delivers a finished result
 * code with an optional message. onCreate and onNewIntent load these extras into the shared fields
 * through restoreState, then either post message 1 to PayHandler for a request or report the
 * result. onNewIntent and PrepayCallback report outcomes by broadcasting backIntent with a
 * CMD_ARGS ContentValues whose "result" is "0" for success or "1" otherwise.
 */
package com.obvora.platform.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.obvora.platform.R;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;

import java.lang.ref.WeakReference;

public class PayActivity extends Activity {

    private static final String TAG = "PayActivity";

    /**
     * Bundle keys used by start(), startWhenComplete(), onSaveInstanceState and restoreState, so
     * the same keys are read whether the bundle came from the launch intent or from saved state.
     */
    private static final String KEY_PAY_CONTENT = "PAY_CONTENT";
    private static final String KEY_BACKINTENT = "BACKINTENT";
    static final String KEY_PAY_RESULT_CODE = "PAY_CODE";
    static final String KEY_PAY_RESULT_MESSAGE = "PAY_RESULT_MESSAGE";
    /**
     * Sentinel for "no result supplied" and the getInt default in restoreState and onNewIntent, so
     * an intent without PAY_CODE reads as -1 and is treated as a request rather than a result.
     */
    public static final int PAY_CODE_DEFAULT = -1;
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_ERROR = 1;
    public static final int PAY_CANCEL = 2;

    /**
     * Set only by restoreState; a non-null payContent marks the current launch as a pay request.
     */
    ContentValues payContent;
    Intent backIntent;
    private int payCode;
    private String payResultMessage;
    /**
     * PayHandler is given this activity; message 1 is posted to it with a 10 ms delay whenever a
     * pay request is found.
     */
    private Handler handler = new PayHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");
        // Saved state takes precedence over the launch intent, so a recreated activity resumes
        // from its saved fields; restoreState ignores a null bundle, for example an intent without
        // extras.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getIntent().getExtras());
        }

        setContentView(R.layout.pay);

        // Three cases follow. A request (payContent set) goes to the handler. A result (payCode
        // not -1) shows its message, or finishes when StringUtils reports the message empty.
        // Anything else finishes at once.
        if (payContent != null) {
            Logger.info(TAG, "It's pay request.");
            handler.sendEmptyMessageDelayed(1, 10);
        } else if (payCode != PAY_CODE_DEFAULT) {
            Logger.info(TAG, "It's pay result:" + payCode);
            if (!StringUtils.isEmpty(payResultMessage)) {
                showResultDialog(payResultMessage);
            } else {
                finish();
            }
        } else {
            Logger.warn(TAG, "unexpected intent - finish activity");
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the request and its reply intent are saved, so after recreation restoreState reads
        // payCode as PAY_CODE_DEFAULT and payResultMessage as null.
        outState.putParcelable(KEY_PAY_CONTENT, payContent);
        outState.putParcelable(KEY_BACKINTENT, backIntent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(TAG, "onNewIntent");
        // The reply intent is taken from the intent the activity currently holds, which is the
        // earlier request, because intents built by startWhenComplete carry no BACKINTENT.
        Intent backIntent = null;
        Bundle oldExtras = getIntent().getExtras();
        if (oldExtras != null) {
            backIntent = oldExtras.getParcelable(KEY_BACKINTENT);
        }

        Bundle extras = intent.getExtras();
        // The new intent is expected to carry extras; a code other than -1 marks it as a payment
        // result.
        int code = extras.getInt(PayActivity.KEY_PAY_RESULT_CODE, PayActivity.PAY_CODE_DEFAULT);
        String resultMessage = extras.getString(PayActivity.KEY_PAY_RESULT_MESSAGE);
        if (code != PayActivity.PAY_CODE_DEFAULT) {
            if (backIntent != null) {
                ContentValues result = new ContentValues();
                // Only PAY_SUCCESS maps to "0"; PAY_ERROR, PAY_CANCEL and any other code send "1",
                // so code 2 (cancel) broadcasts result "1".
                if (code == PayActivity.PAY_SUCCESS) {
                    result.put("result", "0");
                } else {
                    result.put("result", "1");
                }
                backIntent.putExtra("CMD_ARGS", result);
                Logger.info(TAG, "send pay result");
                sendBroadcast(backIntent);
            }
            if (!StringUtils.isEmpty(resultMessage)) {
                showResultDialog(resultMessage);
            } else {
                finish();
            }
            return;
        } else {
            Logger.warn(TAG, "Pay code is empty, Must be new pay request.");
            // setIntent makes this request the held intent, so a later result delivered to
            // onNewIntent takes its BACKINTENT from this request.
            setIntent(intent);
            restoreState(extras);
            if (payContent != null) {
                handler.sendEmptyMessageDelayed(1, 10);
            } else {
                Logger.warn(TAG, "unexpected intent - finish activity");
                finish();
            }
        }

    }

    /**
     * Copies all four fields from the bundle. A null bundle leaves the fields unchanged, and
     * missing keys yield null or PAY_CODE_DEFAULT.
     */
    protected void restoreState(Bundle savedInstance) {
        if (savedInstance != null) {
            payContent = savedInstance.getParcelable(KEY_PAY_CONTENT);
            backIntent = savedInstance.getParcelable(KEY_BACKINTENT);
            payCode = savedInstance.getInt(KEY_PAY_RESULT_CODE, PAY_CODE_DEFAULT);
            payResultMessage = savedInstance.getString(KEY_PAY_RESULT_MESSAGE);
        }
    }

    /**
     * Shows the result message with an OK button and a cancel listener, both built with this
     * activity.
     */
    private void showResultDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.pay_result))
                .setMessage(message)
                .setPositiveButton(R.string.ok, new PositiveClickListener(this))
                .setOnCancelListener(new CancelListener(this))
                .show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the activity from a non-Activity context;
     * backIntent is the broadcast later sent with CMD_ARGS to report the outcome.
     */
    public static void start(Context context, ContentValues payContent, Intent backIntent) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PAY_CONTENT, payContent);
        bundle.putParcelable(KEY_BACKINTENT, backIntent);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Carries only a code such as PAY_SUCCESS, PAY_ERROR or PAY_CANCEL plus a message, without
     * BACKINTENT, so onNewIntent uses the reply intent of the request it already holds.
     */
    public static void startWhenComplete(Context context, int result, String message) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(KEY_PAY_RESULT_CODE, result);
        extras.putString(KEY_PAY_RESULT_MESSAGE, message);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Reports prepay and pay failures by broadcasting result "1" on the reply intent, then
     * finishing the activity. The weak reference does not keep the activity alive, so if it has
     * been collected, only the broadcast happens.
     */
    final static class PrepayCallback implements PayCallback {
        private final WeakReference<PayActivity> activityRef;
        private final Intent backIntent;

        public PrepayCallback(PayActivity activity, Intent intent) {
            activityRef = new WeakReference<>(activity);
            backIntent = intent;
        }

        @Override
        public void onPrepayIdRequestSuccess(Context context) {
            Logger.info(TAG, "onPrepayIdRequestSuccess");
        }

        @Override
        public void onPrepayIdRequestFailed(Context context) {
            Logger.info(TAG, "onPrepayIdRequestFailed");
            if (backIntent != null) {
                ContentValues result = new ContentValues();
                result.put("result", "1");
                backIntent.putExtra("CMD_ARGS", result);
                context.sendBroadcast(backIntent);
            }
            PayActivity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onPayFailed(Context context) {
            if (backIntent != null) {
                ContentValues result = new ContentValues();
                result.put("result", "1");
                backIntent.putExtra("CMD_ARGS", result);
                context.sendBroadcast(backIntent);
            }
            PayActivity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
