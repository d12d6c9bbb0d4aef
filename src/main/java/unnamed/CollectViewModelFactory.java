/*
 * Stateless singleton that picks the view model for a record page: type 1 gives a
 * LiveListViewModel, type 2 a KeywordSearchPresenter that also receives the keyword, and 0 or any
 * other value a plain RecordListViewModel.
 */
package unnamed;

import android.content.Context;

public final class CollectViewModelFactory {
   public static final CollectViewModelFactory INSTANCE;

   public final RecordListViewModel create(Context context, int type, int collectType, String keyWord) {
      RecordListViewModel collectViewModel;
      switch(type) {
      case 0:
      default:
         collectViewModel = new RecordListViewModel(context, collectType);
         break;
      case 1:
         collectViewModel = new LiveListViewModel(context, collectType);
         break;
      case 2:
         collectViewModel = new KeywordSearchPresenter(context, collectType, keyWord);
      }

      return collectViewModel;
   }

   private CollectViewModelFactory() {
   }

   static {
      INSTANCE = new CollectViewModelFactory();
   }
}
