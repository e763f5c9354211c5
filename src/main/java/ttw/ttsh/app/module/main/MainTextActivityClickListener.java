/*
 * Click listener attached to a text activity; its onClick has an empty body.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

class MainTextActivityClickListener implements View.OnClickListener {

    final MainTextActivity activity;

    MainTextActivityClickListener(MainTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
