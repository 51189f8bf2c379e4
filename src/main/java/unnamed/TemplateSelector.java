package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.home.MainActivity;

/**
 * Base of the main screen's list tabs (invoices, estimates, clients, items): the main screen asks
 * each to reload (refresh, after an edit or an import), and the toolbar menu set up by
 * configureMenu hands its search text and menu items to the visible tab.
 */
public abstract class TemplateSelector extends BaseFragment {
    /** configureMenu flag: a search field in the toolbar. */
    public static final int MENU_SEARCH = 1;
    /** configureMenu flag: a delete action, which starts the tab's selection mode. */
    public static final int MENU_DELETE = 4;
    private static final int SEARCH_ITEM_ID = Menu.FIRST + 100;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).fragments.add(this);
        }
    }

    @Override
    public void onDetach() {
        if (this.hostActivity instanceof MainActivity) {
            ((MainActivity) this.hostActivity).fragments.remove(this);
        }
        super.onDetach();
    }

    /** Reloads the list once the tab has a view. */
    public final void refresh() {
        if (this.getView() != null) {
            this.refreshData();
        }
    }

    public void refreshData() {
    }

    public void onMenuItemSelected(MenuItem item) {
    }

    public void onQueryChanged(String query) {
    }

    public final SettingsViewModel getSettingsViewModel() {
        return ((BaseActivity) this.requireActivity()).getViewModel();
    }

    /**
     * Adds the tab's toolbar items while its view lives and the tab is shown: a search field
     * (MENU_SEARCH) and a delete action (MENU_DELETE).
     */
    public static void configureMenu(TemplateSelector fragment, int flags) {
        MenuProvider provider = new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                if (fragment.isHidden()) {
                    return;
                }
                if ((flags & MENU_SEARCH) != 0) {
                    MenuItem search = menu.add(Menu.NONE, SEARCH_ITEM_ID, Menu.NONE, android.R.string.search_go);
                    SearchView searchView = new SearchView(fragment.requireContext());
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            fragment.onQueryChanged(query);
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            fragment.onQueryChanged(newText);
                            return true;
                        }
                    });
                    search.setActionView(searchView);
                    search.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }
                if ((flags & MENU_DELETE) != 0) {
                    menu.add(Menu.NONE, R.id.action_delete, Menu.NONE, R.string.text_delete)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                }
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                if (fragment.isHidden() || menuItem.getItemId() == SEARCH_ITEM_ID) {
                    return false;
                }
                fragment.onMenuItemSelected(menuItem);
                return true;
            }
        };
        fragment.requireActivity().addMenuProvider(provider, fragment.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
