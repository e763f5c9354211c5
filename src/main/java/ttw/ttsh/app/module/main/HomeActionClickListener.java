/*
 * Click listener for a home-screen action that opens the search screen through Navigator, using
 * the home fragment's context.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import ttw.ttsh.app.common.Navigator;

class HomeActionClickListener implements View.OnClickListener {

    final MainHomeFragment fragment;

    HomeActionClickListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.openSearch(fragment.context);
    }
}
