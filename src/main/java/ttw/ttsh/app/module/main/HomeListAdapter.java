/*
 * ArrayAdapter for the home list whose getView returns a new empty View, built from the fragment's
 * context, for every position, without using the items or convertView.
 */
package ttw.ttsh.app.module.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class HomeListAdapter extends ArrayAdapter<Object> {

    final MainHomeFragment fragment;

    public HomeListAdapter(MainHomeFragment fragment, Context context, int resource) {
        super(context, resource);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return new View(fragment.context);
    }
}
