/*
 * Requests one goods record's details. The single shared instance wraps the goods id in a
 * GoodsParamsModel and passes it with GoodsUrls.goodsUrl to ApiClient, which reports the reply to
 * the given JsonResponseHandler.
 */
package ttw.ttsh.app.module.goods.request;

import ttw.ttsh.app.common.GoodsUrls;
import ttw.ttsh.app.common.model.GoodsParamsModel;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;

public class GoodsInfoRequest {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static GoodsInfoRequest instance = new GoodsInfoRequest();

    private GoodsInfoRequest() {
    }

    public static GoodsInfoRequest getInstance() {
        return instance;
    }


    public void loadGoodsInfo(int goods_id, JsonResponseHandler handler) {
        GoodsParamsModel paramsModel = new GoodsParamsModel();
        paramsModel.setGoods_id(goods_id);
        ApiClient.request(GoodsInfoRequest.class, GoodsUrls.goodsUrl, paramsModel, handler);
    }


}
