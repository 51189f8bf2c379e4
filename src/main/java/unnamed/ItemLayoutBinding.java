package unnamed;

import android.view.View;

/** The expense line row of layout_item_in_expense_detail; ExpenseItemsAdapter fills the fields. */
public final class ItemLayoutBinding {
    public View root;
    public View llDiscount;
    public View llTax;
    public View tvDiscountAmount;
    public View tvDiscountText;
    public View tvItemAmount;
    public View tvItemName;
    public View tvItemPriceQty;
    public View tvTaxAmount;
    public View tvTaxText;
}
