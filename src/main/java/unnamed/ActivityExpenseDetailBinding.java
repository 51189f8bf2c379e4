/*
 * Carries the expense detail screen's views as public final fields. The constructor only stores
 * its arguments, with no lookups, null checks or inflation. Nested includes are held as their own
 * bindings, two DividerBinding instances and a ToolbarBinding, so their inner views are reached
 * through those objects. Callers must supply views in parameter order.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** The views of activity_expense_detail, bound by ExpenseDetailActivity. */
public final class ActivityExpenseDetailBinding {
    public final LinearLayout root;
    public final MaterialButton btnDuplicate;
    /**
     * The card fields do not share one type: cardDesc and cardReceipts are MaterialCardViews,
     * cardDiscount and cardTax are RelativeLayouts, and cardSubtotal is a LinearLayout.
     */
    public final MaterialCardView cardDesc;
    public final RelativeLayout cardDiscount;
    public final MaterialCardView cardReceipts;
    public final LinearLayout cardSubtotal;
    public final RelativeLayout cardTax;
    /**
     * includeDividerClient and totalDivider are both DividerBinding, so the compiler cannot catch
     * them being passed in swapped order.
     */
    public final DividerBinding includeDividerClient;
    public final ToolbarBinding includeToolbar;
    public final LinearLayout llClient;
    public final LinearLayout llDuplicateExpense;
    /**
     * Neither RecyclerView gets an adapter or layout manager here; the screen must set both before
     * any rows appear.
     */
    public final RecyclerView recyclerViewItems;
    public final RecyclerView recyclerViewReceipts;
    public final DividerBinding totalDivider;
    public final TextView tvBusinessDetail;
    public final TextView tvClientName;
    public final TextView tvDate;
    public final TextView tvDescription;
    public final TextView tvDiscount;
    public final TextView tvDiscountText;
    public final TextView tvSubtotal;
    public final TextView tvTaxAmount;
    public final TextView tvTaxes;
    public final TextView tvTotalAmount;
    public final TextView tvVendorName;

    /**
     * The parameter order matches the field order. Eleven of the parameters are TextViews, so a
     * misordered call compiles and shows text in the wrong place.
     */
    public ActivityExpenseDetailBinding(LinearLayout root, MaterialButton btnDuplicate, MaterialCardView cardDesc,
            RelativeLayout cardDiscount, MaterialCardView cardReceipts, LinearLayout cardSubtotal, RelativeLayout cardTax,
            DividerBinding includeDividerClient, ToolbarBinding includeToolbar, LinearLayout llClient,
            LinearLayout llDuplicateExpense, RecyclerView recyclerViewItems, RecyclerView recyclerViewReceipts,
            DividerBinding totalDivider, TextView tvBusinessDetail, TextView tvClientName, TextView tvDate,
            TextView tvDescription, TextView tvDiscount, TextView tvDiscountText, TextView tvSubtotal,
            TextView tvTaxAmount, TextView tvTaxes, TextView tvTotalAmount, TextView tvVendorName) {
        this.root = root;
        this.btnDuplicate = btnDuplicate;
        this.cardDesc = cardDesc;
        this.cardDiscount = cardDiscount;
        this.cardReceipts = cardReceipts;
        this.cardSubtotal = cardSubtotal;
        this.cardTax = cardTax;
        this.includeDividerClient = includeDividerClient;
        this.includeToolbar = includeToolbar;
        this.llClient = llClient;
        this.llDuplicateExpense = llDuplicateExpense;
        this.recyclerViewItems = recyclerViewItems;
        this.recyclerViewReceipts = recyclerViewReceipts;
        this.totalDivider = totalDivider;
        this.tvBusinessDetail = tvBusinessDetail;
        this.tvClientName = tvClientName;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvDiscount = tvDiscount;
        this.tvDiscountText = tvDiscountText;
        this.tvSubtotal = tvSubtotal;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTaxes = tvTaxes;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVendorName = tvVendorName;
    }
}
