/*
 * Acts as a one-argument function whose behavior is fixed by caseIndex at construction. Cases 0
 * and 1 receive a Pair of a BigDecimal total and a Triple of three payment counts. They write the
 * formatted total and a count summary into the client dashboard or the main dashboard, then start
 * a follow-up summary request whose ResultCallback the activity observes. Every other index, which
 * only the second constructor sets, runs a delivery note query for one business and an optional
 * issue date range, turns each row into a DeliveryNote and returns the list. Any Throwable leaves
 * invoke as the same object, unwrapped.
 */
package unnamed;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class MultiTaskLambda implements Function1<Object, Object> {
    /**
     * Chooses the invoke branch: 0 for the client dashboard, 1 for the main dashboard, and any
     * other value for the delivery note query.
     */
    public final int caseIndex;
    /**
     * In cases 0 and 1 this is passed to the follow-up summary request. In the query case it is
     * bound as the first SQL parameter.
     */
    public final long businessId;
    /**
     * Holds the activity in cases 0 and 1. In the query case it holds the lower issue date bound,
     * which may be null. invoke casts it according to caseIndex.
     */
    public final Object target;
    /**
     * Holds the CurrencyInfo used to format amounts in cases 0 and 1. In the query case it holds
     * the upper issue date bound, which may be null.
     */
    public final Object payload;
    /**
     * Holds the DashboardFilter in cases 0 and 1 and the AppDatabase_Impl in the query case.
     */
    public final Object filter;

    /**
     * Used for the dashboard cases. The caller's index is stored as given, so only 0 or 1 match
     * the casts that invoke performs on these fields.
     */
    public MultiTaskLambda(BaseActivity baseActivity, CurrencyInfo currencyInfo, long j, DashboardFilter dashboardFilter, int i) {
        this.caseIndex = i;
        this.target = baseActivity;
        this.payload = currencyInfo;
        this.businessId = j;
        this.filter = dashboardFilter;
    }

    /**
     * Always selects case 2, the delivery note query. l is the inclusive lower bound and l2 the
     * inclusive upper bound on delivery_note_issue_date, and either may be null to leave that side
     * open.
     */
    public MultiTaskLambda(long j, Long l, Long l2, AppDatabase_Impl appDatabase_Impl) {
        this.caseIndex = 2;
        this.businessId = j;
        this.target = l;
        this.payload = l2;
        this.filter = appDatabase_Impl;
    }

    /**
     * In cases 0 and 1 the n field of obj is read as the BigDecimal total and its o field as a
     * holder of three counts. Otherwise obj is used to prepare the query. Returns Unit.INSTANCE for cases
     * 0 and 1 and the list of delivery notes otherwise.
     */
    @Override
    public final Object invoke(Object obj) {
        // One try covers all branches, so any failure reaches rethrowUnchecked at the end, whether
        // it is a cast error, a missing binding or a query error.
        try {
            kotlin.Unit unit = Unit.INSTANCE;
            // These are the plural and singular label ids. The count text uses the singular only
            // when the three counts add up to exactly 1.
            int i = R.string.text_invoices;
            int i2 = R.string.text_invoice;
            Object obj2 = this.filter;
            Object obj3 = this.payload;
            Object obj4 = this.target;
            switch (this.caseIndex) {
                case 0:
                    ClientDashboardActivity clientDashboardActivity = (ClientDashboardActivity) obj4;
                    CurrencyInfo currencyInfo = (CurrencyInfo) obj3;
                    DashboardFilter dashboardFilter = (DashboardFilter) obj2;
                    // The argument must be a Pair whose first value is a BigDecimal. Any other
                    // shape fails with ClassCastException, which is rethrown unchanged.
                    Pair dataPair = (Pair) obj;
                    int companionTag = ClientDashboardActivity.DEFAULT_POSITION;
                    BigDecimal bigDecimal = (BigDecimal) dataPair.getFirst();
                    ActivityClientDashboardBinding clientDashboardBinding = clientDashboardActivity.binding;
                    // A null binding means the activity has not assigned it yet. The Kotlin helper
                    // throws UninitializedPropertyAccessException, and the throw null after it is
                    // never reached.
                    if (clientDashboardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) clientDashboardBinding.tvClientTotalPaid).setText(AmountFormatter.format(clientDashboardActivity.getStatementViewModel(), bigDecimal, currencyInfo));
                    // The second Pair value is a Triple of counts, used in the order full paid,
                    // paid partially, advance paid. Each count is read through Number, so any
                    // boxed numeric type works.
                    Triple summaryAccumulator2 = (Triple) dataPair.getSecond();
                    int intValue = ((Number) summaryAccumulator2.getFirst()).intValue();
                    int intValue2 = ((Number) summaryAccumulator2.getSecond()).intValue();
                    int intValue3 = ((Number) summaryAccumulator2.getThird()).intValue();
                    // The sum decides only between singular and plural. Each count still appears
                    // on its own in the bracketed part.
                    int i4 = intValue + intValue2 + intValue3;
                    ActivityClientDashboardBinding clientDashboardBinding2 = clientDashboardActivity.binding;
                    if (clientDashboardBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // For counts 2, 1 and 0 the sum is 3, so the text becomes "3", a space and the
                    // plural label. After it come a space and an opening bracket listing the full
                    // paid label with 2, the paid partially label with 1 and the advance paid
                    // label with 0, comma separated.
                    StringBuilder append = new StringBuilder().append(i4).append(" ");
                    // Counts 1, 0 and 0 give a sum of 1, so i is switched to the singular label id
                    // before it is looked up.
                    if (i4 == 1) {
                        i = i2;
                    }
                    String string = clientDashboardActivity.getString(i);
                    String string2 = clientDashboardActivity.getString(R.string.text_full_paid);
                    String string3 = clientDashboardActivity.getString(R.string.text_paid_partially);
                    String string4 = clientDashboardActivity.getString(R.string.text_advance_paid);
                    StringBuilder sb = new StringBuilder(" (");
                    sb.append(string2);
                    sb.append(" ");
                    sb.append(intValue);
                    sb.append(", ");
                    sb.append(string3);
                    sb.append(" ");
                    sb.append(intValue2);
                    sb.append(", ");
                    sb.append(string4);
                    sb.append(" ");
                    sb.append(intValue3);
                    sb.append(")");
                    clientDashboardBinding2.tvClientPaidInvoicesCount.setText(append.append(string).append(sb.toString()).toString());
                    // The follow-up request is scoped to one client: it receives the business id,
                    // the activity's current client id and the filter. The getClass() call throws
                    // NullPointerException first if the filter is null.
                    DashboardViewModel dashboardViewModel = clientDashboardActivity.getDashboardViewModel();
                    long j = this.businessId;
                    long clientId = clientDashboardActivity.client.getClientId();
                    dashboardFilter.getClass();
                    // A fresh ResultCallback is made on every invocation and handed to
                    // DashboardSummaryCollector. The activity then observes it through an
                    // Observer2 wrapping an ActionDispatcher, which carries the currency info and
                    // the total just displayed.
                    ResultCallback liveEvent = new ResultCallback();
                    hn3.q(j70.x(dashboardViewModel), null, null, new DashboardSummaryCollector(j, clientId, dashboardViewModel, null, liveEvent, dashboardFilter), 3);
                    liveEvent.d(clientDashboardActivity, new Observer2(8, new ActionDispatcher(clientDashboardActivity, currencyInfo, bigDecimal, 9)));
                    return unit;
                case 1:
                    // Follows the same flow as case 0 but against DashboardActivity. The total
                    // goes to totalAmountView and the count summary to invoiceCountView.
                    DashboardActivity dashboardActivity = (DashboardActivity) obj4;
                    CurrencyInfo currencyInfo2 = (CurrencyInfo) obj3;
                    DashboardFilter dashboardFilter2 = (DashboardFilter) obj2;
                    Pair dataPair2 = (Pair) obj;
                    int companionTag2 = DashboardActivity.DEFAULT_FILTER_INDEX;
                    BigDecimal bigDecimal2 = (BigDecimal) dataPair2.getFirst();
                    ExpensesBinding expensesBinding = dashboardActivity.binding;
                    if (expensesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) expensesBinding.totalAmountView).setText(AmountFormatter.format(dashboardActivity.getSummaryViewModel(), bigDecimal2, currencyInfo2));
                    Triple summaryAccumulator3 = (Triple) dataPair2.getSecond();
                    int intValue4 = ((Number) summaryAccumulator3.getFirst()).intValue();
                    int intValue5 = ((Number) summaryAccumulator3.getSecond()).intValue();
                    int intValue6 = ((Number) summaryAccumulator3.getThird()).intValue();
                    int i5 = intValue4 + intValue5 + intValue6;
                    ExpensesBinding expensesBinding2 = dashboardActivity.binding;
                    if (expensesBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text is assembled in a single builder here but has the same form as in
                    // case 0. For example, counts 0, 1 and 0 sum to 1 and use the singular label.
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(i5);
                    sb2.append(" ");
                    sb2.append(i5 == 1 ? dashboardActivity.getString(i2) : dashboardActivity.getString(i));
                    sb2.append(" (");
                    sb2.append(dashboardActivity.getString(R.string.text_full_paid));
                    sb2.append(" ");
                    sb2.append(intValue4);
                    sb2.append(", ");
                    sb2.append(dashboardActivity.getString(R.string.text_paid_partially));
                    sb2.append(" ");
                    sb2.append(intValue5);
                    sb2.append(", ");
                    sb2.append(dashboardActivity.getString(R.string.text_advance_paid));
                    sb2.append(" ");
                    sb2.append(intValue6);
                    sb2.append(")");
                    ((MaterialTextView) expensesBinding2.invoiceCountView).setText(sb2.toString());
                    // Unlike case 0, no client id is passed. DashboardSummaryRequest gets only the
                    // business id, the view model, the new callback and the filter, again after a
                    // null check on the filter.
                    SummaryViewModel summaryViewModel = dashboardActivity.getDashboardViewModel();
                    dashboardFilter2.getClass();
                    ResultCallback liveEvent2 = new ResultCallback();
                    hn3.q(j70.x(summaryViewModel), null, null, (kotlin.jvm.functions.Function2) new DashboardSummaryRequest(this.businessId, summaryViewModel, liveEvent2, dashboardFilter2), 3);
                    liveEvent2.d(dashboardActivity, new Observer2(25, new ActionDispatcher(dashboardActivity, currencyInfo2, bigDecimal2, 11)));
                    return unit;
                default:
                    // Query branch: the fields are cast to the two optional bounds and the
                    // database, and the argument is cast to the source the statement is prepared
                    // from.
                    final long j2 = this.businessId;
                    final Long l = (Long) obj4;
                    final Long l2 = (Long) obj3;
                    final AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) obj2;
                    final wi2 databaseStatementSource = (wi2) obj;
                    databaseStatementSource.getClass();
                    // Returns delivery_notes rows of one business in ascending issue date order.
                    // Each bound appears twice in the SQL: once in an IS NULL test that switches
                    // the comparison off, and once in the comparison itself.
                    cj2 prepareStatement = databaseStatementSource.B("SELECT * FROM delivery_notes WHERE business_id=? AND (? IS NULL OR delivery_note_issue_date >= ?) AND (? IS NULL OR delivery_note_issue_date <= ?) ORDER BY delivery_note_issue_date");
                    ArrayList arrayList;
                    try {
                        // Parameter 1 is the business id and is always bound as a long.
                        prepareStatement.g(1, j2);
                        // Positions 2 and 3 both carry the lower bound, and positions 4 and 5 the
                        // upper bound, so each nullable bound is handled twice in the same way.
                        // For a null bound, f is called on the position instead of g. For example,
                        // l null and l2 equal to 1000 leave the lower side open and keep rows with
                        // an issue date up to 1000 inclusive.
                        if (l == null) {
                            prepareStatement.f(2);
                        } else {
                            prepareStatement.g(2, l.longValue());
                        }
                        if (l == null) {
                            prepareStatement.f(3);
                        } else {
                            prepareStatement.g(3, l.longValue());
                        }
                        if (l2 == null) {
                            prepareStatement.f(4);
                        } else {
                            prepareStatement.g(4, l2.longValue());
                        }
                        if (l2 == null) {
                            prepareStatement.f(5);
                        } else {
                            prepareStatement.g(5, l2.longValue());
                        }
                        // gr.d is called once per column name before the loop, and its results are
                        // the column positions read in every row. The names here must match the
                        // columns the query yields.
                        int columnIndex = gr.d(prepareStatement, "delivery_note_id");
                        int columnIndex2 = gr.d(prepareStatement, "invoice_id");
                        int columnIndex3 = gr.d(prepareStatement, "item_list");
                        int columnIndex4 = gr.d(prepareStatement, "terms_conditions_list");
                        int columnIndex5 = gr.d(prepareStatement, "note_list");
                        int columnIndex6 = gr.d(prepareStatement, "attachments");
                        int columnIndex7 = gr.d(prepareStatement, "delivery_status");
                        int columnIndex8 = gr.d(prepareStatement, "uuid");
                        int columnIndex9 = gr.d(prepareStatement, "is_invoice_created");
                        int columnIndex10 = gr.d(prepareStatement, "export_count");
                        int columnIndex11 = gr.d(prepareStatement, "is_archived");
                        int columnIndex12 = gr.d(prepareStatement, "archived_on");
                        int columnIndex13 = gr.d(prepareStatement, "business_id");
                        int columnIndex14 = gr.d(prepareStatement, "business_name");
                        int columnIndex15 = gr.d(prepareStatement, "business_email");
                        int columnIndex16 = gr.d(prepareStatement, "business_phone");
                        int columnIndex17 = gr.d(prepareStatement, "business_billing_address_l1");
                        int columnIndex18 = gr.d(prepareStatement, "business_billing_address_l2");
                        int columnIndex19 = gr.d(prepareStatement, "business_website");
                        int columnIndex20 = gr.d(prepareStatement, "last_invoice_number");
                        int columnIndex21 = gr.d(prepareStatement, "last_estimate_number");
                        int columnIndex22 = gr.d(prepareStatement, "business_logo");
                        int columnIndex23 = gr.d(prepareStatement, "is_default_logo");
                        int columnIndex24 = gr.d(prepareStatement, "default_due_days");
                        int columnIndex25 = gr.d(prepareStatement, "template");
                        int columnIndex26 = gr.d(prepareStatement, "paid_stamp_on_invoice");
                        int columnIndex27 = gr.d(prepareStatement, "approved_stamp_on_estimate");
                        int columnIndex28 = gr.d(prepareStatement, "created_on");
                        int columnIndex29 = gr.d(prepareStatement, "updated_on");
                        int columnIndex30 = gr.d(prepareStatement, "business_tax_name");
                        int columnIndex31 = gr.d(prepareStatement, "business_tax_id");
                        int columnIndex32 = gr.d(prepareStatement, "last_delivery_note_number");
                        int columnIndex33 = gr.d(prepareStatement, "last_expense_number");
                        int columnIndex34 = gr.d(prepareStatement, "currency_country");
                        int columnIndex35 = gr.d(prepareStatement, "country_code");
                        int columnIndex36 = gr.d(prepareStatement, "currency_code");
                        int columnIndex37 = gr.d(prepareStatement, "currency_symbol");
                        int columnIndex38 = gr.d(prepareStatement, "currency_format");
                        int columnIndex39 = gr.d(prepareStatement, "date_format");
                        int columnIndex40 = gr.d(prepareStatement, "decimal_digits");
                        int columnIndex41 = gr.d(prepareStatement, "date_format_pattern");
                        int columnIndex42 = gr.d(prepareStatement, "currency_format_pattern");
                        int columnIndex43 = gr.d(prepareStatement, "languageCode");
                        int columnIndex44 = gr.d(prepareStatement, "languageName");
                        int columnIndex45 = gr.d(prepareStatement, "delivery_note_number");
                        int columnIndex46 = gr.d(prepareStatement, "delivery_note_issue_date");
                        int columnIndex47 = gr.d(prepareStatement, "delivery_note_created_on");
                        int columnIndex48 = gr.d(prepareStatement, "delivery_note_updated_on");
                        int columnIndex49 = gr.d(prepareStatement, "delivery_note_due_days");
                        int columnIndex50 = gr.d(prepareStatement, "delivery_note_due_date");
                        int columnIndex51 = gr.d(prepareStatement, "delivery_note_po_number");
                        int columnIndex52 = gr.d(prepareStatement, "delivery_note_title");
                        int columnIndex53 = gr.d(prepareStatement, "delivery_note_title_for_number");
                        int columnIndex54 = gr.d(prepareStatement, "delivery_note_to_label");
                        int columnIndex55 = gr.d(prepareStatement, "client_id");
                        int columnIndex56 = gr.d(prepareStatement, "client_business_id");
                        int columnIndex57 = gr.d(prepareStatement, "client_name");
                        int columnIndex58 = gr.d(prepareStatement, "client_email");
                        int columnIndex59 = gr.d(prepareStatement, "client_phone");
                        int columnIndex60 = gr.d(prepareStatement, "client_billing_address_l1");
                        int columnIndex61 = gr.d(prepareStatement, "client_billing_address_l2");
                        int columnIndex62 = gr.d(prepareStatement, "client_shipping_address_l1");
                        int columnIndex63 = gr.d(prepareStatement, "client_shipping_address_l2");
                        int columnIndex64 = gr.d(prepareStatement, "client_detail");
                        int columnIndex65 = gr.d(prepareStatement, "client_tax_name");
                        int columnIndex66 = gr.d(prepareStatement, "client_tax_id");
                        int columnIndex67 = gr.d(prepareStatement, "signature_id");
                        int columnIndex68 = gr.d(prepareStatement, "signature_business_id");
                        int columnIndex69 = gr.d(prepareStatement, "signature_data");
                        int columnIndex70 = gr.d(prepareStatement, "make_auto_bold");
                        int columnIndex71 = gr.d(prepareStatement, "created_at");
                        // The list is created only after binding and column setup succeed. When no
                        // row matches, it is returned empty.
                        arrayList = new ArrayList();
                        // One DeliveryNote is added per pass while z() returns true.
                        while (prepareStatement.z()) {
                            long j3 = prepareStatement.getLong(columnIndex);
                            Long l3;
                            // invoice_id is nullable, so a NULL column gives a null Long rather
                            // than 0.
                            if (prepareStatement.isNull(columnIndex2)) {
                                l3 = null;
                            } else {
                                l3 = Long.valueOf(prepareStatement.getLong(columnIndex2));
                            }
                            String text = prepareStatement.k(columnIndex3);
                            Converters converters = appDatabase_Impl.converters;
                            // item_list and terms_conditions_list are converted without a null
                            // check. note_list and attachments pass null to their parsers when the
                            // column is NULL.
                            List list = Converters.toItemList(text);
                            List list2 = TaxListConverter.toTermsConditionsList(prepareStatement.k(columnIndex4));
                            List list3 = NoteListConverter.parseNoteList(prepareStatement.isNull(columnIndex5) ? null : prepareStatement.k(columnIndex5));
                            List list4 = AttachmentConverter.parseAttachments(prepareStatement.isNull(columnIndex6) ? null : prepareStatement.k(columnIndex6));
                            DeliveryNote.DeliveryStatus deliveryStatus = DeliveryStatusConverter.toDeliveryStatus(prepareStatement.k(columnIndex7));
                            String text2 = prepareStatement.k(columnIndex8);
                            // Integer flag columns become booleans by testing for nonzero after
                            // narrowing to int, so 1 gives true and 0 gives false. The same test
                            // is used for the archived, default logo, stamp and auto bold flags.
                            boolean z = ((int) prepareStatement.getLong(columnIndex9)) != 0;
                            int i6 = (int) prepareStatement.getLong(columnIndex10);
                            boolean z2 = ((int) prepareStatement.getLong(columnIndex11)) != 0;
                            long j4 = prepareStatement.getLong(columnIndex12);
                            long j5 = prepareStatement.getLong(columnIndex13);
                            String text3 = prepareStatement.k(columnIndex14);
                            String text4 = prepareStatement.k(columnIndex15);
                            String text5 = prepareStatement.k(columnIndex16);
                            String text6 = prepareStatement.k(columnIndex17);
                            String text7 = prepareStatement.k(columnIndex18);
                            String text8 = prepareStatement.k(columnIndex19);
                            String text9 = prepareStatement.k(columnIndex20);
                            String text10 = prepareStatement.k(columnIndex21);
                            byte[] blob;
                            // business_logo is read as a blob only when the column is not NULL.
                            // Otherwise the Business gets a null logo.
                            if (prepareStatement.isNull(columnIndex22)) {
                                blob = null;
                            } else {
                                blob = prepareStatement.getBlob(columnIndex22);
                            }
                            boolean z3 = ((int) prepareStatement.getLong(columnIndex23)) != 0;
                            int i7 = (int) prepareStatement.getLong(columnIndex24);
                            Template template = Converters.parseTemplate(prepareStatement.k(columnIndex25));
                            boolean z4 = ((int) prepareStatement.getLong(columnIndex26)) != 0;
                            boolean z5 = ((int) prepareStatement.getLong(columnIndex27)) != 0;
                            long j6 = prepareStatement.getLong(columnIndex28);
                            long j7 = prepareStatement.getLong(columnIndex29);
                            // These four business columns are nullable and map SQL NULL to a Java
                            // null. The other business text columns are read directly.
                            String text11 = prepareStatement.isNull(columnIndex30) ? null : prepareStatement.k(columnIndex30);
                            String text12 = prepareStatement.isNull(columnIndex31) ? null : prepareStatement.k(columnIndex31);
                            String text13 = prepareStatement.isNull(columnIndex32) ? null : prepareStatement.k(columnIndex32);
                            String text14 = prepareStatement.isNull(columnIndex33) ? null : prepareStatement.k(columnIndex33);
                            String text15 = prepareStatement.k(columnIndex34);
                            String text16 = prepareStatement.k(columnIndex35);
                            String text17 = prepareStatement.k(columnIndex36);
                            String text18 = prepareStatement.k(columnIndex37);
                            int i8 = (int) prepareStatement.getLong(columnIndex38);
                            int i9 = (int) prepareStatement.getLong(columnIndex39);
                            int i10 = (int) prepareStatement.getLong(columnIndex40);
                            String text19 = prepareStatement.k(columnIndex41);
                            String text20 = prepareStatement.k(columnIndex42);
                            // Columns currency_country through currency_format_pattern fill
                            // CurrencyInfo in constructor order. currency_format, date_format and
                            // decimal_digits are narrowed to int first.
                            CurrencyInfo currencyInfo3 = new CurrencyInfo(text15, text16, text17, text18, i8, i9, i10, text19, text20);
                            String text21 = prepareStatement.k(columnIndex43);
                            String text22 = prepareStatement.k(columnIndex44);
                            LanguageInfo languageInfo = new LanguageInfo(text21, text22);
                            // Business is built from the joined business columns, with business_id
                            // as its id and the currency and language objects made just above. The
                            // argument order must follow the Business constructor.
                            Business business = new Business(j5, currencyInfo3, languageInfo, text3, text4, text5, text6, text7, text8, text9, text10, blob,
                                    z3, i7, template, z4, z5, j6, j7, text11, text12, text13, text14);
                            String text23 = prepareStatement.k(columnIndex45);
                            long j8 = prepareStatement.getLong(columnIndex46);
                            long j9 = prepareStatement.getLong(columnIndex47);
                            long j10 = prepareStatement.getLong(columnIndex48);
                            int i11 = (int) prepareStatement.getLong(columnIndex49);
                            long j11 = prepareStatement.getLong(columnIndex50);
                            String text24 = prepareStatement.k(columnIndex51);
                            String text25 = prepareStatement.k(columnIndex52);
                            String text26 = prepareStatement.isNull(columnIndex53) ? null : prepareStatement.k(columnIndex53);
                            String text27 = prepareStatement.isNull(columnIndex54) ? null : prepareStatement.k(columnIndex54);
                            // DetailInfo gathers the delivery note header columns. Only the title
                            // for number and the to label can be null.
                            DetailInfo detailInfo = new DetailInfo(text23, j8, j9, j10, i11, j11, text24, text25, text26, text27);
                            // Client is filled through setters, and only its tax name and tax id
                            // map NULL to null.
                            Client client = new Client();
                            client.setClientId(prepareStatement.getLong(columnIndex55));
                            client.setClientBusinessId(prepareStatement.getLong(columnIndex56));
                            client.setClientName(prepareStatement.k(columnIndex57));
                            client.setClientEmail(prepareStatement.k(columnIndex58));
                            client.setClientPhone(prepareStatement.k(columnIndex59));
                            client.setClientBillingAddressL1(prepareStatement.k(columnIndex60));
                            client.setClientBillingAddressL2(prepareStatement.k(columnIndex61));
                            client.setClientShippingAddressL1(prepareStatement.k(columnIndex62));
                            client.setClientShippingAddressL2(prepareStatement.k(columnIndex63));
                            client.setClientDetail(prepareStatement.k(columnIndex64));
                            if (prepareStatement.isNull(columnIndex65)) {
                                client.setClientTaxName(null);
                            } else {
                                client.setClientTaxName(prepareStatement.k(columnIndex65));
                            }
                            if (prepareStatement.isNull(columnIndex66)) {
                                client.setClientTaxId(null);
                            } else {
                                client.setClientTaxId(prepareStatement.k(columnIndex66));
                            }
                            // A signature exists only when any of its columns is set
                            Signature signature;
                            if (prepareStatement.isNull(columnIndex67) && prepareStatement.isNull(columnIndex68) && prepareStatement.isNull(columnIndex69) && prepareStatement.isNull(columnIndex70) && prepareStatement.isNull(columnIndex71)) {
                                signature = null;
                            } else {
                                // Once any signature column is not NULL, all five are read
                                // directly into a Signature.
                                long j12 = prepareStatement.getLong(columnIndex67);
                                long j13 = prepareStatement.getLong(columnIndex68);
                                byte[] blob2 = prepareStatement.getBlob(columnIndex69);
                                boolean z6 = ((int) prepareStatement.getLong(columnIndex70)) != 0;
                                long j14 = prepareStatement.getLong(columnIndex71);
                                signature = new Signature(j12, j13, blob2, z6, j14);
                            }
                            // Each DeliveryNote combines the row's own fields with the nested
                            // business, detail, client and optional signature. Rows are added in
                            // the query's issue date order.
                            arrayList.add(new DeliveryNote(j3, l3, business, detailInfo, client, signature, list, list2,
                                    list3, list4, deliveryStatus, text2, z, i6, z2, j4));
                        }
                    } finally {
                        // Closing in finally releases the statement after the loop, and also when
                        // binding, reading or conversion throws.
                        prepareStatement.close();
                    }
                    // Only this branch returns the list; both dashboard branches return Unit.
                    return arrayList;
            }
        } catch (Throwable th2) {
            // Any Throwable, checked ones included, is rethrown as the same object without
            // wrapping. The throw keyword here only satisfies Java's flow analysis, since
            // rethrowUnchecked never returns.
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Erasure means the cast to T performs no check, so the original Throwable is thrown as is.
     * Callers see only an unchecked RuntimeException as the return type.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
