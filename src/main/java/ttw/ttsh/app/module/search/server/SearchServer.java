/*
 * Single shared entry point for the search screen's network calls. Both public search methods go
 * through one private search, which fills a SearchParamsModel and posts it to the search URL; each
 * method clears the parameters it does not use by passing an empty string or zeros. Category
 * loading is a separate request, and its result goes to the caller's handler.
 */
package ttw.ttsh.app.module.search.server;

import ttw.ttsh.app.common.HomeUrls;
import ttw.ttsh.app.common.SearchUrls;
import ttw.ttsh.app.common.SortOrder;
import ttw.ttsh.app.common.model.SearchParamsModel;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.module.search.SearchActivity;

public class SearchServer {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static SearchServer instance = new SearchServer();

    private SearchServer() {
    }

    public static SearchServer getInstance() {
        return instance;
    }

    private void search(int page, String keywords, int brand_id, SortOrder sortOrder, int category_id, int price_min, int price_max, JsonResponseHandler jsonResponseHandler) {
        SearchParamsModel searchParamsModel = new SearchParamsModel();
        searchParamsModel.keywords = keywords;
        searchParamsModel.brand_id = brand_id;
        // sortOrder must not be null; only its key is sent.
        searchParamsModel.sort_by = sortOrder.key;
        searchParamsModel.price_min = price_min;
        searchParamsModel.price_max = price_max;
        searchParamsModel.category_id = category_id;
        searchParamsModel.page = page;
        // SearchServer.class is passed as the request tag.
        ApiClient.post(SearchServer.class, SearchUrls.searchUrl, searchParamsModel, jsonResponseHandler);
    }

    /**
     * 清除所有关键字，根据类型及分类查询商品
     */
    public void searchByCategory(int page, SortOrder sortOrder, int categoryId, JsonResponseHandler jsonResponseHandler) {
        search(page, "", 0, sortOrder, categoryId, 0, 0, jsonResponseHandler);
    }

    /**
     * 根据查询关键字查询商品，并清除所有分类参数
     */
    public void searchByKeyword(int page, SortOrder sortOrder, String keyword, JsonResponseHandler jsonResponseHandler) {
        search(page, keyword, 0, sortOrder, 0, 0, 0, jsonResponseHandler);
    }

    public void loadCategories(JsonResponseHandler jsonResponseHandler) {
        // Posts to homeCategoryUrl with no params, with SearchActivity.class as the tag.
        ApiClient.request(SearchActivity.class, HomeUrls.homeCategoryUrl, jsonResponseHandler);
    }
}
