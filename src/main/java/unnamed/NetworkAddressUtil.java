/*
 * Finds this device's IPv4 address as text. It tries the Wi-Fi address from WifiManager first and
 * falls back to the first non-loopback IPv4 address on any network interface. getLocalIpAddress
 * returns null when RemoteControlManager has no context or nothing is found.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class NetworkAddressUtil {
    /**
     * Takes the first match in interface enumeration order. IPv6 and loopback addresses are
     * skipped, and a SocketException gives null.
     */
    private static InetAddress findNetworkAddress() {
        Enumeration<NetworkInterface> interfaces;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {

                NetworkInterface iface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    if (!addr.isLoopbackAddress()) {
                        if (addr instanceof Inet4Address) {
                            return addr;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when Wi-Fi is off or reports address 0, which is the not-connected value.
     */
    private static InetAddress getWifiAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        InetAddress inetAddress = null;
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiinfo.getIpAddress();
            // Early return so the fallback search runs in the caller.
            if (ipAddress == 0) return null;
            try {
                // getByAddress throws only for a wrong array length, and intToBytes always
                // produces 4 bytes.
                inetAddress = InetAddress.getByAddress(intToBytes(ipAddress));
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return inetAddress;
    }

    /**
     * The low byte becomes the first octet: 0x0101A8C0 gives bytes C0 A8 01 01, that is
     * 192.168.1.1.
     */
    private static byte[] intToBytes(int i) {
        byte[] targets = new byte[4];
        targets[3] = (byte) (i >>> 24 & 0xFF);
        targets[2] = (byte) (i >>> 16 & 0xFF);
        targets[1] = (byte) (i >>> 8 & 0xFF);
        targets[0] = (byte) (i & 0xFF);
        return targets;
    }

    /**
     * setContext must be called on RemoteControlManager first; otherwise this returns null.
     */
    public static String getLocalIpAddress() {
        String ip = null;
        if (RemoteControlManager.getInstance().getContext() != null) {
            InetAddress inetAddress = getWifiAddress(RemoteControlManager.getInstance().getContext());
            if (inetAddress == null) {
                inetAddress = findNetworkAddress();
            }
            if (inetAddress != null) {
                ip = inetAddress.getHostAddress();
            }
        }
        return ip;
    }

}
