package ttw.ttsh.app.module.goods;

import android.view.View;

import com.d.a.a_2;
import com.d.a.t;

import ttw.ttsh.app.R;
import ttw.ttsh.app.weibo.WeiboShareHelper;
import ttw.ttsh.app.wxapi.WxShareHelper;

class GoodsInfoShareDialogListener implements t{
    final GoodsInfoActivity activity;
    GoodsInfoShareDialogListener(GoodsInfoActivity goodsInfoActivity) {
        this.activity=goodsInfoActivity;
    }
    @Override
    public void a(a_2 dialog, View v) {
        // Every handled id ends with dialog.c(), and any other view id leaves the dialog
        // untouched.
        switch (v.getId()) {
            case R.id.goods_info_share_dialog_wx_iv:
                //微信
                WxShareHelper util = new WxShareHelper();
                // The session share sends shareText and the timeline share omits it. Both send
                // shareBitmap, while Weibo sends shareShot.
                util.shareToSession(activity, activity.goodsName, activity.shareText, activity.goodsIdText, activity.shareBitmap);
                dialog.c();
                break;
            case R.id.goods_info_share_dialog_pyq_iv:
                //朋友圈
                util = new WxShareHelper();
                util.shareToTimeline(activity, activity.goodsName, activity.goodsIdText, activity.shareBitmap);
                dialog.c();
                break;
            case R.id.goods_info_share_dialog_wb_iv:
                //微博
                WeiboShareHelper shareHandler = new WeiboShareHelper();
                shareHandler.share(activity, activity.shareShot, activity.goodsName, activity.goodsIdText);
                dialog.c();
                break;
            // Email and the plain button do nothing beyond dialog.c().
            case R.id.goods_info_share_dialog_email_iv:
                dialog.c();
                break;
            case R.id.goods_info_share_dialog_btn:
                dialog.c();
                break;
        }
    }
}
