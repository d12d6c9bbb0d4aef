package unnamed;

import com.remotecontrol.bean.CommandBean;

/** Sends a command to the phone through the server, when no phone is connected locally. */
public interface CommandDispatcher {
    void sendCommand(CommandBean commandBean);
}
