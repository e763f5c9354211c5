/*
 * Posted four seconds after a pull-to-refresh; it ends the footer loading state and the spinner so
 * neither stays on without a response.
 */
package ttw.ttsh.app.common.widget;

class RefreshTimeout implements Runnable {
    final TtwSwipeRefreshLayout layout;

    RefreshTimeout(TtwSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setLoading(false);
        layout.setRefreshing(false);
    }
}
