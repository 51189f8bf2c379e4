/*
 * Filters and republishes the contents of many different list adapters through one
 * android.widget.Filter, picking the behaviour by the integer type fixed at construction.
 * performFiltering runs on the Filter's worker thread, casts the stored Filterable to the adapter
 * class for that type, and builds a new list from the adapter's full data (for type 2, a
 * suggestions Cursor). publishResults then runs on the main thread, casts the same adapter again,
 * installs the result and has the adapter or its host screen refresh. The type and the adapter's
 * runtime class must agree in all three overridden methods, or a cast fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.ui.clients.SelectClientActivity;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;
import com.galvenix.invoiceapp.ui.items.SelectItemActivity;
import com.galvenix.invoiceapp.ui.vendors.SelectVendorActivity;
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MultiTypeFilter extends Filter {
    /**
     * Selects the switch branch in all three overridden methods: values 0 through 13 each have a
     * case in both filtering methods, and any other value falls to default, which treats the
     * adapter as an ExpenseVendorAdapter holding Vendor objects. Being final, it ties one instance
     * to one kind of adapter for its whole life.
     */
    public final int type;
    /**
     * Read and cast on every call, so it must be non-null before filter() is first invoked;
     * casting null succeeds, and the first field access on the result then throws
     * NullPointerException.
     */
    public Filterable filterable;

    // Cursor filter; the owning adapter is assigned afterwards
    public MultiTypeFilter() {
        this.type = 2;
    }

    /**
     * Binds the filter to an adapter and a type code; n must name a branch whose cast matches
     * filterable's runtime class.
     */
    public MultiTypeFilter(Filterable filterable, int n) {
        this.type = n;
        this.filterable = filterable;
    }

    /**
     * Gives the text a completion widget writes into its field for a chosen result. Type 13 uses
     * the unit's code, type 2 asks the CursorAdapter to convert the selected row, and all other
     * types use the Filter default, which returns toString or an empty string for null.
     */
    @Override
    public CharSequence convertResultToString(Object object) {
        switch (this.type) {
            default: {
                return super.convertResultToString(object);
            }
            case 13: {
                return ((ItemUnit) object).getUnitCode();
            }
            case 2: {
                return ((androidx.cursoradapter.widget.CursorAdapter) this.filterable).convertToString((Cursor) object);
            }
        }
    }

    /**
     * Builds the filtered data off the main thread. The list branches share one shape: a null or
     * empty constraint copies the adapter's full list into a fresh ArrayList, while a non-empty
     * one is case-folded, passed through qw2.Y, and each element is kept when at least one of its
     * qw2.J field checks succeeds. Source order is preserved and nothing is de-duplicated. Every
     * list branch returns a newly built list, so the adapter's source list is never handed out or
     * changed here.
     */
    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        switch (this.type) {
            default: {
                // Any type without its own case lands here and filters vendors held in an
                // ExpenseVendorAdapter, so allItems must then contain Vendor objects or the loop's
                // cast fails.
                ExpenseVendorAdapter adapter = (ExpenseVendorAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Vendor> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Vendor vendor : (ArrayList<Vendor>) adapter.allItems) {
                        // The continue skips a vendor only when all four checks fail, so a pass on
                        // name, detail, phone or email alone is enough to keep it.
                        if (!qw2.J(vendor.getVendorName(), query, true) && !qw2.J(vendor.getVendorDetail(), query, true)
                                && !qw2.J(vendor.getVendorPhone(), query, true)
                                && !qw2.J(vendor.getVendorEmail(), query, true)) {
                            continue;
                        }
                        list.add(vendor);
                    }
                } else {
                    // An empty query shows every vendor, copied so the published list and allItems
                    // stay separate objects.
                    list.addAll(adapter.allItems);
                }
                results.values = list;
                // count mirrors the list size so the Filter machinery and any listener see how
                // many rows survived.
                results.count = list.size();
                return results;
            }
            case 13: {
                // Units are taken from allUnits; publishResults for this type copies them into a
                // separate list instead of replacing a field.
                ArrayList allUnits = ((UnitListAdapter) this.filterable).allUnits;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    // This is the only branch that upper-cases the query, and matching is
                    // delegated to ItemUnit.matches, which therefore receives the upper-cased
                    // constraint after qw2.Y.
                    String query = constraint.toString().toUpperCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    Iterator iterator = allUnits.iterator();
                    while (iterator.hasNext()) {
                        ItemUnit unit = (ItemUnit) iterator.next();
                        if (unit.matches(query)) {
                            list.add(unit);
                        }
                    }
                } else {
                    list.addAll(allUnits);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 12: {
                // Vendor selection reuses PartyListAdapter, whose allParties must hold Vendor
                // objects for this type, while type 9 reads the same field as Client objects.
                PartyListAdapter adapter = (PartyListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Vendor> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Vendor vendor : (ArrayList<Vendor>) adapter.allParties) {
                        if (!qw2.J(vendor.getVendorName(), query, true) && !qw2.J(vendor.getVendorDetail(), query, true)
                                && !qw2.J(vendor.getVendorPhone(), query, true)
                                && !qw2.J(vendor.getVendorEmail(), query, true)) {
                            continue;
                        }
                        list.add(vendor);
                    }
                } else {
                    list.addAll(adapter.allParties);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 11: {
                // Item filtering is identical for types 8 and 11; they differ only in which host
                // publishResults notifies afterwards.
                ItemListAdapter adapter = (ItemListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Object element : adapter.allItems) {
                        Item item = (Item) element;
                        // The price is checked through its toPlainString text, so it is searched
                        // as a string alongside name and description.
                        if (!qw2.J(item.getItemName(), query, true) && !qw2.J(item.getItemDescription(), query, true)
                                && !qw2.J(item.getItemPrice().toPlainString(), query, true)) {
                            continue;
                        }
                        list.add(item);
                    }
                } else {
                    list.addAll(adapter.allItems);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 10: {
                // Types 5 and 10 both filter expense items by name alone; the name is lowercased
                // again before the check, and this check passes false as its third argument,
                // unlike the multi-field branches.
                ExpenseVendorAdapter adapter = (ExpenseVendorAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<ExpenseItem> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (ExpenseItem item : (ArrayList<ExpenseItem>) adapter.allItems) {
                        if (qw2.J(item.getItemName().toLowerCase(Locale.ROOT), query, false)) {
                            list.add(item);
                        }
                    }
                } else {
                    list.addAll(adapter.allItems);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 9: {
                PartyListAdapter adapter = (PartyListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Client> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Client client : (ArrayList<Client>) adapter.allParties) {
                        if (!qw2.J(client.getClientName(), query, true) && !qw2.J(client.getClientDetail(), query, true)
                                && !qw2.J(client.getClientPhone(), query, true)
                                && !qw2.J(client.getClientEmail(), query, true)) {
                            continue;
                        }
                        list.add(client);
                    }
                } else {
                    list.addAll(adapter.allParties);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 8: {
                ItemListAdapter adapter = (ItemListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Object element : adapter.allItems) {
                        Item item = (Item) element;
                        if (!qw2.J(item.getItemName(), query, true) && !qw2.J(item.getItemDescription(), query, true)
                                && !qw2.J(item.getItemPrice().toPlainString(), query, true)) {
                            continue;
                        }
                        list.add(item);
                    }
                } else {
                    list.addAll(adapter.allItems);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 7: {
                // Invoices are searched in allItems by number, then client name, then total
                // amount.
                InvoiceListAdapter adapter = (InvoiceListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Invoice> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Invoice invoice : (ArrayList<Invoice>) adapter.allItems) {
                        // The number is tried first; only when it fails are the client name and
                        // total tried, and a pass on any of the three reaches list.add.
                        if (!qw2.J(invoice.getInvoiceDetail().getNumber().toLowerCase(Locale.ROOT), query, true)) {
                            String clientName = invoice.getClientInfo().getClientName();
                            // An invoice with an empty client name is checked against
                            // adapter.placeholder instead of the empty string.
                            if (clientName.length() == 0) {
                                clientName = adapter.placeholder;
                            }
                            if (!qw2.J(clientName, query, true)
                                    && !qw2.J(invoice.getTotalAmount().toPlainString(), query, true)) {
                                continue;
                            }
                        }
                        list.add(invoice);
                    }
                } else {
                    list.addAll(adapter.allItems);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 6: {
                // Expenses are filtered from allExpenses; after the number, both the vendor name
                // and the client name are tried, then the total.
                ExpenseAdapter adapter = (ExpenseAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Expense> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Expense expense : (ArrayList<Expense>) adapter.allExpenses) {
                        if (!qw2.J(expense.getExpenseDetail().getNumber().toLowerCase(Locale.ROOT), query, true)) {
                            String vendorName = expense.getVendorName();
                            // Empty vendor names are replaced by unknownVendorText before the
                            // check; the client name has no such fallback.
                            if (vendorName.length() == 0) {
                                vendorName = adapter.unknownVendorText;
                            }
                            if (!qw2.J(vendorName, query, true) && !qw2.J(expense.getClientName(), query, true)
                                    && !qw2.J(expense.getTotalAmount().toPlainString(), query, true)) {
                                continue;
                            }
                        }
                        list.add(expense);
                    }
                } else {
                    list.addAll(adapter.allExpenses);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 5: {
                // Same name-only filter as type 10; only the host notified in publishResults
                // differs.
                ExpenseVendorAdapter adapter = (ExpenseVendorAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<ExpenseItem> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (ExpenseItem item : (ArrayList<ExpenseItem>) adapter.allItems) {
                        if (qw2.J(item.getItemName().toLowerCase(Locale.ROOT), query, false)) {
                            list.add(item);
                        }
                    }
                } else {
                    list.addAll(adapter.allItems);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 4: {
                // Estimates follow the invoice pattern with defaultTitle standing in for an empty
                // client name; the number check here passes false rather than true as its third
                // argument.
                EstimateListAdapter adapter = (EstimateListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Estimate> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Estimate estimate : (ArrayList<Estimate>) adapter.allItems) {
                        if (!qw2.J(estimate.getEstimateDetail().getNumber().toLowerCase(Locale.ROOT), query, false)) {
                            String clientName = estimate.getClientInfo().getClientName();
                            if (clientName.length() == 0) {
                                clientName = adapter.defaultTitle;
                            }
                            if (!qw2.J(clientName, query, true)
                                    && !qw2.J(estimate.getTotalAmount().toPlainString(), query, true)) {
                                continue;
                            }
                        }
                        list.add(estimate);
                    }
                } else {
                    list.addAll(adapter.allItems);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 3: {
                // Delivery notes are taken from filteredNotes and matched by number and then
                // client name only; no amount is checked.
                NoteListAdapter adapter = (NoteListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<DeliveryNote> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (DeliveryNote note : (ArrayList<DeliveryNote>) adapter.filteredNotes) {
                        if (!qw2.J(note.getDeliveryNoteDetail().getNumber().toLowerCase(Locale.ROOT), query, true)) {
                            String clientName = note.getClientInfo().getClientName();
                            if (clientName.length() == 0) {
                                // An empty client name is checked as the adapter's emptyText.
                                clientName = adapter.emptyText;
                            }
                            if (!qw2.J(clientName, query, true)) {
                                continue;
                            }
                        }
                        list.add(note);
                    }
                } else {
                    list.addAll(adapter.filteredNotes);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
            case 2: {
                SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) this.filterable;
                View searchView = adapter.searchView;
                // A null constraint becomes the empty string, so querySuggestions always receives
                // a non-null query.
                String query = constraint == null ? "" : constraint.toString();
                Cursor cursor = null;
                // suggestions are only queried while the search view is shown
                if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
                    try {
                        // The count is read inside the try so that any RuntimeException the cursor
                        // raises while counting is caught and logged below instead of escaping the
                        // worker thread; the number itself is not kept.
                        cursor = adapter.querySuggestions(adapter.searchableInfo, query);
                        if (cursor != null) {
                            cursor.getCount();
                        }
                    } catch (RuntimeException e) {
                        // A failing query is not fatal: the warning is logged and the branch
                        // carries on as if no cursor came back.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                }
                Filter.FilterResults results = new Filter.FilterResults();
                // With no cursor the results carry count 0 and null values, which publishResults
                // for this type reads as keep the current cursor.
                if (cursor != null) {
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                return results;
            }
            case 1: {
                // Currencies use prefix matching instead of qw2.J, and qw2.O decides whether the
                // constraint counts as present; when it does not, the whole list is copied.
                ArrayList currencies = ((CurrencyListAdapter) this.filterable).currencies;
                ArrayList list = new ArrayList<>();
                if (constraint != null && !qw2.O(constraint)) {
                    String text = constraint.toString();
                    // Example: for "  eur " (length 6) start walks from 0 to 2, then end walks
                    // from 5 down to 4, and subSequence(2, 5) yields "eur".
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // trim characters up to and including the space from both ends
                    while (start <= end) {
                        // The flag picks which end is examined: the front until the first
                        // non-blank character is found, then the back.
                        boolean isBlank = Intrinsics.compare(text.charAt(startFound ? end : start), 32) <= 0;
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                    String query = text.subSequence(start, end + 1).toString().toLowerCase(Locale.ROOT);
                    for (CurrencyInfo info : (ArrayList<CurrencyInfo>) currencies) {
                        Locale locale = Locale.ROOT;
                        // A currency is kept when its country code, country name or currency code,
                        // lowercased, starts with the query, so "eu" matches a code of "EUR" but
                        // "ur" does not.
                        if (!info.getCountryCode().toLowerCase(locale).startsWith(query)
                                && !info.getCurrencyCountry().toLowerCase(locale).startsWith(query)
                                && !info.getCurrencyCode().toLowerCase(locale).startsWith(query)) {
                            continue;
                        }
                        list.add(info);
                    }
                } else {
                    list.addAll(currencies);
                }
                // Only values is set here; count keeps its default of 0, and publishResults for
                // this type reads only values.
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = list;
                return results;
            }
            case 0: {
                // Client-list filtering reads allClients and matches the same four fields as type
                // 9, but through ClientListAdapter.
                ClientListAdapter adapter = (ClientListAdapter) this.filterable;
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<Client> list = new ArrayList<>();
                if (constraint != null && constraint.length() != 0) {
                    String query = constraint.toString().toLowerCase(Locale.ROOT);
                    query = qw2.Y(query).toString();
                    for (Client client : (ArrayList<Client>) adapter.allClients) {
                        if (!qw2.J(client.getClientName(), query, true) && !qw2.J(client.getClientDetail(), query, true)
                                && !qw2.J(client.getClientPhone(), query, true)
                                && !qw2.J(client.getClientEmail(), query, true)) {
                            continue;
                        }
                        list.add(client);
                    }
                } else {
                    list.addAll(adapter.allClients);
                }
                results.values = list;
                results.count = list.size();
                return results;
            }
        }
    }

    /**
     * Runs on the main thread with what performFiltering returned and installs it in the same
     * adapter. Branches that assign a list field straight from values leave that field null when
     * results is null, while types 3, 4, 6 and 7 replace anything that is not an ArrayList with an
     * empty list. Where a host shows an empty state, updateEmptyState is called after the adapter
     * refresh so it sees the new list.
     */
    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults results) {
        Object values = null;
        switch (this.type) {
            default: {
                ExpenseVendorAdapter adapter = (ExpenseVendorAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                // host must be a VendorActivity for this type; the cast fails otherwise.
                adapter.filteredItems = (ArrayList) values;
                adapter.refresh();
                ((VendorActivity) adapter.host).updateEmptyState();
                break;
            }
            case 13: {
                UnitListAdapter adapter = (UnitListAdapter) this.filterable;
                // The existing filteredUnits list is refilled in place rather than replaced, so
                // any other holder of that list sees the new contents; results and its values must
                // be non-null here.
                ArrayList filteredUnits = adapter.filteredUnits;
                filteredUnits.clear();
                filteredUnits.addAll((ArrayList) results.values);
                adapter.notifyDataSetChanged();
                break;
            }
            case 12: {
                PartyListAdapter adapter = (PartyListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                // host is cast to SelectVendorActivity, so this type only works for adapters
                // created on that screen.
                adapter.filteredParties = (ArrayList) values;
                adapter.refresh();
                ((SelectVendorActivity) adapter.host).updateEmptyState();
                break;
            }
            case 11: {
                ItemListAdapter adapter = (ItemListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                // Types 8 and 11 assign the same field; 11 reports to a SelectItemActivity host.
                adapter.filteredItems = (ArrayList) values;
                adapter.refresh();
                ((SelectItemActivity) adapter.host).updateEmptyState();
                break;
            }
            case 10: {
                ExpenseVendorAdapter adapter = (ExpenseVendorAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                adapter.filteredItems = (ArrayList) values;
                adapter.refresh();
                ((SelectExpenseItemActivity) adapter.host).updateEmptyState();
                break;
            }
            case 9: {
                PartyListAdapter adapter = (PartyListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                adapter.filteredParties = (ArrayList) values;
                adapter.refresh();
                ((SelectClientActivity) adapter.host).updateEmptyState();
                break;
            }
            case 8: {
                ItemListAdapter adapter = (ItemListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                adapter.filteredItems = (ArrayList) values;
                adapter.refresh();
                // Emptiness is read from the fragment's own adapter, not from this.filterable, and
                // a fragment with no adapter is reported as not empty.
                ItemsFragment fragment = (ItemsFragment) adapter.host;
                ItemListAdapter fragmentAdapter = fragment.adapter;
                fragment.updateEmptyState(fragmentAdapter != null && fragmentAdapter.filteredItems.isEmpty());
                break;
            }
            case 7: {
                InvoiceListAdapter adapter = (InvoiceListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                // The instanceof test turns a null or non-list value into a fresh empty list, so
                // items is never null after publishing.
                ArrayList list = null;
                if (values instanceof ArrayList) {
                    list = (ArrayList) values;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                ExpenseAdapter adapter = (ExpenseAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                ArrayList list = null;
                if (values instanceof ArrayList) {
                    list = (ArrayList) values;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                // visibleExpenses receives the list, never null thanks to the check above.
                adapter.visibleExpenses = list;
                adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                ExpenseVendorAdapter adapter = (ExpenseVendorAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                // host is cast to ExpenseItemActivity here, whereas type 10 expects a
                // SelectExpenseItemActivity.
                adapter.filteredItems = (ArrayList) values;
                adapter.refresh();
                ((ExpenseItemActivity) adapter.host).updateEmptyState();
                break;
            }
            case 4: {
                EstimateListAdapter adapter = (EstimateListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                ArrayList list = null;
                if (values instanceof ArrayList) {
                    list = (ArrayList) values;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                NoteListAdapter adapter = (NoteListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                ArrayList list = null;
                if (values instanceof ArrayList) {
                    list = (ArrayList) values;
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.notes = list;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                androidx.cursoradapter.widget.CursorAdapter adapter = (androidx.cursoradapter.widget.CursorAdapter) this.filterable;
                Cursor current = adapter.getCursor();
                // results is read without a null check in this branch. The cursor is swapped only
                // when a new one arrived; CursorAdapter.changeCursor closes the cursor it
                // replaces, so a null result keeps the old rows and the current cursor is never
                // closed under itself.
                values = results.values;
                if (values != null && values != current) {
                    adapter.changeCursor((Cursor) values);
                }
                break;
            }
            case 1: {
                CurrencyListAdapter adapter = (CurrencyListAdapter) this.filterable;
                ArrayList filteredCurrencies = adapter.filteredCurrencies;
                filteredCurrencies.clear();
                if (results != null) {
                    values = results.values;
                }
                filteredCurrencies.addAll((List) values);
                // When the filtered list differs in size from the full list, the selection
                // position is reset to -1; for example 150 currencies narrowed to 3 reset it,
                // while an empty query restoring all 150 leaves it as it was.
                if (filteredCurrencies.size() != adapter.currencies.size()) {
                    adapter.selectedPosition = -1;
                }
                adapter.notifyDataSetChanged();
                // Whenever the position is -1, whether just reset or already so, the remembered
                // selectedCurrency is handed to setSelectedCurrency after the refresh; a
                // never-assigned selectedCurrency raises UninitializedPropertyAccessException
                // instead.
                if (adapter.selectedPosition != -1) break;
                CurrencyInfo currencyInfo = adapter.selectedCurrency;
                if (currencyInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currencyInfo");
                    throw null;
                }
                adapter.setSelectedCurrency(currencyInfo);
                break;
            }
            case 0: {
                ClientListAdapter adapter = (ClientListAdapter) this.filterable;
                if (results != null) {
                    values = results.values;
                }
                adapter.filteredClients = (ArrayList) values;
                adapter.refresh();
                ClientsListFragment fragment = adapter.fragment;
                ClientListAdapter clientListAdapter = fragment.adapter;
                // The fragment's adapter must already be set, otherwise an
                // UninitializedPropertyAccessException names the adapter property; emptiness is
                // then read from that adapter's filteredClients.
                if (clientListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                fragment.updateEmptyState(clientListAdapter.filteredClients.isEmpty());
                break;
            }
        }
    }
}
