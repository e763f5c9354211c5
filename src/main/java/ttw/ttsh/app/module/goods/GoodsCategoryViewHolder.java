/*
 * Caches the six views of one category row so a recycled row skips findViewById; the adapter fills
 * these fields and keeps the holder as the row's tag.
 */
package ttw.ttsh.app.module.goods;

import android.widget.ImageView;
import android.widget.TextView;

import ttw.ttsh.app.common.widget.TtwCartEditView;

class GoodsCategoryViewHolder {
    public TextView titleTv;
    public TextView shopPriceTv;
    public TextView marketPriceTv;
    public TextView chajiaPriceTv;
    public ImageView goodsIv;
    public TtwCartEditView cartEditView;
    final GoodsCategoryAdapter adapter;

    GoodsCategoryViewHolder(GoodsCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
