package ttw.ttsh.app.common.server;

/**
 * Event bus message telling the screens that a field of the cart changed.
 */
public class SortEvent {

    private SortField sortField;

    public SortEvent(SortField sortField) {
        this.sortField = sortField;
    }

    public SortField getSortField() {
        return sortField;
    }
}
