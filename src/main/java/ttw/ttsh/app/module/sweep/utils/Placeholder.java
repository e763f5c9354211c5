/*
 * Empty package-private class with no fields or methods.
 */
package ttw.ttsh.app.module.sweep.utils;

class Placeholder {
}
