/*
 * Synchronized FIFO of outgoing commands: beans are queued from any thread and polled by the
 * selector thread, which serializes each one only when it is taken.
 */
package unnamed;

import com.remotecontrol.bean.CommandBean;

import java.nio.ByteBuffer;
import java.util.ArrayList;

class CommandQueue {
    private ArrayList<CommandBean> commands = new ArrayList<>();

    public synchronized void enqueue(CommandBean commandBean) {
        // Null beans are silently ignored.
        if (commandBean != null) {
            commands.add(commandBean);
        }
    }

    public synchronized ByteBuffer poll() {
        ByteBuffer buffer;
        if (commands.isEmpty()) {
            buffer = null;
        } else {
            CommandBean command = commands.get(0);
            commands.remove(command);
            // The command is consumed even if serialization returns null.
            buffer = CommandBuilder.toBytes(command);
        }
        return buffer;
    }

    public synchronized void clear() {
        commands.clear();
    }
}
