/*
 * Shared dialog click listener whose only action is dismissing the clicked dialog.
 */
package unnamed;

import android.app.Dialog;

final class DismissListener implements DialogUtil.DialogClickListener {
   public static final DismissListener INSTANCE;

   @Override
   public final void onClick(Dialog dialog) {
      dialog.dismiss();
   }

   DismissListener() {}

   static {
      INSTANCE = new DismissListener();
   }
}
