package unnamed

import androidx.lifecycle.ViewModel
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo
import com.galvenix.invoiceapp.data.models.commons.Discount
import com.galvenix.invoiceapp.data.models.commons.DiscountType
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The screens' money arithmetic and formatting, kept as a view model so each screen shares one.
 * Amounts are shown with the currency's format (ExportUtils.formatCurrency: separators and pattern
 * from the currency format code, the currency's decimal digits) and cut, not rounded, as the app
 * does everywhere with amounts. Input fields hold the bare number with the currency's decimal
 * separator or a comma, or a formatted amount with grouping (an item editor's clamped flat discount).
 */
open class AmountFormatter : ViewModel() {

    fun formatCurrency(amount: BigDecimal, currencyInfo: CurrencyInfo): String = format(this, amount, currencyInfo)

    fun calculateDiscountAmount(discount: Discount, amount: BigDecimal): BigDecimal = calculateDiscount(discount, amount)

    /** A flat discount may be at most the amount it is taken from, and never below zero. */
    fun discountLimit(total: BigDecimal): BigDecimal = total.max(BigDecimal.ZERO)

    fun maxFlatDiscount(total: BigDecimal): BigDecimal = discountLimit(total)

    fun formatPlainText(value: String): String = formatNumber(value)

    /**
     * A field's plain number with the currency's decimal separator. Only zeros beyond the currency's
     * decimals go ("100.00" is "100" in yen): the expense item's quantity keeps its two decimals.
     */
    fun formatAmountText(value: String, currencyInfo: CurrencyInfo): String {
        val number = value.toBigDecimalOrNull() ?: return value
        val scale = minOf(number.scale(), maxOf(currencyInfo.decimalDigits, number.stripTrailingZeros().scale()))
        return number.setScale(scale).toPlainString().replace('.', decimalSeparator(currencyInfo))
    }

    fun formatInput(value: String, currencyInfo: CurrencyInfo): String = formatForCurrency(this, value, currencyInfo)

    /** The text of an input field back to a plain number text ("12,5" in a comma format gives "12.5"). */
    fun stripAmountFormatting(value: String, currencyInfo: CurrencyInfo): String = plainNumber(value, currencyInfo)

    fun normalizeAmount(value: String, currencyInfo: CurrencyInfo): String = plainNumber(value, currencyInfo)

    fun stripPercent(value: String): String = value.replace("%", "")

    /** The number in an input field; empty or unreadable text is zero. percent: the field may hold a '%'. */
    fun parseAmount(text: String, currencyInfo: CurrencyInfo, allowPercent: Boolean): BigDecimal =
        plainNumber(if (allowPercent) stripPercent(text) else text, currencyInfo).toBigDecimalOrNull() ?: BigDecimal.ZERO

    fun parseAmountText(text: String, currencyInfo: CurrencyInfo, raw: Boolean): BigDecimal = parseAmount(text, currencyInfo, true)

    companion object {
        private val HUNDRED = BigDecimal.valueOf(100L)

        /** Currency format codes 1, 4 and 5 write the decimals after a comma (see ExportUtils.createDecimalFormat). */
        private fun decimalSeparator(currencyInfo: CurrencyInfo): Char =
            when (currencyInfo.currencyFormat) {
                1, 4, 5 -> ','
                else -> '.'
            }

        private fun plainNumber(value: String, currencyInfo: CurrencyInfo): String {
            val separator = decimalSeparator(currencyInfo)
            val text = StringBuilder()
            for ((i, c) in value.withIndex()) {
                when {
                    c.isDigit() -> text.append(c)
                    // In a currency without decimals only a clamped discount's grouping ("1,500",
                    // "1.500") has three digits after a separator; the quantity, tax and percent
                    // fields keep two decimals, so any other point or comma is their decimal point.
                    (c == '.' || c == ',') && currencyInfo.decimalDigits == 0 ->
                        if (value.drop(i + 1).takeWhile { it.isDigit() }.length != 3) text.append('.')
                    // Quantity, tax and percent fields write the point; a point the currency's
                    // separator follows groups thousands (a clamped discount's "1.500,00").
                    c == separator || (c == '.' && value.indexOf(separator, i + 1) < 0) -> text.append('.')
                    // In a point format a comma no point follows is the decimal point, as the
                    // fields' DecimalInputWatcher takes it (a decimal-comma keyboard writes no
                    // point).
                    c == ',' && value.indexOf('.', i + 1) < 0 -> text.append('.')
                    c == '-' && text.isEmpty() -> text.append(c)
                }
            }
            return text.toString()
        }

        @JvmStatic
        fun format(formatter: AmountFormatter?, amount: BigDecimal, currencyInfo: CurrencyInfo): String =
            ExportUtils.formatCurrency(amount, currencyInfo, RoundingMode.DOWN)

        @JvmStatic
        fun formatAmount(formatter: AmountFormatter?, amount: BigDecimal, currencyInfo: CurrencyInfo): String =
            format(formatter, amount, currencyInfo)

        /** The balance of a statement; the first argument (the screen's view model) plays no part. */
        @JvmStatic
        fun formatBalance(owner: Any?, amount: BigDecimal, currencyInfo: CurrencyInfo): String =
            format(null, amount, currencyInfo)

        /** A plain number text for an input field, with the currency's decimal separator and digits at most. */
        @JvmStatic
        fun formatForCurrency(formatter: AmountFormatter?, plain: String, currencyInfo: CurrencyInfo): String {
            val number = plain.toBigDecimalOrNull() ?: return plain
            val digits = currencyInfo.decimalDigits
            val text = (if (number.scale() > digits) number.setScale(digits, RoundingMode.DOWN) else number).toPlainString()
            return text.replace('.', decimalSeparator(currencyInfo))
        }

        /** A plain number text without trailing zeros: "18.00" gives "18", "12.50" gives "12.5". */
        @JvmStatic
        fun formatNumber(plain: String): String {
            val number = plain.toBigDecimalOrNull() ?: return plain
            return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
        }

        /** A rate with a percent sign: 18.00 gives "18%", 12.5 gives "12.5%". */
        @JvmStatic
        fun formatPercent(value: Number): String {
            val number = if (value is BigDecimal) value else BigDecimal(value.toString())
            return formatNumber(number.setScale(2, RoundingMode.DOWN).toPlainString()) + "%"
        }

        @JvmStatic
        fun formatPercent(plain: String): String = formatNumber(plain) + "%"

        @JvmStatic
        fun percent(value: BigDecimal): String = formatPercent(value)

        /** A percentage discount is that share of the amount; a flat one is its value, at most the amount. */
        @JvmStatic
        fun calculateDiscount(discount: Discount, amount: BigDecimal): BigDecimal =
            if (discount.discountType == DiscountType.PERCENTAGE) percentageOf(discount.discountValue, amount)
            else discount.discountValue.min(amount)

        @JvmStatic
        fun calculateTax(rate: BigDecimal, taxableAmount: BigDecimal): BigDecimal = percentageOf(rate, taxableAmount)

        /** rate percent of amount: 18 of 25.00 gives 4.5000. */
        @JvmStatic
        fun percentageOf(rate: BigDecimal, amount: BigDecimal): BigDecimal = amount.multiply(rate).divide(HUNDRED)
    }
}
