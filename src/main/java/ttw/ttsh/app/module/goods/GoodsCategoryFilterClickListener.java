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
        // and each filter reloads from page 1 through the layout's refresh.
        final int tag = (int) v.getTag();
        if (tag == 0) {//综合
            fragment.sortBy(SortOrder.def);
        } else if (tag == 1) {//销量
            fragment.sortBy(SortOrder.sales);
        } else if (tag == 2) {//价格
            fragment.sortBy(SortOrder.priceDesc);
        } else if (tag == 3) {
            fragment.sortBy(SortOrder.isHot);
        }
    }
}
