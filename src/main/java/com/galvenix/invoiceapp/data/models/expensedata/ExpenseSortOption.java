/*
 * Maps each way of sorting expenses, by date, number or amount in either direction, to a key
 * string and a localized label, and wraps them in DataFormat entries for display. Its date keys
 * are "date_asc" and "date_desc", not the "issue_date" keys of the document sort options, so those
 * strings are unknown here. fromKey turns a key into a constant, getDataPairs lists every constant
 * with its DataFormat, and getSelectedData builds the DataFormat for one chosen constant.
 */
package com.galvenix.invoiceapp.data.models.expensedata;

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

public enum ExpenseSortOption {
    DATE_ASC("date_asc"),
    DATE_DESC("date_desc"),
    NUMBER_ASC("number_asc"),
    NUMBER_DESC("number_desc"),
    EXPENSE_AMOUNT_ASC("expense_amount_asc"),
    EXPENSE_AMOUNT_DESC("expense_amount_desc");

    /**
     * Created once from values() at class load; fromKey and getDataPairs both iterate this same
     * object.
     */
    private static final EnumEntries $ENTRIES = ChangeCounter.entriesOf(values());
    public static final Companion Companion = new Companion(null);
    /**
     * Matched exactly by fromKey; renaming a key makes the old string fall back to DATE_ASC.
     */
    private final String key;

    ExpenseSortOption(String key) {
        this.key = key;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Reads each label through the given context on every call; these resources are specific to
     * expenses, and none is shared with the document sort options.
     */
    public final String getLabel(Context context) {
        switch (this) {
            case DATE_ASC:
                return context.getString(R.string.date_asc);
            case DATE_DESC:
                return context.getString(R.string.date_desc);
            case NUMBER_ASC:
                return context.getString(R.string.text_expense_number_asc);
            case NUMBER_DESC:
                return context.getString(R.string.text_expense_number_desc);
            case EXPENSE_AMOUNT_ASC:
                return context.getString(R.string.text_expense_amount_asc);
            case EXPENSE_AMOUNT_DESC:
                return context.getString(R.string.text_expense_amount_desc);
            // Every one of the six constants has a case above, so none of them reaches this
            // branch.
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

        // Unknown keys fall back to DATE_ASC.
        public final ExpenseSortOption fromKey(String key) {
            // Returns the first entry whose key equals the argument; "expense_amount_desc" gives
            // EXPENSE_AMOUNT_DESC, while "issue_date_asc" matches nothing here and ends with entry
            // null.
            Iterator iterator = ExpenseSortOption.getEntries().iterator();
            Object entry;
            do {
                if (!iterator.hasNext()) {
                    entry = null;
                    break;
                }
                entry = iterator.next();
            } while (!Intrinsics.areEqual(((ExpenseSortOption) entry).getKey(), key));
            ExpenseSortOption option = (ExpenseSortOption) entry;
            if (option == null) {
                return ExpenseSortOption.DATE_ASC;
            }
            return option;
        }

        public final List<DataPair> getDataPairs(Context context) {
            Iterable entries = ExpenseSortOption.getEntries();
            ArrayList<DataPair> list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(entries, 10));
            // Builds one pair per constant, in entry order, from the constant and a DataFormat of
            // its key and label.
            for (ExpenseSortOption option : (Iterable<ExpenseSortOption>) entries) {
                DataFormat format = new DataFormat(option.getKey(), option.getLabel(context), null, 4, null);
                list.add(new DataPair(option, format));
            }
            return list;
        }

        public final DataFormat getSelectedData(Context context, ExpenseSortOption option) {
            // Uses the same arguments as getDataPairs, so the result matches that option's entry
            // in the list.
            return new DataFormat(option.getKey(), option.getLabel(context), null, 4, null);
        }
    }
}
