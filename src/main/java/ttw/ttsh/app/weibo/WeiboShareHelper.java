package ttw.ttsh.app.weibo;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.share.WeiboShareAPI;

import ttw.ttsh.app.wxapi.WxShareHelper;

/**
 * 微博分享: builds a web-page message for one goods (title, text, the goods link made from its id,
 * a thumbnail of the screenshot) and posts it to Sina Weibo.
 */
public class WeiboShareHelper {

    public void share(Activity activity, Bitmap bitmap, String title, String goodsIdText) {
        WeiboShareAPI.WebpageMessage message = new WeiboShareAPI.WebpageMessage();
        message.title = title;
        message.actionUrl = WxShareHelper.goodsLink(goodsIdText);
        // The post text is the title followed by the link.
        message.text = title + " " + message.actionUrl;
        message.thumbData = WxShareHelper.thumb(bitmap);
        new WeiboShareAPI().sendMessage(message);
    }
}
