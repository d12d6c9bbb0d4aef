/*
 * Stand-in for the link to the remote-control server (a server that commands other machines is
 * not rebuilt): the device's statistics and events it would report are only logged.
 */
package unnamed;

import java.util.Map;

public class ReportSender {
    public void reportStats(String deviceId, Map<String, Object> stats) {
        LogUtil.logDebug("ReportSender", "stats of " + deviceId + ": " + stats);
    }

    public void reportEvent(String event) {
        LogUtil.logDebug("ReportSender", "event: " + event);
    }
}
