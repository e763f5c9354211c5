package ttw.ttsh.app.common.server;

/**
 * Commands that the push service passes to the screens.
 */
public enum ServerCommand {
    exit
}
