package unnamed;

import com.google.gson.Gson;
import com.remotecontrol.bean.CommandBean;

/** Sends a command, given as its JSON, to the phone connected on the local link. */
public final class ClientMessageSender {
    private ClientMessageSender() {
    }

    public static void send(String json) {
        LocalSocketClientManager.getInstance().sendCommand(new Gson().fromJson(json, CommandBean.class));
    }
}
