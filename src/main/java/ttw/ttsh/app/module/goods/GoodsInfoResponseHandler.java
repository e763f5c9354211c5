/*
 * Parses a successful goods-info JSON object into a GoodsInfoModel and hands it to the activity
 * reached through the owning GoodsInfoLoadRunnable. Pictures are bound before the attribute list
 * is set up, the same two calls in the same order as the runnable's cached path.
 */
package ttw.ttsh.app.module.goods;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.goods.model.GoodsInfoModel;

class GoodsInfoResponseHandler extends JsonResponseHandler{
	final GoodsInfoLoadRunnable owner;
	GoodsInfoResponseHandler(GoodsInfoLoadRunnable goodsInfoLoadRunnable) {
		this.owner = goodsInfoLoadRunnable;
	}

	@Override
	public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
		GoodsInfoModel gim = JsonUtil.fromJson(object.toString(), GoodsInfoModel.class);
		owner.activity.bindPictures(gim);
		owner.activity.initAttrList(gim);
	}
}
