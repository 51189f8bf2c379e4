/*
 * Answers inset queries by converting the library type mask to the platform's, asking the wrapped
 * platform WindowInsets, and converting the result back to EdgeInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class Impl30WindowInsets extends WindowInsetsCompatImpl {
    /**
     * Wraps the platform's WindowInsets.CONSUMED value.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.h(WindowInsets.CONSUMED, null);
  
    public Impl30WindowInsets(WindowInsetsCompat paramWindowInsetsCompat, WindowInsets paramWindowInsets) {
      super(paramWindowInsetsCompat, paramWindowInsets);
    }
  
    @Override
    public EdgeInsets getInsets(int paramInt) {
      Insets insets = platformInsets.getInsets(InsetsTypes.toPlatformType(paramInt));
      return EdgeInsets.fromInsets(insets);
    }
  }
