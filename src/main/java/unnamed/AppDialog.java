/*
 * A Dialog created with a theme resource that can carry a pending DataPair result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class AppDialog extends Dialog {
   public DataPair pendingResult;

   public AppDialog(Context context, int themeResId) {
      super(context, themeResId);
   }
}
