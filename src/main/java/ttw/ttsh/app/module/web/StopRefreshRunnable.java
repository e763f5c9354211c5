/*
 * Turns off the refresh spinner, reaching the activity through the listener that posted it.
 */
package ttw.ttsh.app.module.web;

class StopRefreshRunnable implements Runnable {
    final RefreshListener listener;

    StopRefreshRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mSwipeRefreshLayout.setRefreshing(false);
    }
}
