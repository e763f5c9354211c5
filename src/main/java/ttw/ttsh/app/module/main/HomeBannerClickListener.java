/*
 * Opens the web page for a tapped banner image, using the URL string that HomeBannerCallback
 * stored as the view's tag.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import ttw.ttsh.app.common.Navigator;

class HomeBannerClickListener implements View.OnClickListener {

    final HomeBannerCallback callback;

    HomeBannerClickListener(HomeBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Navigator.openWeb(callback.fragment.context, (String) v.getTag());
    }
}
