/*
 * Back-button handler for Titlebar: it finishes the hosting Activity when the title bar's context
 * is one, and does nothing for any other context.
 */
package ttw.ttsh.app.common.widget;

import android.app.Activity;
import android.view.View;

class TitlebarBackListener implements View.OnClickListener {
    final Titlebar titlebar;

    TitlebarBackListener(Titlebar titlebar) {
        this.titlebar = titlebar;
    }

    @Override
    public void onClick(View v) {
        if (titlebar.context instanceof Activity) {
            ((Activity) titlebar.context).finish();
        }
    }
}
