/*
 * Run after a home refresh or load request, it switches off both the refreshing and the loading
 * indicators of the fragment's refresh layout.
 */
package ttw.ttsh.app.module.main;

class HomeRefreshDoneRunnable implements Runnable {

    final HomeRefreshListener listener;

    HomeRefreshDoneRunnable(HomeRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshLayout.setRefreshing(false);
        listener.fragment.refreshLayout.setLoading(false);
    }
}
