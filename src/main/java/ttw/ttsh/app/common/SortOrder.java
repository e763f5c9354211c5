/*
 * Sort choices, each holding its key string in a public field.
 */
package ttw.ttsh.app.common;

public enum SortOrder {

    def(""), priceAse("price_ase"), priceDesc("price_desc"), isHot("is_hot"), sales("sales");

    public String key;

    SortOrder(String key) {
        this.key = key;
    }

}
