/*
 * Handles a tap in the category list. It shows the tapped category's sub-categories in the second
 * list and marks that category alone as selected.
 */
package ttw.ttsh.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import ttw.ttsh.app.module.search.model.CategoryModel;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
  final SearchActivity activity;

  CategoryItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
    activity.secondTitleItems.clear();
    // The list's contents are replaced in place, so it stays the same instance the second-title
    // adapter was built over.
    activity.secondTitleItems.addAll(activity.categories.get(position).cat_id);

    activity.secondTitleAdapter.notifyDataSetChanged();
    // mark only the tapped category as selected
    CategoryModel itemModel = (CategoryModel) itemView.getTag();
    for (int i = 0; i < activity.categories.size(); i++) {
      activity.categories.get(i).isSelect = false;
    }
    itemModel.isSelect = true;
    activity.categoryAdapter.notifyDataSetInvalidated();
  }
}
