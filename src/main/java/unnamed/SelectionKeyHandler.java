/*
 * Handles selector events for LocalServerSocket, all on its thread. It accepts a client only when
 * none is connected, and each readable event reads up to 512 bytes and hands the text to
 * ProtocolResolve. Each writable event writes one queued command, and a partly written buffer
 * waits in a static field so it goes out before the next command. A read or write failure, or end
 * of stream, drops the client through LocalSocketClientManager.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

public class SelectionKeyHandler {
    /**
     * The unfinished write carried between writable events; resetClient clears it.
     */
    private static ByteBuffer pendingBuffer;

    public static void onAccept(ServerSocketChannel serverChannel, Selector selector) {
        try {
            LogUtil.logInfo("SelectionKeyHandler", "client request connect");
            // 注意：每约定一对client和server之间的交互访问，
            // 服务器ServerSocketChannel都会通过accept()接受这个连接，
            // 而且也只能通过它来完成这项工作。
            SocketChannel clientChannel = serverChannel.accept();
            // On a non-blocking server channel, accept returns null when no connection is pending.
            if (clientChannel != null) {
                // Only one client at a time; a later one is closed at once.
                if (!LocalSocketClientManager.getInstance().isClientConnected()) {
                    // 配置为非阻塞
                    clientChannel.configureBlocking(false);
                    // 注册到selector，监听读写事件
                    clientChannel.register(selector, SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                    // Starts the heartbeat; the alive response queued next is the first thing the
                    // client receives.
                    LocalSocketClientManager.getInstance().setClientChannel(clientChannel);

                    LocalSocketClientManager.getInstance().sendCommand(CommandBuilder.buildAliveResponse());

                    LogUtil.logInfo("SelectionKeyHandler", "client:" + clientChannel.socket().getRemoteSocketAddress().toString() + " connect success");
                } else {
                    LogUtil.logInfo("SelectionKeyHandler", "only allow connect a client");
                    LogUtil.logInfo("SelectionKeyHandler", "deny client:" + clientChannel.socket().getRemoteSocketAddress().toString() + " connect");
                    clientChannel.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logInfo("SelectionKeyHandler", "accept exception:" + e.getMessage());
        }
    }

    public static void onReadable(SelectionKey key) {
        LogUtil.logInfo("SelectionKeyHandler", "have readable selection key");
        // 从SelectionKey访问Channel
        SocketChannel clientChannel = (SocketChannel) key.channel();

        if (clientChannel == null) {
            LogUtil.logInfo("SelectionKeyHandler", "receive channel is null");
        } else {
            try {
                // At most 512 bytes per event, so a longer message arrives in parts, and
                // ProtocolResolve parses each part on its own.
                ByteBuffer readByteBuffer = ByteBuffer.allocate(512);
                int len = clientChannel.read(readByteBuffer);
                // -1 means the peer closed its side.
                if (len == -1) {
                    LogUtil.logInfo("SelectionKeyHandler", "read len -1, client socket has close");
                    resetClient();
                } else if (len > 0) {
                    // 存在数据
                    readByteBuffer.flip();
                    byte[] byteCommand = new byte[512];
                    readByteBuffer.get(byteCommand, 0, len);
                    // A multi-byte character cut at the 512-byte boundary decodes as a replacement
                    // character.
                    String command = new String(byteCommand, 0, len, "utf-8");
                    LogUtil.logInfo("SelectionKeyHandler", "receive from client command: " + command);
                    ProtocolResolve.resolveJson(command);
                } else {
                    LogUtil.logInfo("SelectionKeyHandler", "read len 0");
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logInfo("SelectionKeyHandler", "read exception:" + e.getMessage());
                resetClient();
            }
        }
    }

    public static void onWritable(SelectionKey key) {
        SocketChannel clientChannel = (SocketChannel) key.channel();
        if (clientChannel == null) {
            LogUtil.logInfo("SelectionKeyHandler", "socket channel is null");
        } else {
            // The pending buffer goes first, so commands keep their order. For example, if a
            // 300-byte command has only 200 bytes accepted, the next event sends the remaining 100
            // before polling the queue.
            ByteBuffer commandByteBuffer = pendingBuffer != null ? pendingBuffer : LocalSocketClientManager.getInstance().pollCommand();
            // Cleared before writing and set again only if bytes remain.
            pendingBuffer = null;
            if (commandByteBuffer != null) {
                try {
                    LogUtil.logInfo("SelectionKeyHandler", "send message");
                    clientChannel.write(commandByteBuffer);
                    if (commandByteBuffer.hasRemaining()) {
                        pendingBuffer = commandByteBuffer;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("SelectionKeyHandler", "send exception:" + e.getLocalizedMessage());
                    // A failed write drops the client, and resetClient also discards the pending
                    // bytes.
                    resetClient();
                }
            }
        }

    }

    private static void resetClient() {
        // Cleared first so leftover bytes are not sent to the next client. setClientChannel(null)
        // then closes the channel, stops the timer and clears the queue.
        pendingBuffer = null;
        LocalSocketClientManager.getInstance().setClientChannel(null);
    }
}
