package ttw.ttsh.app.module.goods;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.goods.model.GoodsInfoModel;

class GoodsInfoGraphicResponseHandler extends JsonResponseHandler {
	final GoodsInfoGraphicFragment fragment;
	GoodsInfoGraphicResponseHandler(GoodsInfoGraphicFragment goodsInfoGraphicFragment) {
		this.fragment=goodsInfoGraphicFragment;
	}

	@Override
	public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
		GoodsInfoModel gim = JsonUtil.fromJson(object.toString(), GoodsInfoModel.class);
		// Description URLs replace the earlier ones, so a repeated response adds no duplicates. The
		// adapter wraps this list and must be notified after the change.
		fragment.graphicUrls.clear();
		fragment.graphicUrls.addAll(gim.getGoods_desc());
		fragment.graphicAdapter.notifyDataSetChanged();
	}
}
