/*
 * Holds bindable text that starts empty; setText turns null into an empty string, so setText never
 * stores null.
 */
package unnamed;

import android.databinding.ObservableField;

public final class TextViewModel {
   private final ObservableField<String> text;

   public final ObservableField<String> getText() {
      return this.text;
   }


   public final void setText(String text) {
      ObservableField<String> field = this.text;
      String value = text;
      if(text == null) {
         value = "";
      }

      field.set(value);
   }

   public TextViewModel() {
      this.text = new ObservableField<>("");
   }
}
