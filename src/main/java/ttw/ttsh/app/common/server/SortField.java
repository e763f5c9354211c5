package ttw.ttsh.app.common.server;

/**
 * What changed: price means the cart total has to be shown again.
 */
public enum SortField {
    price
}
