/*
 * Shows one expense read-only. onCreate inflates the layout, checks that every required view is
 * present, builds the binding and takes the Expense passed in the intent under the key "expense".
 * When that extra is accepted, the activity observes business settings from BusinessViewModel.
 * bindExpenseDetails fills the toolbar, vendor, client, date, description, subtotal, discount, tax
 * and total views from the expense and selectedBusiness fields, then reloads the item and receipt
 * adapters. Every amount goes through the AmountFormatter view model with the expense's
 * CurrencyInfo. The view models and both result launchers are created in the constructor, so they
 * exist before onCreate runs.
 */
package com.galvenix.invoiceapp.ui.expense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityExpenseDetailBinding;
import unnamed.ActivityGuards;
import unnamed.AmountFormatter;
import unnamed.AppUtils;
import unnamed.AttachmentAdapter;
import unnamed.BaseActivity;
import unnamed.BoundCallback;
import unnamed.BusinessCallbacks;
import unnamed.BusinessViewModel;
import unnamed.ClassReferences;
import unnamed.ClickListener;
import unnamed.CollectionUtils;
import unnamed.DetailCallbacks;
import unnamed.DividerBinding;
import unnamed.EdgeToEdgeConfig;
import unnamed.ErrorUtils;
import unnamed.EventObserver;
import unnamed.ExpenseItemsAdapter;
import unnamed.ExpenseViewModel;
import unnamed.IntentExtras;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.ReceiptsViewModel;
import unnamed.ResultCallbacks;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.TaxLineFormatter;
import unnamed.ToolbarBinding;
import unnamed.ViewModelProducers;
import unnamed.ViewUtils;

/**
 * Extends BaseActivity, whose setupToolbar, applyWindowInsets, addDualListener, registerForResult
 * and getSecondaryViewModel are called here, and overrides getEdgeToEdgeConfig to return this
 * class's own config.
 */
public final class ExpenseDetailActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * Assigned in onCreate only after every view lookup succeeds; bindExpenseDetails dereferences
     * it, so that method must not run before onCreate has completed.
     */
    public ActivityExpenseDetailBinding binding;
    /**
     * May still be null when bindExpenseDetails runs; that method then skips refreshing the
     * receipts.
     */
    public AttachmentAdapter adapterReceipts;
    /**
     * Dereferenced without a null check in bindExpenseDetails, so it must be assigned before that
     * method is called.
     */
    public ExpenseItemsAdapter adapterExpenseItems;
    /**
     * Supplies the AmountFormatter instance passed to AmountFormatter.formatAmount for every
     * amount on screen.
     */
    public final LazyViewModel currencyFormatterViewModel;
    public final LazyViewModel expenseViewModel;
    public final LazyViewModel businessViewModel;
    /**
     * Starts as an empty Expense and is replaced in onCreate only when the intent extra is
     * accepted; bindExpenseDetails reads all of its data from this field.
     */
    public Expense expense;
    public final LazyViewModel receiptsViewModel;
    /**
     * Begins as a Business built from zero, false and null arguments; bindExpenseDetails shows its
     * name only when that name is non-empty.
     */
    public Business selectedBusiness;
    public final EdgeToEdgeConfig edgeToEdgeConfig;
    /**
     * Both launchers are registered while the activity is being constructed, before onCreate; this
     * one uses ResultCallbacks index 0 and the detail launcher uses index 1.
     */
    public final ResultLauncher editActivityResultLauncher;
    public final ResultLauncher detailActivityResultLauncher;

    static {
        DEFAULT_MODE = 0;
    }

    public ExpenseDetailActivity() {
        // Each view model gets a class reference plus three producers bound to this activity; the
        // integer given to ViewModelProducers is different for every producer, running from 0 to
        // 11 across the four view models.
        ViewModelProducers formatterFactory = new ViewModelProducers(this, 3);
        this.currencyFormatterViewModel = new LazyViewModel(ClassReferences.of(AmountFormatter.class),
                new ViewModelProducers(this, 4), formatterFactory, new ViewModelProducers(this, 5));
        ViewModelProducers expenseFactory = new ViewModelProducers(this, 6);
        this.expenseViewModel = new LazyViewModel(ClassReferences.of(ExpenseViewModel.class),
                new ViewModelProducers(this, 7), expenseFactory, new ViewModelProducers(this, 8));
        ViewModelProducers businessFactory = new ViewModelProducers(this, 9);
        this.businessViewModel = new LazyViewModel(ClassReferences.of(BusinessViewModel.class),
                new ViewModelProducers(this, 10), businessFactory, new ViewModelProducers(this, 11));
        this.expense = new Expense();
        ViewModelProducers receiptsFactory = new ViewModelProducers(this, 0);
        this.receiptsViewModel = new LazyViewModel(ClassReferences.of(ReceiptsViewModel.class),
                new ViewModelProducers(this, 1), receiptsFactory, new ViewModelProducers(this, 2));
        this.selectedBusiness = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false,
                false, 0L, 0L, null, null, null, null, 8388607, null);
        this.edgeToEdgeConfig = new EdgeToEdgeConfig(239);
        // Each launcher gets its own ResultContract instance, although both are built with the
        // same argument.
        ResultContract editContract = new ResultContract(2);
        this.editActivityResultLauncher = (ResultLauncher) registerForResult(new ResultCallbacks(this, 0), editContract);
        ResultContract detailContract = new ResultContract(2);
        this.detailActivityResultLauncher = (ResultLauncher) registerForResult(new ResultCallbacks(this, 1), detailContract);
    }

    /**
     * Casts the object returned by expenseViewModel.getValue(); onCreate uses it to reach the
     * side-effect stream.
     */
    public final ExpenseViewModel getExpenseViewModel() {
        return (ExpenseViewModel) this.expenseViewModel.getValue();
    }

    /**
     * Copies the current expense into the views. It can be run again, because every optional card
     * has its visibility set in both directions and each adapter list is cleared before it is
     * refilled.
     */
    public final void bindExpenseDetails() {
        boolean hasDiscount;
        boolean hasTax;
        boolean showSubtotal;
        // Replaces the generic title set in onCreate with the expense number.
        setupToolbar((MaterialToolbar) binding.includeToolbar.toolbar, expense.getExpenseDetail().getNumber(), true);
        if (expense.isArchived()) {
            ((MaterialToolbar) binding.includeToolbar.toolbar).setSubtitle(getString(R.string.text_archived));
        }
        // When the name is empty the view keeps whatever text it already holds.
        if (selectedBusiness.getBusinessName().length() > 0) {
            binding.tvBusinessDetail.setText(selectedBusiness.getBusinessName());
        }
        View cardReceipts = binding.cardReceipts;
        // 0 and 8 are View.VISIBLE and View.GONE; GONE also takes the card out of the layout.
        cardReceipts.setVisibility(expense.hasReceipts() ? 0 : 8);
        TextView textView = binding.tvVendorName;
        String vendorName = expense.getVendorName();
        // An empty vendor name falls back to AppUtils.defaultVendorName().
        textView.setText(vendorName.length() == 0 ? AppUtils.defaultVendorName() : vendorName);
        binding.llClient.setVisibility(expense.getClientName().length() > 0 ? 0 : 8);
        ((View) binding.includeDividerClient.divider).setVisibility(expense.getClientName().length() > 0 ? 0 : 8);
        // Reading the visibility back repeats the non-empty client-name test above, so the name is
        // written only when the row is shown.
        if (binding.llClient.getVisibility() == 0) {
            binding.tvClientName.setText(expense.getClientName());
        }
        long date = expense.getExpenseDetail().getDate();
        // The pattern comes from the expense's own CurrencyInfo, so the date follows that
        // expense's setting rather than one fixed format.
        binding.tvDate.setText(ViewUtils.formatDate(expense.getCurrencyInfo().getDateFormatPattern(), date));
        binding.tvDescription.setText(expense.getDescription());
        binding.cardDesc.setVisibility(expense.getDescription().length() > 0 ? 0 : 8);
        // Only strictly positive totals count; a zero or negative discount or tax hides its card.
        if (expense.getTotalDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
            hasDiscount = true;
        } else {
            hasDiscount = false;
        }
        if (expense.getTotalTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
            hasTax = true;
        } else {
            hasTax = false;
        }
        // The subtotal shows when either adjustment exists. For example, a discount of 0 and a tax
        // of 5 give hasDiscount false, hasTax true and showSubtotal true. When both are zero, the
        // subtotal card and its divider are hidden and only the total remains.
        if (!hasDiscount && !hasTax) {
            showSubtotal = false;
        } else {
            showSubtotal = true;
        }
        binding.cardDiscount.setVisibility(hasDiscount ? 0 : 8);
        binding.cardTax.setVisibility(hasTax ? 0 : 8);
        binding.cardSubtotal.setVisibility(showSubtotal ? 0 : 8);
        ((View) binding.totalDivider.divider).setVisibility(showSubtotal ? 0 : 8);
        // The formatter view model is fetched through getValue at each use below.
        LazyViewModel formatter = currencyFormatterViewModel;
        if (showSubtotal) {
            binding.tvSubtotal.setText(AmountFormatter.formatAmount((AmountFormatter) formatter.getValue(), expense.getSubTotalAmount(), expense.getCurrencyInfo()));
        }
        if (hasDiscount) {
            // A minus sign is put in front of the formatted positive amount, so a discount of 20
            // shows as "-" followed by the formatted 20.
            binding.tvDiscount.setText("-" + AmountFormatter.formatAmount((AmountFormatter) formatter.getValue(), expense.getTotalDiscountAmount(), expense.getCurrencyInfo()));
            // Percentage discounts add the rate to the label. toPlainString prints a value held as
            // 1E+1 as 10, so the label ends in " (10%)" rather than in exponent form.
            if (expense.getDiscount().getDiscountType() == DiscountType.PERCENTAGE) {
                binding.tvDiscountText.setText(getString(R.string.text_discount) + " (" + expense.getDiscount().getDiscountValue().toPlainString() + "%)");
            } else {
                binding.tvDiscountText.setText(R.string.text_discount);
            }
        }
        if (hasTax) {
            binding.tvTaxAmount.setText(AmountFormatter.formatAmount((AmountFormatter) formatter.getValue(), expense.getTotalTaxAmount(), expense.getCurrencyInfo()));
            List<Tax> taxList = expense.getTaxList();
            binding.tvTaxes.setVisibility(0);
            // With more than one tax each line gets a bullet prefix; a single tax gets none.
            String str = taxList.size() > 1 ? "\u25cf " : "";
            StringBuilder builder = new StringBuilder();
            // Joins every tax from getTaxList into builder, formatting each one through
            // TaxLineFormatter with the chosen prefix.
            CollectionUtils.joinTo(expense.getTaxList(), builder, new TaxLineFormatter(str, 14), 60);
            String taxes = builder.toString();
            binding.tvTaxes.setText(taxes);
        }
        // The total is always written, whether or not any adjustment card is visible.
        binding.tvTotalAmount.setText(AmountFormatter.formatAmount((AmountFormatter) formatter.getValue(), expense.getTotalAmount(), expense.getCurrencyInfo()));
        ExpenseItemsAdapter expenseItemsAdapter = this.adapterExpenseItems;
        CurrencyInfo currencyInfo = expense.getCurrencyInfo();
        // The currency is set on the adapter before its list is reloaded, so it is already in
        // place when notifyDataSetChanged rebinds the rows.
        expenseItemsAdapter.currencyInfo = currencyInfo;
        ExpenseItemsAdapter expenseItemsAdapter2 = this.adapterExpenseItems;
        List<ExpenseItem> items = expense.getItems();
        ArrayList itemList = expenseItemsAdapter2.items;
        // Clearing and then adding everything replaces the contents of the list object the adapter
        // already holds; notifyDataSetChanged then rebinds every row.
        itemList.clear();
        itemList.addAll(items);
        expenseItemsAdapter2.notifyDataSetChanged();
        AttachmentAdapter attachmentAdapter = this.adapterReceipts;
        // Receipts are refreshed only if the adapter exists, while the receipts card visibility
        // above is set either way.
        if (attachmentAdapter != null) {
            List<Attachment> receipts = expense.getReceipts();
            ArrayList receiptList = attachmentAdapter.attachments;
            receiptList.clear();
            receiptList.addAll(receipts);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so the root must be passed to setContentView
        // afterwards.
        View view = getLayoutInflater().inflate(R.layout.activity_expense_detail, null, false);
        int id;
        // Each view of the layout is looked up in turn; the first missing one is reported below.
        missingId:
        {
            // id is updated before each lookup, so after a break it still holds the ID that was
            // not found.
            id = R.id.btnDuplicate;
            MaterialButton btnDuplicate = (MaterialButton) ViewUtils.findChildView(view, R.id.btnDuplicate);
            if (btnDuplicate == null) {
                break missingId;
            }
            // Some views, such as this one, are only checked for presence and are not kept in the
            // binding.
            id = R.id.cardAdvanceDisplay;
            if ((RelativeLayout) ViewUtils.findChildView(view, R.id.cardAdvanceDisplay) == null) {
                break missingId;
            }
            id = R.id.cardBalanceDue;
            if ((LinearLayout) ViewUtils.findChildView(view, R.id.cardBalanceDue) == null) {
                break missingId;
            }
            id = R.id.cardDesc;
            MaterialCardView cardDesc = (MaterialCardView) ViewUtils.findChildView(view, R.id.cardDesc);
            if (cardDesc == null) {
                break missingId;
            }
            id = R.id.cardDiscount;
            RelativeLayout cardDiscount = (RelativeLayout) ViewUtils.findChildView(view, R.id.cardDiscount);
            if (cardDiscount == null) {
                break missingId;
            }
            id = R.id.cardReceipts;
            MaterialCardView cardReceipts = (MaterialCardView) ViewUtils.findChildView(view, R.id.cardReceipts);
            if (cardReceipts == null) {
                break missingId;
            }
            id = R.id.cardSubtotal;
            LinearLayout cardSubtotal = (LinearLayout) ViewUtils.findChildView(view, R.id.cardSubtotal);
            if (cardSubtotal == null) {
                break missingId;
            }
            id = R.id.cardTax;
            RelativeLayout cardTax = (RelativeLayout) ViewUtils.findChildView(view, R.id.cardTax);
            if (cardTax == null) {
                break missingId;
            }
            id = R.id.dividerAdvanceTotal;
            if (ViewUtils.findChildView(view, R.id.dividerAdvanceTotal) == null) {
                break missingId;
            }
            id = R.id.includeDividerClient;
            View includeDividerClient = ViewUtils.findChildView(view, R.id.includeDividerClient);
            if (includeDividerClient == null) {
                break missingId;
            }
            // The included divider's root view is passed as both arguments of DividerBinding.
            DividerBinding dividerClientBinding = new DividerBinding(includeDividerClient, includeDividerClient);
            id = R.id.includeToolbar;
            View includeToolbar = ViewUtils.findChildView(view, R.id.includeToolbar);
            if (includeToolbar == null) {
                break missingId;
            }
            // The root of the included toolbar layout is itself the MaterialToolbar.
            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
            ToolbarBinding toolbarBinding = new ToolbarBinding(14, toolbar);
            id = R.id.llClient;
            LinearLayout llClient = (LinearLayout) ViewUtils.findChildView(view, R.id.llClient);
            if (llClient == null) {
                break missingId;
            }
            id = R.id.llDuplicateExpense;
            LinearLayout llDuplicateExpense = (LinearLayout) ViewUtils.findChildView(view, R.id.llDuplicateExpense);
            if (llDuplicateExpense == null) {
                break missingId;
            }
            id = R.id.recyclerViewItems;
            RecyclerView recyclerViewItems = (RecyclerView) ViewUtils.findChildView(view, R.id.recyclerViewItems);
            if (recyclerViewItems == null) {
                break missingId;
            }
            id = R.id.recyclerViewReceipts;
            RecyclerView recyclerViewReceipts = (RecyclerView) ViewUtils.findChildView(view, R.id.recyclerViewReceipts);
            if (recyclerViewReceipts == null) {
                break missingId;
            }
            id = R.id.totalDivider;
            View totalDivider = ViewUtils.findChildView(view, R.id.totalDivider);
            if (totalDivider == null) {
                break missingId;
            }
            DividerBinding totalDividerBinding = new DividerBinding(totalDivider, totalDivider);
            id = R.id.tvAdvance;
            if ((TextView) ViewUtils.findChildView(view, R.id.tvAdvance) == null) {
                break missingId;
            }
            id = R.id.tvAdvanceText;
            if ((TextView) ViewUtils.findChildView(view, R.id.tvAdvanceText) == null) {
                break missingId;
            }
            id = R.id.tvAttachmentName;
            if ((TextView) ViewUtils.findChildView(view, R.id.tvAttachmentName) == null) {
                break missingId;
            }
            id = R.id.tvBalanceDue;
            if ((TextView) ViewUtils.findChildView(view, R.id.tvBalanceDue) == null) {
                break missingId;
            }
            id = R.id.tvBalanceDueText;
            if ((TextView) ViewUtils.findChildView(view, R.id.tvBalanceDueText) == null) {
                break missingId;
            }
            id = R.id.tvBusinessDetail;
            TextView tvBusinessDetail = (TextView) ViewUtils.findChildView(view, R.id.tvBusinessDetail);
            if (tvBusinessDetail == null) {
                break missingId;
            }
            id = R.id.tvClientName;
            TextView tvClientName = (TextView) ViewUtils.findChildView(view, R.id.tvClientName);
            if (tvClientName == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = (TextView) ViewUtils.findChildView(view, R.id.tvDate);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewUtils.findChildView(view, R.id.tvDescription);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvDiscount;
            TextView tvDiscount = (TextView) ViewUtils.findChildView(view, R.id.tvDiscount);
            if (tvDiscount == null) {
                break missingId;
            }
            id = R.id.tvDiscountText;
            TextView tvDiscountText = (TextView) ViewUtils.findChildView(view, R.id.tvDiscountText);
            if (tvDiscountText == null) {
                break missingId;
            }
            id = R.id.tvItemCount;
            if ((TextView) ViewUtils.findChildView(view, R.id.tvItemCount) == null) {
                break missingId;
            }
            id = R.id.tvSubtotal;
            TextView tvSubtotal = (TextView) ViewUtils.findChildView(view, R.id.tvSubtotal);
            if (tvSubtotal == null) {
                break missingId;
            }
            id = R.id.tvTaxAmount;
            TextView tvTaxAmount = (TextView) ViewUtils.findChildView(view, R.id.tvTaxAmount);
            if (tvTaxAmount == null) {
                break missingId;
            }
            id = R.id.tvTaxes;
            TextView tvTaxes = (TextView) ViewUtils.findChildView(view, R.id.tvTaxes);
            if (tvTaxes == null) {
                break missingId;
            }
            id = R.id.tvTextTotal;
            if ((TextView) ViewUtils.findChildView(view, R.id.tvTextTotal) == null) {
                break missingId;
            }
            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = (TextView) ViewUtils.findChildView(view, R.id.tvTotalAmount);
            if (tvTotalAmount == null) {
                break missingId;
            }
            id = R.id.tvVendorName;
            TextView tvVendorName = (TextView) ViewUtils.findChildView(view, R.id.tvVendorName);
            if (tvVendorName == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            LinearLayout root = (LinearLayout) view;
            this.binding = new ActivityExpenseDetailBinding(root, btnDuplicate, cardDesc, cardDiscount, cardReceipts,
                    cardSubtotal, cardTax, dividerClientBinding, toolbarBinding, llClient, llDuplicateExpense,
                    recyclerViewItems, recyclerViewReceipts, totalDividerBinding, tvBusinessDetail, tvClientName,
                    tvDate, tvDescription, tvDiscount, tvDiscountText, tvSubtotal, tvTaxAmount, tvTaxes,
                    tvTotalAmount, tvVendorName);
            setContentView(root);
            // Window insets are applied to the duplicate-expense bar.
            applyWindowInsets(binding.llDuplicateExpense);
            // This generic title stays until bindExpenseDetails sets the expense number.
            setupToolbar((MaterialToolbar) binding.includeToolbar.toolbar, getString(R.string.text_expenses), true);
            addDualListener(new DetailCallbacks(this, 0), new DetailCallbacks(this, 1));
            LiveEvent expenseSideEffects = getExpenseViewModel().sideEffects;
            DetailCallbacks onExpenseSideEffect = new DetailCallbacks(this, 2);
            // Each observer is registered with this activity as owner; DetailCallbacks indices 2
            // and 3 keep the expense side effects apart from the base view model's events.
            expenseSideEffects.observe(this, new EventObserver(0, onExpenseSideEffect));
            LiveEvent baseEvents = getSecondaryViewModel().events;
            DetailCallbacks onBaseEvent = new DetailCallbacks(this, 3);
            baseEvents.observe(this, new EventObserver(0, onBaseEvent));
            Intent intent = getIntent();
            // The expense arrives as a serializable extra under the key "expense", read as the
            // Expense class.
            Expense expense = (Expense) IntentExtras.getSerializable(intent, "expense", Expense.class);
            // Only when ActivityGuards.checkMissing returns false and the extra is non-null does
            // the expense replace the empty default and business settings get observed; otherwise
            // the field keeps the empty Expense.
            if (!ActivityGuards.checkMissing(this, expense) && expense != null) {
                this.expense = expense;
                BusinessCallbacks onBusiness = new BusinessCallbacks(this, 1);
                LiveEvent businessSettings = ((BusinessViewModel) this.businessViewModel.getValue()).getBusinessSettings();
                BoundCallback boundCallback = new BoundCallback(3, this, onBusiness);
                businessSettings.observe(this, new EventObserver(0, boundCallback));
            }
            // The duplicate button listener is attached whether or not the extra was accepted.
            binding.btnDuplicate.setOnClickListener(new ClickListener(13, this));
            // Returning here keeps the normal path away from the failure call that follows the
            // block.
            return;
        }
        // Reached only by a break; getResourceName turns the numeric ID into its resource name for
        // the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return edgeToEdgeConfig;
    }
}
