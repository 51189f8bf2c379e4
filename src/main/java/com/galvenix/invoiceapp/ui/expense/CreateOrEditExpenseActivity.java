/*
 * Runs the screen for creating, copying or editing one expense, keeping a working Expense and a
 * baseline originalExpense that back handling compares against. onCreate binds the views, picks
 * the mode from the intent extras and starts a load that begins with the current business. The
 * apply methods then write a business, client, vendor, number, date or tax set into the working
 * expense and refresh the matching views. Money figures move along one chain: applyCurrency,
 * updateSubtotal, updateDiscountViews, then updateTaxViews and updateTotal, so each step reads
 * amounts the step before it stored. saveExpense checks the number, stores receipts only when they
 * changed and then runs a save step; finishWithResult returns the expense and flags to the caller.
 */
package com.galvenix.invoiceapp.ui.expense;

import kotlin.jvm.internal.Ref;
import java.util.Collections;
import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseInfo;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.others.Selection;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AmountFormatter;
import unnamed.ExpenseContactCallback;
import unnamed.EdgeToEdgeConfig;
import unnamed.ExpenseItemViewModel;
import unnamed.b02;
import unnamed.ExpenseItemsAdapter;
import unnamed.Logger2;
import unnamed.ViewModelFactoryLambda;
import unnamed.BusinessViewModel;
import unnamed.AttachmentAdapter;
import unnamed.dj1;
import unnamed.ItemsViewModel;
import unnamed.ItemClickCallback;
import unnamed.FileHelper;
import unnamed.BaseActivity;
import unnamed.VendorViewModel;
import unnamed.g4;
import unnamed.hn3;
import unnamed.TypedDelegate;
import unnamed.j70;
import unnamed.ExportCoroutine;
import unnamed.k3;
import unnamed.ReceiptsViewModel;
import unnamed.l4;
import unnamed.DispatchLambda;
import unnamed.BitmapUtils;
import unnamed.ContactLoadTask;
import unnamed.BusinessViewModel3;
import unnamed.ActionModeCallback;
import unnamed.ExpenseViewModel;
import unnamed.ActivityExpenseBinding;
import unnamed.CommonUtils;
import unnamed.ActionLambda;
import unnamed.ConfirmationDialog;
import unnamed.TaxFormatter;
import unnamed.ExpenseEditCallback;
import unnamed.w81;
import unnamed.ClickListener2;
import unnamed.ClientViewModel;
import unnamed.wz;
import unnamed.ExpenseStep;
import unnamed.xe;
import unnamed.xe1;
import unnamed.ValueCallback;
import unnamed.ExpenseResultHandler;
import unnamed.LiveDataObserver;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * Every method that touches binding assumes onCreate has already assigned it. The apply and update
 * methods change expense in place and then redraw the views tied to the fields they changed.
 */
public final class CreateOrEditExpenseActivity extends BaseActivity {

    public static final int INITIAL_FLAG = 0;

    /**
     * Assigned only in onCreate, and only after every required view was found; if any lookup fails
     * it stays null and no adapters, observers or listeners are set up.
     */
    public ActivityExpenseBinding binding;

    /**
     * True whenever the launching intent carried an expense, copies included. It selects the
     * business-driven load chain in onCreate and is one of the conditions for auto-save on back.
     */
    public boolean isExistingExpense;

    /**
     * Created in onCreate; populateForm refills its items list in place and applyCurrency hands it
     * the expense currency.
     */
    public ExpenseItemsAdapter expenseItemsAdapter;

    /**
     * Created in onCreate with its callbacks; populateForm clears and refills its attachments list
     * from the expense receipts.
     */
    public AttachmentAdapter receiptsAdapter;

    public int selectedIndex;

    /**
     * Read from the copy_expense_request extra only when an expense was passed in. When true, the
     * toolbar shows the new-expense title, the baseline is a blank Expense, auto-save on back is
     * skipped, and the flag goes back to the caller in finishWithResult.
     */
    public boolean copyRequested;

    /**
     * Sent back to the caller under new_item_created by finishWithResult.
     */
    public boolean newItemCreated;

    /**
     * Sent back to the caller under new_client_created by finishWithResult.
     */
    public boolean newClientCreated;

    public Uri receiptUri;

    /**
     * Resolved through getValue() and cast by getExpenseViewModel; it supplies the expense-number
     * check used by saveExpense and the expenseEvents stream observed in onCreate.
     */
    public final k3 expenseViewModel;

    /**
     * Holds a BusinessViewModel whatever the field name says; getSettingsViewModel casts it, and
     * onCreate asks it for the current business.
     */
    public final k3 settingsViewModel;

    /**
     * Built for ExpenseItemViewModel, whatever the field name suggests.
     */
    public final k3 vendorSearchViewModel;

    public final k3 vendorViewModel;

    public final k3 clientViewModel;

    /**
     * Holds BusinessViewModel3, which is separate from settingsViewModel; its businessEvents and
     * businessUpdates streams are observed in onCreate.
     */
    public final k3 businessViewModel;

    /**
     * Typed as k3 like the view-model holders but resolved to an AmountFormatter; format is handed
     * this instance as its first argument, while calculateDiscount and percentageOf are called
     * statically.
     */
    public final k3 amountFormatter;

    /**
     * Resolved to ReceiptsViewModel only in saveExpense, where the saveReceipts result decides
     * when the save step runs.
     */
    public final k3 receiptsViewModel;

    /**
     * Resolved to ItemsViewModel in populateForm to load the items of the expense's business.
     */
    public final k3 itemsViewModel;

    /**
     * Working copy that every apply and update method writes into. onCreate replaces it with the
     * expense from the intent, and finishWithResult puts it in the result intent.
     */
    public Expense expense;

    /**
     * Filled by applyTaxes from its first argument; the second argument goes into the expense's
     * own tax list, so the two lists are kept apart.
     */
    public final ArrayList taxes;

    /**
     * Baseline for change detection: onBackPressed compares it with expense through
     * Objects.equals, and saveExpense compares receipts with it. It is a deep copy when editing
     * and a blank Expense for new or copied expenses.
     */
    public Expense originalExpense;

    /**
     * Starts as a blank Business; applyBusiness swaps in another instance, and saveExpense writes
     * the last expense number into whichever instance is held at that moment.
     */
    public Business business;

    public Client client;

    public Vendor vendor;

    /**
     * Created once with its fixed argument and returned by getEdgeToEdgeConfig on every call.
     */
    public final EdgeToEdgeConfig edgeToEdgeConfig;

    /**
     * First of seven launchers; each one is the l4 that n returns for its own g4(2) and an
     * ExpenseResultHandler whose tag, 0 to 6, follows the order of these fields.
     */
    public final l4 itemLauncher;

    public final l4 businessLauncher;

    public final l4 clientLauncher;

    public final l4 vendorLauncher;

    public final l4 discountLauncher;

    public final l4 taxLauncher;

    public final l4 expenseDetailLauncher;

    /**
     * Builds every k3 holder and launcher as the activity is constructed, before onCreate runs.
     * Each holder gets its Kotlin class and three ViewModelFactoryLambda instances, and the 27
     * lambdas carry the tags 0 through 26, each tag used once.
     */
    public CreateOrEditExpenseActivity() {
        // For the expense view model the lambda tagged 10 is built first and passed third, while
        // 19 and 20 fill the other two slots; the later holders take their tags in runs of three.
        ViewModelFactoryLambda factory = new ViewModelFactoryLambda(this, 10);
        this.expenseViewModel = new k3(Reflection.getOrCreateKotlinClass(ExpenseViewModel.class), new ViewModelFactoryLambda(this, 19), factory, new ViewModelFactoryLambda(this, 20));

        ViewModelFactoryLambda factory1 = new ViewModelFactoryLambda(this, 21);
        this.settingsViewModel = new k3(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new ViewModelFactoryLambda(this, 22), factory1, new ViewModelFactoryLambda(this, 23));

        ViewModelFactoryLambda factory2 = new ViewModelFactoryLambda(this, 24);
        this.vendorSearchViewModel = new k3(Reflection.getOrCreateKotlinClass(ExpenseItemViewModel.class), new ViewModelFactoryLambda(this, 25), factory2, new ViewModelFactoryLambda(this, 26));

        ViewModelFactoryLambda factory3 = new ViewModelFactoryLambda(this, 0);
        this.vendorViewModel = new k3(Reflection.getOrCreateKotlinClass(VendorViewModel.class), new ViewModelFactoryLambda(this, 1), factory3, new ViewModelFactoryLambda(this, 2));

        ViewModelFactoryLambda factory4 = new ViewModelFactoryLambda(this, 3);
        this.clientViewModel = new k3(Reflection.getOrCreateKotlinClass(ClientViewModel.class), new ViewModelFactoryLambda(this, 4), factory4, new ViewModelFactoryLambda(this, 5));

        ViewModelFactoryLambda factory5 = new ViewModelFactoryLambda(this, 6);
        this.businessViewModel = new k3(Reflection.getOrCreateKotlinClass(BusinessViewModel3.class), new ViewModelFactoryLambda(this, 7), factory5, new ViewModelFactoryLambda(this, 8));

        ViewModelFactoryLambda factory6 = new ViewModelFactoryLambda(this, 9);
        this.amountFormatter = new k3(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelFactoryLambda(this, 11), factory6, new ViewModelFactoryLambda(this, 12));

        ViewModelFactoryLambda factory7 = new ViewModelFactoryLambda(this, 13);
        this.receiptsViewModel = new k3(Reflection.getOrCreateKotlinClass(ReceiptsViewModel.class), new ViewModelFactoryLambda(this, 14), factory7, new ViewModelFactoryLambda(this, 15));

        ViewModelFactoryLambda factory8 = new ViewModelFactoryLambda(this, 16);
        this.itemsViewModel = new k3(Reflection.getOrCreateKotlinClass(ItemsViewModel.class), new ViewModelFactoryLambda(this, 17), factory8, new ViewModelFactoryLambda(this, 18));

        // Placeholder instances, so these fields are not null before onCreate or the loaders
        // replace them.
        this.expense = new Expense();
        this.taxes = new ArrayList<>();
        this.originalExpense = new Expense();
        this.business = new Business();
        this.client = new Client();
        this.vendor = new Vendor();
        this.edgeToEdgeConfig = new EdgeToEdgeConfig(239);

        // Each launcher pairs a fresh g4(2) with an ExpenseResultHandler tag: 0 item, 1 business,
        // 2 client, 3 vendor, 4 discount, 5 tax and 6 expense detail, matching the field that
        // stores it.
        g4 contract = new g4(2);
        this.itemLauncher = (l4) n(new ExpenseResultHandler(this, 0), contract);
        g4 contract1 = new g4(2);
        this.businessLauncher = (l4) n(new ExpenseResultHandler(this, 1), contract1);
        g4 contract2 = new g4(2);
        this.clientLauncher = (l4) n(new ExpenseResultHandler(this, 2), contract2);
        g4 contract3 = new g4(2);
        this.vendorLauncher = (l4) n(new ExpenseResultHandler(this, 3), contract3);
        g4 contract4 = new g4(2);
        this.discountLauncher = (l4) n(new ExpenseResultHandler(this, 4), contract4);
        g4 contract5 = new g4(2);
        this.taxLauncher = (l4) n(new ExpenseResultHandler(this, 5), contract5);
        g4 contract6 = new g4(2);
        this.expenseDetailLauncher = (l4) n(new ExpenseResultHandler(this, 6), contract6);
    }

    /**
     * Returns the edited expense and three flags to the caller, then closes. setResult(-1) is
     * Activity.RESULT_OK, so the caller sees success whatever the flags say.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        // Stored under the same expense key that onCreate reads through
        // CommonUtils.getParcelableFromIntent.
        FileHelper.putParcelableExtra(intent, "expense", this.expense, this);
        intent.putExtra("copy_expense_request", this.copyRequested);
        intent.putExtra("new_item_created", this.newItemCreated);
        intent.putExtra("new_client_created", this.newClientCreated);
        setResult(-1, intent);
        finish();
    }

    /**
     * Gives an ExportCoroutine tagged 6 the current business, a fresh Ref.ObjectRef, the expense
     * view model and a new b02, and hands it to hn3.q with j70.x of that view model. onLoaded is
     * wrapped in ValueCallback(2) and attached to the same b02 through d, with this activity as
     * the first argument.
     */
    public final void loadBusiness(kotlin.jvm.functions.Function1 onLoaded) {
        ExpenseViewModel viewModel = getExpenseViewModel();
        // The reference is read at call time, so a later applyBusiness does not swap the instance
        // this task was given.
        Business business = this.business;
        Ref.ObjectRef ref = new Ref.ObjectRef();
        b02 result = new b02();
        hn3.q(j70.x(viewModel), null, null, new ExportCoroutine(business, ref, viewModel, result, null, 6), 3);
        ValueCallback callback = new ValueCallback(2, onLoaded);
        result.d(this, new LiveDataObserver(16, callback));
    }

    public final BusinessViewModel getSettingsViewModel() {
        return (BusinessViewModel) this.settingsViewModel.getValue();
    }

    /**
     * Uses the clientId and businessId stored on expense at call time. The task tag here is 2 and
     * the callback tag 0, while loadVendor uses 4 and 1 with the same classes; onClientLoaded
     * travels inside the callback with this activity.
     */
    public final void loadClient(kotlin.jvm.functions.Function0 onClientLoaded) {
        ClientViewModel viewModel = (ClientViewModel) this.clientViewModel.getValue();
        long clientId = this.expense.getClientId();
        long businessId = this.expense.getBusinessId();
        b02 result = new b02();
        hn3.q(j70.x(viewModel), null, null, new ContactLoadTask(result, viewModel, clientId, businessId, null, 2), 3);
        ExpenseContactCallback callback = new ExpenseContactCallback(this, onClientLoaded, 0);
        result.d(this, new LiveDataObserver(16, callback));
    }

    public final AmountFormatter getAmountFormatter() {
        return (AmountFormatter) this.amountFormatter.getValue();
    }

    /**
     * Mirror of loadClient for the vendor. It uses the vendorId and businessId on expense at call
     * time, with task tag 4 and callback tag 1, and passes onVendorLoaded inside the callback.
     */
    public final void loadVendor(kotlin.jvm.functions.Function0 onVendorLoaded) {
        VendorViewModel viewModel = (VendorViewModel) this.vendorViewModel.getValue();
        long vendorId = this.expense.getVendorId();
        long businessId = this.expense.getBusinessId();
        b02 result = new b02();
        hn3.q(j70.x(viewModel), null, null, new ContactLoadTask(result, viewModel, vendorId, businessId, null, 4), 3);
        ExpenseContactCallback callback = new ExpenseContactCallback(this, onVendorLoaded, 1);
        result.d(this, new LiveDataObserver(16, callback));
    }

    public final ExpenseViewModel getExpenseViewModel() {
        return (ExpenseViewModel) this.expenseViewModel.getValue();
    }

    /**
     * Does nothing when isValidExpenseNumber rejects the number. Otherwise it records that number
     * as the business's last one, stamps updatedOn with the current time in milliseconds, copies
     * the description box into expense, and runs ExpenseStep(this, 0) either at once or through
     * the receipts result.
     */
    public final void saveExpense() {
        if (getExpenseViewModel().isValidExpenseNumber(this.expense.getExpenseDetail().getNumber())) {
            this.business.setLastExpenseNumber(this.expense.getExpenseDetail().getNumber());
            this.expense.getExpenseDetail().setUpdatedOn(Calendar.getInstance().getTimeInMillis());
            Expense expense = this.expense;
            String description = null;
            // A null Editable leaves description null, and that is stored as an empty string, so
            // this step never writes null into the expense.
            Editable text = this.binding.etItemDescription.getText();
            if (text != null) {
                description = text.toString();
            }
            expense.setDescription(description == null ? "" : description);
            ExpenseStep runnable = new ExpenseStep(this, 0);
            List<Attachment> receipts = this.expense.getReceipts();
            // A null receipts list on either side counts as empty, so null against an empty
            // original is unchanged and the step runs straight away without calling saveReceipts.
            List emptyList = Collections.emptyList();
            List currentReceipts = receipts == null ? emptyList : receipts;
            List<Attachment> originalReceipts = this.originalExpense.getReceipts();
            // Receipts only need saving when they differ from the original ones
            if (currentReceipts.equals(originalReceipts != null ? originalReceipts : emptyList)) {
                runnable.invoke();
                return;
            }
            List<Attachment> receiptsToUpload = this.expense.getReceipts();
            // saveReceipts receives this activity, the expense UUID and the current receipts list.
            // The save step is handed to DispatchLambda(5) with that same list and attached to the
            // returned b02, so it is not invoked directly on this path.
            b02 result = ((ReceiptsViewModel) this.receiptsViewModel.getValue()).saveReceipts(this, this.expense.getUuid(), receiptsToUpload);
            DispatchLambda callback = new DispatchLambda(5, receiptsToUpload, runnable);
            result.d(this, new LiveDataObserver(16, callback));
        }
    }

    /**
     * The business name and both address lines must be non-null, since length() is called on each.
     * Empty parts become null before they go through xe.E and wz.U with a newline argument, and
     * the detail view is rewritten only when that result is non-empty, so a blank business leaves
     * the earlier text on screen. applyCurrency runs last.
     */
    public final void applyBusiness(Business selectedBusiness) {
        this.business = selectedBusiness;
        // The id and currency go onto the expense before applyCurrency, because applyCurrency
        // reads the currency from expense, not from business.
        this.expense.setBusinessId(selectedBusiness.getBusinessId());
        this.expense.setCurrencyInfo(selectedBusiness.getCurrencyInfo());
        String businessName = selectedBusiness.getBusinessName();
        String name = businessName.length() <= 0 ? null : businessName;
        String addressLine1 = selectedBusiness.getBusinessBillingAddressL1();
        String line1 = addressLine1.length() <= 0 ? null : addressLine1;
        String addressLine2 = selectedBusiness.getBusinessBillingAddressL2();
        String businessDetail = wz.U(xe.E(new String[]{name, line1,
                addressLine2.length() <= 0 ? null : addressLine2}), "\n", null, null, null, 62);
        if (businessDetail.length() > 0) {
            this.binding.tvBusinessDetail.setText(businessDetail);
        }
        applyCurrency();
    }

    /**
     * clientDetail must be non-null. An empty name shows the text_add_client prompt, and the
     * remove button depends only on the id. So applyClient("", 0) shows the prompt and hides the
     * button, where 8 is View.GONE, while a name with id 0 shows the name but no remove button.
     */
    public final void applyClient(String clientDetail, long clientId) {
        this.expense.setClientId(clientId);
        this.expense.setClientName(clientDetail);
        if (clientDetail.length() > 0) {
            this.binding.tvClientDetail.setText(this.expense.getClientName());
        } else {
            this.binding.tvClientDetail.setText(R.string.text_add_client);
        }
        this.binding.btnRemoveClient.setVisibility(this.expense.getClientId() != 0L ? 0 : 8);
    }

    /**
     * The date pattern is taken from the expense's currency info at call time; a later currency
     * change through applyCurrency does not redraw this date.
     */
    public final void applyExpenseInfo(ExpenseInfo expenseDetail) {
        this.expense.setExpenseDetail(expenseDetail);
        this.binding.tvExpenseNumber.setText(expenseDetail.getNumber());
        TextView dateView = this.binding.tvExpenseDate;
        long date = expenseDetail.getDate();
        dateView.setText(w81.G(this.expense.getCurrencyInfo().getDateFormatPattern(), date));
    }

    /**
     * Pushes the stored expense into the views: client, vendor, number and date, the item and
     * receipt lists, both section headers and the description. It then asks ItemsViewModel for the
     * items of the expense's business and attaches ExpenseEditCallback(20) to the result. Totals
     * and taxes are not recomputed here.
     */
    public final void populateForm() {
        this.applyClient(this.expense.getClientName(), this.expense.getClientId());
        this.applyVendor(this.expense.getVendorName(), this.expense.getVendorId());
        this.applyExpenseInfo(this.expense.getExpenseDetail());
        ExpenseItemsAdapter itemsAdapter = this.expenseItemsAdapter;
        List<ExpenseItem> items = this.expense.getItems();
        // The adapter's own list object is cleared and refilled rather than replaced, so anything
        // holding that list sees the new contents; receipts are handled the same way below.
        ArrayList adapterItems = itemsAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(items);
        itemsAdapter.d();
        List<Attachment> receipts = this.expense.getReceipts();
        AttachmentAdapter attachmentAdapter = this.receiptsAdapter;
        ArrayList attachments = attachmentAdapter.attachments;
        attachments.clear();
        attachments.addAll(receipts);
        attachmentAdapter.d();
        // The sections are refreshed only after both lists are filled, because they read their
        // counts from expense.
        this.updateReceiptsSection();
        this.updateItemsSection();
        this.binding.etItemDescription.setText(this.expense.getDescription());
        b02 result = ((ItemsViewModel) this.itemsViewModel.getValue()).loadItems(this.expense.getBusinessId());
        ExpenseEditCallback callback = new ExpenseEditCallback(this, 20);
        result.d(this, new LiveDataObserver(16, callback));
    }

    public final void applyTaxes(List retaxList, List taxList) {
        ArrayList taxes = this.taxes;
        taxes.clear();
        taxes.addAll(retaxList);
        this.expense.getTaxList().clear();
        this.expense.getTaxList().addAll(taxList);
        StringBuilder resultTax = new StringBuilder();
        String prefix = this.expense.getTaxList().size() > 1 ? "\u25cf " : "";
        wz.T(this.expense.getTaxList(), resultTax, new TaxFormatter(prefix, 6), 60);
        this.binding.tvTaxes.setText(resultTax.toString());
        this.updateTaxViews();
        this.updateTotal();
    }

    /**
     * vendorDetail must be non-null. An empty name shows the text_add_vendor prompt, and the
     * remove button depends only on the id, so a name with id 0 shows the name but no remove
     * button.
     */
    public final void applyVendor(String vendorDetail, long vendorId) {
        this.expense.setVendorId(vendorId);
        this.expense.setVendorName(vendorDetail);
        if (vendorDetail.length() > 0) {
            this.binding.tvVendorDetail.setText(this.expense.getVendorName());
        } else {
            this.binding.tvVendorDetail.setText(R.string.text_add_vendor);
        }
        this.binding.btnRemoveVendor.setVisibility(this.expense.getVendorId() != 0L ? 0 : 8);
    }

    /**
     * Offers two choices, gallery first and camera second, both built with false;
     * ExpenseEditCallback(10) handles the picked entry.
     */
    public final void showReceiptSourcePicker() {
        new ActionModeCallback(this,
                xe1.q(new Selection[]{new Selection(R.drawable.ic_photo_outline, getString(R.string.text_from_gallery), false),
                        new Selection(R.drawable.ic_camera_outline, getString(R.string.take_photo), false)}),
                new ExpenseEditCallback(this, 10)).showPicker();
    }

    /**
     * Changes visibility only when it differs from the wanted state, where 0 is View.VISIBLE and 8
     * is View.GONE, so repeated calls leave the view untouched.
     */
    public final void setItemsVisible(boolean visible) {
        if (visible) {
            if (this.binding.recyclerViewItems.getVisibility() != 0) {
                this.binding.recyclerViewItems.setVisibility(0);
            }
        } else {
            if (this.binding.recyclerViewItems.getVisibility() != 8) {
                this.binding.recyclerViewItems.setVisibility(8);
            }
        }
    }

    /**
     * An empty currency code or symbol becomes null before xe.E and wz.U with a space argument.
     * The items adapter then gets the expense's CurrencyInfo, and updateSubtotal starts the
     * subtotal, discount, tax and total chain, so every amount shown is formatted again with the
     * new currency.
     */
    public final void applyCurrency() {
        String currencyCode = this.expense.getCurrencyInfo().getCurrencyCode();
        String code = currencyCode.length() <= 0 ? null : currencyCode;
        String currencySymbol = this.expense.getCurrencyInfo().getCurrencySymbol();
        String currencyText = wz.U(xe.E(new String[]{code, currencySymbol.length() <= 0 ? null : currencySymbol}), " ", null, null, null, 62);
        this.binding.tvCurrency.setText(currencyText);
        ExpenseItemsAdapter itemsAdapter = this.expenseItemsAdapter;
        CurrencyInfo currencyInfo = this.expense.getCurrencyInfo();
        itemsAdapter.currencyInfo = currencyInfo;
        itemsAdapter.d();
        this.updateSubtotal();
    }

    /**
     * Must run after the subtotal is set, since the discount comes from getSubTotalAmount. It then
     * calls updateTaxViews and updateTotal, and both of them read the discount amount stored here.
     */
    public final void updateDiscountViews() {
        Expense expense = this.expense;
        getAmountFormatter();
        expense.setTotalDiscountAmount(AmountFormatter.calculateDiscount(this.expense.getDiscount(), this.expense.getSubTotalAmount()));
        // Visibility depends on the discount value, not on the computed amount. A positive value
        // always shows tvDiscount and hides the add icon, but the text stays blank unless the
        // computed amount is also above zero.
        if (this.expense.getDiscount().getDiscountValue().compareTo(BigDecimal.ZERO) > 0) {
            this.binding.tvDiscount.setVisibility(0);
            if (this.expense.getTotalDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
                // A positive amount is shown with a leading minus sign in front of its formatted
                // form.
                this.binding.tvDiscount.setText("-" + AmountFormatter.format(getAmountFormatter(), this.expense.getTotalDiscountAmount(), this.expense.getCurrencyInfo()));
            } else {
                this.binding.tvDiscount.setText("");
            }

            DiscountType discountType = this.expense.getDiscount().getDiscountType();
            // A percentage discount adds the raw value in brackets: a value of 12.5 gives the
            // text_discount string followed by " (12.5%)". toPlainString writes a value such as
            // 1E+1 as 10 instead of in exponent form.
            if (discountType == DiscountType.PERCENTAGE) {
                this.binding.tvDiscountText.setText(this.getString(R.string.text_discount) + " (" + this.expense.getDiscount().getDiscountValue().toPlainString() + "%)");
            } else {
                this.binding.tvDiscountText.setText(R.string.text_discount);
            }

            this.binding.ivAddDiscount.setVisibility(8);
        } else {
            // A zero or negative discount value hides the amount, shows the add icon and resets
            // the label.
            this.binding.tvDiscount.setVisibility(8);
            this.binding.ivAddDiscount.setVisibility(0);
            this.binding.tvDiscountText.setText(R.string.text_discount);
        }

        this.updateTaxViews();
        this.updateTotal();
    }

    /**
     * With three items the header reads the text_items string followed by " (3)"; with none it
     * shows the plain string and hides the list.
     */
    public final void updateItemsSection() {
        if (!this.expense.getItems().isEmpty()) {
            this.binding.tvItemCount.setText(this.getString(R.string.text_items) + " (" + this.expense.getItems().size() + ')');
            this.setItemsVisible(true);
            return;
        }
        this.binding.tvItemCount.setText(this.getString(R.string.text_items));
        this.setItemsVisible(false);
    }

    public final void updateReceiptsSection() {
        // isEmpty is called directly, so receipts must be non-null when this runs. An empty list
        // hides the receipts list and shows the hint and add icon; any receipt reverses all three.
        if (this.expense.getReceipts().isEmpty()) {
            this.binding.recyclerViewReceipts.setVisibility(8);
            this.binding.tvReceiptDesc.setVisibility(0);
            this.binding.icAddAttachment.setVisibility(0);
            return;
        }
        this.binding.recyclerViewReceipts.setVisibility(0);
        this.binding.tvReceiptDesc.setVisibility(8);
        this.binding.icAddAttachment.setVisibility(8);
    }

    /**
     * Adds getItemAmount over every item, starting from zero, so an empty list gives 0; for
     * example items of 12.50 and 7.50 give 20.00. The new subtotal is shown, and then
     * updateDiscountViews carries the change through discount, tax and total.
     */
    public final void updateSubtotal() {
        Expense expense = this.expense;
        BigDecimal subtotal = BigDecimal.valueOf(0L);
        for (ExpenseItem item : (Iterable<ExpenseItem>) expense.getItems()) {
            subtotal = subtotal.add(item.getItemAmount());
        }
        expense.setSubTotalAmount(subtotal);
        this.binding.tvSubtotal.setText(AmountFormatter.format(getAmountFormatter(), this.expense.getSubTotalAmount(), this.expense.getCurrencyInfo()));
        this.updateDiscountViews();
    }

    /**
     * The tax rates are added up and applied once to the discounted base rather than one after
     * another. Rates 5 and 4 with a subtotal of 100 and a discount of 10 pass 9 and 90 to
     * percentageOf. The tax amount is stored even for an empty list, and the amount view shows
     * only for a non-empty list with an amount above zero.
     */
    public final void updateTaxViews() {
        BigDecimal subStractedValue = this.expense.getSubTotalAmount().subtract(this.expense.getTotalDiscountAmount());
        BigDecimal totalRate = BigDecimal.valueOf(0L);
        for (Tax tax : (Iterable<Tax>) this.expense.getTaxList()) {
            totalRate = totalRate.add(tax.getTaxRate());
        }
        Expense expense = this.expense;
        getAmountFormatter();
        expense.setTotalTaxAmount(AmountFormatter.percentageOf(totalRate, subStractedValue));
        if (this.expense.getTaxList().isEmpty()) {
            this.binding.tvTaxes.setVisibility(8);
            this.binding.ivAddTaxes.setVisibility(0);
            this.binding.tvTaxAmount.setVisibility(8);
            return;
        }
        this.binding.tvTaxes.setVisibility(0);
        this.binding.ivAddTaxes.setVisibility(8);
        this.binding.tvTaxAmount.setText(AmountFormatter.format(getAmountFormatter(), this.expense.getTotalTaxAmount(), this.expense.getCurrencyInfo()));
        if (this.expense.getTotalTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
            this.binding.tvTaxAmount.setVisibility(0);
            return;
        }
        this.binding.tvTaxAmount.setVisibility(8);
    }

    /**
     * The total is subtotal minus discount plus tax plus shipping, all read from the amounts
     * already stored on expense: 100 − 10 + 9 + 5 = 104. Callers must refresh discount and tax
     * first, or a stale value goes into the total.
     */
    public final void updateTotal() {
        Expense expense = this.expense;
        BigDecimal afterDiscount = expense.getSubTotalAmount().subtract(this.expense.getTotalDiscountAmount());
        BigDecimal withTax = afterDiscount.add(this.expense.getTotalTaxAmount());
        BigDecimal total = withTax.add(this.expense.getTotalShippingAmount());
        expense.setTotalAmount(total);
        this.binding.tvTotalAmount.setText(AmountFormatter.format(getAmountFormatter(), this.expense.getTotalAmount(), this.expense.getCurrencyInfo()));
    }

    @Override
    public final void onBackPressed() {
        // Auto-save needs the setting from getViewModel(), an existing expense that is not a copy,
        // and a difference from the baseline by Expense.equals. saveExpense then decides what
        // follows, and if its number check fails the back press has no effect.
        if (getViewModel().isAutoSaveEnabled() && this.isExistingExpense && !this.copyRequested && !Objects.equals(this.expense, this.originalExpense)) {
            saveExpense();
            return;
        }
        // Any other unsaved difference asks for confirmation instead of leaving. The dialog is
        // skipped while the activity is finishing or destroyed, and the press is consumed in both
        // cases.
        if (!Objects.equals(this.expense, this.originalExpense)) {
            if (!isFinishing() && !isDestroyed()) {
                new ConfirmationDialog(this).show();
            }
            return;
        }
        // Only an expense equal to its baseline reaches the default back handling.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and with attach set to false; the root is passed to
        // setContentView once every lookup has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_create_expense, null, false);
        // id always holds the view being looked up, so when a lookup returns null the report at
        // the end names exactly the first missing view.
        int id = R.id.btnAddItem;
        MaterialButton btnAddItem = (MaterialButton) w81.D(view, R.id.btnAddItem);
        if (btnAddItem != null) {
            id = R.id.btnRemoveClient;
            TextView btnRemoveClient = (TextView) w81.D(view, R.id.btnRemoveClient);
            if (btnRemoveClient != null) {
                id = R.id.btnRemoveVendor;
                TextView btnRemoveVendor = (TextView) w81.D(view, R.id.btnRemoveVendor);
                if (btnRemoveVendor != null) {
                    id = R.id.btnSaveExpense;
                    MaterialButton btnSaveExpense = (MaterialButton) w81.D(view, R.id.btnSaveExpense);
                    if (btnSaveExpense != null) {
                        id = R.id.cardAddDiscount;
                        RelativeLayout cardAddDiscount = (RelativeLayout) w81.D(view, R.id.cardAddDiscount);
                        if (cardAddDiscount != null) {
                            id = R.id.cardAddReceipts;
                            LinearLayout cardAddReceipts = (LinearLayout) w81.D(view, R.id.cardAddReceipts);
                            if (cardAddReceipts != null) {
                                id = R.id.cardAddTax;
                                RelativeLayout cardAddTax = (RelativeLayout) w81.D(view, R.id.cardAddTax);
                                if (cardAddTax != null) {
                                    id = R.id.cardBusinessInfo;
                                    LinearLayout cardBusinessInfo = (LinearLayout) w81.D(view, R.id.cardBusinessInfo);
                                    if (cardBusinessInfo != null) {
                                        id = R.id.cardClient;
                                        LinearLayout cardClient = (LinearLayout) w81.D(view, R.id.cardClient);
                                        if (cardClient != null) {
                                            id = R.id.cardDescription;
                                            // A few views, here and for icArrow, ivArrow and
                                            // tvTextTotal, are only checked for presence and not
                                            // kept in the binding.
                                            if ((LinearLayout) w81.D(view, R.id.cardDescription) != null) {
                                                id = R.id.cardExpenseCurrency;
                                                RelativeLayout cardExpenseCurrency = (RelativeLayout) w81.D(view, R.id.cardExpenseCurrency);
                                                if (cardExpenseCurrency != null) {
                                                    id = R.id.cardExpenseDate;
                                                    LinearLayout cardExpenseDate = (LinearLayout) w81.D(view, R.id.cardExpenseDate);
                                                    if (cardExpenseDate != null) {
                                                        id = R.id.cardExpenseNumber;
                                                        LinearLayout cardExpenseNumber = (LinearLayout) w81.D(view, R.id.cardExpenseNumber);
                                                        if (cardExpenseNumber != null) {
                                                            id = R.id.cardVendor;
                                                            LinearLayout cardVendor = (LinearLayout) w81.D(view, R.id.cardVendor);
                                                            if (cardVendor != null) {
                                                                id = R.id.etItemDescription;
                                                                TextInputEditText etItemDescription = (TextInputEditText) w81.D(view, R.id.etItemDescription);
                                                                if (etItemDescription != null) {
                                                                    id = R.id.icAddAttachment;
                                                                    ImageView icAddAttachment = (ImageView) w81.D(view, R.id.icAddAttachment);
                                                                    if (icAddAttachment != null) {
                                                                        id = R.id.icArrow;
                                                                        if ((ImageView) w81.D(view, R.id.icArrow) != null) {
                                                                            id = R.id.includeToolbar;
                                                                            // The included toolbar root is cast to
                                                                            // MaterialToolbar and wrapped in TypedDelegate(14);
                                                                            // setupToolbar reads it back later through value.
                                                                            View includeToolbar = w81.D(view, R.id.includeToolbar);
                                                                            if (includeToolbar != null) {
                                                                                MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                                                                                TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
                                                                                id = R.id.ivAddDiscount;
                                                                                ImageView ivAddDiscount = (ImageView) w81.D(view, R.id.ivAddDiscount);
                                                                                if (ivAddDiscount != null) {
                                                                                    id = R.id.ivAddTaxes;
                                                                                    ImageView ivAddTaxes = (ImageView) w81.D(view, R.id.ivAddTaxes);
                                                                                    if (ivAddTaxes != null) {
                                                                                        id = R.id.ivArrow;
                                                                                        if ((ImageView) w81.D(view, R.id.ivArrow) != null) {
                                                                                            id = R.id.llBottomSaveExpense;
                                                                                            LinearLayout llBottomSaveExpense = (LinearLayout) w81.D(view, R.id.llBottomSaveExpense);
                                                                                            if (llBottomSaveExpense != null) {
                                                                                                id = R.id.recyclerViewItems;
                                                                                                RecyclerView recyclerViewItems = (RecyclerView) w81.D(view, R.id.recyclerViewItems);
                                                                                                if (recyclerViewItems != null) {
                                                                                                id = R.id.recyclerViewReceipts;
                                                                                                RecyclerView recyclerViewReceipts = (RecyclerView) w81.D(view, R.id.recyclerViewReceipts);
                                                                                                if (recyclerViewReceipts != null) {
                                                                                                id = R.id.tvBusinessDetail;
                                                                                                TextView tvBusinessDetail = (TextView) w81.D(view, R.id.tvBusinessDetail);
                                                                                                if (tvBusinessDetail != null) {
                                                                                                id = R.id.tvClientDetail;
                                                                                                TextView tvClientDetail = (TextView) w81.D(view, R.id.tvClientDetail);
                                                                                                if (tvClientDetail != null) {
                                                                                                id = R.id.tvCurrency;
                                                                                                TextView tvCurrency = (TextView) w81.D(view, R.id.tvCurrency);
                                                                                                if (tvCurrency != null) {
                                                                                                id = R.id.tvDiscount;
                                                                                                TextView tvDiscount = (TextView) w81.D(view, R.id.tvDiscount);
                                                                                                if (tvDiscount != null) {
                                                                                                id = R.id.tvDiscountText;
                                                                                                TextView tvDiscountText = (TextView) w81.D(view, R.id.tvDiscountText);
                                                                                                if (tvDiscountText != null) {
                                                                                                id = R.id.tvExpenseDate;
                                                                                                TextView tvExpenseDate = (TextView) w81.D(view, R.id.tvExpenseDate);
                                                                                                if (tvExpenseDate != null) {
                                                                                                id = R.id.tvExpenseNumber;
                                                                                                TextView tvExpenseNumber = (TextView) w81.D(view, R.id.tvExpenseNumber);
                                                                                                if (tvExpenseNumber != null) {
                                                                                                id = R.id.tvItemCount;
                                                                                                TextView tvItemCount = (TextView) w81.D(view, R.id.tvItemCount);
                                                                                                if (tvItemCount != null) {
                                                                                                id = R.id.tvReceiptDesc;
                                                                                                TextView tvReceiptDesc = (TextView) w81.D(view, R.id.tvReceiptDesc);
                                                                                                if (tvReceiptDesc != null) {
                                                                                                id = R.id.tvSubtotal;
                                                                                                TextView tvSubtotal = (TextView) w81.D(view, R.id.tvSubtotal);
                                                                                                if (tvSubtotal != null) {
                                                                                                id = R.id.tvTaxAmount;
                                                                                                TextView tvTaxAmount = (TextView) w81.D(view, R.id.tvTaxAmount);
                                                                                                if (tvTaxAmount != null) {
                                                                                                id = R.id.tvTaxes;
                                                                                                TextView tvTaxes = (TextView) w81.D(view, R.id.tvTaxes);
                                                                                                if (tvTaxes != null) {
                                                                                                id = R.id.tvTextTotal;
                                                                                                if ((TextView) w81.D(view, R.id.tvTextTotal) != null) {
                                                                                                id = R.id.tvTotalAmount;
                                                                                                TextView tvTotalAmount = (TextView) w81.D(view, R.id.tvTotalAmount);
                                                                                                if (tvTotalAmount != null) {
                                                                                                id = R.id.tvVendorDetail;
                                                                                                TextView tvVendorDetail = (TextView) w81.D(view, R.id.tvVendorDetail);
                                                                                                if (tvVendorDetail != null) {
                                                                                                // The inflated root is cast to LinearLayout, so the
                                                                                                // top element of the layout must be one.
                                                                                                LinearLayout root = (LinearLayout) view;
                                                                                                this.binding = new ActivityExpenseBinding(root, btnAddItem, btnRemoveClient, btnRemoveVendor, btnSaveExpense, cardAddDiscount, cardAddReceipts, cardAddTax, cardBusinessInfo, cardClient, cardExpenseCurrency, cardExpenseDate, cardExpenseNumber, cardVendor, etItemDescription, icAddAttachment, toolbarBinding, ivAddDiscount, ivAddTaxes, llBottomSaveExpense, recyclerViewItems, recyclerViewReceipts, tvBusinessDetail, tvClientDetail, tvCurrency, tvDiscount, tvDiscountText, tvExpenseDate, tvExpenseNumber, tvItemCount, tvReceiptDesc, tvSubtotal, tvTaxAmount, tvTaxes, tvTotalAmount, tvVendorDetail);
                                                                                                setContentView(root);
                                                                                                // Window insets are applied to the bottom save bar
                                                                                                // only.
                                                                                                applyWindowInsets(this.binding.llBottomSaveExpense);
                                                                                                Intent intent = getIntent();
                                                                                                Expense intentExpense = (Expense) CommonUtils.getParcelableFromIntent(intent, "expense", Expense.class);
                                                                                                // With no expense extra this is a brand-new expense:
                                                                                                // a fresh working copy, a blank baseline, and
                                                                                                // neither the existing nor the copy flag set.
                                                                                                if (intentExpense == null) {
                                                                                                this.expense = new Expense();
                                                                                                this.originalExpense = new Expense();
                                                                                                this.isExistingExpense = false;
                                                                                                this.copyRequested = false;
                                                                                                setupToolbar((MaterialToolbar) this.binding.includeToolbar.value, getString(R.string.text_new_expense), true);
                                                                                                } else {
                                                                                                this.expense = intentExpense;
                                                                                                this.isExistingExpense = true;
                                                                                                // The copy flag is read only when an expense is
                                                                                                // present, and it is stored and tested in one step.
                                                                                                boolean copy = this.copyRequested = getIntent().getBooleanExtra("copy_expense_request", false);
                                                                                                Expense original;
                                                                                                if (copy) {
                                                                                                setupToolbar((MaterialToolbar) this.binding.includeToolbar.value, getString(R.string.text_new_expense), true);
                                                                                                // A copy is compared against a blank Expense rather
                                                                                                // than its source, and its toolbar uses the
                                                                                                // new-expense title.
                                                                                                original = new Expense();
                                                                                                } else {
                                                                                                setupToolbar((MaterialToolbar) this.binding.includeToolbar.value, getString(R.string.text_edit_expense), true);
                                                                                                // Editing keeps a deepCopy as the baseline, so edits
                                                                                                // to expense do not reach originalExpense and the
                                                                                                // back-press comparison can see them.
                                                                                                original = this.expense.deepCopy();
                                                                                                }
                                                                                                this.originalExpense = original;
                                                                                                }
                                                                                                // The same dj1 instance, built with
                                                                                                // ItemClickCallback(2), is handed to the items
                                                                                                // adapter and then given the items RecyclerView
                                                                                                // through i.
                                                                                                dj1 touchHelper = new dj1(new ItemClickCallback(this, 2));
                                                                                                AmountFormatter formatter = getAmountFormatter();
                                                                                                // At this point business is still the blank Business
                                                                                                // from the constructor, so the adapter starts with
                                                                                                // its currency until applyCurrency hands over the
                                                                                                // expense currency.
                                                                                                CurrencyInfo currencyInfo = this.business.getCurrencyInfo();
                                                                                                ExpenseItemsAdapter itemsAdapter = this.expenseItemsAdapter = new ExpenseItemsAdapter(this, touchHelper, formatter, currencyInfo);
                                                                                                this.binding.recyclerViewItems.setAdapter(itemsAdapter);
                                                                                                touchHelper.i(this.binding.recyclerViewItems);
                                                                                                BitmapUtils.configure(this.binding.recyclerViewReceipts);
                                                                                                // The receipts adapter gets false plus three
                                                                                                // callbacks: ActionLambda(2), ExpenseStep(1) and
                                                                                                // ExpenseEditCallback(12).
                                                                                                AttachmentAdapter attachmentAdapter = this.receiptsAdapter = new AttachmentAdapter(this, false, new ActionLambda(2, this), new ExpenseStep(this, 1), new ExpenseEditCallback(this, 12));
                                                                                                this.binding.recyclerViewReceipts.setAdapter(attachmentAdapter);
                                                                                                // Both remove buttons start hidden, with 8 as
                                                                                                // View.GONE; applyClient or applyVendor shows them
                                                                                                // when the id is non-zero.
                                                                                                this.binding.btnRemoveVendor.setVisibility(8);
                                                                                                this.binding.btnRemoveClient.setVisibility(8);
                                                                                                // For an existing expense the current-business
                                                                                                // result feeds DispatchLambda(8), which carries a
                                                                                                // DispatchLambda(6) chain ending in
                                                                                                // ExpenseEditCallback(0). A new expense attaches
                                                                                                // ExpenseEditCallback(1) to the same call instead.
                                                                                                if (this.isExistingExpense) {
                                                                                                ExpenseEditCallback onLoaded = new ExpenseEditCallback(this, 0);
                                                                                                DispatchLambda loadChain = new DispatchLambda(6, this, onLoaded);
                                                                                                b02 businessResult = getSettingsViewModel().getCurrentBusiness();
                                                                                                DispatchLambda onBusiness = new DispatchLambda(8, this, loadChain);
                                                                                                businessResult.d(this, new LiveDataObserver(16, onBusiness));
                                                                                                } else {
                                                                                                b02 businessResult = getSettingsViewModel().getCurrentBusiness();
                                                                                                ExpenseEditCallback onBusiness = new ExpenseEditCallback(this, 1);
                                                                                                businessResult.d(this, new LiveDataObserver(16, onBusiness));
                                                                                                }
                                                                                                // These three observers, tagged 2, 3 and 4, are
                                                                                                // attached whichever branch ran above.
                                                                                                b02 expenseEvents = getExpenseViewModel().expenseEvents;
                                                                                                ExpenseEditCallback onExpenseEvent = new ExpenseEditCallback(this, 2);
                                                                                                expenseEvents.d(this, new LiveDataObserver(16, onExpenseEvent));
                                                                                                k3 businessLazy = this.businessViewModel;
                                                                                                b02 businessEvents = ((BusinessViewModel3) businessLazy.getValue()).businessEvents;
                                                                                                ExpenseEditCallback onBusinessEvent = new ExpenseEditCallback(this, 3);
                                                                                                businessEvents.d(this, new LiveDataObserver(16, onBusinessEvent));
                                                                                                b02 businessUpdates = ((BusinessViewModel3) businessLazy.getValue()).businessUpdates;
                                                                                                ExpenseEditCallback onBusinessUpdate = new ExpenseEditCallback(this, 4);
                                                                                                businessUpdates.d(this, new LiveDataObserver(16, onBusinessUpdate));
                                                                                                // Each tappable area gets a ClickListener2 with its
                                                                                                // own tag: 12 business card, 3 number, 4 date, 5
                                                                                                // vendor, 6 client, 7 add item, 8 discount, 9 tax,
                                                                                                // 10 currency, 11 receipts, 0 and 1 the remove
                                                                                                // buttons, and 2 save.
                                                                                                this.binding.cardBusinessInfo.setOnClickListener(new ClickListener2(this, 12));
                                                                                                this.binding.cardExpenseNumber.setOnClickListener(new ClickListener2(this, 3));
                                                                                                this.binding.cardExpenseDate.setOnClickListener(new ClickListener2(this, 4));
                                                                                                this.binding.cardVendor.setOnClickListener(new ClickListener2(this, 5));
                                                                                                this.binding.cardClient.setOnClickListener(new ClickListener2(this, 6));
                                                                                                this.binding.btnAddItem.setOnClickListener(new ClickListener2(this, 7));
                                                                                                this.binding.cardAddDiscount.setOnClickListener(new ClickListener2(this, 8));
                                                                                                this.binding.cardAddTax.setOnClickListener(new ClickListener2(this, 9));
                                                                                                this.binding.cardExpenseCurrency.setOnClickListener(new ClickListener2(this, 10));
                                                                                                this.binding.cardAddReceipts.setOnClickListener(new ClickListener2(this, 11));
                                                                                                this.binding.btnRemoveClient.setOnClickListener(new ClickListener2(this, 0));
                                                                                                this.binding.btnRemoveVendor.setOnClickListener(new ClickListener2(this, 1));
                                                                                                this.binding.btnSaveExpense.setOnClickListener(new ClickListener2(this, 2));
                                                                                                // Returning here keeps the missing-view report below
                                                                                                // from running after a successful setup.
                                                                                                return;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. No content view is set, binding stays null,
        // and no observers or listeners are registered.
        Logger2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the single config built in the constructor rather than a new one per call.
     */
    @Override
    public final EdgeToEdgeConfig getEdgeToEdgeConfig() {
        return this.edgeToEdgeConfig;
    }
}
