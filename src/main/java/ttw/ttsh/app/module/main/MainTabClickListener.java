/*
 * Selects a main tab when a tab view is clicked. Each tab view's tag must be a numeric String such
 * as "1", which selects shopCart.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(MainTab.fromCode(Integer.parseInt((String) v.getTag())));
    }
}
