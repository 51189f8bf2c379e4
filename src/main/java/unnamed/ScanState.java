/*
 * A plain mutable holder of a RecyclerView.ViewHolder and four int positions, with no behaviour of
 * its own.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScanState {

    public RecyclerView.ViewHolder reader;

    public int offset;

    public int start;

    public int end;

    public int limit;

}
