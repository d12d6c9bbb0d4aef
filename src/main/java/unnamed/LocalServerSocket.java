/*
 * Runs a single background thread with a non-blocking NIO selector on port 51000 and sends each
 * ready key to SelectionKeyHandler for accept, read or write. startServer and stopServer share the
 * class lock. Stopping only lowers the running flag and wakes the selector; the thread's finally
 * block then closes the selector and server channel and disconnects the local client. Finally it
 * clears the static reference, but only if that reference still points to this thread.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;

public class LocalServerSocket {
    private static SocketServerThread serverThread;

    public synchronized static void startServer() {
        // A second start while a thread exists only logs.
        if (serverThread == null) {
            serverThread = new SocketServerThread();
            serverThread.start();
        } else {
            LogUtil.logInfo("LocalServerSocket", "server socket thread has start");
        }
    }

    public synchronized static void stopServer() {
        if (serverThread != null) {
            // select() blocks with no timeout, so without the wakeup the loop would not see the
            // flag until the next network event.
            serverThread.running = false;
            Selector selector = serverThread.selector;
            // The selector is null if the thread has not opened it yet. The flag alone stops it in
            // that case, because the while check fails before the first select.
            if (selector != null) {
                selector.wakeup();
            }
        }
        // Cleared at once without waiting for the thread to end; the thread's own cleanup checks
        // this before clearing it again.
        serverThread = null;
    }

    static class SocketServerThread extends Thread {

        private ServerSocketChannel serverChannel;
        /**
         * Volatile because stopServer reads it from another thread.
         */
        private volatile Selector selector;
        private volatile boolean running = true;

        @Override
        public void run() {
            try {
                // 打开服务器套接字通道
                serverChannel = ServerSocketChannel.open();
                // 服务器配置为非阻塞的，可进行网络读写操作
                serverChannel.configureBlocking(false);
                // 获取与serverSocketChannel关联的serverSocket
                // 然后绑定本地主机上的某个端口（socket address = IP地址 + 端口值）
                serverChannel.socket().bind(new InetSocketAddress(51000));
                LogUtil.logInfo("LocalServerSocket", "启动监听成功");

                // 创建一个selector，用于管理注册在它上面的各种IO通道
                selector = Selector.open();
                // 将当前serverSocketChannel注册到selector，注册的std为 ACCEPT
                serverChannel.register(selector, SelectionKey.OP_ACCEPT);

                // The flag is checked once per select pass.
                while (running) {
                    // 使用select()得到所有就绪状态的通道
                    selector.select();
                    // 从selector得到SelectionKey迭代器
                    Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
                    handleKeys(iterator, selector);
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logInfo("LocalServerSocket", "io exception:" + e.getMessage());
            } finally {
                closeServer();
            }
        }

        private void handleKeys(Iterator<SelectionKey> iterator, Selector selector) {
            while (iterator.hasNext()) {
                SelectionKey key = iterator.next();
                // Removal is required because the selector never clears its selected set; a key
                // left there would be handled again on the next pass.
                iterator.remove();
                // Keys remaining after a stop are not handled.
                if (!running) {
                    break;
                }
                // accept
                if (key.isAcceptable()) {
                    SelectionKeyHandler.onAccept(serverChannel, selector);
                } else if (key.isReadable()) {// read
                    SelectionKeyHandler.onReadable(key);
                } else if (key.isWritable()) {// write
                    SelectionKeyHandler.onWritable(key);
                }
            }
        }

        /**
         * Closing the selector first cancels its keys before the channels go away. disconnect()
         * then closes the client, stops the heartbeat and clears the queue.
         */
        private void closeServer() {
            LogUtil.logInfo("LocalServerSocket", "on thread finish");
            closeSelector();
            try {
                if (serverChannel != null) {
                    serverChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logInfo("LocalServerSocket", "server socket close exception:" + e.getMessage());
            }
            serverChannel = null;
            LocalSocketClientManager.getInstance().disconnect();
            // Same lock as the static synchronized methods; the identity check leaves alone a
            // newer thread started after stopServer.
            synchronized (LocalServerSocket.class) {
                if (serverThread == this) {
                    // Reentrant on the class lock. Here the selector is already null, so
                    // stopServer only lowers the flag and clears the reference.
                    LocalServerSocket.stopServer();
                }
            }
        }

        private void closeSelector() {
            try {
                if (selector != null) {
                    selector.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            selector = null;
        }

    }


}
