/*
 * Declares three rounding choices, NO_ROUNDING, WHOLE_NUMBER and HALF_NUMBER, exposed in
 * declaration order through getEntries.
 */
package com.galvenix.invoiceapp.data.models.commons;

import unnamed.ChangeCounter;
import unnamed.EnumEntryList;

public enum RoundOffMethod {
    NO_ROUNDING,
    WHOLE_NUMBER,
    HALF_NUMBER;

    private static final EnumEntryList entries = ChangeCounter.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
