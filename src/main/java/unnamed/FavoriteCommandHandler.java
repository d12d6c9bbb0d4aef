/*
 * Turns an incoming remote favorite command into a show object, records it in play history, and
 * passes a FavoriteCallback that adds it to favorites once the write succeeds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.remotecontrol.bean.CommandBean;

public final class FavoriteCommandHandler implements CommandListener {
    @Override
    public void onCommand(CommandBean commandBean) {
        Intrinsics.checkParameterIsNotNull(commandBean, "commandBean");
        // Content type 4 builds a video show and any other value builds a collection; the same
        // type is also stored in playType.
        ChannelShow show = commandBean.getContent_type() == 4 ? new ChannelVideo() : new ChannelCollection();
        ((ChannelShow) show).videoName = commandBean.getMessage();
        ((ChannelShow) show).showName = commandBean.getTitle();
        ((ChannelShow) show).videoId = commandBean.getVideo_id();
        ((ChannelShow) show).showId = commandBean.getContent_id();
        ((ChannelShow) show).playType = commandBean.getContent_type();
        ((ChannelShow) show).setSubtitle(commandBean.getContent_url());

        DbOperator.INSTANCE.recordPlayHistory(show, (DbOperationListener)(new FavoriteCallback(show, commandBean)));
    }
}
