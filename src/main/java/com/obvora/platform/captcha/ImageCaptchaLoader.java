/*
 * Fetches image captchas and submits the user's answers for checking, through one lazily created
 * shared instance. loadImage asks the captcha endpoint for a base64 PNG, shows it on the given
 * ImageView and passes the reply's sessionKey to the listener. submitCaptcha then sends that same
 * sessionKey with the user's answer, so a check can only follow a load that reached the listener.
 */
package com.obvora.platform.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.user.model.CaptchaType;

import org.json.JSONObject;

/**
 * 图片验证码: 取一张验证码图 (回复 data 为 {"sessionKey", "image": PNG 的 base64}) 显示在
 * ImageView 上并交出它的 sessionKey; 校验用户输入的验证码.
 */
public class ImageCaptchaLoader {

    private static final String BASE = "http://www.portal.example/lbs/captcha/";

    private static ImageCaptchaLoader instance;

    /** 一张验证码图已显示; sessionKey 标识这张图, 提交时带上. */
    public interface CaptchaListener {
        void onCompleted(String sessionKey);
    }

    /** 验证码校验的结果. */
    public interface SubmitListener {
        void onSuccess();

        void onFailed(String message);
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized ImageCaptchaLoader getInstance() {
        if (instance == null) {
            instance = new ImageCaptchaLoader();
        }
        return instance;
    }

    public void load(ImageView imageView, CaptchaListener listener) {
        loadImage(imageView, listener);
    }

    public void loadImage(final ImageView imageView, final CaptchaListener listener) {
        GameRequest.get(BASE + "image.json", new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                JSONObject data = ((JSONObject) jsonObject).optJSONObject("data");
                // A reply without a data object stops here: the old image stays and the listener
                // is never called.
                if (data == null) {
                    return;
                }
                byte[] png = Base64.decode(data.optString("image"), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not a valid image. The previous
                // image then stays, but the listener still gets the sessionKey.
                Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                listener.onCompleted(data.optString("sessionKey"));
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                // On a request error the image is cleared and the listener is not called, so the
                // caller gets no sessionKey to submit.
                imageView.setImageBitmap(null);
            }
        });
    }

    public void submitCaptcha(String userName, String captcha, String sessionKey, CaptchaType type,
                              final SubmitListener listener) {
        // The check goes out as a GET with query parameters, and the captcha type is sent as its
        // enum constant name.
        UrlBuilder builder = new UrlBuilder();
        builder.setBaseUrl(BASE + "check.json");
        builder.addParam("userName", userName);
        builder.addParam("captcha", captcha);
        builder.addParam("sessionKey", sessionKey);
        builder.addParam("type", type.name());
        GameRequest.get(builder.build(), new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                // Any successful reply counts as a pass; the body is not inspected.
                listener.onSuccess();
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                listener.onFailed(message);
            }
        });
    }
}
