/*
 * Drives the playback control bar from the EPG manager's current program, using an EPG's getId()
 * as its start and getStreamId() as its end, in milliseconds. Time updates move the seek bar
 * according to the playback mode: P2P streams map wall-clock seconds onto the bar, multi-level
 * streams not on the focused EPG scale the player time, and other cases pin the bar at 0. Seek
 * callbacks format the time labels, and getTimeAt turns a bar position back into a timestamp.
 * setSubtitle fills the channel and program texts from the current stream item.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public final class PlaybackProgressPresenter extends PlayerControlModel {

    @Override
    public void showControls() {
        super.showControls();
        // After the base class has updated its own state, the buffering indicator is forced
        // visible and fullscreen is turned off each time the controls appear.
        getBufferingVisible().set(true);
        getFullScreen().set(false);
    }

    @Override
    public void onSeekStarted(int position) {

        // With a P2P URL, the bar position itself is shown as a clock time, with negative
        // positions clamped to 0 first.
        if (EpgManager.Companion.getInstance().hasP2pUrl()) {
            int currentPos = position < 0 ? 0 : position;
            getCurrentTime().set(DateUtil.formatClockTime(currentPos * 1000L));
        } else if (EpgManager.Companion.getInstance().isMultiLevel()) {
            if (EpgManager.Companion.getInstance().isFocusedEpgPlaying()) {
                ObservableField<String> currentTime = getCurrentTime();
                EpgInfo currentEpg = EpgManager.Companion.getInstance().getCurrentEpgValue();
                // When the focused EPG is the one playing, the label stays at that program's start
                // instead of following the seek.
                currentTime.set(DateUtil.formatClockTime(currentEpg != null ? currentEpg.getId() : 0L));
            } else {
                ObservableField<String> currentTime = getCurrentTime();
                EpgInfo currentEpg = EpgManager.Companion.getInstance().getCurrentEpgValue();
                // Otherwise the label is the program start plus the position in seconds; for
                // example, a start of 1,000,000 ms and position 30 give 1,030,000 ms.
                currentTime.set(DateUtil.formatClockTime((currentEpg != null ? currentEpg.getId() : 0L) + position * 1000L));
            }
        } else {
            ObservableField<String> currentTime = getCurrentTime();
            EpgInfo currentEpg = EpgManager.Companion.getInstance().getCurrentEpgValue();
            currentTime.set(DateUtil.formatClockTime(currentEpg != null ? currentEpg.getId() : 0L));
        }
    }

    @Override
    public void onSeekUpdated(int position) {

        EpgInfo currentEpg = EpgManager.Companion.getInstance().getCurrentEpgValue();
        if (currentEpg != null) {
            // The total label is the current program's end time. With no current program it keeps
            // its old value.
            getTotalTime().set(DateUtil.formatClockTime(currentEpg.getStreamId()));
        }
    }

    @Override
    protected void onTimeUpdated(int curTime, int totalTime) {

        //curTime & totalTime in second

        IvaAdManager.Companion.getInstance().onPlaybackPosition(curTime * 1000L);

        EpgInfo currentEpg = EpgManager.Companion.getInstance().getCurrentEpgValue();
        if (currentEpg != null) {
            // Start and end are converted to seconds so they use the same unit as curTime.
            long startTime = currentEpg.getId() / 1000;
            long endTime = currentEpg.getStreamId() / 1000;
            // A program whose end is not after its start skips seeking but still updates the title
            // below.
            if(endTime > startTime) {
                if (EpgManager.Companion.getInstance().hasP2pUrl()) {
                    int total = Companion.getDuration();
                    // Example: start 1000 s, end 4600 s, curTime 2800, duration 200 gives
                    // 200*1800/3600 = 100.
                    seekTo((int) (total * (curTime - startTime) / (endTime - startTime)));
                } else if (EpgManager.Companion.getInstance().isMultiLevel() && !EpgManager.Companion.getInstance().isFocusedEpgPlaying()) {
                    // This is int arithmetic, so a zero totalTime skips seeking.
                    if (totalTime > 0) {
                        seekTo(Companion.getDuration() * curTime / totalTime);
                    }
                } else {
                    // All other cases keep the bar at the start.
                    seekTo(0);
                }
            }

            Log.i("mira", "start " + startTime + " end " + endTime + " position " + curTime);
            updateTitle(currentEpg);
        }
    }

    private final void updateTitle(EpgInfo currentEpg) {
        // The subtitle is rebuilt as genre, colon and title, and only while the hint is visible.
        if ((currentEpg != null) && getHintVisible().get()) {
            StringBuilder builder = new StringBuilder();
            setSubtitle(builder.append(currentEpg.getGenre())
                    .append(": ")
                    .append(currentEpg.getTitle())
                    .toString());
        }
    }

    @Override
    public void setSubtitle(String subtitle) {

        super.setSubtitle(subtitle);

        // Without a current stream item, only the base subtitle is set and the channel and program
        // fields keep their previous values.
        ChannelFeed channelFeed = EpgManager.Companion.getInstance().getCurrentStreamItem();
        if (channelFeed != null) {

            // The channel field shows the stream's sort number as text.
            getChannelName().set(String.valueOf(channelFeed.getSort()));
            getProgramName().set(channelFeed.getSubtitle());

            // The start EPG fills the first text pair with its title and a start-to-end range.
            // Without a start EPG, a fixed placeholder and an empty range are shown.
            if (channelFeed.getStartEpg() != null) {
                ObservableField<String> emptyProgramText = getEmptyProgramText();
                EpgInfo startEpg = channelFeed.getStartEpg();
                emptyProgramText.set(startEpg != null ? startEpg.getTitle() : null);
                ObservableField<String> nextProgram = getNextProgram();
                StringBuilder builder = new StringBuilder();
                EpgInfo startEpg2 = channelFeed.getStartEpg();
                StringBuilder sb = builder.append(startEpg2 != null ? startEpg2.getStartText() : null)
                        .append(" - ");
                EpgInfo startEpg3 = channelFeed.getStartEpg();
                nextProgram.set(sb.append(startEpg3 != null ? startEpg3.getEndText() : null)
                        .toString());
            } else {
                getEmptyProgramText().set("暂无节目信息");
                getNextProgram().set("");
            }

            // The end EPG fills the second text pair the same way, with the same placeholder when
            // it is absent.
            if (channelFeed.getEndEpg() != null) {
                ObservableField<String> emptyNextText = getEmptyNextText();
                EpgInfo endEpg = channelFeed.getEndEpg();
                emptyNextText.set(endEpg != null ? endEpg.getTitle() : null);
                ObservableField<String> nowPlaying = getNowPlaying();
                StringBuilder builder2 = new StringBuilder();
                EpgInfo endEpg2 = channelFeed.getEndEpg();
                StringBuilder sb2 = builder2.append(endEpg2 != null ? endEpg2.getStartText() : null)
                        .append(" - ");
                EpgInfo endEpg3 = channelFeed.getEndEpg();
                nowPlaying.set(sb2.append(endEpg3 != null ? endEpg3.getEndText() : null)
                        .toString());
            } else {
                getEmptyNextText().set("暂无节目信息");
                getNowPlaying().set("");
            }
        }
    }

    @Override
    public long getTimeAt(int position) {

        // -1 means there is no timestamp: either there is no current program or its end is not
        // after its start.
        long ret = -1;
        EpgInfo currentEpg = EpgManager.Companion.getInstance().getCurrentEpgValue();
        if (currentEpg != null) {
            long startTime = currentEpg.getId();
            long endTime = currentEpg.getStreamId();
            if(endTime > startTime) {
                // Example: start 1,000,000 ms, end 4,600,000 ms, position 100, duration 200 gives
                // 3,600,000*100/200 + 1,000,000 = 2,800,000.
                ret = ((endTime - startTime) * position) / PlayerControlModel.Companion.getDuration() + startTime;
                // A timestamp not yet in the past shows a toast but is still returned to the
                // caller.
                if (System.currentTimeMillis() <= ret) {
                    ToastUtils.showToast("只能回看已经播放过的节目");
                }
            }
        }

        return ret;
    }

    public PlaybackProgressPresenter() {
        // The buffering and progress views start out visible.
        getBufferingVisible().set(true);
        getProgressVisible().set(true);
    }

    @Override
    public void onControlsHidden() {
        Log.i("mira", "click to back");
        // Hiding the controls posts a code-only event with no payload on the default EventBus.
        EventBus.getDefault().post(new EventMessage<>(5242898));
    }
}
