package ttw.ttsh.app.common.server;

/**
 * Event bus message carrying a server command, e.g. exit closes the screens.
 */
public class ServerEvent {

    private ServerCommand command;

    public ServerEvent(ServerCommand command) {
        this.command = command;
    }

    public ServerCommand getCommand() {
        return command;
    }
}
