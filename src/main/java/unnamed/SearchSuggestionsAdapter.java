package unnamed;

import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * A search box's suggestions, read as a cursor from the searchable's suggestions provider while
 * the box is shown ({@link MultiTypeFilter} kind 2 filters through it).
 */
public abstract class SearchSuggestionsAdapter extends CursorAdapter {
    public final View searchView;
    public final SearchableInfo searchableInfo;

    protected SearchSuggestionsAdapter(Context context, View searchView, SearchableInfo searchableInfo) {
        super(context, null, true);
        this.searchView = searchView;
        this.searchableInfo = searchableInfo;
    }

    /** The provider's suggestions for the query (at most 50), or null when it names no provider. */
    public Cursor querySuggestions(SearchableInfo searchable, String query) {
        if (searchable == null) {
            return null;
        }
        String authority = searchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).query("").fragment("");
        String path = searchable.getSuggestPath();
        if (path != null) {
            builder.appendEncodedPath(path);
        }
        builder.appendPath("search_suggest_query");
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[]{query};
        } else {
            builder.appendPath(query);
        }
        builder.appendQueryParameter("limit", "50");
        return mContext.getContentResolver().query(builder.build(), null, selection, selectionArgs, null);
    }
}
