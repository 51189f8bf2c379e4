package unnamed

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote

/**
 * Orders delivery notes by their number as people read it: the digits in the number compare as a
 * number ("DN-9" before "DN-10"), the text around them as text whatever its case ("dn-1" before
 * "DN-2"), as the invoices' number orders ignore case. Kind 4 ascending, 5 descending.
 */
class RowComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val order = compareDocumentNumbers((a as DeliveryNote).deliveryNoteDetail.number, (b as DeliveryNote).deliveryNoteDetail.number)
        return if (kind == 5) -order else order
    }
}

/** Compares two document numbers as people read them (see RowComparator); the expense number orders use it too. */
fun compareDocumentNumbers(a: String, b: String): Int {
    val digitsA = Regex("\\d+").find(a)
    val digitsB = Regex("\\d+").find(b)
    if (digitsA != null && digitsB != null) {
        val prefix = a.substring(0, digitsA.range.first).compareTo(b.substring(0, digitsB.range.first), ignoreCase = true)
        if (prefix != 0) return prefix
        val number = digitsA.value.toBigInteger().compareTo(digitsB.value.toBigInteger())
        if (number != 0) return number
    }
    return a.compareTo(b, ignoreCase = true)
}
