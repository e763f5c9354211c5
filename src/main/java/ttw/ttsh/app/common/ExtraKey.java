/*
 * Names for intent extras, each paired with a view id resource. Navigator writes extras under
 * these key strings, so the screen that receives them must read them with the same constant.
 */
package ttw.ttsh.app.common;

import ttw.ttsh.app.R;

public enum ExtraKey {

    /**
     * JSONArray
     */
    JSONARRAY_KEY("extra_jsonarray_key", R.id.extra_jsonarray_key),

    /**
     * JSONOBJECT
     */
    JSONOBJECT_KEY("extra_jsonobject_key", R.id.extra_jsonobject_key),

    /**
     * INT
     */
    INT_KEY("extra_id_key", R.id.extra_int_key),

    /**
     * STRING
     */
    STRING_KEY("extra_string_key", R.id.extra_string_key),

    /**
     * QUOTE
     */
    QUOTE_KEY("extra_quote_key", R.id.extra_quate_key);

    /**
     * Package-private, so classes in this package can read it directly, as Navigator does
     * alongside getKey().
     */
    String key;

    private int resId;

    ExtraKey(String key, int resId) {
        this.key = key;
        this.resId = resId;
    }

    public String getKey() {
        return key;
    }

    public int getResId() {
        return resId;
    }

}
