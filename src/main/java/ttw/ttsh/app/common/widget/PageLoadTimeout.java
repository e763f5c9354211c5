/*
 * Posted four seconds after a next-page request; it hides the loading footer and stops the spinner
 * whether or not the page arrived.
 */
package ttw.ttsh.app.common.widget;

class PageLoadTimeout implements Runnable {
    final TtwSwipeRefreshLayout layout;

    PageLoadTimeout(TtwSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setLoading(false);
        layout.setRefreshing(false);
    }
}
