/*
 * Builds one measured page view for a client statement printout, in two variants: a summary page,
 * and a detailed page that also counts line items and can drop contact rows on later pages. Each
 * builder turns the page width and height into measure specs, inflates its own layout, confirms
 * that every required child view exists by id, and only then fills the page from the
 * StatementPrint header and item list. The page is sized from fixed page dimensions, given an
 * explicit layout direction, scaled, and measured last, so the returned ReportPageInfo carries the
 * measured size of the item container. If a required view is missing, the builder logs the
 * resource name of the first missing id and returns null instead of a page. setTextOrHide is the
 * shared rule for optional header fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenix.invoiceapp.data.models.export.Statement;
import com.galvenix.invoiceapp.data.models.export.StatementHeader;
import com.galvenix.invoiceapp.data.models.export.StatementPrint;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPageInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.util.Locale;

/**
 * Stateless factory with no fields, so one instance can build any number of pages; each call
 * inflates a fresh view tree that is handed to the caller.
 */
public final class StatementPageFactory {

    /**
     * Builds the summary statement page. pageWidth and pageHeight only feed the measure specs,
     * while the page's layout params come from fixed dimension resources. Scale is applied before
     * any text is set. Returns null, after logging, when the inflated layout lacks a required
     * view, so callers must check for null before using the result.
     */
    public final ReportPageInfo createStatementPage(Context context, StatementPrint data, int pageWidth, int pageHeight, float scale) {
        // The pair carries the width spec as first and the height spec as second; both are read
        // back through Number.intValue() below.
        DataPair dataPair = PageSpecs.measureSpecs(pageWidth, pageHeight);

        int wMeasureSpec = ((Number) dataPair.first).intValue();
        int hMeasureSpec = ((Number) dataPair.second).intValue();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root and attachToRoot false, so the XML root's layout_ attributes
        // do not become layout params; setLayoutParams further down supplies them instead.
        View binding = inflater.inflate(R.layout.layout_client_statement_page, null, false);

        // Every required view is looked up in turn; the first missing one is reported after the block.
        int missingId;
        // The labeled block works as a jump target. missingId is assigned before each lookup, so a
        // break leaves it holding exactly the id that failed. The block never completes normally,
        // because its last statement is a return, so the code after it runs only on a break.
        lookup:
        {
            // Views checked without being kept in a variable only have to exist; this method never
            // writes to them.
            missingId = R.id.addressLayout;
            if (ViewLookup.findChildViewById(binding, R.id.addressLayout) == null) break lookup;
            missingId = R.id.centerView;
            if (ViewLookup.findChildViewById(binding, R.id.centerView) == null) break lookup;
            missingId = R.id.centerViewAddr;
            if (ViewLookup.findChildViewById(binding, R.id.centerViewAddr) == null) break lookup;
            missingId = R.id.divider;
            if (ViewLookup.findChildViewById(binding, R.id.divider) == null) break lookup;
            missingId = R.id.guideline;
            if (ViewLookup.findChildViewById(binding, R.id.guideline) == null) break lookup;
            missingId = R.id.guidelineAddr;
            if (ViewLookup.findChildViewById(binding, R.id.guidelineAddr) == null) break lookup;
            missingId = R.id.headerDivider;
            if (ViewLookup.findChildViewById(binding, R.id.headerDivider) == null) break lookup;
            missingId = R.id.holder_top_mid;
            if (ViewLookup.findChildViewById(binding, R.id.holder_top_mid) == null) break lookup;
            missingId = R.id.ivBackground;
            if (ViewLookup.findChildViewById(binding, R.id.ivBackground) == null) break lookup;
            missingId = R.id.leftTopView;
            if (ViewLookup.findChildViewById(binding, R.id.leftTopView) == null) break lookup;
            missingId = R.id.leftTopViewAddr;
            if (ViewLookup.findChildViewById(binding, R.id.leftTopViewAddr) == null) break lookup;
            missingId = R.id.leftTopViewStatement;
            if (ViewLookup.findChildViewById(binding, R.id.leftTopViewStatement) == null) break lookup;
            missingId = R.id.reportHeader;
            if (ViewLookup.findChildViewById(binding, R.id.reportHeader) == null) break lookup;
            missingId = R.id.reportTotalColumnsLayoutDivider;
            if (ViewLookup.findChildViewById(binding, R.id.reportTotalColumnsLayoutDivider) == null) break lookup;
            missingId = R.id.rightTopView;
            if (ViewLookup.findChildViewById(binding, R.id.rightTopView) == null) break lookup;
            missingId = R.id.rightTopViewAddr;
            if (ViewLookup.findChildViewById(binding, R.id.rightTopViewAddr) == null) break lookup;
            missingId = R.id.rightTopViewStatement;
            if (ViewLookup.findChildViewById(binding, R.id.rightTopViewStatement) == null) break lookup;
            missingId = R.id.statementItemContainer;
            // Kept because it is returned to the caller and its measured size is reported in the
            // page info.
            LinearLayout statementItemContainer = ViewLookup.findChildViewById(binding, R.id.statementItemContainer);
            if (statementItemContainer == null) break lookup;
            missingId = R.id.statementTitleColumnsLayout;
            if (ViewLookup.findChildViewById(binding, R.id.statementTitleColumnsLayout) == null) break lookup;
            missingId = R.id.statementTotalColumnsLayout;
            if (ViewLookup.findChildViewById(binding, R.id.statementTotalColumnsLayout) == null) break lookup;
            missingId = R.id.statementTotalColumnsLayoutDivider;
            if (ViewLookup.findChildViewById(binding, R.id.statementTotalColumnsLayoutDivider) == null) break lookup;
            missingId = R.id.topView;
            if (ViewLookup.findChildViewById(binding, R.id.topView) == null) break lookup;
            missingId = R.id.tvDueStatment;
            // Views held in variables are the ones this method fills with data once every check
            // has passed.
            TextView tvDueStatment = ViewLookup.findChildViewById(binding, R.id.tvDueStatment);
            if (tvDueStatment == null) break lookup;
            missingId = R.id.tvFooterPageNo;
            if (ViewLookup.findChildViewById(binding, R.id.tvFooterPageNo) == null) break lookup;
            missingId = R.id.tvPaidStatment;
            TextView tvPaidStatment = ViewLookup.findChildViewById(binding, R.id.tvPaidStatment);
            if (tvPaidStatment == null) break lookup;
            missingId = R.id.tvReportCurrency;
            TextView tvReportCurrency = ViewLookup.findChildViewById(binding, R.id.tvReportCurrency);
            if (tvReportCurrency == null) break lookup;
            missingId = R.id.tvReportCurrencyText;
            if (ViewLookup.findChildViewById(binding, R.id.tvReportCurrencyText) == null) break lookup;
            missingId = R.id.tvReportFromDate;
            TextView tvReportFromDate = ViewLookup.findChildViewById(binding, R.id.tvReportFromDate);
            if (tvReportFromDate == null) break lookup;
            missingId = R.id.tvReportFromDateText;
            if (ViewLookup.findChildViewById(binding, R.id.tvReportFromDateText) == null) break lookup;
            missingId = R.id.tvReportToDate;
            TextView tvReportToDate = ViewLookup.findChildViewById(binding, R.id.tvReportToDate);
            if (tvReportToDate == null) break lookup;
            missingId = R.id.tvReportToDateText;
            if (ViewLookup.findChildViewById(binding, R.id.tvReportToDateText) == null) break lookup;
            missingId = R.id.tvTotalStatment;
            TextView tvTotalStatement = ViewLookup.findChildViewById(binding, R.id.tvTotalStatment);
            if (tvTotalStatement == null) break lookup;
            missingId = R.id.tvTotalStatmentInvoice;
            TextView tvTotalStatmentInvoice = ViewLookup.findChildViewById(binding, R.id.tvTotalStatmentInvoice);
            if (tvTotalStatmentInvoice == null) break lookup;

            // Business header rows; each one is filled through setTextOrHide.
            missingId = R.id.tvTplBusinessAddress1;
            TextView tvTplBusinessAddress1 = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessAddress1);
            if (tvTplBusinessAddress1 == null) break lookup;
            missingId = R.id.tvTplBusinessAddress2;
            TextView tvTplBusinessAddress2 = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessAddress2);
            if (tvTplBusinessAddress2 == null) break lookup;
            missingId = R.id.tvTplBusinessEmail;
            TextView tvTplBusinessEmail = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessEmail);
            if (tvTplBusinessEmail == null) break lookup;
            missingId = R.id.tvTplBusinessName;
            TextView tvTplBusinessName = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessName);
            if (tvTplBusinessName == null) break lookup;
            missingId = R.id.tvTplBusinessPhone;
            TextView tvTplBusinessPhone = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessPhone);
            if (tvTplBusinessPhone == null) break lookup;
            missingId = R.id.tvTplBusinessTaxInfo;
            TextView tvTplBusinessTaxInfo = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessTaxInfo);
            if (tvTplBusinessTaxInfo == null) break lookup;
            missingId = R.id.tvTplBusinessWebsite;
            TextView tvTplBusinessWebsite = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessWebsite);
            if (tvTplBusinessWebsite == null) break lookup;

            // Client header rows, filled the same way as the business rows.
            missingId = R.id.tvTplClientAddress1;
            TextView tvTplClientAddress1 = ViewLookup.findChildViewById(binding, R.id.tvTplClientAddress1);
            if (tvTplClientAddress1 == null) break lookup;
            missingId = R.id.tvTplClientAddress2;
            TextView tvTplClientAddress2 = ViewLookup.findChildViewById(binding, R.id.tvTplClientAddress2);
            if (tvTplClientAddress2 == null) break lookup;
            missingId = R.id.tvTplClientEmail;
            TextView tvTplClientEmail = ViewLookup.findChildViewById(binding, R.id.tvTplClientEmail);
            if (tvTplClientEmail == null) break lookup;
            missingId = R.id.tvTplClientName;
            TextView tvTplClientName = ViewLookup.findChildViewById(binding, R.id.tvTplClientName);
            if (tvTplClientName == null) break lookup;
            missingId = R.id.tvTplClientPhone;
            TextView tvTplClientPhone = ViewLookup.findChildViewById(binding, R.id.tvTplClientPhone);
            if (tvTplClientPhone == null) break lookup;
            missingId = R.id.tvTplClientTaxInfo;
            TextView tvTplClientTaxInfo = ViewLookup.findChildViewById(binding, R.id.tvTplClientTaxInfo);
            if (tvTplClientTaxInfo == null) break lookup;

            // Last presence checks; past this point every variable declared in the block is
            // non-null.
            missingId = R.id.tvTplFrom;
            if (ViewLookup.findChildViewById(binding, R.id.tvTplFrom) == null) break lookup;
            missingId = R.id.tvTplTo;
            if (ViewLookup.findChildViewById(binding, R.id.tvTplTo) == null) break lookup;
            missingId = R.id.view;
            if (ViewLookup.findChildViewById(binding, R.id.view) == null) break lookup;

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of taking the null-return path.
            ConstraintLayout page = (ConstraintLayout) binding;

            // Width and height come from dimension resources, not from pageWidth and pageHeight,
            // so these params and the measure specs can disagree. getDimensionPixelOffset
            // truncates the pixel size to an int.
            page.setLayoutParams(new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp),
                context.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp)
            ));

            // Fix Layout Direction
            if (LocaleUtils.isRtl(context)) {
                // Direction is set in both branches so the page follows LocaleUtils.isRtl for this
                // context rather than inheriting it from a parent it does not have yet.
                page.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                page.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Scaling runs before text is set and before measuring, so the measure pass below sees
            // whatever applyScale changed.
            PageLayoutUtils.applyScale(page, scale);

            // The header and its business and client objects are dereferenced without null checks,
            // so a null at any level throws NullPointerException.
            StatementHeader statementHeader = data.getStatementHeader();
            // Currency and dates are set directly, so these rows stay in place even when a value
            // is empty, unlike the optional rows below.
            tvReportCurrency.setText(statementHeader.getCurrency());
            tvReportFromDate.setText(statementHeader.getFromDate());
            tvReportToDate.setText(statementHeader.getToDate());

            // Optional business rows: a null value leaves the row as inflated, and an empty value
            // hides it.
            setTextOrHide(this, tvTplBusinessName, statementHeader.getBusiness().getBusinessName());
            setTextOrHide(this, tvTplBusinessAddress1, statementHeader.getBusiness().getBusinessBillingAddressL1());
            setTextOrHide(this, tvTplBusinessAddress2, statementHeader.getBusiness().getBusinessBillingAddressL2());
            setTextOrHide(this, tvTplBusinessEmail, statementHeader.getBusiness().getBusinessEmail());
            setTextOrHide(this, tvTplBusinessPhone, statementHeader.getBusiness().getBusinessPhone());
            setTextOrHide(this, tvTplBusinessWebsite, statementHeader.getBusiness().getBusinessWebsite());
            setTextOrHide(this, tvTplBusinessTaxInfo, statementHeader.getBusiness().getTaxInfo(context));

            // Optional client rows, with the same null and empty handling as the business rows.
            setTextOrHide(this, tvTplClientName, statementHeader.getClient().getClientName());
            setTextOrHide(this, tvTplClientEmail, statementHeader.getClient().getClientEmail());
            setTextOrHide(this, tvTplClientAddress1, statementHeader.getClient().getClientBillingAddressL1());
            setTextOrHide(this, tvTplClientAddress2, statementHeader.getClient().getClientBillingAddressL2());
            setTextOrHide(this, tvTplClientPhone, statementHeader.getClient().getClientPhone());
            setTextOrHide(this, tvTplClientTaxInfo, statementHeader.getClient().getTaxInfo(context));

            // Total section
            tvTotalStatement.setText(data.getStatementHeader().getTotalSales());
            // Paid and due totals arrive from the header as ready strings; no arithmetic is done
            // here.
            tvPaidStatment.setText(data.getStatementHeader().getTotalPaid());
            tvDueStatment.setText(data.getStatementHeader().getTotalDue());
            // The invoice count is the number of statement entries, formatted with the default
            // locale, so %d renders in that locale's digits. For example, 12 entries give the text
            // 12, written in non-Latin digits under locales that use them.
            String currentData = String.format(
                    Locale.getDefault(),
                    "%d",
                    data.getStatementItem().size()
            );
            // Only the bare count is shown on this page; the detailed page adds labels and an item
            // total.
            tvTotalStatmentInvoice.setText(currentData);

            // Measuring must follow every text and visibility change; otherwise the container's
            // measured width and height read next would be stale, or 0 if the page was never
            // measured.
            page.measure(wMeasureSpec, hMeasureSpec);

            // The pair holds the item container's measured width first and its measured height
            // second.
            return new ReportPageInfo(
                page,
                new DataPair(statementItemContainer.getMeasuredWidth(), statementItemContainer.getMeasuredHeight()),
                statementItemContainer,
                0);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the log, and the partly checked view is dropped.
        Logger2.reportError("Missing required view with ID: ".concat(binding.getResources().getResourceName(missingId)));
        // Callers receive null instead of a page and must handle that case.
        return null;
    }

    /**
     * Builds the detailed statement page from its own layout. The steps match createStatementPage,
     * with these differences: it also requires tvPaidOnStatement, reads the total view from id
     * tvTotalStatement, labels the invoice and item counts, and for pageIndex greater than 0 hides
     * the contact rows of both parties. Returns null after logging when a required view is
     * missing.
     */
    public final ReportPageInfo createDetailedPage(Context context, StatementPrint data, int pageWidth, int pageHeight, float scale, int pageIndex) {
        // Same spec pair as the summary page: first is the width spec, second the height spec.
        DataPair dataPair = PageSpecs.measureSpecs(pageWidth, pageHeight);

        int wMeasureSpec = ((Number) dataPair.first).intValue();
        int hMeasureSpec = ((Number) dataPair.second).intValue();

        LayoutInflater inflater = LayoutInflater.from(context);
        // The detailed layout is also inflated with a null root, so its layout params are set
        // explicitly below.
        View binding = inflater.inflate(R.layout.layout_client_statement_page_detailed, null, false);

        // Every required view is looked up in turn; the first missing one is reported after the block.
        int missingId;
        // Same jump-target lookup; each break carries the id that failed out in missingId.
        lookup:
        {
            missingId = R.id.addressLayout;
            if (ViewLookup.findChildViewById(binding, R.id.addressLayout) == null) break lookup;
            missingId = R.id.centerView;
            if (ViewLookup.findChildViewById(binding, R.id.centerView) == null) break lookup;
            missingId = R.id.centerViewAddr;
            if (ViewLookup.findChildViewById(binding, R.id.centerViewAddr) == null) break lookup;
            missingId = R.id.divider;
            if (ViewLookup.findChildViewById(binding, R.id.divider) == null) break lookup;
            missingId = R.id.guideline;
            if (ViewLookup.findChildViewById(binding, R.id.guideline) == null) break lookup;
            missingId = R.id.guidelineAddr;
            if (ViewLookup.findChildViewById(binding, R.id.guidelineAddr) == null) break lookup;
            missingId = R.id.headerDivider;
            if (ViewLookup.findChildViewById(binding, R.id.headerDivider) == null) break lookup;
            missingId = R.id.holder_top_mid;
            if (ViewLookup.findChildViewById(binding, R.id.holder_top_mid) == null) break lookup;
            missingId = R.id.ivBackground;
            if (ViewLookup.findChildViewById(binding, R.id.ivBackground) == null) break lookup;
            missingId = R.id.leftTopView;
            if (ViewLookup.findChildViewById(binding, R.id.leftTopView) == null) break lookup;
            missingId = R.id.leftTopViewAddr;
            if (ViewLookup.findChildViewById(binding, R.id.leftTopViewAddr) == null) break lookup;
            missingId = R.id.leftTopViewStatement;
            if (ViewLookup.findChildViewById(binding, R.id.leftTopViewStatement) == null) break lookup;
            missingId = R.id.reportHeader;
            if (ViewLookup.findChildViewById(binding, R.id.reportHeader) == null) break lookup;
            missingId = R.id.reportTotalColumnsLayoutDivider;
            if (ViewLookup.findChildViewById(binding, R.id.reportTotalColumnsLayoutDivider) == null) break lookup;
            missingId = R.id.rightTopView;
            if (ViewLookup.findChildViewById(binding, R.id.rightTopView) == null) break lookup;
            missingId = R.id.rightTopViewAddr;
            if (ViewLookup.findChildViewById(binding, R.id.rightTopViewAddr) == null) break lookup;
            missingId = R.id.rightTopViewStatement;
            if (ViewLookup.findChildViewById(binding, R.id.rightTopViewStatement) == null) break lookup;
            missingId = R.id.statementItemContainer;
            // Container kept for the returned page info and its measured size.
            LinearLayout statementItemContainer = ViewLookup.findChildViewById(binding, R.id.statementItemContainer);
            if (statementItemContainer == null) break lookup;
            missingId = R.id.statementTitleColumnsLayout;
            if (ViewLookup.findChildViewById(binding, R.id.statementTitleColumnsLayout) == null) break lookup;
            missingId = R.id.statementTotalColumnsLayout;
            if (ViewLookup.findChildViewById(binding, R.id.statementTotalColumnsLayout) == null) break lookup;
            missingId = R.id.statementTotalColumnsLayoutDivider;
            if (ViewLookup.findChildViewById(binding, R.id.statementTotalColumnsLayoutDivider) == null) break lookup;
            missingId = R.id.topView;
            if (ViewLookup.findChildViewById(binding, R.id.topView) == null) break lookup;
            missingId = R.id.tvDueStatment;
            TextView tvDueStatment = ViewLookup.findChildViewById(binding, R.id.tvDueStatment);
            if (tvDueStatment == null) break lookup;
            missingId = R.id.tvFooterPageNo;
            if (ViewLookup.findChildViewById(binding, R.id.tvFooterPageNo) == null) break lookup;
            // Checked only for presence; this id is not in the summary page's list.
            missingId = R.id.tvPaidOnStatement;
            if (ViewLookup.findChildViewById(binding, R.id.tvPaidOnStatement) == null) break lookup;
            missingId = R.id.tvPaidStatment;
            TextView tvPaidStatment = ViewLookup.findChildViewById(binding, R.id.tvPaidStatment);
            if (tvPaidStatment == null) break lookup;
            missingId = R.id.tvReportCurrency;
            TextView tvReportCurrency = ViewLookup.findChildViewById(binding, R.id.tvReportCurrency);
            if (tvReportCurrency == null) break lookup;
            missingId = R.id.tvReportCurrencyText;
            if (ViewLookup.findChildViewById(binding, R.id.tvReportCurrencyText) == null) break lookup;
            missingId = R.id.tvReportFromDate;
            TextView tvReportFromDate = ViewLookup.findChildViewById(binding, R.id.tvReportFromDate);
            if (tvReportFromDate == null) break lookup;
            missingId = R.id.tvReportFromDateText;
            if (ViewLookup.findChildViewById(binding, R.id.tvReportFromDateText) == null) break lookup;
            missingId = R.id.tvReportToDate;
            TextView tvReportToDate = ViewLookup.findChildViewById(binding, R.id.tvReportToDate);
            if (tvReportToDate == null) break lookup;
            missingId = R.id.tvReportToDateText;
            if (ViewLookup.findChildViewById(binding, R.id.tvReportToDateText) == null) break lookup;
            // The id here is tvTotalStatement, while the summary layout uses tvTotalStatment; each
            // builder must match the ids of its own layout.
            missingId = R.id.tvTotalStatement;
            TextView tvTotalStatement = ViewLookup.findChildViewById(binding, R.id.tvTotalStatement);
            if (tvTotalStatement == null) break lookup;
            missingId = R.id.tvTotalStatmentInvoice;
            TextView tvTotalStatmentInvoice = ViewLookup.findChildViewById(binding, R.id.tvTotalStatmentInvoice);
            if (tvTotalStatmentInvoice == null) break lookup;

            // Business header rows, filled through setTextOrHide and possibly hidden again for
            // later pages.
            missingId = R.id.tvTplBusinessAddress1;
            TextView tvTplBusinessAddress1 = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessAddress1);
            if (tvTplBusinessAddress1 == null) break lookup;
            missingId = R.id.tvTplBusinessAddress2;
            TextView tvTplBusinessAddress2 = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessAddress2);
            if (tvTplBusinessAddress2 == null) break lookup;
            missingId = R.id.tvTplBusinessEmail;
            TextView tvTplBusinessEmail = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessEmail);
            if (tvTplBusinessEmail == null) break lookup;
            missingId = R.id.tvTplBusinessName;
            TextView tvTplBusinessName = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessName);
            if (tvTplBusinessName == null) break lookup;
            missingId = R.id.tvTplBusinessPhone;
            TextView tvTplBusinessPhone = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessPhone);
            if (tvTplBusinessPhone == null) break lookup;
            missingId = R.id.tvTplBusinessTaxInfo;
            TextView tvTplBusinessTaxInfo = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessTaxInfo);
            if (tvTplBusinessTaxInfo == null) break lookup;
            missingId = R.id.tvTplBusinessWebsite;
            TextView tvTplBusinessWebsite = ViewLookup.findChildViewById(binding, R.id.tvTplBusinessWebsite);
            if (tvTplBusinessWebsite == null) break lookup;

            // Client header rows, handled the same way as the business rows.
            missingId = R.id.tvTplClientAddress1;
            TextView tvTplClientAddress1 = ViewLookup.findChildViewById(binding, R.id.tvTplClientAddress1);
            if (tvTplClientAddress1 == null) break lookup;
            missingId = R.id.tvTplClientAddress2;
            TextView tvTplClientAddress2 = ViewLookup.findChildViewById(binding, R.id.tvTplClientAddress2);
            if (tvTplClientAddress2 == null) break lookup;
            missingId = R.id.tvTplClientEmail;
            TextView tvTplClientEmail = ViewLookup.findChildViewById(binding, R.id.tvTplClientEmail);
            if (tvTplClientEmail == null) break lookup;
            missingId = R.id.tvTplClientName;
            TextView tvTplClientName = ViewLookup.findChildViewById(binding, R.id.tvTplClientName);
            if (tvTplClientName == null) break lookup;
            missingId = R.id.tvTplClientPhone;
            TextView tvTplClientPhone = ViewLookup.findChildViewById(binding, R.id.tvTplClientPhone);
            if (tvTplClientPhone == null) break lookup;
            missingId = R.id.tvTplClientTaxInfo;
            TextView tvTplClientTaxInfo = ViewLookup.findChildViewById(binding, R.id.tvTplClientTaxInfo);
            if (tvTplClientTaxInfo == null) break lookup;

            missingId = R.id.tvTplFrom;
            if (ViewLookup.findChildViewById(binding, R.id.tvTplFrom) == null) break lookup;
            missingId = R.id.tvTplTo;
            if (ViewLookup.findChildViewById(binding, R.id.tvTplTo) == null) break lookup;
            missingId = R.id.view;
            if (ViewLookup.findChildViewById(binding, R.id.view) == null) break lookup;

            // The root must be a ConstraintLayout here too, or the cast throws.
            ConstraintLayout page = (ConstraintLayout) binding;

            // Fixed page dimensions from resources, independent of pageWidth and pageHeight.
            page.setLayoutParams(new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp),
                context.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp)
            ));

            // Fix Layout Direction
            if (LocaleUtils.isRtl(context)) {
                // Explicit direction for both RTL and LTR, chosen from this context.
                page.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                page.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Scaling precedes filling and measuring, as on the summary page.
            PageLayoutUtils.applyScale(page, scale);

            // Header, business and client are assumed non-null, with no checks.
            StatementHeader statementHeader = data.getStatementHeader();
            tvReportCurrency.setText(statementHeader.getCurrency());
            tvReportFromDate.setText(statementHeader.getFromDate());
            tvReportToDate.setText(statementHeader.getToDate());

            // Optional business rows; null keeps the inflated state and empty hides the row.
            setTextOrHide(this, tvTplBusinessName, statementHeader.getBusiness().getBusinessName());
            setTextOrHide(this, tvTplBusinessAddress1, statementHeader.getBusiness().getBusinessBillingAddressL1());
            setTextOrHide(this, tvTplBusinessAddress2, statementHeader.getBusiness().getBusinessBillingAddressL2());
            setTextOrHide(this, tvTplBusinessEmail, statementHeader.getBusiness().getBusinessEmail());
            setTextOrHide(this, tvTplBusinessPhone, statementHeader.getBusiness().getBusinessPhone());
            setTextOrHide(this, tvTplBusinessWebsite, statementHeader.getBusiness().getBusinessWebsite());
            setTextOrHide(this, tvTplBusinessTaxInfo, statementHeader.getBusiness().getTaxInfo(context));

            // Optional client rows with the same rule.
            setTextOrHide(this, tvTplClientName, statementHeader.getClient().getClientName());
            setTextOrHide(this, tvTplClientEmail, statementHeader.getClient().getClientEmail());
            setTextOrHide(this, tvTplClientAddress1, statementHeader.getClient().getClientBillingAddressL1());
            setTextOrHide(this, tvTplClientAddress2, statementHeader.getClient().getClientBillingAddressL2());
            setTextOrHide(this, tvTplClientPhone, statementHeader.getClient().getClientPhone());
            setTextOrHide(this, tvTplClientTaxInfo, statementHeader.getClient().getTaxInfo(context));

            // Total section
            tvTotalStatement.setText(data.getStatementHeader().getTotalSales());
            // Paid and due totals are set as given by the header.
            tvPaidStatment.setText(data.getStatementHeader().getTotalPaid());
            tvDueStatment.setText(data.getStatementHeader().getTotalDue());

            // The invoice count is the number of statement entries, and the item count sums the
            // items of every entry; for example, two entries with 3 and 1 items give 2 and 4.
            int wTotalInvoice = data.getStatementItem().size();
            int wTotalItem = 0;
            // An entry whose getItems() is null would throw here; an empty item list adds 0.
            for (Statement it : data.getStatementItem()) {
                wTotalItem = it.getItems().size() + wTotalItem;
            }

            // The singular label is used only for exactly one; zero and larger counts take the
            // plural string.
            String currentDataItem0 = context.getString(wTotalInvoice == 1
                    ? R.string.text_invoice
                    : R.string.text_invoices);
            String currentDataItem1 = context.getString(wTotalItem == 1
                    ? R.string.text_item
                    : R.string.text_items);
            // With the example above, this gives the invoices label, a space and 2, then two
            // spaces, then the items label and 4 in parentheses. The counts are joined by
            // concatenation, so they use ASCII digits whatever the locale.
            String currentData = currentDataItem0 + " " + wTotalInvoice + "  ("
                    + currentDataItem1 + " " + wTotalItem + ")";
            tvTotalStatmentInvoice.setText(currentData);

            // Runs after setTextOrHide, so these GONE settings override any VISIBLE it set; only
            // the two name rows stay on pages after the first. A pageIndex of 0 or below keeps the
            // full header.
            if (pageIndex > 0) {
                // Client contact, tax and address rows are removed from later pages.
                tvTplClientEmail.setVisibility(View.GONE);
                tvTplClientPhone.setVisibility(View.GONE);
                tvTplClientTaxInfo.setVisibility(View.GONE);
                tvTplClientAddress1.setVisibility(View.GONE);
                tvTplClientAddress2.setVisibility(View.GONE);

                // Business contact, tax, website and address rows are removed in the same way.
                tvTplBusinessEmail.setVisibility(View.GONE);
                tvTplBusinessTaxInfo.setVisibility(View.GONE);
                tvTplBusinessPhone.setVisibility(View.GONE);
                tvTplBusinessWebsite.setVisibility(View.GONE);
                tvTplBusinessAddress1.setVisibility(View.GONE);
                tvTplBusinessAddress2.setVisibility(View.GONE);
            }

            // Measured after the rows are hidden, so the container's size reflects the shorter
            // header on later pages.
            page.measure(wMeasureSpec, hMeasureSpec);

            // The pair holds the container's measured width first and its measured height second,
            // as on the summary page.
            return new ReportPageInfo(
                page,
                new DataPair(statementItemContainer.getMeasuredWidth(), statementItemContainer.getMeasuredHeight()),
                statementItemContainer,
                0);
        }
        // Reached only through a break; the failing id is logged by its resource name.
        Logger2.reportError("Missing required view with ID: ".concat(binding.getResources().getResourceName(missingId)));
        // No page is built, so the caller gets null.
        return null;
    }

    /**
     * Applies one optional value. Null leaves the view's text and visibility untouched, an empty
     * string hides the view, and any other string is shown with VISIBLE. For example, "" hides the
     * row and "a" shows it with that text.
     */
    public static void setTextOrHide(StatementPageFactory factory, TextView textView, String text) {
        // A null text returns without touching the view, so whatever the layout or an earlier call
        // set stays in place.
        if (text != null) {
            textView.setText(text);
            // GONE rather than INVISIBLE, so an empty row takes no space when the page is
            // measured.
            textView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
