/*
 * Inflates a fixed layout for the parameters tab without attaching it to the container, and binds
 * or loads nothing itself.
 */
package ttw.ttsh.app.module.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseFragment;

public class GoodsInfoParametersFragment extends BaseFragment {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.goods_info_parameters_fragment, container, false);
	}
}
