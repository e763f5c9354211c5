/*
 * Class with an empty body that declares no members.
 */
package ttw.ttsh.app.common;

public class Stub {

}
