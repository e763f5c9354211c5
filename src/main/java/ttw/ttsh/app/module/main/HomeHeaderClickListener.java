/*
 * Opens the goods category page for a tapped header card. The CategoryModel is read from the tag
 * keyed by the card's own view id, as HomeCategoryCallback stores it.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.search.model.CategoryModel;

class HomeHeaderClickListener implements View.OnClickListener {

    final HomeCategoryCallback callback;

    HomeHeaderClickListener(HomeCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CategoryModel model = (CategoryModel) v.getTag(v.getId());
        Navigator.openGoodsCategory(callback.fragment.context, model.cat_id, model.name, model.id);
    }
}
