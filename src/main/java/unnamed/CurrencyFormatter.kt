package unnamed

/** The money formatting view model under the name some screens and printers use (see AmountFormatter). */
class CurrencyFormatter : AmountFormatter() {
    /** A share with a percent sign, cut to two decimals: 33.3333 gives "33.33%". */
    fun formatPercent(value: Double): String = AmountFormatter.formatPercent(value)
}
