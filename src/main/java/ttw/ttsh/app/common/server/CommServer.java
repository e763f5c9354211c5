package ttw.ttsh.app.common.server;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengBaseIntentService;

import de.greenrobot.event.EventBus;

/**
 * Push service: a delivered command name becomes a ServerEvent on the event bus; other text is
 * ignored.
 */
public class CommServer extends UmengBaseIntentService {

    @Override
    protected void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra(MESSAGE_BODY);
        for (ServerCommand command : ServerCommand.values()) {
            if (command.name().equals(body)) {
                EventBus.getDefault().post(new ServerEvent(command));
            }
        }
    }
}
