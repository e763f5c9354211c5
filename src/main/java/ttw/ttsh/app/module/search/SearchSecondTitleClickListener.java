/*
 * Opens the goods category screen for a tapped second-level category row, passing on the
 * CategoryCat's children, name and id.
 */
package ttw.ttsh.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.search.model.CategoryCat;

class SearchSecondTitleClickListener implements AdapterView.OnItemClickListener {
    final SearchSecondTitleListViewArrayAdapter adapter;

    SearchSecondTitleClickListener(SearchSecondTitleListViewArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CategoryCat item = (CategoryCat) view.getTag();
        // The adapter's context is used as the launching context, so the listener holds no
        // activity of its own.
        Navigator.openGoodsCategory(adapter.context, item.cats, item.name, item.id);

    }

}
