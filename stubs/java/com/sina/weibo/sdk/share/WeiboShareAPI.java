// Stand-in for the Sina Weibo SDK's share API (post a web-page message with a thumbnail):
// the SDK is not served here, so this class keeps every message it is sent, in order, for tests to read.
package com.sina.weibo.sdk.share;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareAPI {

    /** One web-page message as the app hands it over. */
    public static class WebpageMessage {
        public String title;
        public String text;
        public String actionUrl;
        public byte[] thumbData;
    }

    private static final List<WebpageMessage> sent = new ArrayList<>();

    /** Accepts the message, as Weibo does once it opens its share screen. */
    public boolean sendMessage(WebpageMessage message) {
        sent.add(message);
        return true;
    }

    public static List<WebpageMessage> sentMessages() {
        return sent;
    }
}
