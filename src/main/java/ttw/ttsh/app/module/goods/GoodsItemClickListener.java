/*
 * Opens the goods-info screen for a tapped list row. It reads the row's bound model from its
 * JSONOBJECT_KEY tag and passes the fragment's context, the goods id and the name to Navigator.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;
import android.widget.AdapterView;

import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.model.GoodsModel;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsCategoryItemPageFragment fragment;
    GoodsItemClickListener(GoodsCategoryItemPageFragment itemPageFragment) {
        this.fragment=itemPageFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsModel model = (GoodsModel) view.getTag(ExtraKey.JSONOBJECT_KEY.getResId());
        // A row with no such tag gives null, and the tap is then ignored.
        if (model != null) {
            Navigator.openGoodsInfo(fragment.context, model.goods_id, model.name);
        }
    }
}
