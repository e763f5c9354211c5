/*
 * Forwards each page request from the paging widget to the fragment's loadGoods, passing the page
 * number, the refresh flag and the fragment's current sortOrder.
 */
package ttw.ttsh.app.module.goods;

import ttw.ttsh.app.common.widget.PageChangeListener;

class GoodsCategoryPageRefreshListener implements PageChangeListener{
    final GoodsCategoryItemPageFragment fragment;

    GoodsCategoryPageRefreshListener(GoodsCategoryItemPageFragment itemPageFragment) {
        this.fragment=itemPageFragment;
    }

    @Override
    public void onPageRequest(int page, boolean refresh) {
        // Paging and refresh keep the order that was chosen last.
        fragment.loadGoods(page, refresh, fragment.sortOrder);
    }
}
