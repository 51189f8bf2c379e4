package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * The base of the archive's expense tab: the screen's shared view models, and a toolbar with a
 * search field, a filter and a sort item while the tab is shown; the tab gets the search text and
 * the chosen items.
 */
public abstract class Hilt_BaseFragment extends BaseFragment {

    /** The screen's shared events (the upgrade screen's intents among them). */
    public final SecondaryViewModel getMainViewModel() {
        return new ViewModelProvider(requireActivity()).get(SecondaryViewModel.class);
    }

    /** The app's settings (list layout, stored sort orders, premium state). */
    public final SettingsViewModel getPreferences() {
        return new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
    }

    public final String resolveString(int resId) {
        return getString(resId);
    }

    public final void setupMenu() {
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                if (isHidden()) {
                    return;
                }
                MenuItem search = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go);
                SearchView searchView = new SearchView(requireContext());
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        onSearchQueryChanged(query);
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        onSearchQueryChanged(newText);
                        return true;
                    }
                });
                search.setActionView(searchView);
                search.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                // The tab keeps its filter item, whose icon the filter's answers turn on and off.
                ArchiveExpensesFragment tab = (ArchiveExpensesFragment) Hilt_BaseFragment.this;
                tab.filterMenuItem = ArchiveTabMenuKt.addFilterAndSortItems(menu, tab.invoiceFilter.getFilterOn(), R.string.text_expense_sorting);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                if (isHidden() || menuItem.getActionView() != null) {
                    return false;
                }
                Hilt_BaseFragment.this.onMenuItemSelected(menuItem);
                return true;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /** A toolbar item chosen while the tab is shown. */
    public void onMenuItemSelected(MenuItem item) {
    }

    /** The search text, as it changes. */
    public void onSearchQueryChanged(String query) {
    }
}
