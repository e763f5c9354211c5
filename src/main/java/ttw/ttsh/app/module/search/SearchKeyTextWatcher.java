package ttw.ttsh.app.module.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs the quiet search on every change of the keyword, so no toast shows when nothing is found.
 */
class SearchKeyTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchKeyTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.search(String.valueOf(s), true);
    }
}
