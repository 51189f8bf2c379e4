/*
 * Declares four document kinds, from INVOICE to EXPENSE, and exposes them in declaration order
 * through getEntries.
 */
package com.galvenix.invoiceapp.data.models.commons;

import unnamed.ChangeCounter;
import unnamed.EnumEntryList;

public enum DocType {
    INVOICE,
    ESTIMATE,
    DELIVERY_NOTE,
    EXPENSE;

    private static final EnumEntryList entries = ChangeCounter.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
