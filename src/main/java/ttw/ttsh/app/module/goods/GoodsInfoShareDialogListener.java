/*
 * Handles clicks inside the share dialog. The clicked view's id picks a target, and a new share
 * helper is built for that click. The helper receives the activity's goods name, goods id text and
 * an image, then the dialog is dismissed.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import ttw.ttsh.app.R;
import ttw.ttsh.app.weibo.WeiboShareHelper;
import ttw.ttsh.app.wxapi.WxShareHelper;

class GoodsInfoShareDialogListener implements OnClickListener{
    final GoodsInfoActivity activity;
    GoodsInfoShareDialogListener(GoodsInfoActivity goodsInfoActivity) {
        this.activity=goodsInfoActivity;
    }
    @Override
    public void onClick(DialogPlus dialog, View v) {
        // Every handled id ends with dialog.dismiss(), and any other view id leaves the dialog
        // untouched.
        switch (v.getId()) {
            case R.id.goods_info_share_dialog_wx_iv:
                //微信
                WxShareHelper util = new WxShareHelper();
                // Only this session share also receives shareText.
                util.shareToSession(activity, activity.goodsName, activity.shareText, activity.goodsIdText, activity.shareBitmap);
                dialog.dismiss();
                break;
            case R.id.goods_info_share_dialog_pyq_iv:
                //朋友圈
                util = new WxShareHelper();
                // Unlike the session share, the timeline call gets no shareText, only name, id
                // text and bitmap.
                util.shareToTimeline(activity, activity.goodsName, activity.goodsIdText, activity.shareBitmap);
                dialog.dismiss();
                break;
            case R.id.goods_info_share_dialog_wb_iv:
                //微博
                WeiboShareHelper shareHandler = new WeiboShareHelper();
                // Weibo is given shareShot instead of shareBitmap, together with the same goods
                // name and id text.
                shareHandler.share(activity, activity.shareShot, activity.goodsName, activity.goodsIdText);
                dialog.dismiss();
                break;
            // Email and the plain button do nothing beyond dialog.dismiss().
            case R.id.goods_info_share_dialog_email_iv:
                dialog.dismiss();
                break;
            case R.id.goods_info_share_dialog_btn:
                dialog.dismiss();
                break;
        }
    }
}
