/*
 * Binds the evaluation screen's submit view to the activity field and attaches a click listener to
 * it that receives both this binder and the activity; unbind clears the field.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class UserEvaluateActivity$$ViewBinder<T extends UserEvaluateActivity> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		
		View view;
		view = (View) finder.findRequiredView(source, R.id.user_evaluate_submit, "field 'user_evaluate_submit' and method 'click'");
		target.user_evaluate_submit = finder.castView(view, R.id.user_evaluate_submit, "field 'user_evaluate_submit'");
		//监听事件
		view.setOnClickListener(new EvaluateClickListener(this, target));
		
	}
	
	@Override public void unbind(T target) {
		target.user_evaluate_submit = null;
	}
}
