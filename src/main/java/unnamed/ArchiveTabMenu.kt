package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.galvenix.invoiceapp.invoicemaker.billingapp.R

/**
 * An archive tab's toolbar while the tab is shown: a search field whose text goes to [onQuery],
 * with the filter item (handed to [onFilterItem], its icon showing [filterOn]) and the sort item
 * titled [sortTitle]; a chosen item goes to [onItem].
 */
class ArchiveTabMenu(
    private val fragment: Fragment,
    private val sortTitle: Int,
    private val filterOn: () -> Boolean,
    private val onFilterItem: (MenuItem) -> Unit,
    private val onQuery: (String) -> Unit,
    private val onItem: (MenuItem) -> Unit,
) : MenuProvider {

    fun register() = fragment.requireActivity().addMenuProvider(this, fragment.viewLifecycleOwner, Lifecycle.State.RESUMED)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (fragment.isHidden) return
        val search = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, android.R.string.search_go)
        val searchView = SearchView(fragment.requireContext())
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                onQuery(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onQuery(newText)
                return true
            }
        })
        search.actionView = searchView
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        onFilterItem(addFilterAndSortItems(menu, filterOn(), sortTitle))
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (fragment.isHidden || menuItem.actionView != null) return false
        onItem(menuItem)
        return true
    }
}

/** Adds a list's filter item (its icon showing [filterOn]) and its sort item titled [sortTitle]; gives back the filter item. */
fun addFilterAndSortItems(menu: Menu, filterOn: Boolean, sortTitle: Int): MenuItem {
    val filter = menu.add(Menu.NONE, R.id.action_filter, Menu.NONE, R.string.text_filter).apply {
        setIcon(if (filterOn) R.drawable.ic_filter_on else R.drawable.ic_filter_off)
        setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    menu.add(Menu.NONE, R.id.action_sort, Menu.NONE, sortTitle).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    return filter
}

/**
 * A home tab's filter and sort items while [fragment] is shown (the filter item handed to
 * [onFilterItem]); a selected one reaches the tab through its search menu's provider.
 */
fun addFilterAndSortMenu(fragment: Fragment, sortTitle: Int, filterOn: () -> Boolean, onFilterItem: (MenuItem) -> Unit) =
    fragment.requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            if (!fragment.isHidden) onFilterItem(addFilterAndSortItems(menu, filterOn(), sortTitle))
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }, fragment.viewLifecycleOwner, Lifecycle.State.RESUMED)
