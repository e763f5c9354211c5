/*
 * Single-method listener that receives one boolean result.
 */
package ttw.ttsh.app.common;

public interface BooleanCallback {

    void onChanged(boolean result);

}
