package unnamed;

import android.widget.RelativeLayout;

/** View binding of activity_receipts: the root and its toolbar (read as includeToolbar and as content). */
public final class ReceiptsBinding {
    public final RelativeLayout root;
    public final TypedDelegate includeToolbar;
    public final TypedDelegate content;

    public ReceiptsBinding(RelativeLayout root, TypedDelegate includeToolbar) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.content = includeToolbar;
    }
}
