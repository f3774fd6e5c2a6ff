// Stand-in for a message of the Umeng push service: the notification's title and text, and the
// key/value pairs that the sender attached for the app.
package com.umeng.message;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {

    public String title;
    public String text;
    public final Map<String, String> extra = new HashMap<>();
}
