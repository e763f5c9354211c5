/*
 * Supplies each info tab's fragment from the superclass and gives it a fresh Bundle holding the
 * activity's goodsId under INT_KEY, so every tab receives the same id.
 */
package ttw.ttsh.app.module.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ttw.ttsh.app.common.ExtraKey;

class GoodsInfoPagerAdapter extends FragmentPagerItemAdapter {
	final GoodsInfoActivity activity;
	GoodsInfoPagerAdapter(GoodsInfoActivity goodsInfoActivity, FragmentManager fm, FragmentPagerItems pages) {
		super(fm, pages);
		this.activity = goodsInfoActivity;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment item = super.getItem(position);
		// A new Bundle replaces any arguments the fragment already had.
		Bundle bundle = new Bundle();
		bundle.putInt(ExtraKey.INT_KEY.getKey(), activity.goodsId);
		item.setArguments(bundle);
		return item;
	}
}
