package unnamed;

/**
 * Which money columns an item table shows; the page builder ties the totals to the divider of the
 * last column shown (discount, tax, or price when neither shows).
 */
public enum ItemColumnMode {
    TAX_AND_DISCOUNT,
    TAX,
    DISCOUNT,
    NONE
}
