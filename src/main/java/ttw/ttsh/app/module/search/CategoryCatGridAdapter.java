/*
 * Builds grid cells for second-level categories, showing each one's image and name. The
 * CategoryCat is stored as the cell's tag so that click listeners can read it back.
 */
package ttw.ttsh.app.module.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.module.search.model.CategoryCat;

public class CategoryCatGridAdapter extends ArrayAdapter<CategoryCat> {


    public CategoryCatGridAdapter(Context context, int resId, List<CategoryCat> objects) {
        super(context, resId, objects);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A new row is inflated on every call and the recycled view is ignored, so no tag or image
        // from another position carries over.
        View row = App.getInflater().inflate(R.layout.search_secondtitle_lv_gridview_item, null);
        CategoryCat category = getItem(i);
        row.setTag(category);
        TextView search_secondtitle_lv_gv_tv = (TextView) row.findViewById(R.id.search_secondtitle_lv_gv_tv);
        ImageView search_secondtitle_lv_gv_iv = (ImageView) row.findViewById(R.id.search_secondtitle_lv_gv_iv);
        // Universal Image Loader loads the image asynchronously and uses errorImageOptions if the
        // load fails.
        ImageLoader.getInstance().displayImage(category.cat_image, search_secondtitle_lv_gv_iv, ImageOptions.errorImageOptions);
        search_secondtitle_lv_gv_tv.setText(category.name);
        return row;
    }
}
