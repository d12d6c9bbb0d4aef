/*
 * Parses JSON text from the local socket into a CommandBean and acts on its command_id. Named keys
 * become injected key events or a home intent. Play commands become a URI for the play listener or
 * a PlayEvent. Phone bind and connect states go out as EventBus messages, and heartbeat commands
 * reach the client manager and timer. The two listeners are static and are set through
 * RemoteControlManager.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.remotecontrol.bean.CommandBean;

import org.greenrobot.eventbus.EventBus;

public class ProtocolResolve {

    /**
     * Static, and replaced by each setter call; null disables that output.
     */
    private static PlayUriListener playListener;
    private static CommandListener commandListener;

    /**
     * Null or empty text is ignored. Gson rejects text that is not one complete JSON object, for
     * example two objects in one read. That exception, and any thrown by a handler during
     * dispatch, is logged and the message is dropped.
     */
    public static void resolveJson(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                CommandBean commandBean = new Gson().fromJson(jsonStr, CommandBean.class);
                dispatch(commandBean);
            } catch (Exception e) {
                LogUtil.logInfo("ProtocolResolve", "resolve exception");
            }
        }
    }

    /**
     * Unknown ids fall through to the default case and are ignored.
     */
    public static void dispatch(CommandBean commandBean) {
        if (commandBean != null) {
            switch (commandBean.getCommand_id()) {
                // 内部按键
                case 1:
                    // The message field carries a key name such as "ok" or "vol_up".
                    handleKeyName(commandBean.getMessage());
                    break;

                // 播放视频
                case 2:
                    openPlayUri(commandBean);
                    // The same bean is also forwarded: to the local phone if one is connected and
                    // named, otherwise to the dispatcher.
                    RemoteControlManager.getInstance().dispatchCommand(commandBean);
                    break;
                case 3:
                    // 跳转
                    postPlayEvent(commandBean);
                    break;

                case 100:
                    // The payload is the command id as a string, here "100".
                    EventBus.getDefault().post(new EventMessage<>(commandBean.getCommand_id() + "", "phone_bound_tv"));
                    break;

                case 101:
                    EventBus.getDefault().post(new EventMessage<>(commandBean.getCommand_id() + "", "phone_unbound_tv"));
                    break;

                case 102:
                    // LocalSocketClientManager reads this flag to decide whether a local
                    // disconnect also posts its event.
                    RemoteControlManager.getInstance().setMobileConnected(true);
                    EventBus.getDefault().post(new EventMessage<>(commandBean.getMessage(), "phone_connect_tv"));
                    break;
                case 103:
                    RemoteControlManager.getInstance().setMobileConnected(false);
                    EventBus.getDefault().post(new EventMessage<>("phone_disconnect_tv"));
                    break;

                case 301:
                    EventBus.getDefault().post(new EventMessage<>(commandBean.getMessage(), "close_qr_code"));
                    break;

                case 302:
                    EventBus.getDefault().post(new EventMessage<>(commandBean.getMessage(), "command_show_ad_help"));
                    break;

                case 500:
                    // The reply is sent only if a provider is set and it reports a non-zero uid.
                    RemoteControlManager.getInstance().requestConnectInfo();
                    LogUtil.logInfo("ProtocolResolve", "收到手机端扫描tv端设备的广播命令");
                    break;

                case 502:
                    LogUtil.logInfo("ProtocolResolve", "phone name:" + commandBean.getMessage());
                    // Stored only while a channel is open. A stored name is what makes
                    // isLocalPhoneConnected true and routes dispatchCommand to the socket.
                    LocalSocketClientManager.getInstance().setClientName(commandBean.getMessage());
                    EventBus.getDefault().post(new EventMessage<>(commandBean.getMessage(), "local_phone_name"));
                    break;

                case 503:
                    LogUtil.logInfo("ProtocolResolve", "receive check server alive");
                    // The reply (505) goes through the local queue, not the remote dispatcher.
                    LocalSocketClientManager.getInstance().sendCommand(CommandBuilder.buildAliveResponse());
                    break;

                case 506:
                    LogUtil.logInfo("ProtocolResolve", "response check client alive request");
                    // Reply to the 504 heartbeat; clears the miss count.
                    LocalCheckClientAliveTimer.setCheckCount(0);
                    break;
                case 600:
                    // Needs positive content and video ids and a non-empty title; otherwise the
                    // message is dropped silently.
                    if (commandBean.getContent_id() > 0
                            && !TextUtils.isEmpty(commandBean.getTitle())
                            && commandBean.getVideo_id() > 0) {
                        if (commandListener != null) {
                            commandListener.onCommand(commandBean);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, and unknown names do nothing. "home" sends a home
     * intent instead of a key event, so it needs a context.
     */
    private static void handleKeyName(String keyName) {
        if (!TextUtils.isEmpty(keyName)) {
            switch (keyName) {
                case "off":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_TV_POWER);
                    break;

                case "home":
                    RemoteControlManager.getInstance().goHome();
                    break;

                case "vol_up":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_VOLUME_UP);
                    break;

                case "back":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_BACK);
                    break;

                case "vol_down":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN);
                    break;

                case "up":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_DPAD_UP);
                    break;

                case "right":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT);
                    break;

                case "menu":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_MENU);
                    break;

                case "left":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT);
                    break;

                case "bottom":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN);
                    break;

                case "ok":
                    KeycodeHandler.sendKeyEvent(KeyEvent.KEYCODE_ENTER);
                    break;

                default:
                    break;
            }
        }
    }

    private static void openPlayUri(CommandBean commandBean) {
        // Both content id and content type must be non-zero, otherwise no URI is built.
        if (commandBean.getContent_id() != 0 && commandBean.getContent_type() != 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("cibn://");

            // Type 4 builds a stream URI whatever the video id. Other types need a positive video
            // id, or the method returns without notifying.
            if (commandBean.getContent_type() == 4) {
                builder.append("stream");
            } else if (commandBean.getVideo_id() > 0) {
                builder.append("video");
            } else {
                return;
            }

            builder.append("?");
            builder.append("id");
            builder.append("=");
            builder.append(commandBean.getContent_id());
            builder.append("&");
            builder.append("position");
            builder.append("=");
            // A zero timestamp is sent as -1. For example, content 12, type 1, video 34 and
            // timestamp 0 give the prefix followed by video?id=12&position=-1&video_id=34.
            builder.append(commandBean.getTimestamp() == 0L ? -1L : commandBean.getTimestamp());
            builder.append("&");
            builder.append("video_id");
            builder.append("=");
            // Reached with 0 only in the stream branch, because the video branch requires a
            // positive id.
            if (commandBean.getVideo_id() == 0) {
                builder.append(-1);
            } else {
                builder.append(commandBean.getVideo_id());
            }

            String uri = builder.toString();
            // Never empty, since the prefix is always appended; without a listener the URI is
            // dropped.
            if (!TextUtils.isEmpty(uri)) {
                if (playListener != null) {
                    playListener.onPlayUri(uri);
                }
            }
        }
    }

    private static void postPlayEvent(CommandBean commandBean) {
        // Same non-zero content id and type guard as openPlayUri.
        if (commandBean.getContent_type() != 0 && commandBean.getContent_id() != 0) {
            PlayEvent event = new PlayEvent();

            event.contentId = commandBean.getContent_id();
            event.url = commandBean.getContent_url();
            event.level = commandBean.getLevel();

            if (commandBean.getContent_type() == 4) {
                // Type 4 gets code 458756 and every other type 458757.
                event.code = 458756;
            } else {
                event.code = 458757;
                // A non-positive video id leaves videoId unassigned.
                if (commandBean.getVideo_id() > 0) {
                    event.videoId = commandBean.getVideo_id();
                }
            }

            EventBus.getDefault().post(event);
        }
    }

    public static void setPlayListener(PlayUriListener listener) {
        ProtocolResolve.playListener = listener;
    }

    public static void setCommandListener(CommandListener commandListener) {
        ProtocolResolve.commandListener = commandListener;
    }
}
