/*
 * Turns values emitted for the export screen into updates of its ExportFragment: a picked date
 * range, a record count or row list, or the list of available currencies. Each instance is bound
 * to one fragment and one kind, and invoke casts its argument to the type that kind expects. Count
 * branches store exportCount, write a status line into binding.openSessionsDir and then call
 * updateExportState. The date-range and currency branches change the fragment's shared
 * exportFilter and pass it with the business id to applyFilter. The filter text shown in
 * binding.priorityReportsDir is copied into fragment.filterText and into exportFilter, so later
 * branches can restore or reuse it.
 */
package unnamed;

import kotlin.Unit;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.others.ExportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A single callback type shared by several observers of the export screen. kind picks the branch,
 * and every branch returns Unit.INSTANCE.
 */
public final class ExportFilterCallback implements Function1Callback {

    /**
     * Selects the branch in invoke: 0 is a date range, 1 to 6 are Integer counts, 7 to 9 are row
     * lists, and any other value, including negative ones, is the currency list.
     */
    public final int kind;
    /**
     * Fragment whose fields, bindings and filter every branch reads and writes; the callback keeps
     * no state of its own beyond kind.
     */
    public final ExportFragment owner;

    public ExportFilterCallback(ExportFragment exportFragment, int kind) {
        this.kind = kind;
        this.owner = exportFragment;
    }

    /**
     * Casts item to the type the chosen branch needs without checking it first, so a value of the
     * wrong type throws ClassCastException before any state changes.
     */
    @Override
    public final Object invoke(Object item) {

        int kind = this.kind;

        kotlin.Unit unit = Unit.INSTANCE;
        ExportFragment fragment = this.owner;
        // kind selects which observed value is handled
        switch (kind) {

            case 0: {
                ExportFilter exportFilter = fragment.exportFilter;
                // A null pair takes the else branch. A non-null pair must hold two non-null Long
                // values, because both are unboxed with longValue below.
                androidx.core.util.Pair dateRangePair = (androidx.core.util.Pair) item;
                MaterialAutoCompleteTextView materialAutoCompleteTextView;
                if (dateRangePair != null) {
                    Long a = (Long) dateRangePair.second;
                    // first is used as the start of the range and second as its end.
                    Long b = (Long) dateRangePair.first;
                    Business business = fragment.business;

                    exportFilter.setIssueDateStart(b);
                    exportFilter.setIssueDateEnd(a);

                    // The new dates are in the filter before applyFilter runs; the text field and
                    // filterText are updated afterwards.
                    fragment.applyFilter(exportFilter, business.getBusinessId());

                    materialAutoCompleteTextView = (MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir;
                    // Passing false to setText stops the dropdown from filtering its suggestions
                    // against the new text. The range is formatted with the business's date
                    // pattern.
                    materialAutoCompleteTextView.setText(ViewFinder.formatDateRange(b.longValue(), a.longValue(),
                            business.getCurrencyInfo().getDateFormatPattern()), false);

                    // The text is read back from the field, so filterText and the filter's text
                    // hold what the field actually shows.
                    fragment.filterText = ((MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir).getText().toString();

                    exportFilter.setFilterText(((MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir).getText().toString());
                } else {
                    // Null pair: the dates are left as they were, applyFilter is not called, and
                    // the field is reset to the last saved filterText.
                    materialAutoCompleteTextView = (MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir;
                    materialAutoCompleteTextView.setText(fragment.filterText, false);
                    exportFilter.setFilterText(((MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir).getText().toString());
                }
                return unit;
            }

            case 1: {
                Integer transactionSize = (Integer) item;
                // getClass() on the Integer throws NullPointerException for a null count before
                // exportCount is touched.
                transactionSize.getClass();
                fragment.exportCount = transactionSize;
                // Starts as the plural noun and is replaced by the singular only when the count is
                // exactly 1.
                int x = R.string.text_invoices;
                MaterialTextView textView = (MaterialTextView) fragment.binding.openSessionsDir;
                // Zero count: the no-export template is filled with the plural noun.
                if (fragment.exportCount == 0) {
                    String text = fragment.getContext().getString(R.string.text_no_export_available);
                    text.getClass();
                    // Arrays.copyOf of a one-element array yields another one-element array, so
                    // the template gets exactly one argument.
                    String format = String.format(text, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(x)}, 1));
                    textView.setText(format);
                } else {
                    String text = fragment.getContext().getString(R.string.text_to_export);
                    text.getClass();
                    // Builds the count phrase and places it into the to-export template: for
                    // example 3 gives "3 " plus the plural noun, and 1 gives "1 " plus the
                    // singular noun.
                    StringBuilder sb = new StringBuilder();
                    sb.append(transactionSize.intValue());
                    sb.append(" ");
                    if (fragment.exportCount == 1) {
                        x = R.string.text_invoice;
                    }

                    sb.append(fragment.getContext().getString(x));
                    String format = String.format(text, Arrays.copyOf(
                            new Object[]{sb.toString()}, 1));
                    textView.setText(format);
                }
                // Called last, once exportCount and the status text hold the new values.
                fragment.updateExportState();
                return unit;
            }

            // Same steps as kind 1, using the estimate nouns.
            case 2: {
                int x3 = R.string.text_estimates;
                Integer transactionSize2 = (Integer) item;
                transactionSize2.getClass();
                fragment.exportCount = transactionSize2;
                MaterialTextView materialTextView2 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str;
                String str2;
                if (fragment.exportCount == 0) {
                    str = fragment.getContext().getString(R.string.text_no_export_available);
                    str.getClass();
                    str2 = String.format(str, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(x3)}, 1));
                    materialTextView2.setText(str2);
                } else {
                    str = fragment.getContext().getString(R.string.text_to_export);
                    str.getClass();
                    StringBuilder sb = new StringBuilder();
                    sb.append(transactionSize2.intValue());
                    sb.append(" ");
                    if (fragment.exportCount == 1) {
                        x3 = R.string.text_estimate;
                    }

                    sb.append(fragment.getContext().getString(x3));
                    str2 = String.format(str, Arrays.copyOf(
                            new Object[]{sb.toString()}, 1));
                    materialTextView2.setText(str2);
                }
                fragment.updateExportState();
                return unit;
            }

            // Same steps as kind 1, using the delivery note nouns.
            case 3: {
                int x5 = R.string.text_delivery_notes;
                Integer transactionSize3 = (Integer) item;
                transactionSize3.getClass();
                fragment.exportCount = transactionSize3;
                MaterialTextView materialTextView3 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str3;
                String str4;
                if (fragment.exportCount == 0) {
                    str3 = fragment.getContext().getString(R.string.text_no_export_available);
                    str3.getClass();
                    str4 = String.format(str3, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(x5)}, 1));
                    materialTextView3.setText(str4);
                } else {
                    str3 = fragment.getContext().getString(R.string.text_to_export);
                    str3.getClass();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(transactionSize3.intValue());
                    sb2.append(" ");
                    if (fragment.exportCount == 1) {
                        x5 = R.string.text_delivery_note;
                    }

                    sb2.append(fragment.getContext().getString(x5));
                    str4 = String.format(str3, Arrays.copyOf(
                            new Object[]{sb2.toString()}, 1));
                    materialTextView3.setText(str4);
                }
                fragment.updateExportState();
                return unit;
            }

            // Same steps as kind 1, using the client nouns.
            case 4: {
                int x7 = R.string.text_clients;
                Integer transactionSize4 = (Integer) item;
                transactionSize4.getClass();
                fragment.exportCount = transactionSize4;
                MaterialTextView materialTextView4 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str5;
                String str6;
                if (fragment.exportCount == 0) {
                    str5 = fragment.getContext().getString(R.string.text_no_export_available);
                    str5.getClass();
                    str6 = String.format(str5, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(x7)}, 1));
                    materialTextView4.setText(str6);
                } else {
                    str5 = fragment.getContext().getString(R.string.text_to_export);
                    str5.getClass();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(transactionSize4.intValue());
                    sb3.append(" ");
                    if (fragment.exportCount == 1) {
                        x7 = R.string.text_client;
                    }

                    sb3.append(fragment.getContext().getString(x7));
                    str6 = String.format(str5, Arrays.copyOf(
                            new Object[]{sb3.toString()}, 1));
                    materialTextView4.setText(str6);
                }
                fragment.updateExportState();
                return unit;
            }

            // Same steps as kind 1, using the item nouns.
            case 5: {
                int x9 = R.string.text_items;
                Integer transactionSize5 = (Integer) item;
                transactionSize5.getClass();
                fragment.exportCount = transactionSize5;
                MaterialTextView materialTextView5 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str7;
                String str8;
                if (fragment.exportCount == 0) {
                    str7 = fragment.getContext().getString(R.string.text_no_export_available);
                    str7.getClass();
                    str8 = String.format(str7, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(x9)}, 1));
                    materialTextView5.setText(str8);
                } else {
                    str7 = fragment.getContext().getString(R.string.text_to_export);
                    str7.getClass();
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(transactionSize5.intValue());
                    sb4.append(" ");
                    if (fragment.exportCount == 1) {
                        x9 = R.string.text_item;
                    }

                    sb4.append(fragment.getContext().getString(x9));
                    str8 = String.format(str7, Arrays.copyOf(
                            new Object[]{sb4.toString()}, 1));
                    materialTextView5.setText(str8);
                }
                fragment.updateExportState();
                return unit;
            }

            // Same steps as kind 1, using the expense nouns.
            case 6: {
                int x11 = R.string.text_expenses;
                Integer transactionSize6 = (Integer) item;
                transactionSize6.getClass();
                fragment.exportCount = transactionSize6;
                MaterialTextView materialTextView6 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str9;
                String str10;
                if (fragment.exportCount == 0) {
                    str9 = fragment.getContext().getString(R.string.text_no_export_available);
                    str9.getClass();
                    str10 = String.format(str9, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(x11)}, 1));
                    materialTextView6.setText(str10);
                } else {
                    str9 = fragment.getContext().getString(R.string.text_to_export);
                    str9.getClass();
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(transactionSize6.intValue());
                    sb5.append(" ");
                    if (fragment.exportCount == 1) {
                        x11 = R.string.text_expense;
                    }

                    sb5.append(fragment.getContext().getString(x11));
                    str10 = String.format(str9, Arrays.copyOf(
                            new Object[]{sb5.toString()}, 1));
                    materialTextView6.setText(str10);
                }
                fragment.updateExportState();
                return unit;
            }

            case 7: {
                // Row list for the sales trend. A null list throws on size(). The list itself is
                // kept in trendRows, and its size becomes exportCount.
                List list = (List) item;
                fragment.trendRows = list;
                fragment.exportCount = list.size();
                MaterialTextView materialTextView2 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str;
                String str2;
                if (fragment.exportCount == 0) {
                    str = fragment.getContext().getString(R.string.text_no_export_available);
                    str.getClass();
                    str2 = String.format(str, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(R.string.text_sales_trending)}, 1));
                    materialTextView2.setText(str2);
                } else {
                    // A non-empty list uses one phrase for every count, with no singular form: for
                    // example 4 gives "4 " followed by records_available_for_export.
                    str2 = fragment.exportCount + " " + fragment.getContext().getString(R.string.records_available_for_export);
                    materialTextView2.setText(str2);
                }
                fragment.updateExportState();
                return unit;
            }

            case 8: {
                // Same as kind 7, but the rows go to reportRows and the empty message uses the
                // sales-by-clients label.
                List list2 = (List) item;
                fragment.reportRows = list2;
                fragment.exportCount = list2.size();
                MaterialTextView materialTextView7 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str11;
                String str12;
                if (fragment.exportCount == 0) {
                    str11 = fragment.getContext().getString(R.string.text_no_export_available);
                    str11.getClass();
                    str12 = String.format(str11, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(R.string.text_sales_by_clients)}, 1));
                    materialTextView7.setText(str12);
                } else {
                    str12 = fragment.exportCount + " " + fragment.getContext().getString(R.string.records_available_for_export);
                    materialTextView7.setText(str12);
                }
                fragment.updateExportState();
                return unit;
            }

            case 9: {
                // Same as kind 8 with the sales-by-items label; kinds 8 and 9 both write the same
                // reportRows field.
                List list3 = (List) item;
                fragment.reportRows = list3;
                fragment.exportCount = list3.size();
                MaterialTextView materialTextView8 = (MaterialTextView) fragment.binding.openSessionsDir;
                String str13;
                String str14;
                if (fragment.exportCount == 0) {
                    str13 = fragment.getContext().getString(R.string.text_no_export_available);
                    str13.getClass();
                    str14 = String.format(str13, Arrays.copyOf(
                            new Object[]{fragment.getContext().getString(R.string.text_sales_by_items)}, 1));
                    materialTextView8.setText(str14);
                } else {
                    str14 = fragment.exportCount + " " + fragment.getContext().getString(R.string.records_available_for_export);
                    materialTextView8.setText(str14);
                }
                fragment.updateExportState();
                return unit;
            }

            default: {
                // Available currencies loaded: fill the currency and date range pickers
                List<String> list = (List) item;
                Business business = fragment.business;
                ExportFilter exportFilter = fragment.exportFilter;
                // A null list leaves the pickers and the filter as they are and only applies the
                // current filter again.
                if (list != null) {
                    String currencyCode = business.getCurrencyInfo().getCurrencyCode();
                    // Copies the list so the business currency can be added when it is missing.
                    // Sorting happens before any "all" entry is added, so that entry stays at
                    // index 0: for example [USD, EUR] with business currency GBP becomes [EUR,
                    // GBP, USD].
                    ArrayList arrayList = new ArrayList(list);
                    if (!arrayList.contains(currencyCode)) {
                        arrayList.add(currencyCode);
                    }
                    java.util.Collections.sort(arrayList);

                    // A mutable holder, because the same flag object is handed to the date
                    // picker's click handler below.
                    BooleanHolder has_all = new BooleanHolder();
                    ExportCategory amountLoader = fragment.reportType;
                    // These four categories get an extra "all currency" entry at the top, and it
                    // becomes the first selection instead of the business currency.
                    if (amountLoader == ExportCategory.INVOICE ||
                            amountLoader == ExportCategory.ESTIMATE ||
                            amountLoader == ExportCategory.DELIVERY_NOTE ||
                            amountLoader == ExportCategory.EXPENSES) {
                        has_all.value = true;
                        arrayList.add(0, fragment.getContext().getString(R.string.text_all_currency));
                        currencyCode = (String) arrayList.get(0);
                    } else {
                        has_all.value = false;
                    }
                    ((MaterialAutoCompleteTextView) fragment.binding.reportsDir).setSimpleItems((String[]) arrayList.toArray(new String[0]));
                    ((MaterialAutoCompleteTextView) fragment.binding.reportsDir).setText(currencyCode, false);

                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) fragment.binding.reportsDir;
                    // The listener gets the same list that fills the dropdown, so its positions
                    // match the shown entries.
                    materialAutoCompleteTextView.setOnItemClickListener(new SpinnerItemListener(
                            1, fragment, arrayList));
                    String[] stringArray = fragment.getContext().getResources().getStringArray(R.array.report_days);
                    stringArray.getClass();
                    // Copied into an ArrayList so the "all time" entry can be added at the front;
                    // the list from Arrays.asList has a fixed size.
                    ArrayList arrayList2 = new ArrayList(Arrays.asList(stringArray));
                    if (has_all.value) {
                        arrayList2.add(0, fragment.getContext().getString(R.string.text_all_time));
                    }

                    DataPair dataPair;
                    String[] array = (String[]) arrayList2.toArray(new String[0]);
                    // Default range label: "all time" when it was added, otherwise the second
                    // entry of report_days. Without the all-time entry, report_days must have at
                    // least two entries, because array[1] is read before the length check.
                    String str15 = has_all.value ? array[0] : array[1];
                    // Only for a non-empty array: fills the picker, selects the default label and
                    // saves the shown text as fragment.filterText.
                    if ((array.length == 0 ? 1 : 0) == 0) {

                        MaterialAutoCompleteTextView materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir;
                        materialAutoCompleteTextView2.setSimpleItems(array);

                        materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir;
                        materialAutoCompleteTextView2.setText(str15, false);

                        materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir;
                        fragment.filterText = materialAutoCompleteTextView2.getText().toString();

                        materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir;
                        materialAutoCompleteTextView2.setOnItemClickListener(new ItemClickHandler(
                                array, fragment, has_all, 0));
                    }

                    // With the "all" entries, both dates are null and the currency set below is
                    // null too. Otherwise the range runs from StringUtils2.rangeStart(5, -29) to
                    // rangeEnd(), and the business currency is used.
                    if (has_all.value) {
                        dataPair = new DataPair(null, null);
                    } else {
                        dataPair = new DataPair(StringUtils2.rangeStart(5, -29),
                                StringUtils2.rangeEnd());
                    }

                    // Currency, dates and text are all set before applyFilter, so it receives the
                    // whole default filter in one call.
                    exportFilter.setCurrencyInfo(has_all.value ? null : business.getCurrencyInfo());
                    exportFilter.setIssueDateStart((Long) dataPair.first);
                    exportFilter.setIssueDateEnd((Long) dataPair.second);

                    MaterialAutoCompleteTextView materialAutoCompleteTextView3 = (MaterialAutoCompleteTextView) fragment.binding.priorityReportsDir;
                    // Reads the field rather than str15, so when the array was empty the filter
                    // gets whatever text the field already had.
                    exportFilter.setFilterText(materialAutoCompleteTextView3.getText().toString());

                    fragment.applyFilter(exportFilter, business.getBusinessId());
                    return unit;
                } else {
                    fragment.applyFilter(exportFilter, business.getBusinessId());
                    return unit;
                }
            }
        }
    }
}
