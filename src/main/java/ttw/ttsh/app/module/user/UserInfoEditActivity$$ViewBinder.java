/*
 * Binds UserInfoEditActivity's four text views and its back click from whatever source the Finder
 * searches, and clears the four fields on unbind.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class UserInfoEditActivity$$ViewBinder<T extends UserInfoEditActivity> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {

		View view;
		// findRequiredView fails with an error quoting the description string when the id is
		// absent, so each layout shown through this binder needs all four views.
		view = (View) finder.findRequiredView(source, R.id.user_info_edit_name_tv, "field 'name_tv'");
		target.name_tv = finder.castView(view, R.id.user_info_edit_name_tv, "field 'name_tv'");
		view = (View) finder.findRequiredView(source, R.id.user_info_edit_alias_tv, "field 'alias_tv'");
		target.alias_tv = finder.castView(view, R.id.user_info_edit_alias_tv, "field 'alias_tv'");
		view = (View) finder.findRequiredView(source, R.id.user_info_edit_rank_tv, "field 'rank_tv'");
		target.rank_tv = finder.castView(view, R.id.user_info_edit_rank_tv, "field 'rank_tv'");
		view = (View) finder.findRequiredView(source, R.id.user_info_edit_points_tv, "field 'points_tv'");
		target.points_tv = finder.castView(view, R.id.user_info_edit_points_tv, "field 'points_tv'");
		//监听事件
		view = (View) finder.findRequiredView(source, R.id.user_info_edit_back_tv, "method 'click'");
		// The listener gets this binder and the target; unbind leaves it on the view and nulls
		// only the four TextView fields.
		view.setOnClickListener(new InfoEditClickListener(this, target));
	}

	@Override public void unbind(T target) {
		target.name_tv = null;
		target.alias_tv = null;
		target.rank_tv = null;
		target.points_tv = null;
	}
}
