/*
 * Shows one EPG program as a list row with a title, a time range and a status label, and turns
 * focus and clicks into EventBus messages. bind stores the program, asks the EPG manager for its
 * status and whether it is playing, and colors the three texts: theme blue and bold for the
 * playing program, white and bold for the selected row, otherwise a dim or blocked color depending
 * on availability. The click handler dispatches on the status saved during bind, so a row must be
 * bound before a click is meaningful. Play and watch-back requests post the program only when it
 * is available and the current channel is not pinned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.TvApplication;
import com.app.widget.AutoScrollTextView;
import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import org.greenrobot.eventbus.EventBus;

public final class ProgramViewHolder extends RecyclerView.ViewHolder {

    /**
     * The program from the latest bind, null until the first bind.
     */
    private EpgInfo data;
    private final ItemMenuLiveBinding mBinding;

    public ProgramViewHolder(ItemMenuLiveBinding mBinding) {
        super(mBinding.e());
        Intrinsics.checkParameterIsNotNull(mBinding, "mBinding");
        this.mBinding = mBinding;

        this.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The title scrolls only while the row has focus.
                    ProgramViewHolder.this.mBinding.title.startMarquee();
                    AutoScrollTextView title = mBinding.title;
                    Intrinsics.checkExpressionValueIsNotNull((Object) title, "mBinding.title");
                    // A title that is not selected means the program is not the one playing, so
                    // focus switches it to white bold. The playing row keeps the blue it got in
                    // bind.
                    if (!title.isSelected()) {
                        mBinding.title.setTextColor(ResourceUtil.getColor(R.color.white));
                        mBinding.state.setTextColor(ResourceUtil.getColor(R.color.white));
                        mBinding.content.setTextColor(ResourceUtil.getColor(R.color.white));
                        mBinding.title.setTypeface(null, Typeface.BOLD);
                        mBinding.state.setTypeface(null, Typeface.BOLD);
                        mBinding.content.setTypeface(null, Typeface.BOLD);
                    }
                    // Every focus gain posts the row's adapter position with a fixed event code.
                    EventBus.getDefault().post(new EventMessage<>(getAdapterPosition(), 5247009));
                } else {
                    // Losing focus stops the scroll but leaves the colors unchanged until the next
                    // bind.
                    ProgramViewHolder.this.mBinding.title.stopMarquee();
                }
            }
        });

        this.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // status is the value getStatusText saved during bind. Before any bind it is 0,
                // and values other than 0, 1 and 2 do nothing.
                switch (status) {
                    case 0:
                        requestWatchBack();
                        break;

                    case 1:
                        requestPlay();
                        break;

                    case 2:
                        showNotStarted();
                        break;
                }
            }
        });
    }

    /**
     * Besides building the label, this stores the manager's status in the field that clicks
     * dispatch on, so it has to run on every bind.
     */
    private String getStatusText() {

        if (data == null) {
            return "";
        } else {
            status = EpgManager.Companion.getInstance().getEpgStatus(data);
            switch (status) {
                case 0: {
                    return "回看";
                }
                case 1: {
                    return "直播";
                }
                default: {
                    return "";
                }
            }
        }
    }

    private void showNotStarted() {
        ToastUtils.showToast("节目还没开始");
    }

    /**
     * A missing or unavailable program posts a code-only event instead of the program. A pinned
     * current channel shows a toast and posts nothing.
     */
    private void requestPlay() {
        if ((data != null) && data.isAvailable()) {
            ChannelShow current = EpgManager.Companion.getInstance().getCurrentChannel();
            if ((current != null) && current.isPinned()) {
                ToastUtils.showToast("该直播源暂时不支持回看");
            } else {
                EventMessage<EpgInfo> message = new EventMessage<>(data,
                        5246999);
                EventBus.getDefault().post(message);
            }
        } else {
            EventBus.getDefault().post(new EventMessage<>(5243001));
        }
    }

    private int status;

    /**
     * Makes the same checks as requestPlay; in addition, it records an analytics event for any
     * available program, even when the pinned-channel toast is shown.
     */
    private void requestWatchBack() {
        if ((data != null) && data.isAvailable()) {
            ChannelShow current = EpgManager.Companion.getInstance().getCurrentChannel();
            if ((current != null) && current.isPinned()) {
                ToastUtils.showToast("该直播源暂时不支持回看");
            } else {
                EventMessage<EpgInfo> message = new EventMessage<>(data,
                        5246999);
                EventBus.getDefault().post(message);
            }
            MobclickAgent.onEvent(TvApplication.getInstance(), "click_watch_back");
        } else {
            EventBus.getDefault().post(new EventMessage<>(5243001));
        }
    }

    /**
     * selectedPosition is compared with getAdapterPosition, so the highlight depends on the
     * adapter passing its current selection.
     */
    public final void bind(EpgInfo data, int selectedPosition) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        if (this.data != null) {
            // isCurrent sets the selected state of all three texts, and the focus listener later
            // reads that state from the title.
            boolean isCurrent = EpgManager.Companion.getInstance().isPlayingEpg(data);
            AutoScrollTextView title = mBinding.title;
            Intrinsics.checkExpressionValueIsNotNull((Object) title, "mBinding.title");
            if (data == null) {
                Intrinsics.throwNpe();
            }
            title.setText(data.getTitle());
            AutoScrollTextView title2 = mBinding.title;
            Intrinsics.checkExpressionValueIsNotNull((Object) title2, "mBinding.title");
            title2.setSelected(isCurrent);
            AutoScrollTextView title3 = mBinding.title;
            Intrinsics.checkExpressionValueIsNotNull((Object) title3, "mBinding.title");
            if (data == null) {
                Intrinsics.throwNpe();
            }
            // Each text is enabled only when the program is available.
            title3.setEnabled(data.isAvailable());

            TextView content = mBinding.content;
            Intrinsics.checkExpressionValueIsNotNull((Object) content, "mBinding.content");
            content.setSelected(isCurrent);
            TextView content2 = mBinding.content;
            Intrinsics.checkExpressionValueIsNotNull((Object) content2, "mBinding.content");
            if (data == null) {
                Intrinsics.throwNpe();
            }
            content2.setEnabled(data.isAvailable());

            TextView state = mBinding.state;
            Intrinsics.checkExpressionValueIsNotNull((Object) state, "mBinding.state");
            state.setSelected(isCurrent);
            TextView state2 = mBinding.state;
            Intrinsics.checkExpressionValueIsNotNull((Object) state2, "mBinding.state");
            if (data == null) {
                Intrinsics.throwNpe();
            }
            state2.setEnabled(data.isAvailable());
            TextView state3 = mBinding.state;
            Intrinsics.checkExpressionValueIsNotNull((Object) state3, "mBinding.state");
            // Calling getStatusText here refreshes the stored status at the same time as the
            // label.
            state3.setText(getStatusText());

            TextView content3 = mBinding.content;
            Intrinsics.checkExpressionValueIsNotNull((Object) content3, "mBinding.content");
            StringBuilder builder = new StringBuilder();
            if (data == null) {
                Intrinsics.throwNpe();
            }
            // The range text joins the formatted getId() and getStreamId() values with a hyphen.
            StringBuilder sb = builder.append(DateUtil.formatHourMinute(data.getId()))
                    .append("-");
            if (data == null) {
                Intrinsics.throwNpe();
            }
            content3.setText(sb.append(DateUtil.formatHourMinute(data.getStreamId()))
                    .toString());

            if (isCurrent) {
                mBinding.title.setTextColor(ResourceUtil.getColor(R.color.blue_theme));
                mBinding.state.setTextColor(ResourceUtil.getColor(R.color.blue_theme));
                mBinding.content.setTextColor(ResourceUtil.getColor(R.color.blue_theme));
                mBinding.title.setTypeface(null, Typeface.BOLD);
                mBinding.state.setTypeface(null, Typeface.BOLD);
                mBinding.content.setTypeface(null, Typeface.BOLD);
            } else {
                // Selection matters only for rows that are not playing; the playing row stays blue
                // even when it is also selected.
                if (getAdapterPosition() == selectedPosition) {
                    mBinding.title.setTextColor(ResourceUtil.getColor(R.color.white));
                    mBinding.state.setTextColor(ResourceUtil.getColor(R.color.white));
                    mBinding.content.setTextColor(ResourceUtil.getColor(R.color.white));
                    mBinding.title.setTypeface(null, Typeface.BOLD);
                    mBinding.state.setTypeface(null, Typeface.BOLD);
                    mBinding.content.setTypeface(null, Typeface.BOLD);
                } else {
                    if (data == null) {
                        Intrinsics.throwNpe();
                    }
                    // Available programs get the normal dim color and unavailable ones the blocked
                    // color, both in normal weight.
                    if (data.isAvailable()) {
                        mBinding.title.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha));
                        mBinding.state.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha));
                        mBinding.content.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha));
                    } else {
                        mBinding.title.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha_block));
                        mBinding.state.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha_block));
                        mBinding.content.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha_block));
                    }
                    mBinding.title.setTypeface(null, Typeface.NORMAL);
                    mBinding.state.setTypeface(null, Typeface.NORMAL);
                    mBinding.content.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }
}
