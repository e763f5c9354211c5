/*
 * Turns the category response into CategoryModel objects and fills SearchActivity's lists. It also
 * selects the first category and loads that category's children into the second-level list.
 */
package ttw.ttsh.app.module.search;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.search.model.CategoryCat;
import ttw.ttsh.app.module.search.model.CategoryModel;

/**
 * 目录加载回调
 */
class CategoryLoadCallback extends JsonResponseHandler {
    final SearchActivity activity;

    CategoryLoadCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject object) {
        // The token subclass carries the full generic type, which List.class alone could not
        // express.
        List<CategoryModel> categories = JsonUtil.parseList(response.toString(), new CategoryListTypeToken(this).getType());

        for (int i = 0; i < categories.size(); i++) {
            CategoryModel category = categories.get(i);
            for (CategoryCat cat : category.cat_id) {
                // Fills each child's cats from its map.
                cat.getCats();
            }
            activity.categories.add(category);

            // 默认第一个分类被选中
            if (i == 0) {
                category.isSelect = true;
                // categories.get(0) is the model just added only if the activity's list was empty
                // before this response.
                activity.secondTitleItems.addAll(activity.categories.get(0).cat_id);
            }
            // Runs once per category inside the loop; the first-level adapter is refreshed once
            // after the loop.
            activity.secondTitleAdapter.notifyDataSetChanged();
        }

        activity.categoryAdapter.notifyDataSetChanged();
    }

}
