/*
 * Defines whether an item tax or discount is entered as a percentage, an amount or both, each
 * constant carrying a stored string key. fromKey restores a constant from that key and
 * getStatusText returns the matching localized text for display.
 */
package com.galvenix.invoiceapp.data.models.commons;

import android.content.Context;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.Iterator;

import unnamed.ChangeCounter;
import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.Intrinsics;
import unnamed.Unreachable;

public enum ItemTaxDiscountMode {
    PERCENTAGE("percentage"),
    AMOUNT("amount"),
    BOTH("both");

    /**
     * Built once from values() at class initialisation, giving the scan order PERCENTAGE, AMOUNT,
     * BOTH.
     */
    private static final EnumEntryList entries = ChangeCounter.entriesOf(values());
    public static final Companion Companion = new Companion(null);
    private final String key;

    public static final class Companion {
        private Companion() {
        }

        // Falls back to PERCENTAGE when no entry has the given key.
        public final ItemTaxDiscountMode fromKey(String value) {
            Object next2;
            // Returns the first constant whose key equals value: fromKey("both") gives BOTH,
            // whereas "fixed" matches nothing and leaves next2 null.
            Iterator it = getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    next2 = it.next();
                    if (Intrinsics.areEqual(((ItemTaxDiscountMode) next2).getKey(), value)) {
                        break;
                    }
                } else {
                    next2 = null;
                    break;
                }
            }
            ItemTaxDiscountMode itemTaxDiscountMode = (ItemTaxDiscountMode) next2;
            if (itemTaxDiscountMode == null) {
                return ItemTaxDiscountMode.PERCENTAGE;
            }
            return itemTaxDiscountMode;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    /**
     * The key is fixed per constant and is what fromKey compares against.
     */
    ItemTaxDiscountMode(String str) {
        this.key = str;
    }

    public static EnumEntryList getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getStatusText(Context placeHolder) {
        // Throws NullPointerException for a null context; each getClass() on the fetched string
        // also fails fast if the resource lookup returned null.
        placeHolder.getClass();
        switch (this) {
            case PERCENTAGE: {
                String string = placeHolder.getString(R.string.text_percentage_only);
                string.getClass();
                return string;
            }
            case AMOUNT: {
                String string2 = placeHolder.getString(R.string.text_amount_only);
                string2.getClass();
                return string2;
            }
            case BOTH: {
                String string3 = placeHolder.getString(R.string.text_percentage_and_amount);
                string3.getClass();
                return string3;
            }
            default:
                // Reached only by a constant with no case above.
                Unreachable.fail();
                return null;
        }
    }
}
