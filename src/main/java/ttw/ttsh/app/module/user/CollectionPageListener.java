package ttw.ttsh.app.module.user;

import ttw.ttsh.app.common.widget.PageChangeListener;

/**
 * Passes each page request from the list widget to loadCollections, with the page and refresh flag
 * unchanged.
 */
class CollectionPageListener implements PageChangeListener {

    final UserCollectionActivity activity;

    CollectionPageListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageRequest(int page, boolean refresh) {
        activity.loadCollections(page, refresh);
    }
}
