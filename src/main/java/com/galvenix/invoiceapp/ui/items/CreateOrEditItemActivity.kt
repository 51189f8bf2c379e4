/*
 * Provides the screen for creating or editing one item: name, description, unit and price, plus
 * quantity, discount and tax when opened from a document. onCreate reads the intent extras, and
 * once the currency and business id are known (passed in or loaded from settings) setupViews wires
 * the menu, discount-type picker, input watchers, limits and focus listeners, then fills the
 * fields. Text watchers and focus listeners receive this activity and call back into it.
 * recalculateItem re-reads every field into the shared item and recomputes its amounts. saveItem
 * validates the input and either hands the edited item back to a document screen or stores a
 * stripped copy through the save view model.
 */
package com.galvenix.invoiceapp.ui.items

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.galvenix.invoiceapp.data.models.businessdata.Business
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.clientitem.Item
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.commons.DiscountType
import com.galvenix.invoiceapp.invoicemaker.billingapp.R
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import unnamed.MenuAction as ActionCallback
import unnamed.ActivityCreateItemBinding
import unnamed.AppDataViewModel
import unnamed.AppDatabase
import unnamed.DatabaseQueryTask
import unnamed.DispatchLambda
import unnamed.MenuItemAction
import unnamed.BaseActivity
import unnamed.CommonUtils
import unnamed.CreateItemViewModel
import unnamed.CurrencyFormatter
import unnamed.DataViewModel
import unnamed.DecimalInputFormatter as DecimalTextWatcher
import unnamed.setLimits as setLimit
import unnamed.FieldFocusListener
import unnamed.ItemInputWatcher

class CreateOrEditItemActivity : BaseActivity() {

    companion object {
        /**
         * Index 0 of the discount_types array is the percentage entry and index 1 the flat entry;
         * setupViews and the type picker both rely on this order.
         */
        private const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: ActivityCreateItemBinding
    private val saveViewModel: CreateItemViewModel by viewModels()
    /**
     * Does all parsing, formatting and discount arithmetic for the fields, using currencyInfo for
     * amounts.
     */
    private val calculatorViewModel: CurrencyFormatter by viewModels()
    private val itemViewModel: AppDataViewModel by viewModels()
    private val businessViewModel: DataViewModel by viewModels()

    /**
     * Set when a document screen opened this activity; it decides which fields are visible and
     * whether saving returns a result instead of storing the item.
     */
    private var fromDocScreen = false
    private var editDocItem = false
    var hasExistingItem = false
    private var fromDocScreenName: String? = null

    /**
     * Edited in place: recalculateItem overwrites its quantity, price, tax, discount and amount
     * fields on every recalculation.
     */
    var item = Item()
    /**
     * Holds defaults until a business is known; its decimalDigits sets the decimal places for
     * price and flat-discount input.
     */
    private var currencyInfo = CurrencyInfo()

    /**
     * The set*Text helpers detach these watchers while they change text, so loading or
     * reformatting a field is not handled as typing.
     */
    private val quantityWatcher = ItemInputWatcher(this, 2)
    private val priceWatcher = ItemInputWatcher(this, 1)
    private val discountWatcher = ItemInputWatcher(this, 0)
    private val taxWatcher = ItemInputWatcher(this, 3)
    /**
     * onFieldFocus branches on the kind number each listener is built with.
     */
    private val discountFocusListener = FieldFocusListener(this, 0)
    private val priceFocusListener = FieldFocusListener(this, 1)
    private val taxFocusListener = FieldFocusListener(this, 2)
    private val quantityFocusListener = FieldFocusListener(this, 3)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title starts as "new item" and is replaced by the edit title below when an item was
        // passed in.
        setupToolbar(binding.includeToolbar.toolbar, getString(R.string.text_new_item), true)

        val passedBusiness = CommonUtils.getParcelableFromIntent(intent, "business", Business::class.java) as Business?
        val passedItem = CommonUtils.getParcelableFromIntent(intent, "item", Item::class.java) as Item?
        fromDocScreen = intent.getBooleanExtra("from_doc_screen", false)
        fromDocScreenName = intent.getStringExtra("from_doc_screen_name")

        if (passedItem != null) {
            hasExistingItem = true
            // edit_doc_item is honoured only when an item is passed; without one it is forced to
            // false.
            editDocItem = intent.getBooleanExtra("edit_doc_item", false)
            setupToolbar(binding.includeToolbar.toolbar, getString(R.string.text_edit_item), true)
        } else {
            hasExistingItem = false
            editDocItem = false
        }

        item = passedItem ?: Item()
        // setupViews has to wait until itemBusinessId and currencyInfo are set, because it formats
        // amounts with the currency and loads units for that business id.
        if (passedBusiness == null) {
            businessViewModel.loadSettings().observe(this) { business ->
                currencyInfo = business.currencyInfo
                item.itemBusinessId = business.businessId
                setupViews()
            }
        } else {
            currencyInfo = passedBusiness.currencyInfo
            item.itemBusinessId = passedBusiness.businessId
            setupViews()
        }
    }

    private fun setupViews() {
        if (editDocItem) {
            addResultListener(R.menu.menu_save_delete, object : ActionCallback {
                // Save keeps the edited line (saveItem hands it back); Delete runs onAction.
                override fun invoke(p1: Any?): Any? {
                    if ((p1 as MenuItem).itemId != R.id.menu_save) return super.invoke(p1)
                    if (isSingleClicked()) saveItem()
                    return Unit
                }

                // The delete result carries only the delete_doc_item flag and no item, so the
                // caller must check that flag first.
                override fun onAction() {
                    if (isSingleClicked()) {
                        setResult(
                            RESULT_OK,
                            Intent().putExtra("delete_doc_item", true)
                        )
                        finish()
                    }
                }
            })
        } else {
            addResultListener(R.menu.menu_save, object : ActionCallback {
                override fun onAction() {
                    if (isSingleClicked()) {
                        saveItem()
                    }
                }
            })
        }

        val discountTypes = resources.getStringArray(R.array.discount_types)
        val isPercent = isPercentDiscount()
        val selectedDiscountType = if (isPercent) discountTypes[DEFAULT_INDEX] else discountTypes[1]
        // The false argument sets the text without filtering the dropdown list.
        binding.etDiscountType.setText(selectedDiscountType, false)

        binding.etDiscountType.setOnItemClickListener { _, _, index, _ ->
            item.itemDiscount.discountType = if (index == 0) {
                DiscountType.PERCENTAGE
            } else {
                DiscountType.FLAT
            }
            // Changing the type resets the discount to zero, because a percent value is
            // meaningless as a flat amount and the reverse; the limit and totals are then rebuilt
            // for the new type.
            setDiscountText(
                formatAmount("0", isPercentDiscount()),
                false
            )
            item.itemDiscount.discountValue = BigDecimal.ZERO
            item.itemDiscountAmount = BigDecimal.ZERO
            updateDiscountLimit()
            recalculateItem()
        }


        binding.etItemName.setText(item.itemName)
        binding.etItemDescription.setText(item.itemDescription)
        binding.etUnit.setText(item.itemUnit)

        // Quantity accepts 2 decimals, price as many as the business currency uses.
        DecimalTextWatcher.attach(quantityWatcher, binding.etItemQty, 2)
        DecimalTextWatcher.attach(
            priceWatcher,
            binding.etItemPrice,
            currencyInfo.decimalDigits
        )

        // Set decimal limits and cap flat discount amount.
        val percentDiscount = isPercentDiscount()
        val decimalLimit = if (percentDiscount) 2 else currencyInfo.decimalDigits // Use 2 decimals for percent, currency decimals for flat
        // This flat limit is derived from the item's stored price and quantity, read before the
        // fields below are filled.
        val maxDiscountValue = if (percentDiscount) {
            // Max discount percentage is 100%
            BigDecimal.valueOf(100)
        } else {
            // For a flat discount the limit is derived from price * quantity
            val totalItemAmount = item.itemPrice.multiply(item.itemQuantity)
            calculatorViewModel.maxFlatDiscount(totalItemAmount)
        }

        discountWatcher.setLimit(
            binding.etDiscount,
            decimalLimit,
            maxDiscountValue
        )

        // Tax input limits (always percentage and 2 decimals)
        val maxTaxValue = BigDecimal.valueOf(100)
        taxWatcher.setLimit(binding.etTax, 2, maxTaxValue)

        // The helpers keep the watchers detached while fields are filled; the single
        // recalculateItem call further down then computes totals from the loaded text.
        setPriceText(formatAmount(item.itemPrice.toPlainString(), false), false)
        // Load discount, formatted as percent or amount depending on its type
        setDiscountText(formatAmount(item.itemDiscount.discountValue.toPlainString(), isPercent), false)
        // Tax rate is always a percentage
        setTaxText(formatAmount(item.itemTaxRate.toPlainString(), true), false)
        setQuantityText(item.itemQuantity.toString())

        // Delivery notes hide every money field and also hide the price when an existing item is
        // edited. Other document types show everything. Opened outside a document, quantity,
        // discount, tax and the total are hidden, leaving name, description, unit and price.
        if (fromDocScreen) {
            if ("delivery_note" == fromDocScreenName) {
                binding.llDiscount.visibility = View.GONE
                binding.llAmountLayout.visibility = View.GONE
                binding.tilTax.visibility = View.GONE
                binding.tvTaxInfo.visibility = View.GONE
                binding.includeDivider.root.visibility = View.GONE
                binding.tilQty.visibility = View.VISIBLE
                binding.tilPrice.visibility = if (hasExistingItem) View.GONE else View.VISIBLE
            } else {
                binding.llDiscount.visibility = View.VISIBLE
                binding.llAmountLayout.visibility = View.VISIBLE
                binding.tilTax.visibility = View.VISIBLE
                binding.tvTaxInfo.visibility = View.VISIBLE
                binding.includeDivider.root.visibility = View.VISIBLE
                binding.tilQty.visibility = View.VISIBLE
            }
        } else {
            binding.llDiscount.visibility = View.GONE
            binding.llAmountLayout.visibility = View.GONE
            binding.tilTax.visibility = View.GONE
            binding.tvTaxInfo.visibility = View.GONE
            binding.includeDivider.root.visibility = View.GONE
            binding.tilQty.visibility = View.GONE
        }

        // Derives the item's amounts and the total label from the just-filled fields.
        recalculateItem()

        binding.etItemPrice.onFocusChangeListener = priceFocusListener
        binding.etDiscount.onFocusChangeListener = discountFocusListener
        binding.etTax.onFocusChangeListener = taxFocusListener
        binding.etItemQty.onFocusChangeListener = quantityFocusListener

        // Fills the unit field's suggestions with the units known for this business.
        itemViewModel.loadItems(item.itemBusinessId).observe(this) { units ->
            binding.etUnit.setSimpleItems(units.toTypedArray())
        }
    }

    /**
     * Recomputes the item from the field text. Example: price 50, quantity 2 gives base 100; if
     * the discount amount comes back as 10, 90 remains; tax 5 adds 0.05 × 90 = 4.5, so itemAmount
     * is 94.50.
     */
    fun recalculateItem() {
        item.itemQuantity = readDecimal(binding.etItemQty, allowPercent = false)
        item.itemPrice = readDecimal(binding.etItemPrice, allowPercent = true)
        item.itemTaxRate = readDecimal(binding.etTax, allowPercent = false)

        val discountInput = readDecimal(binding.etDiscount, allowPercent = !isPercentDiscount())
        item.itemDiscount.discountValue = discountInput


        val priceCalculator = calculatorViewModel
        val itemPrice = item.itemPrice
        val itemQuantity = item.itemQuantity
        val discount = item.itemDiscount
        val taxPercent = item.itemTaxRate

        // Base amount (price * qty)
        val base = itemPrice.multiply(itemQuantity)

        // Discount amount based on type
        val discountValueAmount = priceCalculator.calculateDiscountAmount(discount, base)

        // Amount after discount
        val amountAfterDiscount = base.subtract(discountValueAmount)

        // Tax on discounted amount
        val taxAmount = taxPercent.divide(BigDecimal.valueOf(100))
            .multiply(amountAfterDiscount)


        val finalAmount = amountAfterDiscount.add(taxAmount)

        // Stored amounts are truncated to 2 decimals
        item.itemAmount = finalAmount.setScale(2, RoundingMode.DOWN)
        item.itemDiscountAmount = discountValueAmount.setScale(2, RoundingMode.DOWN)
        item.itemTaxAmount = taxAmount.setScale(2, RoundingMode.DOWN)

        binding.tvAmount.text =
            calculatorViewModel.formatCurrency(item.itemAmount, currencyInfo)
    }


    private fun readDecimal(editText: TextInputEditText, allowPercent: Boolean): BigDecimal {
        // A null Editable becomes an empty string before parsing.
        val rawInput = editText.text?.toString().orEmpty()

        return calculatorViewModel.parseAmount(
            rawInput,
            currencyInfo,
            allowPercent = allowPercent
        )
    }

    /**
     * Builds the display form used at load and when a field loses focus: percent text goes through
     * stripPercent, amounts through currency formatting.
     */
    private fun formatAmount(rawAmount: String, allowPercent: Boolean): String {
        return if (allowPercent) {
            calculatorViewModel.stripPercent(rawAmount)
        } else {
            calculatorViewModel.formatInput(rawAmount, currencyInfo)
        }
    }

    private fun isPercentDiscount(): Boolean {
        return item.itemDiscount.discountType == DiscountType.PERCENTAGE
    }

    /**
     * Builds the editing form shown while a field has focus: percent text just loses its "%" signs
     * (e.g. "12.5%" becomes "12.5"), amounts go through normalizeAmount.
     */
    private fun normalizeInput(rawAmount: String, allowPercent: Boolean): String {
        return if (allowPercent) {
            rawAmount.replace("%", "")
        } else {
            calculatorViewModel.normalizeAmount(rawAmount, currencyInfo)
        }
    }

    /**
     * Caps a flat discount at price × quantity, e.g. price 20 and quantity 3 give 60, so a
     * discount of 75 becomes 60. compareTo ignores scale, so 60.0 and 60.00 are equal here.
     * Percent discounts pass unchanged. The field is rewritten before recalculating, because
     * recalculateItem reads the discount back from the field.
     */
    private fun clampFlatDiscount() {
        val total = item.itemPrice.multiply(item.itemQuantity)
        if (item.itemDiscount.discountType == DiscountType.FLAT && item.itemDiscount.discountValue.compareTo(
                total
            ) > 0
        ) {
            item.itemDiscount.discountValue = total
            item.itemDiscountAmount = total
            setDiscountText(
                calculatorViewModel.formatCurrency(item.itemDiscount.discountValue, currencyInfo),
                false
            )
            recalculateItem()
        }
    }

    /**
     * Replaces the quantity only when it is empty or parses as the integer 0; text such as "0.5"
     * or "0.00" does not parse as an Int and stays. It writes with setText directly, so the
     * quantity watcher sees the change. Returns whether a replacement happened.
     */
    private fun ensureQuantity(): Boolean {
        // Ensure Quantity is at least 1.
        if (binding.etItemQty.text.isNullOrEmpty() || (binding.etItemQty.text.toString().toIntOrNull() == 0)) {
            binding.etItemQty.setText("1")
            return true
        }
        return false
    }

    private fun saveItem() {
        // A blank name stops the save and shows an error on the field; nothing else is written.
        if (binding.etItemName.text.isNullOrBlank()) {
            binding.etItemName.error = getString(R.string.text_please_enter_item_name)
            return
        }
        item.itemName = binding.etItemName.text?.toString() ?: "Item"
        item.itemDescription = binding.etItemDescription.text?.toString() ?: ""
        item.itemUnit = binding.etUnit.text?.toString() ?: ""
        clampFlatDiscount()
        // The unit is checked in upper case with Locale.ROOT, so the result does not depend on the
        // device language.
        itemViewModel.checkItemUnit(
            binding.etUnit.text.toString().uppercase(Locale.ROOT),
            item.itemBusinessId
        )
            .observe(this) { }
        ensureQuantity()
        // An existing item opened from a document is returned to the caller together with the edit
        // flag and is not written to storage.
        if (hasExistingItem && fromDocScreen) {
            val resultIntent =
                Intent().putExtra("item", item)
                    .putExtra("edit_doc_item", editDocItem)
            setResult(RESULT_OK, resultIntent)
            finish()
            return
        }
        // The stored record is a copy with quantity 1, an empty Discount and zero amounts, so only
        // the item's catalogue details persist; this activity's own item keeps the entered values.
        saveViewModel.save(
            item.copy(
                itemQuantity = "1".toBigDecimal(),
                itemDiscount = Discount(),
                itemAmount = BigDecimal("0.0000"),
                itemDiscountAmount = BigDecimal("0.0000"),
                itemTaxAmount = BigDecimal("0.0000")
            )
        )
            .observe(this) { id ->
                // The business's item count is stored for the free limit (DispatchLambda 16) before the result.
                val count = AppDatabase.perform(AppDatabase.getDatabase(this), true, false, DatabaseQueryTask(23, item.itemBusinessId))
                DispatchLambda(16, this, MenuItemAction(17, this, id)).invoke(count)
            }
    }

    /**
     * Detaching the watcher keeps this text change from being handled as typing. When the flag is
     * true the whole text is selected, so the next keystroke replaces it.
     */
    private fun setDiscountText(value: String, moveCursorToEnd: Boolean) {
        binding.etDiscount.removeTextChangedListener(discountWatcher)
        binding.etDiscount.setText(value)
        if (moveCursorToEnd) {
            binding.etDiscount.selectAll()
        }
        binding.etDiscount.addTextChangedListener(discountWatcher)
    }

    private fun setPriceText(value: String, moveCursorToEnd: Boolean) {
        binding.etItemPrice.removeTextChangedListener(priceWatcher)
        binding.etItemPrice.setText(value)
        if (moveCursorToEnd) {
            binding.etItemPrice.selectAll()
        }
        binding.etItemPrice.addTextChangedListener(priceWatcher)
    }

    /**
     * Quantity takes no selection flag; focus changes on it never rewrite its text.
     */
    private fun setQuantityText(value: String) {
        binding.etItemQty.removeTextChangedListener(quantityWatcher)
        binding.etItemQty.setText(value)
        binding.etItemQty.addTextChangedListener(quantityWatcher)
    }

    private fun setTaxText(value: String, moveCursorToEnd: Boolean) {
        binding.etTax.removeTextChangedListener(taxWatcher)
        binding.etTax.setText(value)
        if (moveCursorToEnd) {
            binding.etTax.selectAll()
        }
        binding.etTax.addTextChangedListener(taxWatcher)
    }

    /**
     * A field got or lost focus ([FieldFocusListener]'s kind: 0 discount, 1 price, 2 tax, 3
     * quantity): with focus it shows the plain figure, all selected; without, the formatted one.
     */
    fun onFieldFocus(kind: Int, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val percent = isPercentDiscount()
                val text = binding.etDiscount.text?.toString().orEmpty()
                // Gaining focus shows the editable figure with all of it selected; losing focus
                // shows the formatted figure.
                setDiscountText(if (hasFocus) normalizeInput(text, percent) else formatAmount(text, percent), hasFocus)
            }
            1 -> {
                val text = binding.etItemPrice.text?.toString().orEmpty()
                setPriceText(if (hasFocus) normalizeInput(text, false) else formatAmount(text, false), hasFocus)
            }
            2 -> {
                val text = binding.etTax.text?.toString().orEmpty()
                setTaxText(if (hasFocus) normalizeInput(text, true) else formatAmount(text, true), hasFocus)
            }
            else -> if (!hasFocus && ensureQuantity()) recalculateItem()
        }
    }

    /**
     * Applies the same limits as setupViews for the current type: currency decimals and a cap from
     * maxFlatDiscount(price × quantity) for flat, 2 decimals and at most 100 for percent.
     */
    private fun updateDiscountLimit() {
        val discountType = item.itemDiscount.discountType
        if (discountType == DiscountType.FLAT) {
            val maxDiscountValue = calculatorViewModel.maxFlatDiscount(
                item.itemPrice.multiply(item.itemQuantity)
            )
            discountWatcher.setLimit(binding.etDiscount, currencyInfo.decimalDigits, maxDiscountValue)
        } else {
            discountWatcher.setLimit(binding.etDiscount, 2, BigDecimal.valueOf(100))
        }
    }

}
