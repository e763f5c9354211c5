/*
 * Wires the collection screen's views. bind looks up the list and the refresh layout in the source
 * by id and stores them on the activity, and unbind nulls both fields. findRequiredView fails when
 * an id is absent, and its message names the field.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class UserCollectionActivity$$ViewBinder<T extends UserCollectionActivity> implements ViewBinder<T> {
	
	@Override public void bind(final Finder finder, final T target, Object source) {
		
		View view;
		//ListView:
		view = (View) finder.findRequiredView(source, R.id.user_collection_activity_lv, "field 'collection_lv'");
		target.collection_lv = finder.castView(view, R.id.user_collection_activity_lv,"field 'collection_lv'");
		//SwipeRefreshLayout:
		view = (View) finder.findRequiredView(source, R.id.user_collection_tsrl, "field 'ttwSwipeRefreshLayout'");
		target.ttwSwipeRefreshLayout = finder.castView(view, R.id.user_collection_tsrl, "field 'ttwSwipeRefreshLayout'");

	}
	
	@Override public void unbind(T target) {
		target.collection_lv = null;
		target.ttwSwipeRefreshLayout = null;
	}
}
