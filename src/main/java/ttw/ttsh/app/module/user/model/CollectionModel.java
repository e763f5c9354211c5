/*
 * A cart item with one extra int field, rec_id.
 */
package ttw.ttsh.app.module.user.model;

import ttw.ttsh.app.module.cart.CartItem;

public class CollectionModel extends CartItem {
    public int rec_id;
}
