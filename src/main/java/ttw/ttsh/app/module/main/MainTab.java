/*
 * Main screen tabs, each keyed by an integer code. fromCode returns the matching tab, so 2 gives
 * mine, while an unknown code such as 5 gives home.
 */
package ttw.ttsh.app.module.main;

public enum MainTab {
    other(-1), home(0), shopCart(1), mine(2);

    int code;

    MainTab(int code) {
        this.code = code;
    }

    public static MainTab fromCode(int code) {
        for (MainTab tab : MainTab.values()) {
            if (tab.code == code) {
                return tab;
            }
        }

        return home;
    }
}
