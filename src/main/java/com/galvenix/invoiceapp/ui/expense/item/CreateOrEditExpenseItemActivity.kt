/*
 * Lets the user create or edit an expense item, recalculating its line total live from the
 * quantity, cost, discount and tax fields and returning the result to the caller. onCreate binds
 * the views by hand, reads the item, business and screen flags from the intent, and calls
 * setupViews only once the currency is known, either from the intent or from the loaded settings.
 * setupViews fills the fields, sets input limits and wires the watchers and focus listeners, all
 * of which funnel into recalculateTotals, which writes the parsed values back into expenseItem.
 * saveItem checks the name, then either returns the edited item directly or inserts a copy with
 * zeroed pricing and returns the item with the new row id.
 */
package com.galvenix.invoiceapp.ui.expense.item

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.commons.DiscountType
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.ActivityCreateExpenseItemBinding
import unnamed.AmountFormatter
import unnamed.AppDataViewModel
import unnamed.BaseActivity
import unnamed.BindingHolder
import unnamed.BusinessViewModel
import unnamed.DecimalInputFormatter
import unnamed.DecimalInputWatcher
import unnamed.ErrorReporter
import unnamed.ExpenseItemViewModel
import unnamed.FieldFocusListener
import unnamed.IncludeDividerBinding
import unnamed.ViewLookup
import unnamed.getParcelableFromIntent
import unnamed.getItemUnits
import unnamed.insertUnitIfMissing
import unnamed.setLimits
import unnamed.showMessage

class CreateOrEditExpenseItemActivity : BaseActivity() {
    companion object {
        const val defaultFlags: Int = 0
    }

    /**
     * Assigned in onCreate only after every required view was found; any access before that
     * throws, which is why the focus listeners below reach it through lambdas.
     */
    private lateinit var binding: ActivityCreateExpenseItemBinding

    /**
     * True whenever an item arrived in the intent; together with fromDocScreen it decides in
     * saveItem whether the item goes back directly or is inserted first.
     */
    private var isEditing: Boolean = false
    /**
     * When true, setupViews shows the quantity, cost, discount, tax and amount views; otherwise
     * they are hidden and only name, description and unit can be edited.
     */
    private var fromDocScreen: Boolean = false
    /**
     * Read from the intent only when editing; it selects the save-and-delete menu and is echoed
     * back in the result.
     */
    private var editDocItem: Boolean = false

    private val saveViewModel by viewModels<ExpenseItemViewModel>()
    private val moneyFormatter by viewModels<AmountFormatter>()
    private val businessViewModel by viewModels<BusinessViewModel>()

    private val unitViewModel by viewModels<AppDataViewModel>()
    /**
     * Working copy that every field edit writes into; onCreate replaces it with the intent's item
     * or keeps a fresh one.
     */
    private var expenseItem = ExpenseItem()


    /**
     * Default until onCreate sets the business currency; every parse and format below takes it, so
     * setupViews waits for it.
     */
    private var currencyInfo = CurrencyInfo()

    /**
     * Each watcher's callback reruns recalculateTotals; the set*Text helpers detach the watcher so
     * programmatic text does not trigger it.
     */
    private val quantityWatcher = DecimalInputWatcher(this) { recalculateTotals() }
    private val costWatcher = DecimalInputWatcher(this) { recalculateTotals() }
    private val discountWatcher = DecimalInputWatcher(this) { recalculateTotals() }
    private val taxWatcher = DecimalInputWatcher(this) { recalculateTotals() }

    /**
     * The field lambda defers the binding lookup until focus changes, since binding is still unset
     * while property initializers run. The percent check runs on every call, so a type switch
     * changes whether only % signs are stripped; formatted text goes back unselected.
     */
    private val discountFocusListener =
        FieldFocusListener(
            fieldName = { binding.discountInput },
            formatValue = {
                formatInput(
                    it,
                    isPercentDiscount()
                )
            },
            textSetter = { setDiscountText(it, false) })
    /**
     * Cost, tax and quantity follow the same pattern; cost and tax are refilled with the text
     * selected, and quantity is formatted through formatNumber as an amount and refilled without
     * selection.
     */
    private val costFocusListener =
        FieldFocusListener(
            fieldName = { binding.costInput },
            formatValue = { formatInput(it, false) },
            textSetter = { setCostText(it, true) })
    private val taxFocusListener =
        FieldFocusListener(
            fieldName = { binding.taxInput },
            formatValue = { formatInput(it, true) },
            textSetter = { setTaxText(it, true) })
    private val quantityFocusListener =
        FieldFocusListener(
            fieldName = { binding.quantityInput },
            formatValue = { formatNumber(it, false) },
            textSetter = { setQuantityText(it) })

    /**
     * Parses all four inputs into expenseItem, then derives the line: cost × quantity, minus the
     * discount from calculateDiscountAmount, plus tax as a percentage of the discounted amount.
     * For cost 10, quantity 3, a discount amount of 5 and tax 8: 30 − 5 = 25, tax 0.08 × 25 = 2,
     * total 27. Amount, discount and tax are truncated to two places, so 27.999 is stored as
     * 27.99.
     */
    private fun recalculateTotals() {
        with(expenseItem) {
            itemQuantity = parseAmount(binding.quantityInput, false)
            itemCost = parseAmount(binding.costInput, true)
            itemTaxRate = parseAmount(binding.taxInput, false)
            // The parse flag is the inverse of the percent check, so a flat discount is parsed
            // with the same flag as cost and a percentage with the same flag as quantity and tax.
            itemDiscount.discountValue = parseAmount(binding.discountInput, !isPercentDiscount())
            val amountBeforeDiscount = itemCost.multiply(itemQuantity)
            val discountAmount = moneyFormatter.calculateDiscountAmount(itemDiscount, amountBeforeDiscount)
            val amountBeforeTax = amountBeforeDiscount.subtract(discountAmount)
            // Dividing by 100 always terminates, so this divide without a rounding mode cannot
            // throw.
            val taxAmount = itemTaxRate.divide(BigDecimal(100)).multiply(amountBeforeTax)
            val lineTotal = amountBeforeTax.add(taxAmount)
            itemAmount = lineTotal.setScale(2, RoundingMode.DOWN)
            this.itemDiscountAmount = discountAmount.setScale(2, RoundingMode.DOWN)
            this.itemTaxAmount = taxAmount.setScale(2, RoundingMode.DOWN)
            binding.amountText.text =
                moneyFormatter.formatCurrency(itemAmount, currencyInfo)
        }
    }

    /**
     * The flag picks plain text output instead of the currency-aware amount format.
     */
    private fun formatNumber(value: String, raw: Boolean): String =
        if (raw) moneyFormatter.formatPlainText(value)
        else moneyFormatter.formatAmountText(value, currencyInfo)

    /**
     * With the flag set, only '%' characters are removed; otherwise the currency formatting is
     * stripped through the formatter.
     */
    private fun formatInput(value: String, raw: Boolean): String =
        if (raw) value.replace("%", "")
        else moneyFormatter.stripAmountFormatting(value, currencyInfo)

    /**
     * A null Editable is read as an empty string before parsing.
     */
    private fun parseAmount(input: TextInputEditText, raw: Boolean): BigDecimal =
        moneyFormatter.parseAmountText(input.text?.toString().orEmpty(), currencyInfo, raw)

    private fun isPercentDiscount(): Boolean =
        expenseItem.itemDiscount.discountType == DiscountType.PERCENTAGE

    /**
     * Called after a discount type change: a flat discount takes the currency's decimal digits and
     * a cap from discountLimit on cost × quantity, while a percentage takes two decimals and a cap
     * of 100.
     */
    private fun configureDiscountInput() {
        if (expenseItem.itemDiscount.discountType == DiscountType.FLAT) {
            discountWatcher.setLimits(
                binding.discountInput,
                currencyInfo.decimalDigits,
                moneyFormatter.discountLimit(expenseItem.itemCost.multiply(expenseItem.itemQuantity))
            )
        } else {
            discountWatcher.setLimits(
                binding.discountInput,
                decimals = 2,
                max = java.math.BigDecimal.valueOf(100)
            )
        }
    }

    /**
     * Only flat discounts are capped here, at cost × quantity; for cost 10 and quantity 2, a
     * discount of 25 becomes 20. The BigDecimal comparison ignores scale, so 20.00 against 20 is
     * not clamped. The field is rewritten with its watcher detached, so recalculateTotals is
     * called explicitly afterwards.
     */
    private fun clampFlatDiscount() {
        moneyFormatter.run {
            with(expenseItem) {
                val base = itemCost.multiply(itemQuantity)
                if (itemDiscount.discountType == DiscountType.FLAT &&
                    itemDiscount.discountValue > base
                ) {
                    itemDiscount.discountValue = base
                    itemDiscountAmount = base
                    setDiscountText(moneyFormatter.formatCurrency(itemDiscount.discountValue, currencyInfo), false)
                    recalculateTotals()
                }
            }
        }
    }


    private fun setupViews() = moneyFormatter.run {
        // Document items get a save-and-delete menu in which any item other than delete saves;
        // other items get a save-only menu that reacts only to the save id.
        if (editDocItem) addResultListener(R.menu.menu_save_delete) { menuId ->
            // Delete hands the line back for removal (delete_doc_item, as ExpenseItemEditCallback 3).
            if ((menuId as android.view.MenuItem).itemId == R.id.menu_delete) {
                setResult(RESULT_OK, Intent().putExtra("delete_doc_item", true))
                finish()
            } else saveItem()
        } else addResultListener(R.menu.menu_save) { menuId ->
            if ((menuId as android.view.MenuItem).itemId == R.id.menu_save) saveItem()
        }

        // Index 0 of the array is treated as percentage and index 1 as flat, both here and in the
        // click listener; the false argument sets the text without filtering the dropdown.
        val discountArr = resources.getStringArray(R.array.discount_types)
        if (isPercentDiscount()) binding.discountTypeInput.setText(
            discountArr[0],
            false
        ) else binding.discountTypeInput.setText(discountArr[1], false)
        // On a type switch the stored value is kept but re-capped for the new type: a flat
        // discount of 50 on a base of 30 drops to 30, and a percentage of 150 drops to 100.
        binding.discountTypeInput.setOnItemClickListener { _, _, pos, _ ->
            expenseItem.itemDiscount.discountType =
                if (pos == 0) DiscountType.PERCENTAGE else DiscountType.FLAT
            setDiscountText(expenseItem.itemDiscount.discountValue.toString(), false)
            configureDiscountInput()
            if (!isPercentDiscount() &&
                expenseItem.itemDiscount.discountValue.compareTo(
                    expenseItem.itemCost.multiply(expenseItem.itemQuantity)
                ) > 0
            ) {
                expenseItem.itemDiscount.discountValue =
                    expenseItem.itemCost.multiply(expenseItem.itemQuantity)
                setDiscountText(
                    moneyFormatter.formatCurrency(expenseItem.itemDiscount.discountValue, currencyInfo),
                    false
                )
            } else if (isPercentDiscount() &&
                expenseItem.itemDiscount.discountValue.compareTo(BigDecimal(100)) > 0
            ) {
                expenseItem.itemDiscount.discountValue = BigDecimal(100)
                setDiscountText(expenseItem.itemDiscount.discountValue.toString(), false)
            }
            // Recalculated even when no cap applied, since the type change alone alters the
            // discount amount.
            recalculateTotals()
        }

        binding.nameInput.setText(expenseItem.itemName)
        binding.descriptionInput.setText(expenseItem.itemDescription)
        binding.unitInput.setText(expenseItem.itemUnit)

        // Quantity always gets two decimals; cost follows the currency's decimal digits.
        DecimalInputFormatter.attach(
            quantityWatcher, binding.quantityInput,
            decimals = 2
        )
        DecimalInputFormatter.attach(
            costWatcher, binding.costInput,
            decimals = currencyInfo.decimalDigits
        )
        // Same limits as configureDiscountInput, chosen from the item's current discount type.
        discountWatcher.setLimits(
            binding.discountInput,
                if (isPercentDiscount()) 2 else currencyInfo.decimalDigits,
                if (isPercentDiscount())
                java.math.BigDecimal.valueOf(100)
            else
                moneyFormatter.discountLimit(
                    expenseItem.itemCost.multiply(expenseItem.itemQuantity)
                )
        )
        // Tax is a percentage, so it is capped at 100 with two decimals whatever the currency.
        taxWatcher.setLimits(binding.taxInput, decimals = 2, max = java.math.BigDecimal.valueOf(100))

        // Initial values are written through the helpers with watchers detached and without
        // selection, so no recalculation runs until the explicit call below.
        setCostText(formatNumber(expenseItem.itemCost.toPlainString(), false), false)
        setDiscountText(formatNumber(expenseItem.itemDiscount.discountValue.toPlainString(), isPercentDiscount()), false)
        setTaxText(formatNumber(expenseItem.itemTaxRate.toPlainString(), true), false)
        // Quantity is shown as its plain string rather than through formatNumber.
        setQuantityText(expenseItem.itemQuantity.toString())

        // Pricing views appear only for items opened from a document screen.
        if (fromDocScreen) {
            binding.apply {
                discountLayout.visibility = View.VISIBLE
                amountLayout.visibility = View.VISIBLE
                taxLayout.visibility = View.VISIBLE
                taxInfoText.visibility = View.VISIBLE
                (dividerHolder.view as View).visibility = View.VISIBLE
                quantityLayout.visibility = View.VISIBLE
                costLayout.visibility = View.VISIBLE
            }
        } else {
            binding.apply {
                discountLayout.visibility = View.GONE
                amountLayout.visibility = View.GONE
                taxLayout.visibility = View.GONE
                taxInfoText.visibility = View.GONE
                (dividerHolder.view as View).visibility = View.GONE
                quantityLayout.visibility = View.GONE
                costLayout.visibility = View.GONE
            }
        }

        // Fills the amount text once from the values just loaded.
        recalculateTotals()

        // Each focus listener reformats its field through the matching set*Text helper, which
        // keeps the watcher detached while writing.
        binding.costInput.onFocusChangeListener = costFocusListener
        binding.discountInput.onFocusChangeListener = discountFocusListener
        binding.taxInput.onFocusChangeListener = taxFocusListener
        binding.quantityInput.onFocusChangeListener = quantityFocusListener

        // onCreate set the business id on expenseItem before calling setupViews, so units are
        // loaded for that business.
        val businessId = expenseItem.itemBusinessId
        val units = MutableLiveData<List<String>>()
        // The lookup runs in the view model's scope and posts its list; the observer below then
        // fills the unit dropdown.
        unitViewModel.viewModelScope.launch {
            units.postValue(unitViewModel.getItemUnits(businessId))
        }
        units.observe(this@CreateOrEditExpenseItemActivity) {
            binding.unitInput.setSimpleItems(it.toTypedArray())
        }
    }


    private fun saveItem(): Unit = with(binding) {
        // A blank name shows the error on the field and returns from saveItem itself, since let
        // and with are inline.
        if (nameInput.text.isNullOrBlank()) getString(R.string.text_please_enter_item_name).let {
            nameInput.error = it
            return
        }
        // Blank names were rejected above, so the fallback only matters for null text.
        expenseItem.itemName = nameInput.text?.toString() ?: "Item"
        expenseItem.itemDescription = descriptionInput.text?.toString() ?: ""
        expenseItem.itemUnit = unitInput.text?.toString() ?: ""

        // Caps a flat discount at cost × quantity before the item leaves this screen.
        clampFlatDiscount()

        val businessId = expenseItem.itemBusinessId
        // The unit is uppercased with the root locale for the unit lookup, while itemUnit keeps
        // the text as typed.
        val unit = binding.unitInput.text.toString().uppercase(Locale.ROOT)
        val unitChecked = MutableLiveData<Boolean>()
        unitViewModel.viewModelScope.launch {
            unitChecked.postValue(unitViewModel.insertUnitIfMissing(unit, businessId))
        }
        unitChecked.observe(this@CreateOrEditExpenseItemActivity) { }
        // A quantity left empty or reading as integer 0 is set to 1.
        defaultQuantityIfEmpty()

        // Only an item edited from the document screen goes back to the caller with its pricing.
        // Every other path inserts into the database and hands the stored item back.
        if (isEditing && fromDocScreen) {
            // The edited item goes back with its entered pricing, and edit_doc_item tells the
            // caller whether it was a document line.
            val resultIntent = Intent().apply {
                putExtra("item", expenseItem)
                putExtra("edit_doc_item", editDocItem)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            // The stored copy keeps name, description, unit and business id; quantity becomes 1,
            // cost, tax and all amounts become zero, and the discount is a fresh Discount.
            val itemToSave = expenseItem.copy(
                itemCost = "0.0000".toBigDecimal(),
                itemQuantity = "1".toBigDecimal(),
                itemDiscount = Discount(),
                itemTaxRate = "0.0000".toBigDecimal(),
                itemAmount = "0.0000".toBigDecimal(),
                itemDiscountAmount = "0.0000".toBigDecimal(),
                itemTaxAmount = "0.0000".toBigDecimal()
            )
            // The insert posts a row id; the returned item is built from expenseItem, so it keeps
            // the pricing entered here, not the zeroed values that were stored.
            val savedItem = MutableLiveData<Long>()
            saveViewModel.viewModelScope.launch {
                savedItem.postValue(saveViewModel.insertExpenseItem(itemToSave))
            }
            // The screen stays open until the insert posts its row id.
            // The stored item goes back to the caller, flagged as new (as ExpenseItemEditCallback
            // does with the saved id): a document screen adds it as a line.
            savedItem.observe(this@CreateOrEditExpenseItemActivity) { itemId ->
                setResult(RESULT_OK, Intent().putExtra("item", expenseItem.copy(itemId = itemId))
                    .putExtra("new_item_created", !isEditing))
                // new_item_created is false when an existing item took this path, that is, when it
                // was edited outside a document screen.
                finish()
            }
        }
    }

    /**
     * Only text that parses as the integer zero counts as zero, so "0.00" or "0.5" stay as typed.
     * The text is set with the quantity watcher still attached, and saveItem ignores the return
     * value.
     */
    private fun defaultQuantityIfEmpty(): Boolean {
        if (binding.quantityInput.text.isNullOrEmpty() || binding.quantityInput.text.toString().toIntOrNull() == 0) {
            binding.quantityInput.setText("1")
            return true
        }
        return false
    }

    /**
     * Each setter detaches its watcher while writing, so the programmatic change does not run it;
     * the select flag highlights the whole value so the next keystroke replaces it.
     */
    private fun setCostText(s: String, select: Boolean) = with(binding) {
        costInput.removeTextChangedListener(costWatcher)
        costInput.setText(s)
        if (select) costInput.selectAll()
        costInput.addTextChangedListener(costWatcher)
    }

    private fun setDiscountText(s: String, select: Boolean) = with(binding) {
        discountInput.removeTextChangedListener(discountWatcher)
        discountInput.setText(s)
        if (select) discountInput.selectAll()
        discountInput.addTextChangedListener(discountWatcher)
    }

    private fun setTaxText(s: String, select: Boolean) = with(binding) {
        taxInput.removeTextChangedListener(taxWatcher)
        taxInput.setText(s)
        if (select) taxInput.selectAll()
        taxInput.addTextChangedListener(taxWatcher)
    }

    /**
     * Quantity is never selected after a refill.
     */
    private fun setQuantityText(s: String) = with(binding) {
        quantityInput.removeTextChangedListener(quantityWatcher)
        quantityInput.setText(s)
        quantityInput.addTextChangedListener(quantityWatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is bound by hand; each lookup below records its id in missingId first, so a
        // failure names the view that was absent.
        val view = layoutInflater.inflate(R.layout.activity_create_expense_item, null, false)
        var missingId = R.id.etDiscount
        // The labeled run returns null at the first lookup that finds no view; a view of another
        // type makes the cast throw instead.
        val inflatedBinding = run bind@{
            val discountInput = ViewLookup.findChildView(view, R.id.etDiscount)
                    as TextInputEditText? ?: return@bind null
            missingId = R.id.etDiscountType
            val discountTypeInput = ViewLookup.findChildView(view, R.id.etDiscountType)
                    as MaterialAutoCompleteTextView? ?: return@bind null
            missingId = R.id.etItemCost
            val costInput = ViewLookup.findChildView(view, R.id.etItemCost)
                    as TextInputEditText? ?: return@bind null
            missingId = R.id.etItemDescription
            val descriptionInput = ViewLookup.findChildView(view, R.id.etItemDescription)
                    as TextInputEditText? ?: return@bind null
            missingId = R.id.etItemName
            val nameInput = ViewLookup.findChildView(view, R.id.etItemName)
                    as TextInputEditText? ?: return@bind null
            missingId = R.id.etItemQty
            val quantityInput = ViewLookup.findChildView(view, R.id.etItemQty)
                    as TextInputEditText? ?: return@bind null
            missingId = R.id.etTax
            val taxInput = ViewLookup.findChildView(view, R.id.etTax)
                    as TextInputEditText? ?: return@bind null
            missingId = R.id.etUnit
            val unitInput = ViewLookup.findChildView(view, R.id.etUnit)
                    as MaterialAutoCompleteTextView? ?: return@bind null
            missingId = R.id.includeDivider
            val dividerView = ViewLookup.findChildView<View>(view, R.id.includeDivider) ?: return@bind null
            // The divider holder wraps the same view twice.
            val dividerHolder = IncludeDividerBinding(dividerView, dividerView)
            missingId = R.id.includeToolbar
            val toolbar = ViewLookup.findChildView(view, R.id.includeToolbar)
                    as MaterialToolbar? ?: return@bind null
            val toolbarDelegate = BindingHolder(14, toolbar)
            missingId = R.id.llAmountLayout
            val amountLayout = ViewLookup.findChildView(view, R.id.llAmountLayout)
                    as LinearLayout? ?: return@bind null
            missingId = R.id.llDiscount
            val discountLayout = ViewLookup.findChildView(view, R.id.llDiscount)
                    as LinearLayout? ?: return@bind null
            missingId = R.id.nestedScrollView
            // Only checked for presence, not kept in the binding
            ViewLookup.findChildView(view, R.id.nestedScrollView) as ScrollView? ?: return@bind null
            missingId = R.id.tilCost
            val costLayout = ViewLookup.findChildView(view, R.id.tilCost)
                    as TextInputLayout? ?: return@bind null
            missingId = R.id.tilDiscount
            // Only checked for presence, not kept in the binding
            ViewLookup.findChildView(view, R.id.tilDiscount) as TextInputLayout? ?: return@bind null
            missingId = R.id.tilQty
            val quantityLayout = ViewLookup.findChildView(view, R.id.tilQty)
                    as TextInputLayout? ?: return@bind null
            missingId = R.id.tilTax
            val taxLayout = ViewLookup.findChildView(view, R.id.tilTax)
                    as TextInputLayout? ?: return@bind null
            missingId = R.id.tvAmount
            val amountText = ViewLookup.findChildView(view, R.id.tvAmount)
                    as TextView? ?: return@bind null
            missingId = R.id.tvTaxInfo
            val taxInfoText = ViewLookup.findChildView(view, R.id.tvTaxInfo)
                    as MaterialTextView? ?: return@bind null
            // The root must be a LinearLayout; the cast throws otherwise.
            ActivityCreateExpenseItemBinding(
                view as LinearLayout, discountInput, discountTypeInput, costInput,
                descriptionInput, nameInput, quantityInput, taxInput, unitInput, dividerHolder,
                toolbarDelegate, amountLayout, discountLayout, costLayout, quantityLayout,
                taxLayout, amountText, taxInfoText
            )
        }
        // When a view is missing, the error goes to ErrorReporter and onCreate stops before
        // setContentView, leaving binding unset.
        if (inflatedBinding == null) {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        binding = inflatedBinding
        setContentView(view)

        // The new-item title is set first and replaced below when an item arrives.
        setupToolbar(
            binding.toolbarDelegate.delegate as MaterialToolbar,
            getString(R.string.text_new_expense_item), true
        )

        val business =
            intent.getParcelableFromIntent("business", Business::class.java)
        val item = intent.getParcelableFromIntent("item", ExpenseItem::class.java)

        // fromDocScreen is read on both paths, edit_doc_item only when an item is present, so a
        // new item never reports itself as a document line.
        fromDocScreen = intent.getBooleanExtra("from_doc_screen", false)
        if (item != null) {
            isEditing = true
            editDocItem = intent.getBooleanExtra("edit_doc_item", false)
            setupToolbar(
                binding.toolbarDelegate.delegate as MaterialToolbar,
                getString(R.string.text_edit_expense_item), true
            )
        } else {
            isEditing = false
            editDocItem = false
        }
        // An absent item starts from a blank ExpenseItem.
        expenseItem = item ?: ExpenseItem()

        // Without a business in the intent the settings are loaded; only a Business result sets
        // the currency and business id and builds the views, and any other result shows a message
        // whose callback finishes the activity.
        if (business == null) {
            businessViewModel.loadSettings().observe(this) {
                if (it is Business) {
                    currencyInfo = it.currencyInfo
                    expenseItem.apply { itemBusinessId = it.businessId }
                    setupViews()
                } else {
                    getString(R.string.message_business_with_invoice_settings_required).let { it1 ->
                        showMessage(it1) { finish() }
                    }
                }
            }
        } else {
            // With a business in the intent, setupViews runs at once using its currency.
            currencyInfo = business.currencyInfo
            expenseItem.apply { itemBusinessId = business.businessId }
            setupViews()
        }
    }
}
