/*
 * Defines the two client statement styles, each tied to a string key for storage and a localized
 * label for display. fromKey turns a stored key back into a constant, and getLabelPairs pairs
 * every constant with its label in declaration order.
 */
package com.galvenix.invoiceapp.data.models.clientitem;

import android.content.Context;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ChangeCounter;
import unnamed.CollectionSizes;
import unnamed.ConstructorMarker;
import unnamed.DataPair;
import unnamed.EnumEntryList;
import unnamed.Intrinsics;
import unnamed.Unreachable;

public enum ClientStatementType {
    SUMMARY("summary_statement"),
    DETAILED("detailed_statement");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Built once from values() at class initialisation, so iteration follows declaration order:
     * SUMMARY, then DETAILED.
     */
    private static final EnumEntryList entries = ChangeCounter.entriesOf(values());
    private final String key;

    public static final class Companion {
        private Companion() {
        }

        // Falls back to SUMMARY when no entry has the given key.
        public final ClientStatementType fromKey(String value) {
            Object next2;
            // Linear scan that stops at the first constant whose key matches:
            // fromKey("detailed_statement") gives DETAILED, while an unmatched key such as
            // "monthly" leaves next2 null.
            Iterator it = getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    next2 = it.next();
                    if (Intrinsics.areEqual(((ClientStatementType) next2).getKey(), value)) {
                        break;
                    }
                } else {
                    next2 = null;
                    break;
                }
            }
            ClientStatementType clientStatementType = (ClientStatementType) next2;
            if (clientStatementType == null) {
                clientStatementType = SUMMARY;
            }
            return clientStatementType;
        }

        public final List<DataPair> getLabelPairs(Context placeHolder) {
            placeHolder.getClass();
            Iterable iterable = getEntries();
            // Presized from the entry count; the result holds one DataPair per constant, each
            // pairing the constant with its label for the given context.
            ArrayList destination = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ClientStatementType clientStatementType = (ClientStatementType) it.next();
                destination.add(new DataPair(clientStatementType, clientStatementType.getLabel(placeHolder)));
            }
            return destination;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    ClientStatementType(String str) {
        this.key = str;
    }

    public static EnumEntryList getEntries() {
        return entries;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLabel(Context placeHolder) {
        // Throws NullPointerException for a null context; each string.getClass() below likewise
        // fails fast if getString returned null.
        placeHolder.getClass();
        switch (this) {
            case SUMMARY: {
                String string = placeHolder.getString(R.string.text_summary_statement);
                string.getClass();
                return string;
            }
            case DETAILED: {
                String string2 = placeHolder.getString(R.string.text_detail_statement);
                string2.getClass();
                return string2;
            }
            default:
                // Reached only by a constant that has no case above.
                Unreachable.fail();
                return null;
        }
    }
}
