/*
 * Opens the goods category screen for a tapped grid cell, using the CategoryCat that
 * CategoryCatGridAdapter stored as the cell's tag.
 */
package ttw.ttsh.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.search.model.CategoryCat;

/**
 * 目录item点击事件
 */
class CategoryCatClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    CategoryCatClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast fails if the tapped view's tag is not a CategoryCat.
        CategoryCat item = (CategoryCat) view.getTag();
        Navigator.openGoodsCategory(activity, item.cats, item.name, item.id);
    }

}
