/*
 * Callback that ProtocolResolve invokes for command 600 messages that pass its field checks.
 */
package unnamed;

import com.remotecontrol.bean.CommandBean;

public interface CommandListener {
    void onCommand(CommandBean commandBean);
}
