/*
 * Debounced click handler built by the UserInfoEditActivity view binder. Each click that passes
 * the debounce is handed, with its view, to the activity's click method.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoEditClickListener extends DebouncingOnClickListener {

    final UserInfoEditActivity$$ViewBinder binder;
    final UserInfoEditActivity activity;

    InfoEditClickListener(UserInfoEditActivity$$ViewBinder binder, UserInfoEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
