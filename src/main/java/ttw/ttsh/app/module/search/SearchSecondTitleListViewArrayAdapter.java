/*
 * Shows each sub-category group as a row with its name and a grid of its child categories. Each
 * call to getView inflates a new row, binds a ViewHolder to it and tags the row with its
 * CategoryCat. It also gives the grid its own adapter over that group's cats and routes grid
 * clicks to SearchSecondTitleClickListener.
 */
package ttw.ttsh.app.module.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.widget.ScrollGridView;
import ttw.ttsh.app.module.search.model.CategoryCat;

public class SearchSecondTitleListViewArrayAdapter extends ArrayAdapter {

    int layoutRes;
    Context context;

    public SearchSecondTitleListViewArrayAdapter(Context context, int resource, List<CategoryCat> objects) {
        super(context, resource, objects);
        layoutRes = resource;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is not reused, so every row starts from a fresh layout.
        convertView = App.getInflater().inflate(R.layout.search_secondtitle_lv_item, null);
        ViewHolder holder = new ViewHolder(convertView);
        Object item = getItem(position);
        convertView.setTag(item);
        // The cast assumes the list holds only CategoryCat items, as the constructor's parameter
        // type requires.
        final CategoryCat model = (CategoryCat) item;
        holder.title_tv.setText(model.name);
        CategoryCatGridAdapter adapter = new CategoryCatGridAdapter(context,
                R.layout.search_secondtitle_lv_gridview_item, model.cats);
        holder.sgv.setAdapter(adapter);
        holder.sgv.setOnItemClickListener(new SearchSecondTitleClickListener(this));
        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.search_secondtitle_lv_title_tv)
        public TextView title_tv;
        @Bind(R.id.search_secondtitle_lv_gridview)
        public ScrollGridView sgv;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
