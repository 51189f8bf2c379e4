/*
 * Maps the four ways of sorting delivery notes, by issue date or by number in either direction, to
 * key strings and localized labels, and wraps them in DataFormat entries for display. There is no
 * amount ordering, so the total keys used by invoices and estimates are unknown here and resolve
 * to the default. fromKey turns a key into a constant, getDataPairs lists every constant with its
 * DataFormat, and getSelectedData builds one for a chosen constant.
 */
package com.galvenix.invoiceapp.data.models.document.delivery;

import android.content.Context;

import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.EnumEntries;
import unnamed.DefaultConstructorMarker;
import unnamed.DataPair;
import unnamed.Intrinsics;
import unnamed.ChangeCounter;
import unnamed.Unreachable;
import unnamed.CollectionSizes;

public enum DeliveryNoteSortOption {
    ISSUE_DATE_ASC("issue_date_asc"),
    ISSUE_DATE_DESC("issue_date_desc"),
    NUMBER_ASC("number_asc"),
    NUMBER_DESC("number_desc");

    /**
     * Created from values() when the class loads; fromKey and getDataPairs both iterate this
     * object.
     */
    private static final EnumEntries $ENTRIES = ChangeCounter.entriesOf(values());
    public static final Companion Companion = new Companion(null);
    /**
     * The exact string fromKey looks for; the same four strings are used by the invoice and
     * estimate options.
     */
    private final String key;

    DeliveryNoteSortOption(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Looks up the text through the given context on every call; the two number labels are
     * specific to delivery notes.
     */
    public final String getLabel(Context context) {
        switch (this) {
            case ISSUE_DATE_ASC:
                return context.getString(R.string.text_issue_date_asc);
            case ISSUE_DATE_DESC:
                return context.getString(R.string.text_issue_date_desc);
            case NUMBER_ASC:
                return context.getString(R.string.text_delivery_note_number_asc);
            case NUMBER_DESC:
                return context.getString(R.string.text_delivery_note_number_desc);
            // Each of the four constants has a case above, so this branch is not reached by any of
            // them.
            default:
                Unreachable.noWhenBranchMatched();
                return null;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Unknown keys fall back to ISSUE_DATE_ASC.
        public final DeliveryNoteSortOption fromKey(String key) {
            // Stops at the first entry whose key equals the argument; for example
            // "total_amount_desc" matches none of the four keys, so entry ends as null and the
            // default is returned.
            Iterator iterator = DeliveryNoteSortOption.getEntries().iterator();
            Object entry;
            do {
                if (!iterator.hasNext()) {
                    entry = null;
                    break;
                }
                entry = iterator.next();
            } while (!Intrinsics.areEqual(((DeliveryNoteSortOption) entry).getKey(), key));
            DeliveryNoteSortOption option = (DeliveryNoteSortOption) entry;
            if (option == null) {
                return DeliveryNoteSortOption.ISSUE_DATE_ASC;
            }
            return option;
        }

        public final List<DataPair> getDataPairs(Context context) {
            Iterable entries = DeliveryNoteSortOption.getEntries();
            ArrayList<DataPair> list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(entries, 10));
            // Yields four pairs, one per constant, in entry order.
            for (DeliveryNoteSortOption option : (Iterable<DeliveryNoteSortOption>) entries) {
                DataFormat format = new DataFormat(option.getKey(), option.getLabel(context), null, 4, null);
                list.add(new DataPair(option, format));
            }
            return list;
        }

        public final DataFormat getSelectedData(Context context, DeliveryNoteSortOption option) {
            // Same arguments as in getDataPairs, so the result equals the DataFormat paired with
            // this option.
            return new DataFormat(option.getKey(), option.getLabel(context), null, 4, null);
        }
    }
}
