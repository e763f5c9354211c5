/*
 * Turns off the fragment's pull-to-refresh layout while a touch moves over the attached view, and
 * turns it back on at release or cancel, so the drag is not also taken as a refresh pull.
 */
package ttw.ttsh.app.module.main;

import android.view.MotionEvent;
import android.view.View;

class HomeRefreshTouchListener implements View.OnTouchListener {

    final MainHomeFragment fragment;

    HomeRefreshTouchListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                fragment.refreshLayout.setEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.refreshLayout.setEnabled(true);
                break;
        }

        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
