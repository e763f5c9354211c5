/*
 * Shows the like tab as a grid of JSON items. The context stored in onAttach is used to build the
 * adapter in onViewCreated, where the grid is looked up by id and given an adapter over likeItems.
 * This class only creates that list, so it starts empty.
 */
package ttw.ttsh.app.module.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseFragment;

public class GoodsInfoLikeFragment extends BaseFragment {
	private Context context;

	private List<JSONObject> likeItems = new ArrayList<>();

	private GoodsInfoLikeAdapter likeAdapter;

	private GridView likeGridView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.goods_info_like_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The grid is found by hand rather than through ButterKnife. findViewById returns null if
		// the id is not in this layout.
		likeGridView = (GridView) view.findViewById(R.id.good_info_like_gv);
		likeAdapter = new GoodsInfoLikeAdapter(context, R.layout.goods_info_like_item_fragment, likeItems);
		likeGridView.setAdapter(likeAdapter);
	}
}
