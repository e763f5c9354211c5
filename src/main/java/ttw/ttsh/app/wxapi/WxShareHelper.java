package ttw.ttsh.app.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.openapi.WXShareAPI;

import java.io.ByteArrayOutputStream;

import ttw.ttsh.app.common.UrlConfig;

/**
 * 微信分享: builds a web-page message for one goods (title, text, the goods link made from its id,
 * a thumbnail of its picture) and sends it to a WeChat chat or to WeChat Moments.
 */
public class WxShareHelper {
    private static final int THUMB_SIZE = 150;

    public void shareToSession(Activity activity, String title, String text, String goodsIdText, Bitmap bitmap) {
        send(WXShareAPI.SCENE_SESSION, title, text, goodsIdText, bitmap);
    }

    /**
     * Moments shows only the title, so no text is sent.
     */
    public void shareToTimeline(Activity activity, String title, String goodsIdText, Bitmap bitmap) {
        send(WXShareAPI.SCENE_TIMELINE, title, "", goodsIdText, bitmap);
    }

    private void send(int scene, String title, String text, String goodsIdText, Bitmap bitmap) {
        WXShareAPI.WebpageMessage message = new WXShareAPI.WebpageMessage();
        message.scene = scene;
        message.title = title;
        message.description = text;
        message.webpageUrl = goodsLink(goodsIdText);
        message.thumbData = thumb(bitmap);
        new WXShareAPI().sendMessage(message);
    }

    /**
     * The goods page of the shop's mobile site.
     */
    public static String goodsLink(String goodsIdText) {
        return UrlConfig.baseUrl + "mobile/index.php?m=default&c=goods&a=index&id=" + goodsIdText;
    }

    /**
     * JPEG bytes of the bitmap scaled to fit THUMB_SIZE, or null without a bitmap.
     */
    public static byte[] thumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
