/*
 * Receives the page number to load and whether the request comes from a pull-to-refresh.
 */
package ttw.ttsh.app.common.widget;

public interface PageChangeListener {
    void onPageRequest(int page, boolean isRefresh);
}
