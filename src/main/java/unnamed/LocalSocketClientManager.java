/*
 * Lazily created singleton that owns the one local phone channel, the name that phone reported and
 * the outgoing command queue. setClientChannel is the single place that connects or disconnects.
 * It closes any previous channel, resets the name and starts or stops the heartbeat timer. On
 * disconnect it clears the queue and, unless a remote mobile connection is flagged, posts a
 * local-disconnect event. Commands queued through sendCommand are written later by the selector
 * thread.
 */
package unnamed;

import com.remotecontrol.bean.CommandBean;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import org.greenrobot.eventbus.EventBus;

public class LocalSocketClientManager {
    private SocketChannel clientChannel;
    private String clientName;
    private CommandQueue commandQueue = new CommandQueue();

    private static LocalSocketClientManager instance;

    private LocalSocketClientManager() {
    }

    public static LocalSocketClientManager getInstance() {
        if (instance == null) {
            instance = new LocalSocketClientManager();
        }
        return instance;
    }

    /**
     * The old channel is closed even when it is being replaced. The name is reset, so
     * isLocalPhoneConnected stays false until the phone sends its name again with command 502.
     */
    public synchronized void setClientChannel(SocketChannel socketChannel) {
        clientName = null;
        closeClient();
        if (socketChannel == null) {
            LocalCheckClientAliveTimer.stopTimer();
            if (!RemoteControlManager.getInstance().isMobileConnected()) {
                EventBus.getDefault().post(new EventMessage<>("local_phone_disconnect_tv"));
            }
        } else {
            // The count is reset before starting, so a new client gets the full five ticks even
            // when the timer is still running from earlier.
            LocalCheckClientAliveTimer.setCheckCount(0);
            LocalCheckClientAliveTimer.startTimer();
        }
        this.clientChannel = socketChannel;

        // The queue is kept on connect, so anything queued then is sent to the new client.
        if (clientChannel == null) {
            commandQueue.clear();
        }
    }

    public boolean isClientConnected() {
        return clientChannel != null;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * A name that arrives with no open channel is dropped.
     */
    public void setClientName(String name) {
        if (clientChannel != null) {
            this.clientName = name;
        }
    }

    private void closeClient() {
        if (clientChannel != null) {
            try {
                LogUtil.logInfo("LocalSocketClientManager", "client :" + clientChannel.socket().getRemoteSocketAddress().toString() + " close");
                clientChannel.close();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logInfo("LocalSocketClientManager", "close local connect socket exception:" + e.getMessage());
            }
        } else {
            LogUtil.logInfo("LocalSocketClientManager", "has not local connect socket ");
        }
    }

    public void disconnect() {
        setClientChannel(null);
    }

    /**
     * Only queues; the bytes go out on a later writable event for the channel.
     */
    public void sendCommand(CommandBean commandBean) {
        commandQueue.enqueue(commandBean);
    }

    public ByteBuffer pollCommand() {
        return commandQueue.poll();
    }
}
