/*
 * Builds each category tab's fragment from the superclass and attaches arguments to it. The
 * arguments hold the activity's initialPosition under INT_KEY and one category serialized to JSON
 * under JSONOBJECT_KEY. That category is either a fresh CategoryCat carrying initialPosition as
 * its id, or the entry of activity.categories at the tab's position.
 */
package ttw.ttsh.app.module.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.search.model.CategoryCat;

class GoodsCategoryPagerAdapter extends FragmentPagerItemAdapter {
    final GoodsCategoryActivity activity;
    GoodsCategoryPagerAdapter(GoodsCategoryActivity goodsCategoryActivity, FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
        this.activity = goodsCategoryActivity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment item = super.getItem(position);
        Bundle bundle = new Bundle();
        // Every tab gets the same initialPosition, whatever position is being built.
        bundle.putInt(ExtraKey.INT_KEY.getKey(), activity.initialPosition);
        String json;
        // When hasNoCategories() is true, the category is built from initialPosition alone and
        // categories is never read. Otherwise position must be a valid index into categories.
        if (activity.hasNoCategories()) {
            final CategoryCat cc = new CategoryCat();
            // Only the id is set; the other CategoryCat fields keep their defaults before
            // serialization.
            cc.id = activity.initialPosition;
            json = JsonUtil.toJson(cc);
        } else {
            json = JsonUtil.toJson(activity.categories.get(position));
        }
        bundle.putString(ExtraKey.JSONOBJECT_KEY.getKey(), json);
        item.setArguments(bundle);
        return item;
    }
}
