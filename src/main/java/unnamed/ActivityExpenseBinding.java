/*
 * Holds typed references to the expense editor's views so screen code reaches them without
 * repeated lookups. It does no lookups or inflation of its own: the public constructor takes every
 * view ready-made and only stores it. Whoever builds it decides where each reference comes from
 * and must pass views of the right kinds. Nothing is checked here, so a null argument is kept as
 * is and fails only when the screen first touches that field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of activity_create_expense (the expense editor); the toolbar is held by a TypedDelegate. */
public final class ActivityExpenseBinding {
    /**
     * Every field is public and final, assigned once in the constructor and read directly, with no
     * getters.
     */
    public final LinearLayout root;
    public final MaterialButton btnAddItem;
    public final TextView btnRemoveClient;
    public final TextView btnRemoveVendor;
    public final MaterialButton btnSaveExpense;
    /**
     * The discount, tax and currency cards are RelativeLayouts while the other cards are
     * LinearLayouts. Changing a card's container in the layout means changing both its field type
     * and its constructor parameter here.
     */
    public final RelativeLayout cardAddDiscount;
    public final LinearLayout cardAddReceipts;
    public final RelativeLayout cardAddTax;
    public final LinearLayout cardBusinessInfo;
    public final LinearLayout cardClient;
    public final RelativeLayout cardExpenseCurrency;
    public final LinearLayout cardExpenseDate;
    public final LinearLayout cardExpenseNumber;
    public final LinearLayout cardVendor;
    /**
     * This is the only TextInputEditText among the fields; the other text fields are plain
     * TextViews.
     */
    public final TextInputEditText etItemDescription;
    public final ImageView icAddAttachment;
    /**
     * The toolbar include is stored as the wrapper type, not a view, so the screen reaches the
     * toolbar's own views through it.
     */
    public final TypedDelegate includeToolbar;
    public final ImageView ivAddDiscount;
    public final ImageView ivAddTaxes;
    public final LinearLayout llBottomSaveExpense;
    /**
     * There are two separate lists, items and receipts. Each RecyclerView needs its own adapter
     * and layout manager before it shows rows, and this class sets neither.
     */
    public final RecyclerView recyclerViewItems;
    public final RecyclerView recyclerViewReceipts;
    public final TextView tvBusinessDetail;
    public final TextView tvClientDetail;
    public final TextView tvCurrency;
    public final TextView tvDiscount;
    public final TextView tvDiscountText;
    public final TextView tvExpenseDate;
    public final TextView tvExpenseNumber;
    public final TextView tvItemCount;
    public final TextView tvReceiptDesc;
    public final TextView tvSubtotal;
    public final TextView tvTaxAmount;
    public final TextView tvTaxes;
    public final TextView tvTotalAmount;
    public final TextView tvVendorDetail;

    /**
     * Arguments must come in exactly this order. Sixteen of them are TextViews and eight are
     * LinearLayouts, so two swapped arguments of the same type still compile and silently bind the
     * wrong view.
     */
    public ActivityExpenseBinding(LinearLayout root, MaterialButton btnAddItem, TextView btnRemoveClient, TextView btnRemoveVendor, MaterialButton btnSaveExpense, RelativeLayout cardAddDiscount, LinearLayout cardAddReceipts, RelativeLayout cardAddTax, LinearLayout cardBusinessInfo, LinearLayout cardClient, RelativeLayout cardExpenseCurrency, LinearLayout cardExpenseDate, LinearLayout cardExpenseNumber, LinearLayout cardVendor, TextInputEditText etItemDescription, ImageView icAddAttachment, TypedDelegate includeToolbar, ImageView ivAddDiscount, ImageView ivAddTaxes, LinearLayout llBottomSaveExpense, RecyclerView recyclerViewItems, RecyclerView recyclerViewReceipts, TextView tvBusinessDetail, TextView tvClientDetail, TextView tvCurrency, TextView tvDiscount, TextView tvDiscountText, TextView tvExpenseDate, TextView tvExpenseNumber, TextView tvItemCount, TextView tvReceiptDesc, TextView tvSubtotal, TextView tvTaxAmount, TextView tvTaxes, TextView tvTotalAmount, TextView tvVendorDetail) {
        this.root = root;
        this.btnAddItem = btnAddItem;
        this.btnRemoveClient = btnRemoveClient;
        this.btnRemoveVendor = btnRemoveVendor;
        this.btnSaveExpense = btnSaveExpense;
        this.cardAddDiscount = cardAddDiscount;
        this.cardAddReceipts = cardAddReceipts;
        this.cardAddTax = cardAddTax;
        this.cardBusinessInfo = cardBusinessInfo;
        this.cardClient = cardClient;
        this.cardExpenseCurrency = cardExpenseCurrency;
        this.cardExpenseDate = cardExpenseDate;
        this.cardExpenseNumber = cardExpenseNumber;
        this.cardVendor = cardVendor;
        this.etItemDescription = etItemDescription;
        this.icAddAttachment = icAddAttachment;
        this.includeToolbar = includeToolbar;
        this.ivAddDiscount = ivAddDiscount;
        this.ivAddTaxes = ivAddTaxes;
        this.llBottomSaveExpense = llBottomSaveExpense;
        this.recyclerViewItems = recyclerViewItems;
        this.recyclerViewReceipts = recyclerViewReceipts;
        this.tvBusinessDetail = tvBusinessDetail;
        this.tvClientDetail = tvClientDetail;
        this.tvCurrency = tvCurrency;
        this.tvDiscount = tvDiscount;
        this.tvDiscountText = tvDiscountText;
        this.tvExpenseDate = tvExpenseDate;
        this.tvExpenseNumber = tvExpenseNumber;
        this.tvItemCount = tvItemCount;
        this.tvReceiptDesc = tvReceiptDesc;
        this.tvSubtotal = tvSubtotal;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTaxes = tvTaxes;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVendorDetail = tvVendorDetail;
    }
}
