package unnamed;

import android.view.View;

/** An accessibility action on a view (the pager's "next page"). */
public interface ViewCommand {
    boolean advancePage(View view);
}
