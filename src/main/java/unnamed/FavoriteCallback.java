/*
 * Finishes a phone-initiated favorite after the show has been recorded through the database
 * operator. On success it adds the show to favorites, shows a toast and sends the same command
 * back with id 601. On failure it only shows a toast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.remotecontrol.bean.CommandBean;

public final class FavoriteCallback implements DbOperationListener<Object> {
    final ChannelShow show;
    final CommandBean command;

    @Override
    public void onSuccess(Object result, DbOperationRequest bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        PlayRecordManager.instance.addFavorite(show);
        ToastUtils.showToast("手机端远程收藏节目成功");
        // The incoming command object is reused, so every field except the command id is sent back
        // unchanged.
        this.command.setCommand_id(601);
        RemoteControlManager.getInstance().dispatchCommand(command);
    }

    @Override
    public void onFailure(String error, DbOperationRequest bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        ToastUtils.showToast("手机端远程收藏节目失败");
    }

    FavoriteCallback(ChannelShow show, CommandBean command) {
        this.show = show;
        this.command = command;
    }
}
