/*
 * Runs a keyword search from the keyboard's search or done action and switches the screen from
 * categories to results.
 */
package ttw.ttsh.app.module.search;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String key = String.valueOf(v.getText());
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                activity.search(key, false);
                activity.hideKeyboard();
                break;
            case EditorInfo.IME_ACTION_DONE:
                activity.search(key, false);
                activity.hideKeyboard();
                break;
        }
        // These lines run for every editor action, including ones that start no search. Returning
        // true consumes the event.
        activity.search_lv.setVisibility(View.GONE);
        activity.result_lv.setVisibility(View.VISIBLE);
        return true;
    }
}
