package unnamed;

import android.widget.Filterable;

/** A list's search filter in the form the archive tabs start it: MultiTypeFilter of the given kind. */
public final class AdapterFilter {
    public final Filterable adapter;
    public final int kind;

    public AdapterFilter(Filterable adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void filter(CharSequence query) {
        new MultiTypeFilter(adapter, kind).filter(query);
    }
}
