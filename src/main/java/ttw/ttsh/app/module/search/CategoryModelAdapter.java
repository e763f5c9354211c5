/*
 * Renders the first-level category list. The layout id passed in is inflated for each row, the
 * row's tag is set to its model, and the background colours of the row and its image mark whether
 * the model is selected.
 */
package ttw.ttsh.app.module.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.module.search.model.CategoryModel;

public class CategoryModelAdapter extends ArrayAdapter<CategoryModel> {
    /**
     * The root of this layout must be a LinearLayout because getView casts it.
     */
    public int layout;

    public CategoryModelAdapter(Context context, int resId, List<CategoryModel> objects) {
        super(context, resId, objects);
        this.layout = resId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        LinearLayout layout = (LinearLayout) App.getInflater().inflate(this.layout, null);
        CategoryModel categoryModel = getItem(i);
        layout.setTag(categoryModel);
        TextView search_list_name_tv = (TextView) layout.findViewById(R.id.search_list_name_tv);
        ImageView search_list_name_img = (ImageView) layout.findViewById(R.id.search_list_name_img);
        // A selected row uses box_bg with a main_bg image; any other row is white. Call
        // notifyDataSetChanged after changing isSelect so the rows are redrawn.
        if (categoryModel.isSelect) {
            layout.setBackgroundResource(R.color.box_bg);
            search_list_name_img.setBackgroundResource(R.color.main_bg);
        } else {
            layout.setBackgroundResource(android.R.color.white);
            search_list_name_img.setBackgroundResource(android.R.color.white);
        }
        search_list_name_tv.setText(categoryModel.name);

        return layout;
    }
}
