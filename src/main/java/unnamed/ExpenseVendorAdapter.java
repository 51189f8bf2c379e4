/*
 * Binds one of three row layouts to a list, chosen by the constructor: expense items with a more
 * button (mode 0), selectable expense items (mode 1), or vendors (mode 2). Each mode has its own
 * branch in getFilter, onCreateViewHolder and onBindViewHolder, and every branch casts holders and
 * list entries to the types for that mode. The rows come from items, which starts empty. refresh
 * swaps in filteredItems once a filter result exists and then notifies the list of the change.
 * allItems and selectedItems refer to the same list object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.expense.item.SelectExpenseItemActivity;
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class ExpenseVendorAdapter extends BaseAdapter implements Filterable {
    /**
     * The constructors assign this same list to allItems, so a change made through either field
     * shows in both.
     */
    public final ArrayList selectedItems;
    /**
     * Rows are read from this list by position, so entries must be ExpenseItem in modes 0 and 1
     * and Vendor in mode 2, or the casts in onBindViewHolder fail.
     */
    public ArrayList items;
    public final int mode;
    public final BaseActivity activity;
    /** The whole list (the search filters it into items), the filter's result and its screen. */
    public final ArrayList allItems;
    public ArrayList filteredItems;
    public final BaseActivity host;

    /**
     * The mode number set here selects the layout, filter and binding logic used for the whole
     * life of the adapter.
     */
    public ExpenseVendorAdapter(ExpenseItemActivity activity) {
        this.selectedItems = new ArrayList<>();
        this.allItems = this.selectedItems;
        this.host = activity;
        this.items = new ArrayList();
        this.mode = 0;
        this.activity = activity;
    }

    public ExpenseVendorAdapter(VendorActivity activity) {
        this.selectedItems = new ArrayList<>();
        this.allItems = this.selectedItems;
        this.host = activity;
        this.items = new ArrayList();
        this.mode = 2;
        this.activity = activity;
    }

    public ExpenseVendorAdapter(SelectExpenseItemActivity activity) {
        this.selectedItems = new ArrayList<>();
        this.allItems = this.selectedItems;
        this.host = activity;
        this.items = new ArrayList();
        this.mode = 1;
        this.activity = activity;
    }

    /** Shows the filter's result. */
    public final void refresh() {
        // While filteredItems is null, the current items are kept and only the change notification
        // is sent.
        if (this.filteredItems != null) {
            this.items = this.filteredItems;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // All three branches return the same count; only the row type differs by mode.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public Filter getFilter() {
        // Each mode hands a different integer to MultiTypeFilter; the filter is created anew on
        // every call.
        switch (this.mode) {
            case 0:
                return new MultiTypeFilter(this, 5);
            case 1:
                return new MultiTypeFilter(this, 10);
            default:
                return new MultiTypeFilter(this, 14);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int handle) {
        // ids of the first required view found missing, reported when binding fails
        int missingId = R.id.tvItemName;
        // Default for the vendor branch, left in place when flOption is the missing child. Later
        // checks move it forward to tvInfo, tvPhone and tvVendorName before each lookup.
        int vendorMissingId = R.id.flOption;
        BaseViewHolder result = null;
        switch (this.mode) {
            case 0: {
                View view = LayoutInflaterHelper.inflate(parent, R.layout.layout_expense_item, parent, false);
                ImageView moreButton = (ImageView) ViewLookup.findChildViewById(view, R.id.btnMore);
                if (moreButton != null) {
                    CheckBox selectBox = (CheckBox) ViewLookup.findChildViewById(view, R.id.cbSelect);
                    if (selectBox != null) {
                        if ((FrameLayout) ViewLookup.findChildViewById(view, R.id.flOption) != null) {
                            MaterialTextView descriptionView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.tvDescription);
                            if (descriptionView != null) {
                                MaterialTextView itemNameView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.tvItemName);
                                if (itemNameView != null) {
                                    // The views are passed in a fixed order (card, more button,
                                    // checkbox, description, name). onBindViewHolder relies on
                                    // that order when it reads fields second to fifth.
                                    MultiViewBinding binding = new MultiViewBinding((MaterialCardView) view, moreButton, selectBox, descriptionView, itemNameView, 16);
                                    return new ExpenseItemRowHolder(this, binding);
                                }
                            } else {
                                missingId = R.id.tvDescription;
                            }
                        } else {
                            missingId = R.id.flOption;
                        }
                    } else {
                        missingId = R.id.cbSelect;
                    }
                } else {
                    missingId = R.id.btnMore;
                }
                // Example: if btnMore exists but cbSelect does not, missingId is cbSelect, that
                // name is logged, and null is returned.
                Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return result;
            }
            case 1: {
                View view = LayoutInflaterHelper.inflate(parent, R.layout.layout_expense_item_select, parent, false);
                MaterialTextView descriptionView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.tvDescription);
                if (descriptionView != null) {
                    MaterialTextView itemNameView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.tvItemName);
                    if (itemNameView != null) {
                        TextPairBinding binding = new TextPairBinding((MaterialCardView) view, descriptionView, itemNameView, 19);
                        return new ExpenseSelectViewHolder(this, binding);
                    }
                } else {
                    missingId = R.id.tvDescription;
                }
                Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return result;
            }
            default: {
                View view = LayoutInflaterHelper.inflate(parent, R.layout.layout_vendor, parent, false);
                ImageView moreButton = (ImageView) ViewLookup.findChildViewById(view, R.id.btnMore);
                if (moreButton != null) {
                    CheckBox selectBox = (CheckBox) ViewLookup.findChildViewById(view, R.id.cbSelect);
                    if (selectBox != null) {
                        if ((FrameLayout) ViewLookup.findChildViewById(view, R.id.flOption) != null) {
                            vendorMissingId = R.id.tvInfo;
                            MaterialTextView infoView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.tvInfo);
                            if (infoView != null) {
                                vendorMissingId = R.id.tvPhone;
                                MaterialTextView phoneView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.tvPhone);
                                if (phoneView != null) {
                                    vendorMissingId = R.id.tvVendorName;
                                    MaterialTextView vendorNameView = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.tvVendorName);
                                    if (vendorNameView != null) {
                                        VendorItemBinding binding = new VendorItemBinding((MaterialCardView) view, moreButton, selectBox, infoView, phoneView, vendorNameView);
                                        return new VendorViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    } else {
                        vendorMissingId = R.id.cbSelect;
                    }
                } else {
                    vendorMissingId = R.id.btnMore;
                }
                Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(vendorMissingId)));
                return result;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ExpenseItemRowHolder itemHolder = (ExpenseItemRowHolder) holder;
                ExpenseItem expenseItem = (ExpenseItem) this.items.get(position);

                ((MaterialTextView) itemHolder.binding.fifth).setText(expenseItem.getItemName());

                // The description row collapses when the text is empty, so rows without one take
                // less height. Setting VISIBLE again matters because a reused holder may have been
                // hidden for an earlier item.
                if (expenseItem.getItemDescription().length() > 0) {
                    ((MaterialTextView) itemHolder.binding.fourth).setText(expenseItem.getItemDescription());
                    ((MaterialTextView) itemHolder.binding.fourth).setVisibility(View.VISIBLE);
                } else {
                    ((MaterialTextView) itemHolder.binding.fourth).setVisibility(View.GONE);
                }

                ((CheckBox) itemHolder.binding.third).setVisibility(View.INVISIBLE);
                ((ImageView) itemHolder.binding.second).setVisibility(View.VISIBLE);
                return;

            case 1:
                ExpenseSelectViewHolder selectHolder = (ExpenseSelectViewHolder) holder;
                ExpenseItem selectItem = (ExpenseItem) this.items.get(position);

                ((MaterialTextView) selectHolder.binding.itemName).setText(selectItem.getItemName());

                if (selectItem.getItemDescription().length() > 0) {
                    ((MaterialTextView) selectHolder.binding.description).setText(selectItem.getItemDescription());
                    ((MaterialTextView) selectHolder.binding.description).setVisibility(View.VISIBLE);
                } else {
                    ((MaterialTextView) selectHolder.binding.description).setVisibility(View.GONE);
                }
                return;

            default:
                VendorViewHolder vendorHolder = (VendorViewHolder) holder;

                // A reused holder may still show the previous vendor's views. Hiding both first
                // means each one is shown only when this vendor has a value.
                vendorHolder.binding.phoneView.setVisibility(View.GONE);
                vendorHolder.binding.infoView.setVisibility(View.GONE);

                Vendor vendor = (Vendor) this.items.get(position);
                vendorHolder.binding.vendorNameView.setText(vendor.getVendorName());

                String phone = vendor.getVendorPhone();
                String email = vendor.getVendorEmail();

                String primaryInfo;

                if (!Preconditions.isBlank(phone)) {
                    primaryInfo = vendor.getVendorPhone();
                } else if (!Preconditions.isBlank(email)) {
                    primaryInfo = vendor.getVendorEmail();
                } else {
                    String address1 = Preconditions.trimEnd(Preconditions.trim(vendor.getVendorAddressL1()).toString(), ",");
                    String address2 = Preconditions.trim(vendor.getVendorAddressL2()).toString();
                    if (!Preconditions.isBlank(address1) && !Preconditions.isBlank(address2)) {
                        primaryInfo = StringUtils2.concat(address1, ", ", address2);
                    } else if (Preconditions.isBlank(address1)) {
                        primaryInfo = !Preconditions.isBlank(address2) ? address2 : "";
                    } else {
                        primaryInfo = address1;
                    }
                }

                // The phone view shows whichever value won above, which is not always a phone
                // number.
                if (!Preconditions.isBlank(primaryInfo)) {
                    vendorHolder.binding.phoneView.setVisibility(View.VISIBLE);
                    vendorHolder.binding.phoneView.setText(primaryInfo);
                }

                if (!Preconditions.isBlank(vendor.getVendorDetail())) {
                    vendorHolder.binding.infoView.setVisibility(View.VISIBLE);
                    vendorHolder.binding.infoView.setText(vendor.getVendorDetail());
                }

                // In vendor rows the checkbox is removed from the layout entirely, while the more
                // button stays visible.
                vendorHolder.binding.selectBox.setVisibility(View.GONE);
                vendorHolder.binding.moreButton.setVisibility(View.VISIBLE);
        }
    }
}
