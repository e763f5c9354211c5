// Stand-in for the WeChat Open SDK's share API (send a web-page message to a chat or to Moments):
// the SDK is not served here, so this class keeps every message it is sent, in order, for tests to read.
package com.tencent.mm.opensdk.openapi;

import java.util.ArrayList;
import java.util.List;

public class WXShareAPI {
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;

    /** One web-page message as the app hands it over. */
    public static class WebpageMessage {
        public int scene;
        public String title;
        public String description;
        public String webpageUrl;
        public byte[] thumbData;
    }

    private static final List<WebpageMessage> sent = new ArrayList<>();

    /** Accepts the message, as WeChat does once it opens its share screen. */
    public boolean sendMessage(WebpageMessage message) {
        sent.add(message);
        return true;
    }

    public static List<WebpageMessage> sentMessages() {
        return sent;
    }
}
