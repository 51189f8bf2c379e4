package unnamed;

import android.view.View;

/** Stand-in, for TypedDelegate's library cases, of an accessibility view command: performs the action on the view. */
public interface lr0 {
    boolean g(View view);
}
