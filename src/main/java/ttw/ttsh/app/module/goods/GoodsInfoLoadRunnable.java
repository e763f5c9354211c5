package ttw.ttsh.app.module.goods;

import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.GoodsUrls;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.goods.model.GoodsInfoModel;
import ttw.ttsh.app.module.goods.request.GoodsInfoRequest;

class GoodsInfoLoadRunnable implements Runnable {
	final GoodsInfoActivity activity;
	GoodsInfoLoadRunnable(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}
	@Override
	public void run() {
		// A cached object of this goods skips the network request entirely. The key holds no goods
		// id, so an object cached for another goods is not used.
		JSONObject cached = (JSONObject) App.getCache(GoodsInfoActivity.class, GoodsUrls.goodsUrl);
		if (null == cached || cached.optInt("id") != activity.goodsId) {
			GoodsInfoRequest.getInstance().loadGoodsInfo(activity.goodsId, new GoodsInfoResponseHandler(this));
		} else {
			GoodsInfoModel gim = JsonUtil.fromJson(cached.toString(), GoodsInfoModel.class);
			// The cached path binds pictures before the attribute list, matching the order in the
			// response handler.
			activity.bindPictures(gim);
			activity.initAttrList(gim);
		}
	}
}
