/*
 * Header view model built on VideoItemViewModel: it adds an observable hint that starts empty,
 * exposes the inherited image and title fields, and sets type 3 when constructed.
 */
package unnamed;

import android.databinding.ObservableField;
import android.app.Activity;

public final class MineHeaderViewModel extends VideoItemViewModel {
   private final ObservableField<CharSequence> hint;

   public final ObservableField<CharSequence> getHint() {
      return this.hint;
   }

   public final ObservableField<String> getImage() {
      ObservableField<String> image = this.image;
      return image;
   }

   public final ObservableField<String> getTitle() {
      ObservableField<String> title = this.title;
      return title;
   }

   public MineHeaderViewModel(Activity activity) {
      super(activity);
      this.hint = new ObservableField<>("");
      this.setType(3);
   }
}
