/*
 * Holds the image and three text views of one row; GoodsInfoLikeAdapter finds them once and reuses
 * them through the row's tag.
 */
package ttw.ttsh.app.module.goods;

import android.widget.TextView;

import ttw.ttsh.app.common.widget.WrapContentImageView;

public class GoodsInfoLikeViewHolder {
    WrapContentImageView imageView;
    TextView marketPriceTv;
    TextView shopPriceTv;
    TextView titleTv;
    final GoodsInfoLikeAdapter adapter;

    public GoodsInfoLikeViewHolder(GoodsInfoLikeAdapter adapter) {
        this.adapter = adapter;
    }
}
