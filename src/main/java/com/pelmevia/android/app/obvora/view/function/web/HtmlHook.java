package com.pelmevia.android.app.obvora.view.function.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class HtmlHook {
    final String KEY_DESC = "<meta name=\"description\" content=\"";

    final String KEY_TITLE = "<meta name=\"author\" content=\"";

    final String KEY_ICON = "<link rel=\"shortcut icon\" href=\"";

    final String KEY_END = "\">";

    public GameInfo mGameInfo = new GameInfo();

    /**
     * Called from page script through the JavaScript bridge. Fills the single shared mGameInfo and
     * posts that same instance, so each later hook overwrites what subscribers already received.
     */
    @JavascriptInterface
    public void hook(final String html) {
        mGameInfo.mDescription = this.match(html, KEY_DESC);
        mGameInfo.mTitle = this.match(html, KEY_TITLE);
        mGameInfo.mIcon = this.match(html, KEY_ICON);

        EventBus.getDefault().post(mGameInfo);
    }

    /**
     * Returns the text between the first keyWord and the next closing quote after it, or null when
     * keyWord is absent or unterminated. For example, `<meta name="author" content="Foo">` with
     * KEY_TITLE gives "Foo".
     */
    private String match(final String html, final String keyWord) {
        int index = 0;
        String result = null;
        index = html.indexOf(keyWord);
        if (index != -1) {
            int last = html.indexOf("\"", index + keyWord.length());
            if (last != -1) {
                result = html.substring(index + keyWord.length(), last);
                Log.v(HtmlHook.class.getName(), result);
            }
        }
        return result;
    }

    public static class GameInfo implements Serializable {

        public String mUrl;

        public String mDescription;

        public String mIcon;

        public String mTitle;

    }

}
