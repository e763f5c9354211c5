/*
 * Shows the graphic detail tab as a list backed by graphicUrls. The context saved in onAttach is
 * used to build the adapter in onViewCreated. After that, a goods request is sent with the id
 * taken from the fragment's arguments. A response handler that holds this fragment answers the
 * request.
 */
package ttw.ttsh.app.module.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseFragment;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.GoodsUrls;
import ttw.ttsh.app.common.model.GoodsParamsModel;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.widget.ScrollListView;

public class GoodsInfoGraphicFragment extends BaseFragment {
	Context context;

	@Bind(R.id.goods_info_graphic_lv)
	public ScrollListView graphicLv;

	/**
	 * The adapter is given this same list instance rather than a copy of its contents.
	 */
	List<String> graphicUrls = new ArrayList<>();

	GoodsInfoGraphicAdapter graphicAdapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goods_info_graphic_fragment, container, false);
		// Binding here, right after inflation, makes graphicLv non-null before onViewCreated uses
		// it.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		graphicAdapter = new GoodsInfoGraphicAdapter(this,
				context, 0, graphicUrls);
		graphicLv.setAdapter(graphicAdapter);


		GoodsParamsModel paramsModel = new GoodsParamsModel();
		// getArguments must be non-null here. An absent int key yields 0, which then becomes the
		// requested goods id.
		paramsModel.setGoods_id(this.getArguments().getInt(ExtraKey.INT_KEY.getKey()));

		ApiClient.request(GoodsInfoActivity.class, GoodsUrls.goodsUrl, paramsModel,
				new GoodsInfoGraphicResponseHandler(this));

	}

}
