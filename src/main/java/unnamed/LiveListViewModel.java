/*
 * RecordListViewModel variant with refresh turned off: loadData asks DbOperator for page 0 of the
 * configured type and hands the result to onDataLoaded, or calls updateVisibility(false) on
 * failure.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class LiveListViewModel extends RecordListViewModel {
   @Override
   protected void loadData() {
      DbOperator.INSTANCE.getRecordsPage(0, this.getType(), new DbOperationListener<ArrayList<BaseVideoItem>>() {
         @Override
         public void onSuccess(ArrayList<BaseVideoItem> items, DbOperationRequest bizResult) {
            LiveListViewModel.setItems(LiveListViewModel.this, items);
         }

         @Override
         public void onFailure(String errorMsg, DbOperationRequest bizResult) {
            LiveListViewModel.setEmptyFlag(LiveListViewModel.this, false);
         }
      });
   }

   public LiveListViewModel(Context context, int type) {
      super(context, type);
      // Sets the empty-state texts for the live and video lists, disables refresh and marks both
      // neighbouring pages as available.
      this.setLiveEmptyMessage("您还没有观看直播节目");
      this.setVideoEmptyMessage("您还没有观看视频");
      this.setRefreshEnabled(false);
      this.setHasNextPage(true);
      this.setHasPrevPage(true);
   }

   public static final void setItems(LiveListViewModel viewModel, ArrayList items) {
      viewModel.onDataLoaded(items);
   }

   public static final void setEmptyFlag(LiveListViewModel viewModel, boolean isLivePage) {
      viewModel.updateVisibility(isLivePage);
   }
}
