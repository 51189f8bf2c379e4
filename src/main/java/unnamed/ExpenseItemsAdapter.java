/*
 * Shows an expense's items as cards inflated from layout_item_in_expense_detail, each with a name,
 * an amount, a quantity-times-cost line and optional discount and tax lines. Callers fill the
 * public items list and may replace currencyInfo; both are read only when a row binds, so a change
 * appears once the adapter rebinds. onCreateViewHolder builds an ItemLayoutBinding and an
 * ExpenseItemViewHolder for each card and, in the expense editor, also makes the card tappable.
 * onBindViewHolder then fills that holder from the item at its position and formats money with the
 * given AmountFormatter and currency.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.galvenix.invoiceapp.ui.expense.item.CreateOrEditExpenseItemActivity;
import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ExpenseItemsAdapter extends BaseAdapter {
    /** The expense editor's drag helper (rows are moved with it); the detail passes none. */
    public final dj1 touchHelper;
    /** The screen showing the list. */
    public final Context host;
    /**
     * This label and taxLabel are read from resources once, in the constructor, and reused for
     * every row.
     */
    public final String discountLabel;
    public final AmountFormatter formatter;
    /**
     * Not final: a replaced currency applies from the next bind onward.
     */
    public CurrencyInfo currencyInfo;
    /**
     * Raw list: every entry must be an ExpenseItem, because onBindViewHolder casts it.
     */
    public final ArrayList items = new ArrayList();
    public final String taxLabel;

    public ExpenseItemsAdapter(Context context, dj1 touchHelper, AmountFormatter amountFormatter, CurrencyInfo currencyInfo) {
        this.host = context;
        this.touchHelper = touchHelper;
        this.formatter = amountFormatter;
        this.currencyInfo = currencyInfo;
        String string = context.getString(R.string.text_discount);
        this.discountLabel = string;
        String string2 = context.getString(R.string.text_tax);
        this.taxLabel = string2;
    }

    @Override // unnamed.BaseAdapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // unnamed.BaseAdapter
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ExpenseItemViewHolder expenseItemViewHolder = (ExpenseItemViewHolder) holder;
        // Both optional lines start hidden (8 is View.GONE) because holders are recycled; without
        // this, a card that showed a discount for one item would keep showing it for an item
        // without one.
        ItemLayoutBinding itemLayoutBinding = expenseItemViewHolder.binding;
        ((LinearLayout) itemLayoutBinding.llDiscount).setVisibility(8);
        View llTax = (LinearLayout) itemLayoutBinding.llTax;
        llTax.setVisibility(8);
        ExpenseItem expenseItem = (ExpenseItem) this.items.get(position);
        ((TextView) itemLayoutBinding.tvItemName).setText(expenseItem.getItemName());
        TextView textView = (TextView) itemLayoutBinding.tvItemAmount;
        AmountFormatter amountFormatter = this.formatter;
        BigDecimal itemAmount = expenseItem.getItemAmount();
        CurrencyInfo currencyInfo = this.currencyInfo;
        // The amount shown is the stored item amount; it is not computed from cost and quantity
        // here.
        textView.setText(AmountFormatter.format(amountFormatter, itemAmount, currencyInfo));
        TextView textView2 = (TextView) itemLayoutBinding.tvItemPriceQty;
        StringBuilder sb = new StringBuilder();
        // toPlainString keeps plain digits, so a quantity of 1E+1 shows as 10; with quantity 2,
        // unit "kg" and cost 5 the line reads "2 kg x " followed by the formatted cost, and an
        // empty unit drops both the unit and its space.
        sb.append(expenseItem.getItemQuantity().toPlainString());
        if (expenseItem.getItemUnit().length() > 0) {
            sb.append(" " + expenseItem.getItemUnit());
        }
        sb.append(" x " + AmountFormatter.format(amountFormatter, expenseItem.getItemCost(), this.currencyInfo));
        textView2.setText(sb.toString());
        // The discount line appears only for a positive value; a zero or negative value leaves it
        // hidden.
        if (expenseItem.getItemDiscount().getDiscountValue().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) itemLayoutBinding.llDiscount).setVisibility(0);
            TextView discountText = (TextView) itemLayoutBinding.tvDiscountText;
            // A percentage discount shows its rate through formatPercent in brackets after the
            // label, and any other type shows the label alone; the amount line is
            // getItemDiscountAmount with a minus sign in front.
            if (expenseItem.getItemDiscount().getDiscountType() == DiscountType.PERCENTAGE) {
                String discountValue = expenseItem.getItemDiscount().getDiscountValue().toPlainString();
                discountText.setText(this.discountLabel + " (" + AmountFormatter.formatPercent(discountValue) + ")");
            } else {
                discountText.setText(this.discountLabel);
            }
            ((TextView) itemLayoutBinding.tvDiscountAmount).setText("-" + AmountFormatter.format(amountFormatter, expenseItem.getItemDiscountAmount(), this.currencyInfo));
        }
        // The tax line appears only for a positive rate; its amount comes from getItemTaxAmount
        // and is not derived here.
        if (expenseItem.getItemTaxRate().compareTo(BigDecimal.ZERO) > 0) {
            llTax.setVisibility(0);
            String taxRate = expenseItem.getItemTaxRate().toPlainString();
            ((TextView) itemLayoutBinding.tvTaxText).setText(this.taxLabel + " (" + AmountFormatter.formatPercent(taxRate) + ")");
            ((TextView) itemLayoutBinding.tvTaxAmount).setText(AmountFormatter.format(amountFormatter, expenseItem.getItemTaxAmount(), this.currencyInfo));
        }
    }

    @Override // unnamed.BaseAdapter
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument leaves the view unattached, because RecyclerView adds the holder's
        // view itself.
        View view = ViewInflater.inflate(parent, R.layout.layout_item_in_expense_detail, parent, false);
        // missingId is set to each id before its lookup, so when a w81.D result is null the chain
        // falls through and the thrown message names that id; a layout without tvTaxText, for
        // example, reports R.id.tvTaxText.
        int missingId = R.id.llDiscount;
        LinearLayout llDiscount = (LinearLayout) w81.D(view, R.id.llDiscount);
        if (llDiscount != null) {
            missingId = R.id.llTax;
            LinearLayout llTax = (LinearLayout) w81.D(view, R.id.llTax);
            if (llTax != null) {
                missingId = R.id.tvDiscountAmount;
                TextView tvDiscountAmount = (TextView) w81.D(view, R.id.tvDiscountAmount);
                if (tvDiscountAmount != null) {
                    missingId = R.id.tvDiscountText;
                    TextView tvDiscountText = (TextView) w81.D(view, R.id.tvDiscountText);
                    if (tvDiscountText != null) {
                        missingId = R.id.tvItemAmount;
                        TextView tvItemAmount = (TextView) w81.D(view, R.id.tvItemAmount);
                        if (tvItemAmount != null) {
                            missingId = R.id.tvItemName;
                            TextView tvItemName = (TextView) w81.D(view, R.id.tvItemName);
                            if (tvItemName != null) {
                                missingId = R.id.tvItemPriceQty;
                                TextView tvItemPriceQty = (TextView) w81.D(view, R.id.tvItemPriceQty);
                                if (tvItemPriceQty != null) {
                                    missingId = R.id.tvTaxAmount;
                                    TextView tvTaxAmount = (TextView) w81.D(view, R.id.tvTaxAmount);
                                    if (tvTaxAmount != null) {
                                        missingId = R.id.tvTaxText;
                                        TextView tvTaxText = (TextView) w81.D(view, R.id.tvTaxText);
                                        if (tvTaxText != null) {
                                            // The inflated root is cast to MaterialCardView, so
                                            // the layout's root must be one.
                                            MaterialCardView root = (MaterialCardView) view;
                                            ItemLayoutBinding itemLayoutBinding = new ItemLayoutBinding();
                                            itemLayoutBinding.root = root;
                                            itemLayoutBinding.llDiscount = llDiscount;
                                            itemLayoutBinding.llTax = llTax;
                                            itemLayoutBinding.tvDiscountAmount = tvDiscountAmount;
                                            itemLayoutBinding.tvDiscountText = tvDiscountText;
                                            itemLayoutBinding.tvItemAmount = tvItemAmount;
                                            itemLayoutBinding.tvItemName = tvItemName;
                                            itemLayoutBinding.tvItemPriceQty = tvItemPriceQty;
                                            itemLayoutBinding.tvTaxAmount = tvTaxAmount;
                                            itemLayoutBinding.tvTaxText = tvTaxText;
                                            ExpenseItemViewHolder holder = new ExpenseItemViewHolder(this, itemLayoutBinding);
                                            // In the expense editor (the one with a drag helper) a
                                            // row opens its line in the item editor; the edited line
                                            // comes back to the same place (selectedIndex).
                                            if (this.touchHelper != null && this.host instanceof CreateOrEditExpenseActivity) {
                                                CreateOrEditExpenseActivity editor = (CreateOrEditExpenseActivity) this.host;
                                                root.setOnClickListener(v -> {
                                                    // A tap while the row is being removed or is not yet
                                                    // laid out gives NO_POSITION and is ignored, so -1
                                                    // is never stored in selectedIndex.
                                                    if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                                                        return;
                                                    }
                                                    // The position is stored before the intent is
                                                    // posted, so the editor already holds the tapped
                                                    // index when the event arrives.
                                                    editor.selectedIndex = holder.getBindingAdapterPosition();
                                                    Intent intent = new Intent(editor, CreateOrEditExpenseItemActivity.class);
                                                    // The intent carries only the edit flag and no item
                                                    // extra.
                                                    intent.putExtra("intent_for_edit", true);
                                                    editor.getExpenseViewModel().expenseEvents.setValue(intent);
                                                });
                                            }
                                            return holder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup gave null; throwNpe always throws, so the null below never
        // reaches RecyclerView, and the message carries the full resource name of the missing id.
        ExceptionUtils.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
