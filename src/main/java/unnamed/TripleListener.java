/*
 * Adds a search item to a toolbar menu and wires it to three callbacks: expanding the search field
 * calls onExpand, collapsing it calls onCollapse, and each typed or submitted query goes to
 * onQuery. onMenuItemSelected returns false for every item, so taps fall through to the other menu
 * providers while the search field handles its own input.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;

/**
 * The toolbar search of BaseActivity.addTripleListener (the select screens): opening the search
 * runs the first action, closing it the second, and each change of the search text goes to the
 * callback.
 */
public final class TripleListener implements MenuProvider {
    private static final int SEARCH_ITEM_ID = Menu.FIRST + 100;
    public final Provider2 onExpand;
    public final Provider2 onCollapse;
    public final Function1Callback onQuery;

    public TripleListener(Provider2 onExpand, Provider2 onCollapse, Function1Callback onQuery) {
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onQuery = onQuery;
    }

    @Override
    @SuppressWarnings({"unchecked", "RestrictedApi"})
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        MenuItem search = menu.add(Menu.NONE, SEARCH_ITEM_ID, Menu.NONE, android.R.string.search_go);
        // COLLAPSE_ACTION_VIEW lets the item show as an icon that expands into the search field.
        // That expansion is what fires the expand listener below.
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // The toolbar's menu knows the themed context the search field is drawn in.
        if (!(menu instanceof MenuBuilder)) {
            // On any other Menu the item is added with no search field and no expand listener, so
            // none of the three callbacks is ever called.
            return;
        }
        SearchView searchView = new SearchView(((MenuBuilder) menu).getContext());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and text change both report the query, so the callback still gets the
                // text when pressing search changes nothing. Returning true marks the event as
                // handled.
                onQuery.invoke(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onQuery.invoke(newText);
                return true;
            }
        });
        search.setActionView(searchView);
        search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                onExpand.invoke();
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onCollapse.invoke();
                return true;
            }
        });
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
