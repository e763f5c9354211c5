/*
 * Shows a list of image URLs. Each row is a TtwAutoHeightImageView into which ImageLoader loads
 * the URL at that position, using error-image options without disk caching.
 */
package ttw.ttsh.app.module.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.widget.TtwAutoHeightImageView;

class GoodsInfoGraphicAdapter extends ArrayAdapter{
	final GoodsInfoGraphicFragment fragment;
	Context context;
	public GoodsInfoGraphicAdapter(GoodsInfoGraphicFragment goodsInfoGraphicFragment, Context context, int resource, List objects) {
		super(context, resource, objects);
		this.fragment=goodsInfoGraphicFragment;
        this.context = context;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every getView call builds a new view and no row is recycled.
        TtwAutoHeightImageView imageView = new TtwAutoHeightImageView(context);
        // The raw list must hold Strings; any other element type throws ClassCastException here.
        final String url = (String) this.getItem(position);
        ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.errorImageOptionsNoDiskCache);
        return imageView;
    }
}
