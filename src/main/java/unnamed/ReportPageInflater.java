/*
 * Builds one printable report page from a ReportPrint and returns it as a ReportPageInfo, or null
 * when the inflated layout lacks any required view. inflateReportPage inflates the page and checks
 * each required child in a fixed order. It then sizes the root from dimension resources, sets its
 * direction and scale, weights the four columns alike in three rows, fills the texts and measures
 * the root. The returned info carries the root, the item container and that container's measured
 * size. applyColumnWeights picks the weights by report type and setColumnWeight writes each one
 * into a view's layout params.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galvenix.invoiceapp.data.models.report.printdata.ReportColumns;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportHeader;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPageInfo;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class ReportPageInflater {
    /**
     * Writes the weight straight into the view's existing LinearLayout.LayoutParams. Params of any
     * other type, or none at all, leave the view unchanged and raise no error, so a column moved
     * out of a LinearLayout silently keeps its old share. No relayout is requested, which is
     * enough here because inflateReportPage sets every weight before its single measure call; on a
     * page that was already measured, the change would not show until a new layout is requested.
     */
    public static void setColumnWeight(View column, float weight) {
        if (column.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) column.getLayoutParams()).weight = weight;
        }
    }

    /**
     * Gives the four views of one row their weights, first to fourth, from a table chosen by
     * report type: SALES_TRENDING has its own set and every other type shares the default set.
     * inflateReportPage calls this with the same reportFor for the title row, the column views and
     * the totals row, so cells in one column get equal weight in all three rows. A null reportFor
     * throws NullPointerException at the switch, as any switch on a null enum does.
     */
    public static void applyColumnWeights(
            View col1,
            View col2,
            View col3,
            View col4,
            ReportPrint.ReportFor reportFor
    ) {
        // Boxed Float lists; each get below is unboxed to the float that setColumnWeight takes.
        List<Float> weights;
        switch (reportFor) {
            case SALES_TRENDING: {
                // These weights sum to 3.1. If the columns have zero base width, the whole row is
                // split by weight: the first gets 0.7 / 3.1, about 23 percent, the second 0.4 /
                // 3.1, about 13 percent, and the third and fourth about 32 percent each. With
                // nonzero base widths the same ratios split only the space left over.
                weights = java.util.Arrays.asList(new Float[]{0.7f, 0.4f, 1.0f, 1.0f});
                break;
            }
            default: {
                // These weights sum to 2.9. Under the same zero-width assumption, the first and
                // fourth columns get about 34 percent each, the second about 14 and the third
                // about 17. Compared with sales trending, the first column widens and the third
                // narrows.
                weights = java.util.Arrays.asList(new Float[]{1.0f, 0.4f, 0.5f, 1.0f});
                break;
            }
        }
        setColumnWeight(col1, weights.get(0));
        setColumnWeight(col2, weights.get(1));
        setColumnWeight(col3, weights.get(2));
        setColumnWeight(col4, weights.get(3));
    }

    public ReportPageInfo inflateReportPage(
            BaseActivity context,
            ReportPrint reportPrint,
            int pageWidth,
            int pageHeight,
            float reportPageScale
    ) {
        // Measure specs derived from the requested page size. They are used only in the final
        // root.measure call, while the root's own layout params come from dimension resources, not
        // from pageWidth or pageHeight.
        DataPair<Integer, Integer> measureSpecs = PageSpecs.measureSpecs(
                pageWidth,
                pageHeight
        );
        // The pair holds the width spec first and the height spec second; intValue throws
        // NullPointerException if either is null.
        int widthSpec = measureSpecs.first.intValue();
        int heightSpec = measureSpecs.second.intValue();

        // With a null parent the inflater ignores the root's layout attributes from the XML and
        // attaches the view nowhere, so the page starts detached and without layout params. That
        // is why explicit LinearLayout.LayoutParams are set once every view has been found.
        final View pageView = LayoutInflater.from(context).inflate(
                R.layout.layout_report_sales_page,
                null,
                false);
        // i is set to each page-level ID just before that view is looked up, so when a lookup
        // returns null the matching error exit can print the resource name of the view that
        // failed. Example: if holder_top_mid is missing, i was just set to that ID, the chain
        // stops, and the last exit logs holder_top_mid.
        int i = R.id.headerDivider;
        // Each lookup runs only inside the success branch of the one before it, so the checks stop
        // at the first missing view and later views are never searched.
        View headerDivider = ViewBindings.findViewById(pageView, R.id.headerDivider);
        if (headerDivider != null) {
            i = R.id.holder_top_mid;
            View holderTopMid = ViewBindings.findViewById(pageView, R.id.holder_top_mid);
            if (holderTopMid != null) {
                i = R.id.includeLayoutHeader;
                // The included header is a separate subtree: the thirteen views from centerView to
                // tvReportToDateText are searched inside it, not in the page.
                View includeLayoutHeader = ViewBindings.findViewById(pageView, R.id.includeLayoutHeader);
                if (includeLayoutHeader != null) {
                    final View headerView = includeLayoutHeader;
                    // headerId does for the header what i does for the page. The header's exit
                    // reports it through the header view's resources, while i stays at
                    // includeLayoutHeader throughout the header checks.
                    int headerId = R.id.centerView;
                    View centerView = ViewBindings.findViewById(headerView, R.id.centerView);
                    if (centerView != null) {
                        headerId = R.id.guideline;
                        // Each cast is applied to the lookup result before its null check. Null
                        // passes any cast, but a view of a different type throws
                        // ClassCastException instead of reaching a logged exit.
                        Guideline guideline = (Guideline) ViewBindings.findViewById(headerView, R.id.guideline);
                        if (guideline != null) {
                            headerId = R.id.ivBackground;
                            // ivBackground must be an ImageView, and like every header view it
                            // must exist before any page-level check past includeLayoutHeader
                            // runs.
                            ImageView ivBackground = (ImageView) ViewBindings.findViewById(headerView, R.id.ivBackground);
                            if (ivBackground != null) {
                                headerId = R.id.leftTopView;
                                View leftTopView = ViewBindings.findViewById(headerView, R.id.leftTopView);
                                if (leftTopView != null) {
                                    // The header's root must be a ConstraintLayout; otherwise this
                                    // cast throws before rightTopView and the remaining header
                                    // views are checked.
                                    ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                                    headerId = R.id.rightTopView;
                                    View rightTopView = ViewBindings.findViewById(headerView, R.id.rightTopView);
                                    if (rightTopView != null) {
                                        headerId = R.id.tvReportCompanyName;
                                        // tvReportCompanyName and tvReportTitle must be
                                        // MaterialTextView, while the other header text views only
                                        // need to be TextView.
                                        MaterialTextView tvReportCompanyName = (MaterialTextView) ViewBindings.findViewById(headerView, R.id.tvReportCompanyName);
                                        if (tvReportCompanyName != null) {
                                            headerId = R.id.tvReportCurrency;
                                            TextView tvReportCurrency = (TextView) ViewBindings.findViewById(headerView, R.id.tvReportCurrency);
                                            // The currency and the two dates are filled later from
                                            // ReportHeader into tvReportCurrency, tvReportFromDate
                                            // and tvReportToDate.
                                            if (tvReportCurrency != null) {
                                                headerId = R.id.tvReportCurrencyText;
                                                TextView tvReportCurrencyText = (TextView) ViewBindings.findViewById(headerView, R.id.tvReportCurrencyText);
                                                if (tvReportCurrencyText != null) {
                                                    headerId = R.id.tvReportFromDate;
                                                    TextView tvReportFromDate = (TextView) ViewBindings.findViewById(headerView, R.id.tvReportFromDate);
                                                    if (tvReportFromDate != null) {
                                                        headerId = R.id.tvReportFromDateText;
                                                        TextView tvReportFromDateText = (TextView) ViewBindings.findViewById(headerView, R.id.tvReportFromDateText);
                                                        if (tvReportFromDateText != null) {
                                                            headerId = R.id.tvReportTitle;
                                                            MaterialTextView tvReportTitle = (MaterialTextView) ViewBindings.findViewById(headerView, R.id.tvReportTitle);
                                                            if (tvReportTitle != null) {
                                                                headerId = R.id.tvReportToDate;
                                                                TextView tvReportToDate = (TextView) ViewBindings.findViewById(headerView, R.id.tvReportToDate);
                                                                if (tvReportToDate != null) {
                                                                    headerId = R.id.tvReportToDateText;
                                                                    TextView tvReportToDateText = (TextView) ViewBindings.findViewById(headerView, R.id.tvReportToDateText);
                                                                    if (tvReportToDateText != null) {
                                                                        // Header checks are complete. Page-level IDs go back
                                                                        // into i, and any failure from here exits through
                                                                        // the logger call placed straight after this chain.
                                                                        i = R.id.leftViewReport;
                                                                        View leftViewReport = ViewBindings.findViewById(pageView, R.id.leftViewReport);
                                                                        if (leftViewReport != null) {
                                                                            i = R.id.reportItemContainer;
                                                                            // The item container is the view whose reference and
                                                                            // measured size go into the returned ReportPageInfo,
                                                                            // so it must be a LinearLayout.
                                                                            LinearLayout reportItemContainer = (LinearLayout) ViewBindings.findViewById(pageView, R.id.reportItemContainer);
                                                                            if (reportItemContainer != null) {
                                                                                i = R.id.reportTitleColumnsLayout;
                                                                                // reportTitleColumnsLayout and
                                                                                // reportTotalColumnsLayout are required to be
                                                                                // LinearLayout; a view of another type throws
                                                                                // ClassCastException from the cast.
                                                                                LinearLayout reportTitleColumnsLayout = (LinearLayout) ViewBindings.findViewById(pageView, R.id.reportTitleColumnsLayout);
                                                                                if (reportTitleColumnsLayout != null) {
                                                                                    i = R.id.reportTotalColumnsLayout;
                                                                                    LinearLayout reportTotalColumnsLayout = (LinearLayout) ViewBindings.findViewById(pageView, R.id.reportTotalColumnsLayout);
                                                                                    if (reportTotalColumnsLayout != null) {
                                                                                        i = R.id.reportTotalColumnsLayoutDivider;
                                                                                        View reportTotalColumnsLayoutDivider = ViewBindings.findViewById(pageView, R.id.reportTotalColumnsLayoutDivider);
                                                                                        if (reportTotalColumnsLayoutDivider != null) {
                                                                                            i = R.id.rightViewReport;
                                                                                            View rightViewReport = ViewBindings.findViewById(pageView, R.id.rightViewReport);
                                                                                            if (rightViewReport != null) {
                                                                                                i = R.id.tvFooterPageNo;
                                                                                                TextView tvFooterPageNo = (TextView) ViewBindings.findViewById(pageView, R.id.tvFooterPageNo);
                                                                                                if (tvFooterPageNo != null) {
                                                                                                    i = R.id.tvReportColumnFirst;
                                                                                                    // The four title cells are looked up in the order
                                                                                                    // first, fourth, second, third; the order matters
                                                                                                    // only for which ID is reported when several are
                                                                                                    // missing.
                                                                                                    TextView tvReportColumnFirst = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportColumnFirst);
                                                                                                    if (tvReportColumnFirst != null) {
                                                                                                        i = R.id.tvReportColumnFourth;
                                                                                                        TextView tvReportColumnFourth = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportColumnFourth);
                                                                                                        if (tvReportColumnFourth != null) {
                                                                                                            i = R.id.tvReportColumnSecond;
                                                                                                            TextView tvReportColumnSecond = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportColumnSecond);
                                                                                                            if (tvReportColumnSecond != null) {
                                                                                                                i = R.id.tvReportColumnThird;
                                                                                                                TextView tvReportColumnThird = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportColumnThird);
                                                                                                                if (tvReportColumnThird != null) {
                                                                                                                    i = R.id.tvReportTotalColumnFirst;
                                                                                                                    // Total cells use the same first, fourth, second,
                                                                                                                    // third lookup order as the title cells.
                                                                                                                    TextView tvReportTotalColumnFirst = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportTotalColumnFirst);
                                                                                                                    if (tvReportTotalColumnFirst != null) {
                                                                                                                        i = R.id.tvReportTotalColumnFourth;
                                                                                                                        TextView tvReportTotalColumnFourth = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportTotalColumnFourth);
                                                                                                                        if (tvReportTotalColumnFourth != null) {
                                                                                                                            i = R.id.tvReportTotalColumnSecond;
                                                                                                                            TextView tvReportTotalColumnSecond = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportTotalColumnSecond);
                                                                                                                            if (tvReportTotalColumnSecond != null) {
                                                                                                                                i = R.id.tvReportTotalColumnThird;
                                                                                                                                TextView tvReportTotalColumnThird = (TextView) ViewBindings.findViewById(pageView, R.id.tvReportTotalColumnThird);
                                                                                                                                if (tvReportTotalColumnThird != null) {
                                                                                                                                    i = R.id.view;
                                                                                                                                    View view = ViewBindings.findViewById(pageView, R.id.view);
                                                                                                                                    if (view != null) {
                                                                                                                                        i = R.id.viewReportPageColumnFirst;
                                                                                                                                        // The four viewReportPageColumn views are looked up
                                                                                                                                        // first, fourth, second, third, the same order as
                                                                                                                                        // the title and total cells.
                                                                                                                                        View viewReportPageColumnFirst = ViewBindings.findViewById(pageView, R.id.viewReportPageColumnFirst);
                                                                                                                                        if (viewReportPageColumnFirst != null) {
                                                                                                                                            i = R.id.viewReportPageColumnFourth;
                                                                                                                                            View viewReportPageColumnFourth = ViewBindings.findViewById(pageView, R.id.viewReportPageColumnFourth);
                                                                                                                                            if (viewReportPageColumnFourth != null) {
                                                                                                                                                i = R.id.viewReportPageColumnSecond;
                                                                                                                                                View viewReportPageColumnSecond = ViewBindings.findViewById(pageView, R.id.viewReportPageColumnSecond);
                                                                                                                                                if (viewReportPageColumnSecond != null) {
                                                                                                                                                    i = R.id.viewReportPageColumnThird;
                                                                                                                                                    final View viewReportPageColumnThird = ViewBindings.findViewById(pageView, R.id.viewReportPageColumnThird);
                                                                                                                                                    if (viewReportPageColumnThird != null) {
                                                                                                                                                        // Every required view exists from here on; the page
                                                                                                                                                        // root itself must be a ConstraintLayout or this
                                                                                                                                                        // cast throws.
                                                                                                                                                        ConstraintLayout root = (ConstraintLayout) pageView;
                                                                                                                                                        // The page size comes from two dimension resources,
                                                                                                                                                        // truncated to whole pixels by
                                                                                                                                                        // getDimensionPixelOffset. It ignores pageWidth and
                                                                                                                                                        // pageHeight, which reach only the measure specs.
                                                                                                                                                        root.setLayoutParams(new LinearLayout.LayoutParams(
                                                                                                                                                                context.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp),
                                                                                                                                                                context.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp)));
                                                                                                                                                        // 1 and 0 are View.LAYOUT_DIRECTION_RTL and
                                                                                                                                                        // View.LAYOUT_DIRECTION_LTR, so the page mirrors
                                                                                                                                                        // when LocaleUtils reports a right-to-left locale
                                                                                                                                                        // for the context.
                                                                                                                                                        if (LocaleUtils.isRtl(context)) {
                                                                                                                                                            root.setLayoutDirection(1);
                                                                                                                                                        } else {
                                                                                                                                                            root.setLayoutDirection(0);
                                                                                                                                                        }
                                                                                                                                                        // Called before the weights, texts and measuring, so
                                                                                                                                                        // whatever applyScale sets on the root is already in
                                                                                                                                                        // place when root.measure runs.
                                                                                                                                                        PageLayoutUtils.applyScale(root, reportPageScale);
                                                                                                                                                        // The title cells get the weights for
                                                                                                                                                        // reportPrint.getReportFor(). The getter is called
                                                                                                                                                        // once per row, so all three calls must return the
                                                                                                                                                        // same type for the rows to line up.
                                                                                                                                                        applyColumnWeights(
                                                                                                                                                                tvReportColumnFirst,
                                                                                                                                                                tvReportColumnSecond,
                                                                                                                                                                tvReportColumnThird,
                                                                                                                                                                tvReportColumnFourth,
                                                                                                                                                                reportPrint.getReportFor());
                                                                                                                                                        // The viewReportPageColumn views take the same
                                                                                                                                                        // weights as the title and total cells, so all three
                                                                                                                                                        // rows keep each column at the same share.
                                                                                                                                                        applyColumnWeights(
                                                                                                                                                                viewReportPageColumnFirst,
                                                                                                                                                                viewReportPageColumnSecond,
                                                                                                                                                                viewReportPageColumnThird,
                                                                                                                                                                viewReportPageColumnFourth,
                                                                                                                                                                reportPrint.getReportFor());
                                                                                                                                                        applyColumnWeights(
                                                                                                                                                                tvReportTotalColumnFirst,
                                                                                                                                                                tvReportTotalColumnSecond,
                                                                                                                                                                tvReportTotalColumnThird,
                                                                                                                                                                tvReportTotalColumnFourth,
                                                                                                                                                                reportPrint.getReportFor());

                                                                                                                                                        // getReportHeader, getReportColumnsTitles and
                                                                                                                                                        // getReportColumnsTotals must return non-null
                                                                                                                                                        // objects. A null one throws NullPointerException at
                                                                                                                                                        // its first getter call, after the weights have
                                                                                                                                                        // already been applied.
                                                                                                                                                        ReportHeader reportHeader = reportPrint.getReportHeader();
                                                                                                                                                        tvReportTitle.setText(reportHeader.getReportTitle());
                                                                                                                                                        tvReportCurrency.setText(reportHeader.getCurrency());
                                                                                                                                                        tvReportCompanyName.setText(reportHeader.getBusinessName());
                                                                                                                                                        // From and to dates are written as the strings
                                                                                                                                                        // ReportHeader supplies; no formatting happens here.
                                                                                                                                                        tvReportFromDate.setText(reportHeader.getFromDate());
                                                                                                                                                        tvReportToDate.setText(reportHeader.getToDate());

                                                                                                                                                        // One ReportColumns type carries both the column
                                                                                                                                                        // titles and, further down, the totals, each mapped
                                                                                                                                                        // first to fourth onto the matching cells.
                                                                                                                                                        ReportColumns reportColumnsTitles = reportPrint.getReportColumnsTitles();
                                                                                                                                                        tvReportColumnFirst.setText(reportColumnsTitles.getReportColumnFirst());
                                                                                                                                                        tvReportColumnSecond.setText(reportColumnsTitles.getReportColumnSecond());
                                                                                                                                                        tvReportColumnThird.setText(reportColumnsTitles.getReportColumnThird());
                                                                                                                                                        tvReportColumnFourth.setText(reportColumnsTitles.getReportColumnFourth());

                                                                                                                                                        ReportColumns reportColumnsTotals = reportPrint.getReportColumnsTotals();
                                                                                                                                                        // A column's total lands in the cell that shares
                                                                                                                                                        // that column's weight, so title and total line up.
                                                                                                                                                        tvReportTotalColumnFirst.setText(reportColumnsTotals.getReportColumnFirst());
                                                                                                                                                        tvReportTotalColumnSecond.setText(reportColumnsTotals.getReportColumnSecond());
                                                                                                                                                        tvReportTotalColumnThird.setText(reportColumnsTotals.getReportColumnThird());
                                                                                                                                                        tvReportTotalColumnFourth.setText(reportColumnsTotals.getReportColumnFourth());
                                                                                                                                                        // Measuring comes last so the measured sizes reflect
                                                                                                                                                        // the final texts and weights. Only measure runs,
                                                                                                                                                        // with no layout pass, and that is enough for the
                                                                                                                                                        // measured width and height read next.
                                                                                                                                                        root.measure(widthSpec, heightSpec);
                                                                                                                                                        // Width comes first and height second in the pair,
                                                                                                                                                        // both read from the item container that was just
                                                                                                                                                        // measured as part of the root.
                                                                                                                                                        return new ReportPageInfo(
                                                                                                                                                                root,
                                                                                                                                                                new DataPair<>(reportItemContainer.getMeasuredWidth(),
                                                                                                                                                                        reportItemContainer.getMeasuredHeight()),
                                                                                                                                                                reportItemContainer, 0);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when any page-level view after the header
                                                                        // is missing; i names the first failure. Example: if
                                                                        // only tvFooterPageNo is absent, every view up to
                                                                        // rightViewReport passes and tvFooterPageNo is
                                                                        // logged.
                                                                        Logger2.error("Missing required view with ID: " + pageView.getResources().getResourceName(i));
                                                                        return null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a view inside the header is missing, with headerId naming it.
                    // Example: if tvReportTitle and tvFooterPageNo are both missing, only
                    // tvReportTitle is reported, because the page checks after the header never
                    // start.
                    Logger2.error("Missing required view with ID: " + headerView.getResources().getResourceName(headerId));
                    return null;
                }
            }
        }
        // Reached when headerDivider, holder_top_mid or includeLayoutHeader is missing; i still
        // holds that ID, because the header checks never began.
        Logger2.error("Missing required view with ID: " + pageView.getResources().getResourceName(i));
        return null;
    }
}
