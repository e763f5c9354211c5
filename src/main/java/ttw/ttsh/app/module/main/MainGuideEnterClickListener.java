/*
 * Leaves the guide screen: opens the main screen on the home tab, has the guide activity recycle
 * its images, then finishes that activity.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import ttw.ttsh.app.common.Navigator;

class MainGuideEnterClickListener implements View.OnClickListener {

    final MainGuideActivity activity;

    MainGuideEnterClickListener(MainGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openMain(activity, MainTab.home);
        activity.recycleImages();
        activity.finish();
    }
}
