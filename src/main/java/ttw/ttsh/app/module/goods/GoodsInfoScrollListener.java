package ttw.ttsh.app.module.goods;

import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.widget.ScrollChangeListener;

class GoodsInfoScrollListener implements ScrollChangeListener {
	final GoodsInfoActivity activity;
	GoodsInfoScrollListener(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}
	@Override
	public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
		// A 45dp bar gives a factor of 2, so a 100dp scroll gives alpha 200; a 50dp bar gives 1.8.
		int alpha = (int) (DensityUtil.pxToDip(scrollY) * 90f / DensityUtil.pxToDip(activity.titlebar_fl.getMeasuredHeight()));
		activity.titlebar_fl.getBackground().mutate().setAlpha((alpha > 255) ? 255 : alpha);
	}
}
