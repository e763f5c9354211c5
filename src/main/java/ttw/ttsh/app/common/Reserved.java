/*
 * Empty class that declares no fields or methods.
 */
package ttw.ttsh.app.common;

public class Reserved {

}
