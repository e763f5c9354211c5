package ttw.ttsh.app.module.goods;

import android.view.View;

import ttw.ttsh.app.common.SortOrder;

class GoodsCategoryFilterClickListener implements View.OnClickListener{
    final GoodsCategoryItemPageFragment fragment;
    GoodsCategoryFilterClickListener(GoodsCategoryItemPageFragment itemPageFragment) {
        this.fragment=itemPageFragment;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer, or unboxing and the cast throw. Tags outside 0–3 do nothing,
        // and each filter reloads from page 1.
        final int tag = (int) v.getTag();
        if (tag == 0) {//综合
            fragment.loadGoods(1, true, SortOrder.def);
        } else if (tag == 1) {//销量
            fragment.loadGoods(1, true, SortOrder.sales);
        } else if (tag == 2) {//价格
            fragment.loadGoods(1, true, SortOrder.priceDesc);
        } else if (tag == 3) {
            fragment.loadGoods(1, true, SortOrder.isHot);
        }
    }
}
