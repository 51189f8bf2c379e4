package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class ContextDialog extends Dialog {
   public ContextDialog(Context context, int themeResId) {
      super(context, themeResId);
   }
}
