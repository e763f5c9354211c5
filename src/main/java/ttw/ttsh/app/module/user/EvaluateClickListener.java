/*
 * Debounced click handler built by the UserEvaluateActivity view binder. Each click that passes
 * the debounce is handed, with its view, to the activity's click method.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateClickListener extends DebouncingOnClickListener {

    final UserEvaluateActivity$$ViewBinder binder;
    final UserEvaluateActivity activity;

    EvaluateClickListener(UserEvaluateActivity$$ViewBinder binder, UserEvaluateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
