/*
 * An empty package-private class that holds no state and defines no behaviour.
 */
package ttw.ttsh.app.module.goods;

class GoodsPlaceholder {}
