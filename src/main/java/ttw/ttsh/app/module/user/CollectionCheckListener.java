package ttw.ttsh.app.module.user;

import ttw.ttsh.app.common.widget.PageChangeListener;

/**
 * Passes each page request from the list widget to loadCollections, with the page and direction
 * unchanged.
 */
class CollectionCheckListener implements PageChangeListener {

    final UserCollectionActivity activity;

    CollectionCheckListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageRequest(int page, boolean forward) {
        activity.loadCollections(page, forward);
    }
}
