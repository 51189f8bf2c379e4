/*
 * Builds A4-sized page views for invoices and client statements, then prints them through
 * Android's PrintManager or passes them to background tasks for sharing. Invoice pages are
 * assembled from measured header, address, item-row, totals, terms and page-count sections; a
 * split loop places as many item rows on each page as fit, and attachment images can follow as
 * extra pages. Statement pages are filled row by row, opening a new page whenever a measured row
 * does not fit the space left. Invoice builds switch the context's resource locale to the
 * document's language and put the earlier locale back before returning normally. The constructor
 * used decides which builder and helper the instance holds, and the methods cast to those types,
 * so each instance only works with the methods for its own document kind.
 */
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.ImageShareMode;
import com.galvenix.invoiceapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.invoiceapp.data.models.document.Attachment;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.export.Statement;
import com.galvenix.invoiceapp.data.models.export.StatementPrint;
import com.galvenix.invoiceapp.data.models.others.ViewInfo;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPageInfo;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Lays out invoices and client statements as A4 pages and prints or shares them.
 * Bound to a lifecycle owner; its coroutine scope is cancelled on destroy.
 */
public final class InvoicePrinter implements DefaultLifecycleObserver {
    // 0: statement pages for a client dashboard, 1: invoice pages
    public final int kind;
    /**
     * Holds the InvoiceTemplateBuilder for kind 1 or the StatementPageFactory for kind 0. The
     * methods cast it to the type their document needs, so calling an invoice method on a
     * statement instance fails with ClassCastException.
     */
    public final Object pageBuilder;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Every print adapter and background task this instance starts is given this scope. Each one
     * is therefore tied to the host's lifecycle through onDestroy.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * For kind 1 this is a SectionPaginator wrapping the invoice builder, and buildInvoicePages
     * casts it back to that type. For kind 0 it is an empty ArrayList.
     */
    public final Object helper;

    /**
     * The getClass call on host throws NullPointerException for a null host. Registering the
     * observer comes last because addObserver brings a new observer up to the owner's current
     * state and can call onCreate or onStart right away. By then every field is already assigned.
     */
    public InvoicePrinter(InvoiceTemplateBuilder owner, LifecycleOwner host) {
        kind = 1;
        host.getClass();
        this.pageBuilder = owner;
        this.lifecycleOwner = host;
        scope = wx.a(tn0.a);
        helper = new SectionPaginator(2, owner);
        host.getLifecycle().addObserver(this);
    }

    /**
     * Setting kind to 0 makes onDestroy take the branch that casts the host back to
     * ClientDashboardActivity, and this constructor guarantees that cast holds.
     */
    public InvoicePrinter(StatementPageFactory owner, ClientDashboardActivity host) {
        kind = 0;
        this.pageBuilder = owner;
        this.lifecycleOwner = host;
        scope = wx.a(tn0.a);
        helper = new ArrayList<>();
        host.getLifecycle().addObserver(this);
    }

    /**
     * Returns one View per page. The steps are: switch to the document locale, measure every fixed
     * section and every item row at page width, split the rows across pages by measured height,
     * number the pages, and restore the locale. It uses the paginator from helper and the layout
     * orders of the builder it wraps, so it needs an instance made by the invoice constructor.
     */
    public static ArrayList buildInvoicePages(InvoicePrinter printer, Context ctx, Invoice invoice,
            AmountFormatter formatter, Template template, int templateWidth, int templateHeight, int defaultsMask) {
        InvoiceTemplateBuilder builder = (InvoiceTemplateBuilder) printer.pageBuilder;
        // When bit 0x20 of defaultsMask is set, templateHeight is ignored and requestedHeight
        // becomes 0, which leads to the default page-height dimension further down.
        int requestedHeight = (defaultsMask & 0x20) != 0 ? 0 : templateHeight;
        Locale previousLocale = Locale.getDefault();
        // The locale switch has to come before any dimension lookup, string lookup or inflation,
        // so that every section text comes out in the document's language.
        applyLocale(ctx, documentLocale(invoice));
        int pageWidth = ctx.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
        // The scale converts template pixels to page-layout pixels. For example, templateWidth
        // 1240 over a page width of 595 gives a scale of about 2.084. A requested height of 1754
        // then becomes round(1754 / 2.084) = 842. A height of 0 or less uses the A4 height
        // dimension instead.
        float scale = (float) templateWidth / pageWidth;
        float heightValue = requestedHeight;
        int pageHeight = heightValue > 0.0F
                ? Math.round(heightValue / scale)
                : ctx.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);

        // The discount and tax flags apply to the whole invoice. A single item with a positive
        // discount or tax amount turns that column on for every row and header. An empty item list
        // leaves both flags false.
        boolean hasDiscount = false;
        for (Item item : invoice.getItems()) {
            if (item.getItemDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
                hasDiscount = true;
                break;
            }
        }
        boolean hasTax = false;
        for (Item item : invoice.getItems()) {
            if (item.getItemTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
                hasTax = true;
                break;
            }
        }

        // The order of additions fixes each section's index: 0 header, 1 address, 2 item fields, 3
        // item row info, then 4 totals, 5 terms, 6 page count and 7 spacer. Index 5 is the value
        // the split-order check below looks for.
        ArrayList sections = new ArrayList<>();
        ArrayList itemViews = new ArrayList<>();
        sections.add(builder.createHeaderInfo(ctx, invoice, pageWidth, template));
        sections.add(builder.createAddressInfo(ctx, invoice, pageWidth, template));
        sections.add(builder.createItemFieldsInfo(ctx, invoice, pageWidth, template, hasDiscount, hasTax));
        sections.add(builder.createItemRowInfo(ctx, invoice.getDocType(), pageWidth, template, hasDiscount,
                hasTax));
        formatter.getClass();
        ArrayList rows = new ArrayList<>();
        // The width spec is EXACTLY the page width and the height spec is UNSPECIFIED. Each row's
        // measured height is therefore its natural height when wrapped at page width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(pageWidth, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Iterator<Item> itemIterator = invoice.getItems().iterator();
        int rowIndex = 0;
        while (itemIterator.hasNext()) {
            // rowNumber is the 1-based number shown in the row. rowIndex stays 0-based and drives
            // the initial striping.
            int rowNumber = rowIndex + 1;
            Item item = itemIterator.next();
            CurrencyInfo currencyInfo = invoice.getBusinessInfo().getCurrencyInfo();
            ItemTaxDiscountMode mode = builder.taxDiscountMode;
            ItemRowBinding row = ItemRowBinding.inflate(LayoutInflater.from(ctx));
            View dividerAmount = row.dividerAmount;
            View dividerPrice = row.dividerPrice;
            View dividerTax = row.dividerTax;
            View dividerDiscount = (View) row.dividerDiscount;
            View dividerNumber = row.dividerNumber;
            ConstraintLayout rowRoot = (ConstraintLayout) row.root;
            TextView tvNumber = row.tvNumber;
            TextView tvPrice = row.tvPrice;
            TextView tvAmount = row.tvAmount;
            TextView tvTax = (TextView) row.tvTax;
            TextView tvDiscount = row.tvDiscount;
            TextView tvName = row.tvName;
            tvName.setText(item.getItemName());
            TextView tvDescription = row.tvDescription;
            tvDescription.setText(item.getItemDescription());
            InvoiceTemplateBuilder.setTextOrHide(tvDescription, item.getItemDescription(), null);
            TextView tvQuantity = row.tvQuantity;
            String quantityText;
            // BigDecimal.toPlainString keeps quantities out of exponent form. A quantity of 2.5
            // with unit "kg" shows "2.5 kg", and an empty unit shows just "2.5".
            if (item.getItemUnit().length() > 0) {
                quantityText = item.getItemQuantity().toPlainString() + " " + item.getItemUnit();
            } else {
                quantityText = item.getItemQuantity().toPlainString();
            }
            tvQuantity.setText(quantityText);
            tvPrice.setText(AmountFormatter.format(formatter, item.getItemPrice(), currencyInfo));
            BigDecimal discountValue = item.getItemDiscount().getDiscountValue();
            BigDecimal zero = BigDecimal.ZERO;
            // Only a positive discount value is shown. A percentage discount follows the builder's
            // tax/discount mode: the percent alone, the money amount with a leading minus, or
            // both, with the percent in parentheses on a second line.
            if (discountValue.compareTo(zero) > 0) {
                if (item.getItemDiscount().getDiscountType() == DiscountType.PERCENTAGE) {
                    switch (kc3.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ItemTaxDiscountMode[mode.ordinal()]) {
                        case 1:
                            tvDiscount.setText(AmountFormatter.formatPercent(item.getItemDiscount().getDiscountValue()));
                            break;
                        case 2:
                            tvDiscount.setText("-".concat(
                                    AmountFormatter.format(formatter, item.getItemDiscountAmount(), currencyInfo)));
                            break;
                        case 3:
                            tvDiscount.setText("-" + AmountFormatter.format(formatter, item.getItemDiscountAmount(),
                                    currencyInfo) + "\n("
                                    + AmountFormatter.formatPercent(item.getItemDiscount().getDiscountValue()) + ")");
                            break;
                        default:
                            // An unmatched mode ordinal abandons the whole build and returns null
                            // instead of a page list. It does not just skip the row.
                            u41.q();
                            return null;
                    }
                } else {
                    // A non-percentage discount always shows its stored value as money with a
                    // minus sign, whatever the mode.
                    tvDiscount.setText("-".concat(AmountFormatter.format(formatter,
                            item.getItemDiscount().getDiscountValue(), currencyInfo)));
                }
            } else {
                // A zero or negative discount shows two box-drawing dashes as a placeholder, so
                // the column is never left blank.
                tvDiscount.setText("\u2500 \u2500");
            }
            // Whether tax text appears depends on the item's tax rate, while hasTax above depends
            // on the tax amount. The three modes mirror the discount display, without a minus
            // sign.
            if (item.getItemTaxRate().compareTo(zero) > 0) {
                switch (kc3.$SwitchMap$com$galvenix$invoiceapp$data$models$commons$ItemTaxDiscountMode[mode.ordinal()]) {
                    case 1:
                        tvTax.setText(AmountFormatter.formatPercent(item.getItemTaxRate()));
                        break;
                    case 2:
                        tvTax.setText(AmountFormatter.format(formatter, item.getItemTaxAmount(), currencyInfo));
                        break;
                    case 3:
                        tvTax.setText(AmountFormatter.format(formatter, item.getItemTaxAmount(), currencyInfo) + "\n("
                                + AmountFormatter.formatPercent(item.getItemTaxRate()) + ")");
                        break;
                    default:
                        u41.q();
                        return null;
                }
            } else {
                tvTax.setText("\u2500 \u2500");
            }
            tvAmount.setText(AmountFormatter.format(formatter, item.getItemAmount(), currencyInfo));
            // Text sizes are set only when the number column is visible. Unit 0 is
            // TypedValue.COMPLEX_UNIT_PX, so the dimension values apply as raw pixels.
            if (builder.applyItemIndexVisibility(tvNumber, dividerNumber)) {
                tvNumber.setText(String.format(Locale.getDefault(), "%d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(rowNumber)}, 1)));
                float textSize = ctx.getResources().getDimension(R.dimen.text_size_tpl_3_8_dp);
                // large row numbers get a smaller font so they fit the column
                if (rowNumber > 9999) {
                    tvNumber.setTextSize(0, ctx.getResources().getDimension(R.dimen.activity_margin_3dp));
                } else {
                    tvNumber.setTextSize(0, textSize);
                }
                tvName.setTextSize(0, textSize);
                tvQuantity.setTextSize(0, textSize);
                tvPrice.setTextSize(0, textSize);
                tvTax.setTextSize(0, textSize);
                tvDiscount.setTextSize(0, textSize);
                tvAmount.setTextSize(0, textSize);
            }
            // Column visibility is set before measuring. GONE columns then take no width, and
            // other columns can wrap differently, which the measured height reflects.
            InvoiceTemplateBuilder.applyColumnVisibility(tvDiscount, dividerDiscount, tvTax, dividerTax,
                    row.taxDiscountGroup, tvPrice, dividerPrice, tvAmount, dividerAmount, invoice.getDocType(),
                    hasDiscount, hasTax);
            // The measurement is taken after every text and visibility change, because the stored
            // height drives pagination. Colour changes after this point do not affect size.
            rowRoot.measure(widthSpec, heightSpec);
            int textColor = LocaleUtils.parseColor(template.getItemTextColor());
            tvName.setTextColor(textColor);
            tvDescription.setTextColor(textColor);
            tvTax.setTextColor(textColor);
            tvDiscount.setTextColor(textColor);
            tvPrice.setTextColor(textColor);
            tvAmount.setTextColor(textColor);
            tvQuantity.setTextColor(textColor);
            tvNumber.setTextColor(textColor);
            int dividerColor = LocaleUtils.parseColor(template.getItemDividerColor());
            row.dividerStart.setBackgroundColor(dividerColor);
            row.dividerQuantity.setBackgroundColor(dividerColor);
            dividerPrice.setBackgroundColor(dividerColor);
            dividerDiscount.setBackgroundColor(dividerColor);
            dividerTax.setBackgroundColor(dividerColor);
            dividerAmount.setBackgroundColor(dividerColor);
            dividerNumber.setBackgroundColor(dividerColor);
            row.dividerBottom.setBackgroundColor(dividerColor);
            ((View) row.dividerEnd).setBackgroundColor(dividerColor);
            // This striping is provisional. Each page's rows are restriped from index 0 when the
            // page is built, so every page starts with the base colour.
            int parity = rowIndex % 2;
            View itemLayout = row.itemLayout;
            if (parity == 0) {
                itemLayout.setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColor()));
            } else {
                itemLayout.setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColorHighlight()));
            }
            InvoiceTemplateBuilder.applyRtlPadding(tvAmount, invoice);
            InvoiceTemplateBuilder.applyLayoutDirection(rowRoot, invoice);
            // ViewInfo keeps the row view with its measured height. The fitting loop adds these
            // heights up without measuring again.
            rows.add(new ViewInfo(rowRoot, 3, rowRoot.getMeasuredHeight()));
            rowIndex = rowNumber;
        }
        itemViews.addAll(rows);
        // Totals, terms and the page-count footer come after the rows. The measured heights of
        // terms and footer are read below to reserve their space on a split page.
        sections.add(builder.createTotalsInfo(ctx, invoice, pageWidth, template, hasDiscount, hasTax, formatter));
        ViewInfo termsSection = builder.createTermsInfo(ctx, invoice, pageWidth, template);
        sections.add(termsSection);
        ViewInfo footerSection = builder.createPageCountInfo(ctx, pageWidth, template);
        sections.add(footerSection);
        sections.add(InvoiceTemplateBuilder.createSpacerInfo(ctx));
        SectionPaginator paginator = (SectionPaginator) printer.helper;
        int footerHeight = footerSection.getMeasureHeight();
        int termsHeight = termsSection.getMeasureHeight();
        // Both variables are the same builder, read through the paginator. It supplies four layout
        // orders: split orders for a first page and for later pages, and full orders for a page
        // that holds all remaining rows.
        InvoiceTemplateBuilder layoutBuilder = (InvoiceTemplateBuilder) paginator.target;
        InvoiceTemplateBuilder pageFactory = (InvoiceTemplateBuilder) paginator.target;
        int[] firstSplitOrder = layoutBuilder.firstPageSplitOrder;
        ArrayList pages = new ArrayList<>();
        // safe_padding is added to the content height as a margin. Content that is exactly page
        // height, or within this margin of it, still counts as overflowing.
        int safePadding = ctx.getResources().getDimensionPixelSize(R.dimen.safe_padding);
        int pageIndex = 0;
        int contentHeight;
        // Each pass adds exactly one page. The do-while always runs once, so at least one page is
        // produced unless the method returned null earlier.
        do {
            // The three section heights for this page index, plus safePadding, make up
            // contentHeight. For example, 300 + 150 + 400 + 16 = 866 against a page height of 842
            // takes the split branch.
            int headerHeight = paginator.sectionHeight(pageIndex, 0, sections, itemViews);
            int upperHeight = paginator.sectionHeight(pageIndex, 2, sections, itemViews) + headerHeight;
            contentHeight = paginator.sectionHeight(pageIndex, 1, sections, itemViews) + upperHeight + safePadding;
            if (contentHeight >= pageHeight) {
                // the page overflows: fit as many item rows as the remaining space allows
                int availableHeight = pageHeight - headerHeight - footerHeight;
                for (int section : firstSplitOrder) {
                    if (section == 5) {
                        availableHeight -= termsHeight;
                        break;
                    }
                }
                Iterator rowIterator = itemViews.iterator();
                rowIterator.getClass();
                int usedHeight = 0;
                int fittingRows = 0;
                // Rows are counted while the running total stays below the available height. With
                // 382 available and rows of 150: 150 fits, 300 fits, and 450 stops the count at 2.
                // A row that brings the total exactly to the limit is not counted.
                while (rowIterator.hasNext()) {
                    Object next = rowIterator.next();
                    next.getClass();
                    ViewInfo rowInfo = (ViewInfo) next;
                    usedHeight += rowInfo.getMeasureHeight();
                    if (usedHeight >= availableHeight) {
                        break;
                    }
                    View rowView = rowInfo.getView();
                    // Striping restarts at 0 for each page, and it is applied only to the rows
                    // this page will hold.
                    int even = fittingRows % 2 == 0 ? 1 : 0;
                    View itemLayout = (LinearLayout) rowView.findViewById(R.id.llTplItem);
                    if (even != 0) {
                        itemLayout.setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColor()));
                    } else {
                        itemLayout.setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColorHighlight()));
                    }
                    fittingRows++;
                }
                // A row taller than the space left is placed alone so the remaining rows still follow.
                if (fittingRows == 0 && !itemViews.isEmpty()) {
                    ((ViewInfo) itemViews.get(0)).getView().findViewById(R.id.llTplItem)
                            .setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColor()));
                    fittingRows = 1;
                }
                // The first page uses the first-page split order and later pages use the next-page
                // order. fittingRows tells arrange how many of itemViews go on this page.
                pages.add(pageFactory.createPage(ctx, invoice, pageWidth, pageHeight, scale,
                        pageIndex == 0
                                ? SectionPaginator.arrange(firstSplitOrder, sections, itemViews, fittingRows)
                                : SectionPaginator.arrange(layoutBuilder.nextPageSplitOrder, sections, itemViews,
                                        fittingRows),
                        hasDiscount, hasTax, formatter, template));
                // When no rows remain to place, the overflowing page is still added and the loop
                // stops, so the same page cannot repeat forever.
                if (fittingRows == 0) {
                    // fittingRows is raised to 1 whenever rows remain, so this break only happens
                    // once itemViews is empty.
                    break;
                }
            } else {
                // In this branch everything left fits on one page. All remaining rows are
                // restriped from 0 and placed with the non-split orders, and contentHeight being
                // below pageHeight then ends the loop.
                Iterator rowIterator = itemViews.iterator();
                int restIndex = 0;
                while (rowIterator.hasNext()) {
                    int nextIndex = restIndex + 1;
                    View rowView = ((ViewInfo) rowIterator.next()).getView();
                    int even = restIndex % 2 == 0 ? 1 : 0;
                    View itemLayout = (LinearLayout) rowView.findViewById(R.id.llTplItem);
                    if (even != 0) {
                        itemLayout.setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColor()));
                    } else {
                        itemLayout.setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColorHighlight()));
                    }
                    restIndex = nextIndex;
                }
                pages.add(pageFactory.createPage(ctx, invoice, pageWidth, pageHeight, scale,
                        pageIndex == 0
                                ? SectionPaginator.arrange(layoutBuilder.firstPageOrder, sections, itemViews,
                                        itemViews.size())
                                : SectionPaginator.arrange(layoutBuilder.nextPageOrder, sections, itemViews,
                                        itemViews.size()),
                        hasDiscount, hasTax, formatter, template));
            }
            pageIndex++;
        } while (contentHeight >= pageHeight);
        // Page numbers appear only on multi-page invoices, for example "1/3", "2/3", "3/3". Each
        // of those pages also has its bottomDivider set to GONE. A single-page invoice keeps both
        // views exactly as the builder made them.
        if (pages.size() > 1) {
            Iterator pageIterator = pages.iterator();
            int pageNumber = 0;
            while (pageIterator.hasNext()) {
                pageNumber++;
                View pageView = (View) pageIterator.next();
                TextView tvPageCount = (TextView) pageView.findViewById(R.id.tvPageCount);
                if (tvPageCount != null) {
                    tvPageCount.setText(pageNumber + "/" + pages.size());
                }
                View bottomDivider = pageView.findViewById(R.id.bottomDivider);
                if (bottomDivider != null) {
                    bottomDivider.setVisibility(8);
                }
            }
        }
        previousLocale.getClass();
        // Restoring the locale is the last step, so pages already built keep their
        // document-language texts. Later lookups through ctx see the earlier locale again.
        applyLocale(ctx, previousLocale);
        return pages;
    }

    /**
     * Returns the invoice pages, followed by a cover page and one page per readable image
     * attachment when those apply. Bit 0x20 is resolved here and the fixed mask 64 is passed on,
     * so the inner call never drops the height a second time. Bit 0x40 turns on downscaling in the
     * image decode.
     */
    public static ArrayList buildDocumentPages(InvoicePrinter printer, Context ctx, Invoice invoice,
            AmountFormatter formatter, Template template, int templateWidth, int templateHeight, int defaultsMask) {
        InvoiceTemplateBuilder builder = (InvoiceTemplateBuilder) printer.pageBuilder;
        int requestedHeight = (defaultsMask & 0x20) != 0 ? 0 : templateHeight;
        boolean downscale = (defaultsMask & 0x40) != 0;
        ctx.getClass();
        invoice.getClass();
        formatter.getClass();
        template.getClass();
        ArrayList pages = buildInvoicePages(printer, ctx, invoice, formatter, template, templateWidth,
                requestedHeight, 64);
        // Attachment pages are added only when the builder's premium flag is set and the invoice
        // reports attachments. Otherwise the invoice pages are returned as they are.
        if (builder.isPremium && invoice.hasAttachments()) {
            Locale previousLocale = Locale.getDefault();
            applyLocale(ctx, documentLocale(invoice));
            pages.size();
            PageLayoutUtils pageScaler = builder.layoutHelper;
            ArrayList attachmentPages = new ArrayList<>();
            try {
                // Attachment pages always use the A4 height dimension, even when the invoice pages
                // were laid out to a requested template height. They share the same width scale.
                int pageWidth = ctx.getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
                float scale = (float) templateWidth / pageWidth;
                int pageHeight = ctx.getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);
                LayoutInflater inflater = LayoutInflater.from(ctx);
                Iterable attachments = invoice.getAttachments();
                List uris;
                // Attachments are parsed as Uri strings in list order. A null list uses Collections.emptyList().
                if (attachments != null) {
                    ArrayList parsedUris = new ArrayList<>();
                    uris = parsedUris;
                    for (Attachment attachment : (Iterable<Attachment>) attachments) {
                        Uri uri = Uri.parse(attachment.getUriPath());
                        if (uri != null) {
                            parsedUris.add(uri);
                        }
                    }
                } else {
                    uris = Collections.emptyList();
                }
                // The cover page is added first, so it comes directly after the invoice pages and
                // before any image.
                AttachmentCoverBinding cover = AttachmentCoverBinding.inflate(inflater);
                ConstraintLayout coverRoot = (ConstraintLayout) cover.root;
                coverRoot.setLayoutParams(new LinearLayout.LayoutParams(pageWidth, pageHeight));
                // The count on the cover is the number of parsed URIs, not the number of images
                // that decode. It can therefore be larger than the number of image pages that
                // follow.
                int attachmentCount = uris.size();
                DocType docType = invoice.getDocType();
                int[] docTypeMapping = kc3.$SwitchMap$unnamed$jc3;
                int ordinal = docType.ordinal();
                Iterable uriList = uris;
                int docTypeCase = docTypeMapping[ordinal];
                int coverTextId;
                // Each document-type case picks the singular string when there is exactly one
                // attachment. Case 2 and the default case choose the same invoice strings.
                switch (docTypeCase) {
                    case 1:
                        coverTextId = attachmentCount == 1 ? R.string.text_attach_estimate_cover_one
                                : R.string.text_attach_estimate_cover;
                        break;
                    case 2:
                        coverTextId = R.string.text_attach_invoice_cover;
                        if (attachmentCount == 1) {
                            coverTextId = R.string.text_attach_invoice_cover_one;
                        }
                        break;
                    case 3:
                        coverTextId = attachmentCount == 1 ? R.string.text_attach_dl_note_cover_one
                                : R.string.text_attach_dl_note_cover;
                        break;
                    default:
                        coverTextId = R.string.text_attach_invoice_cover;
                        if (attachmentCount == 1) {
                            coverTextId = R.string.text_attach_invoice_cover_one;
                        }
                        break;
                }
                TextView tvCover = (TextView) cover.tvCover;
                String coverText = ctx.getString(coverTextId);
                coverText.getClass();
                Object[] coverArgs = new Object[2];
                // Both format arguments are wrapped in bold tags before going to
                // LocaleUtils.formatHtml together with the chosen string.
                coverArgs[0] = "<b>" + attachmentCount + "</b>";
                coverArgs[1] = "<b>" + invoice.getInvoiceDetail().getNumber() + "</b>";
                tvCover.setText(LocaleUtils.formatHtml(coverText, coverArgs));
                InvoiceTemplateBuilder.applyLayoutDirection(coverRoot, invoice);
                pageScaler.getClass();
                PageLayoutUtils.applyScale(coverRoot, scale);
                attachmentPages.add(coverRoot);
                Iterator uriIterator = uriList.iterator();
                int attachmentNumber = 0;
                while (uriIterator.hasNext()) {
                    // The attachment number goes up before decoding, so a skipped attachment still
                    // uses up its number. With three URIs and an unreadable second one, the titles
                    // end in 1 and 3.
                    attachmentNumber++;
                    Uri uri = (Uri) uriIterator.next();
                    try {
                        Bitmap bitmap = ImageUtils.decodeBitmap(ctx, uri, downscale, pageWidth, pageHeight);
                        // A null bitmap is skipped silently, the same way as a decode that throws.
                        if (bitmap != null) {
                            AttachmentPageBinding attachmentPage = AttachmentPageBinding.inflate(inflater);
                            ((ConstraintLayout) attachmentPage.root)
                                    .setLayoutParams(new LinearLayout.LayoutParams(pageWidth, pageHeight));
                            ConstraintLayout pageRoot = (ConstraintLayout) attachmentPage.root;
                            pageRoot.getClass();
                            InvoiceTemplateBuilder.applyLayoutDirection(pageRoot, invoice);
                            ConstraintLayout scaledRoot = (ConstraintLayout) attachmentPage.root;
                            scaledRoot.getClass();
                            PageLayoutUtils.applyScale(scaledRoot, scale);
                            ((TextView) attachmentPage.tvTitle)
                                    .setText(ctx.getString(R.string.text_attachment) + " " + attachmentNumber);
                            ((ImageView) attachmentPage.ivAttachment).setImageBitmap(bitmap);
                            ConstraintLayout addedRoot = (ConstraintLayout) attachmentPage.root;
                            addedRoot.getClass();
                            attachmentPages.add(addedRoot);
                        }
                    } catch (Exception e) {
                        // an unreadable attachment is skipped
                    }
                }
            } catch (Exception e) {
                // attachment pages are optional; the document pages are still returned
            }
            previousLocale.getClass();
            // The locale is restored after the try block, whether it finished normally or was
            // caught. Any pages gathered before an exception, such as the cover, are still
            // appended.
            applyLocale(ctx, previousLocale);
            if (!attachmentPages.isEmpty()) {
                pages.addAll(attachmentPages);
            }
        }
        return pages;
    }

    /**
     * The region is added only when the device country is "in" or "us", ignoring case, giving for
     * example language plus region IN. For any other country the Locale carries only the business
     * language code. Locale.Builder.setLanguage throws IllformedLocaleException for a malformed
     * code, unlike the Locale constructor used in the other branch.
     */
    public static Locale documentLocale(Invoice invoice) {
        String languageCode = invoice.getBusinessInfo().getLanguageInfo().getLanguageCode();
        String country = Locale.getDefault().getCountry();
        if (!"in".equalsIgnoreCase(country) && !"us".equalsIgnoreCase(country)) {
            return new Locale(invoice.getBusinessInfo().getLanguageInfo().getLanguageCode());
        }
        Locale.Builder localeBuilder = new Locale.Builder().setLanguage(languageCode);
        country.getClass();
        String region = country.toLowerCase(Locale.ROOT);
        region.getClass();
        Locale locale = localeBuilder.setRegion(region).build();
        locale.getClass();
        return locale;
    }

    /**
     * Always shares with ImageShareMode.SEPARATE. When bit 0x40 is set in defaultsMask, showToast
     * is replaced by null before it reaches shareInvoice.
     */
    public static void shareInvoiceSeparately(InvoicePrinter printer, Context ctx, Invoice invoice,
            AmountFormatter formatter, Template template, Context2 shareMethod, Function2<Object, Object, Object> showToast, int defaultsMask) {
        printer.shareInvoice(ctx, invoice, formatter, template, shareMethod, ImageShareMode.SEPARATE,
                (defaultsMask & 0x40) != 0 ? null : showToast);
    }

    /**
     * The name is "statement_" followed directly by the client name and the from date, with no
     * separator in between, then "_to_" and the to date. Each date goes through three nested xw2.F
     * calls that pair "/", "." and "-" with "_".
     */
    public static String statementFileName(StatementPrint stmt) {
        return new StringBuilder("statement_" + stmt.getStatementHeader().getClient().getClientName())
                .append(xw2.F(xw2.F(xw2.F(stmt.getStatementHeader().getFromDate(), "/", "_"), ".", "_"), "-", "_"))
                .append("_to_")
                .append(xw2.F(xw2.F(xw2.F(stmt.getStatementHeader().getToDate(), "/", "_"), ".", "_"), "-", "_"))
                .toString();
    }

    private final void onStatementCreate(LifecycleOwner owner) {
    }

    private final void onStatementStart(LifecycleOwner owner) {
    }

    private final void onStatementResume(LifecycleOwner owner) {
    }

    private final void onStatementPause(LifecycleOwner owner) {
    }

    private final void onStatementStop(LifecycleOwner owner) {
    }

    private final void onInvoiceCreate(LifecycleOwner owner) {
    }

    private final void onInvoiceStart(LifecycleOwner owner) {
    }

    private final void onInvoiceResume(LifecycleOwner owner) {
    }

    private final void onInvoicePause(LifecycleOwner owner) {
    }

    private final void onInvoiceStop(LifecycleOwner owner) {
    }

    /**
     * Changes the Configuration object returned by getResources in place, then applies it with
     * updateConfiguration. Every user of the same Resources sees the new locale until it is
     * switched back. Locale.getDefault is not changed, so String.format calls that pass it keep
     * using the JVM default.
     */
    public static void applyLocale(Context ctx, Locale locale) {
        Resources resources = ctx.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Apart from onDestroy, the lifecycle callbacks only read kind into a local and do nothing
     * else.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        int kind = this.kind;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        int kind = this.kind;
    }

    /**
     * Fills statement pages row by row, using the StatementPageFactory held by a kind 0 instance.
     * A summary statement places one measured row per entry. A detailed statement places a header
     * row and then its items, splitting items across pages with a continuation header. Every page
     * gets a footer "n/total", and all pages except the last hide the totals row.
     */
    public ArrayList buildStatementPages(Context ctx, StatementPrint stmt,
            int templateWidth, int templateHeight,
            int refWidth, int refHeight,
            AmountFormatter formatter,
            CurrencyInfo currencyInfo) {
        formatter.getClass();
        currencyInfo.getClass();
        StatementPageFactory statementBuilder = (StatementPageFactory) this.pageBuilder;
        // The summary and detailed paths each return from their own branch. Only a statement type
        // other than SUMMARY reaches the detailed path below.
        if (stmt.getStatementType() == ClientStatementType.SUMMARY) {
            float scale = templateWidth * 1.0F / refWidth;
            ArrayList pages = new ArrayList<>();
            int pageHeight;
            // A height of 0 is derived from the reference size. For example, refWidth 595,
            // refHeight 842 and templateWidth 1190 give scale 2 and a page height of 1684.
            if (templateHeight == 0) {
                pageHeight = (int) (refHeight * scale);
            } else {
                pageHeight = templateHeight;
            }
            ReportPageInfo currentPage = statementBuilder.createStatementPage(ctx, stmt, templateWidth, pageHeight,
                    scale);
            pages.add(currentPage.getView());
            for (Statement item : stmt.getStatementItem()) {
                // Each row is measured at exactly the width taken from the current page's measure
                // spec, with the height left unspecified.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(
                        ((Number) currentPage.getMeasureSpec().first).intValue(), 1073741824);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                View viewTplItems = LayoutInflater.from(ctx).inflate(R.layout.layout_client_statement_item, null,
                        false);
                View viewTplItemsRoot = (LinearLayout) viewTplItems;
                TextView tvDate = (TextView) ViewUtils.findChildView(viewTplItems, R.id.tvDate);
                // If any of the five required child views is missing, the method builds a message
                // naming that view's resource and returns null. The pages gathered so far are
                // discarded.
                int errorId;
                if (tvDate != null) {
                    TextView tvDue = (TextView) ViewUtils.findChildView(viewTplItems, R.id.tvDue);
                    if (tvDue != null) {
                        TextView tvInvoiceNo = (TextView) ViewUtils.findChildView(viewTplItems, R.id.tvInvoiceNumber);
                        if (tvInvoiceNo != null) {
                            TextView tvPaid = (TextView) ViewUtils.findChildView(viewTplItems, R.id.tvPaid);
                            if (tvPaid != null) {
                                TextView tvTotal = (TextView) ViewUtils.findChildView(viewTplItems, R.id.tvTotal);
                                if (tvTotal != null) {
                                    viewTplItemsRoot.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                    PageLayoutUtils.applyScale(viewTplItemsRoot, scale);
                                    long millisDate = item.getDate();
                                    tvDate.setText(ViewUtils.formatDate(currencyInfo.getDateFormatPattern(),
                                            millisDate));
                                    tvInvoiceNo.setText(item.getInvoiceNumber());
                                    tvTotal.setText(AmountFormatter.format(formatter, item.getTotal(), currencyInfo));
                                    tvPaid.setText(AmountFormatter.format(formatter, item.getPaid(), currencyInfo));
                                    tvDue.setText(AmountFormatter.format(formatter, item.getDue(), currencyInfo));
                                    viewTplItemsRoot.measure(widthSpec, heightSpec);
                                    int measuredHeight = viewTplItemsRoot.getMeasuredHeight();
                                    // The row fits when the page's height from its measure spec,
                                    // minus the height already used, is at least the row height.
                                    // For example, 1000 − 900 = 100 holds an 80-pixel row, while a
                                    // 120-pixel row opens a new page.
                                    if (((Number) currentPage.getMeasureSpec().second).intValue()
                                            - currentPage.getOccupiedHeight() >= measuredHeight) {
                                        currentPage.getItemContainer().addView(viewTplItemsRoot);
                                        currentPage.setOccupiedHeight(currentPage.getOccupiedHeight()
                                                + measuredHeight);
                                        continue;
                                    }
                                    // The new page takes the row with no further check, so a row
                                    // taller than a whole page is still placed, alone, on its own
                                    // page.
                                    currentPage = statementBuilder.createStatementPage(ctx, stmt, templateWidth,
                                            pageHeight, scale);
                                    pages.add(currentPage.getView());
                                    currentPage.getItemContainer().addView(viewTplItemsRoot);
                                    currentPage.setOccupiedHeight(currentPage.getOccupiedHeight() + measuredHeight);
                                    continue;
                                }
                                errorId = R.id.tvTotal;
                            } else {
                                errorId = R.id.tvPaid;
                            }
                        } else {
                            errorId = R.id.tvInvoiceNumber;
                        }
                    } else {
                        errorId = R.id.tvDue;
                    }
                } else {
                    errorId = R.id.tvDate;
                }
                bu2.k("Missing required view with ID: ".concat(viewTplItems.getResources().getResourceName(errorId)));
                return null;
            }
            // Unlike invoice pages, every statement page gets a page number, including a single
            // "1/1".
            Iterator pageIterator = pages.iterator();
            int pageCount = 0;
            while (pageIterator.hasNext()) {
                int pageNumber = pageCount + 1;
                View pageView = (View) pageIterator.next();
                ((TextView) pageView.findViewById(R.id.tvFooterPageNo)).setText(pageNumber + "/" + pages.size());
                // only the last page keeps the totals row
                if (pageCount != pages.size() - 1) {
                    pageView.findViewById(R.id.statementTotalColumnsLayoutDivider).setVisibility(8);
                    ((LinearLayout) pageView.findViewById(R.id.statementTotalColumnsLayout)).setVisibility(8);
                }
                pageCount = pageNumber;
            }
            return pages;
        }
        // In the detailed path templateHeight itself is overwritten with the derived height. Every
        // later createDetailedPage call gets the same value.
        float scale = templateWidth * 1.0F / refWidth;
        ArrayList pages = new ArrayList<>();
        if (templateHeight == 0) {
            templateHeight = (int) (refHeight * scale);
        }
        // pages.size() is read before the new page is added, so the factory receives the 0-based
        // index of the page it is creating.
        ReportPageInfo currentPage = statementBuilder.createDetailedPage(ctx, stmt, templateWidth, templateHeight, scale,
                pages.size());
        pages.add(currentPage.getView());
        int paddingLeft = currentPage.getView().getPaddingLeft();
        // The width spec takes off the first page's horizontal padding. Later pages are measured
        // with the same spec.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                templateWidth - (currentPage.getView().getPaddingRight() + paddingLeft), 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        String continueLabel = ctx.getString(R.string.text_continue_statement);
        continueLabel.getClass();
        String amountFormatStr = ctx.getString(R.string.text_qty_amount_statement);
        amountFormatStr.getClass();
        int rowSpacing = (int) (0.0F * ctx.getResources().getDisplayMetrics().density);
        for (Statement item : stmt.getStatementItem()) {
            StatementRowBinding rowBinding = StatementRowBinding.inflate(LayoutInflater.from(ctx));
            LinearLayout itemContainer = (LinearLayout) rowBinding.itemsContainer;
            View rowView = (LinearLayout) rowBinding.root;
            rowView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            TextView tvDate = (TextView) rowBinding.tvDate;
            long millisDate = item.getDate();
            tvDate.setText(ViewUtils.formatDate(currencyInfo.getDateFormatPattern(), millisDate));
            ((TextView) rowBinding.tvInvoiceNumber).setText(item.getInvoiceNumber());
            ((TextView) rowBinding.tvTotal).setText(AmountFormatter.format(formatter, item.getTotal(), currencyInfo));
            ((TextView) rowBinding.tvPaid).setText(AmountFormatter.format(formatter, item.getPaid(), currencyInfo));
            TextView tvPaidOn = (TextView) rowBinding.tvPaidOn;
            String paidOnText;
            if (item.getPaidOn() > 0L) {
                long paidOn = item.getPaidOn();
                paidOnText = ViewUtils.formatDate(currencyInfo.getDateFormatPattern(), paidOn);
            } else {
                paidOnText = "";
            }
            tvPaidOn.setText(paidOnText);
            ((TextView) rowBinding.tvDue).setText(AmountFormatter.format(formatter, item.getDue(), currencyInfo));
            // The row's item container is emptied before the first-item measurement, so that
            // measurement starts from an empty container.
            itemContainer.removeAllViews();
            PageLayoutUtils.applyScale(rowView, scale);
            rowView.measure(widthSpec, heightSpec);
            int rowHeight = rowView.getMeasuredHeight();
            List subItems = item.getItems();
            subItems.getClass();
            Item firstItem = (Item) (subItems.isEmpty() ? null : subItems.get(0));
            // the statement row starts a new page unless it fits together with its first item
            int firstItemHeight;
            if (firstItem != null) {
                StatementItemBinding itemBinding = StatementItemBinding.inflate(LayoutInflater.from(ctx),
                        itemContainer);
                TextView tvDesc = (TextView) itemBinding.tvDescription;
                View itemView = (LinearLayout) itemBinding.root;
                ((TextView) itemBinding.tvName).setText(firstItem.getItemName());
                tvDesc.setVisibility(firstItem.getItemDescription().length() > 0 ? 0 : 8);
                if (firstItem.getItemDescription().length() > 0) {
                    tvDesc.setText(firstItem.getItemDescription());
                }
                ((TextView) itemBinding.tvQuantityAmount)
                        .setText(String.format(Locale.getDefault(), amountFormatStr,
                                Arrays.copyOf(new Object[]{firstItem.getItemQuantity().toPlainString(),
                                        AmountFormatter.format(formatter, firstItem.getItemAmount(), currencyInfo)},
                                        2)));
                itemView.getClass();
                PageLayoutUtils.applyScale(itemView, scale);
                itemView.measure(widthSpec, heightSpec);
                firstItemHeight = itemView.getMeasuredHeight();
            } else {
                firstItemHeight = 0;
            }
            // For example, with a header row of 60 and a first item of 40, a page with 90 left
            // starts a new page, because 90 is less than 100.
            int requiredHeight = firstItemHeight + rowHeight;
            if (((Number) currentPage.getMeasureSpec().second).intValue() - currentPage.getOccupiedHeight()
                    < requiredHeight + rowSpacing) {
                currentPage = statementBuilder.createDetailedPage(ctx, stmt, templateWidth, templateHeight, scale,
                        pages.size());
                pages.add(currentPage.getView());
            }
            currentPage.getItemContainer().addView(rowView);
            // Only the header row's height is added here. Item heights, the first item included,
            // are added one by one in the loop below.
            currentPage.setOccupiedHeight(currentPage.getOccupiedHeight() + rowHeight);
            for (Object element : item.getItems()) {
                element.getClass();
                Item subItem = (Item) element;
                StatementItemBinding itemBinding = StatementItemBinding.inflate(LayoutInflater.from(ctx),
                        itemContainer);
                TextView tvDesc = (TextView) itemBinding.tvDescription;
                View subItemRoot = (LinearLayout) itemBinding.root;
                ((TextView) itemBinding.tvName).setText(subItem.getItemName());
                tvDesc.setVisibility(subItem.getItemDescription().length() > 0 ? 0 : 8);
                if (subItem.getItemDescription().length() > 0) {
                    tvDesc.setText(subItem.getItemDescription());
                }
                ((TextView) itemBinding.tvQuantityAmount)
                        .setText(String.format(Locale.getDefault(), amountFormatStr,
                                Arrays.copyOf(new Object[]{subItem.getItemQuantity().toPlainString(),
                                        AmountFormatter.format(formatter, subItem.getItemAmount(), currencyInfo)},
                                        2)));
                subItemRoot.getClass();
                PageLayoutUtils.applyScale(subItemRoot, scale);
                subItemRoot.measure(widthSpec, heightSpec);
                int subMeasuredHeight = subItemRoot.getMeasuredHeight();
                // A new page opens whenever the next item does not fit. The items carry on under a
                // row showing the formatted continuation label with the invoice number, and every
                // other field is blank.
                if (((Number) currentPage.getMeasureSpec().second).intValue() - currentPage.getOccupiedHeight()
                        < subMeasuredHeight + rowSpacing) {
                    // continue the statement on a new page under a "continued" header row
                    currentPage = statementBuilder.createDetailedPage(ctx, stmt, templateWidth, templateHeight, scale,
                            pages.size());
                    pages.add(currentPage.getView());
                    StatementRowBinding continueBinding = StatementRowBinding.inflate(LayoutInflater.from(ctx));
                    // Switching itemContainer sends the remaining items of this entry into the
                    // continuation row on the new page. The next statement entry starts again with
                    // its own fresh binding.
                    itemContainer = (LinearLayout) continueBinding.itemsContainer;
                    View continueRow = (LinearLayout) continueBinding.root;
                    continueRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    ((TextView) continueBinding.tvInvoiceNumber)
                            .setText(String.format(continueLabel,
                                    Arrays.copyOf(new Object[]{item.getInvoiceNumber()}, 1)));
                    ((TextView) continueBinding.tvDate).setText("");
                    ((TextView) continueBinding.tvTotal).setText("");
                    ((TextView) continueBinding.tvPaid).setText("");
                    ((TextView) continueBinding.tvPaidOn).setText("");
                    ((TextView) continueBinding.tvDue).setText("");
                    itemContainer.removeAllViews();
                    PageLayoutUtils.applyScale(continueRow, scale);
                    continueRow.measure(widthSpec, heightSpec);
                    currentPage.getItemContainer().addView(continueRow);
                    int occupiedHeight = currentPage.getOccupiedHeight();
                    // The used height now includes the continuation row, so the item added next is
                    // counted below it.
                    currentPage.setOccupiedHeight(continueRow.getMeasuredHeight() + occupiedHeight);
                }
                itemContainer.addView(subItemRoot);
                currentPage.setOccupiedHeight(currentPage.getOccupiedHeight() + subMeasuredHeight);
            }
        }
        Iterator pageIterator = pages.iterator();
        int pageCount = 0;
        while (pageIterator.hasNext()) {
            int pageNumber = pageCount + 1;
            View pageView = (View) pageIterator.next();
            ((TextView) pageView.findViewById(R.id.tvFooterPageNo)).setText(pageNumber + "/" + pages.size());
            // only the last page keeps the totals row
            if (pageCount != pages.size() - 1) {
                pageView.findViewById(R.id.statementTotalColumnsLayoutDivider).setVisibility(8);
                ((LinearLayout) pageView.findViewById(R.id.statementTotalColumnsLayout)).setVisibility(8);
            }
            pageCount = pageNumber;
        }
        return pages;
    }

    /**
     * The PRINT method opens the system print flow with an InvoicePrintAdapter that shares this
     * instance and its scope. Every other method builds an IocExports from the same inputs, with a
     * null file creator, and passes it with the scope to hn3.q. A null for any of the first six
     * arguments throws NullPointerException before anything starts.
     */
    public void shareInvoice(Context ctx, Invoice invoice, AmountFormatter formatter, Template template,
            Context2 shareMethod, ImageShareMode imageShareMode,
            Function2<Object, Object, Object> showToast) {
        ctx.getClass();
        invoice.getClass();
        formatter.getClass();
        template.getClass();
        shareMethod.getClass();
        imageShareMode.getClass();

        Object fileCreator = null;
        Context2 printTarget = Context2.PRINT;
        kotlinx.coroutines.CoroutineScope scope = this.scope;

        if (shareMethod == printTarget) {
            scope.getClass();
            Object printSvc = ctx.getSystemService("print");
            printSvc.getClass();
            PrintManager printManager = (PrintManager) printSvc;
            // Colour mode 2 is PrintAttributes.COLOR_MODE_COLOR. Together with ISO A4, these
            // attributes are handed to PrintManager.print along with the adapter.
            PrintAttributes attrs = new PrintAttributes.Builder()
                    .setColorMode(2)
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .build();
            attrs.getClass();
            printManager.print(LocaleUtils.getPrintJobName(ctx),
                    new InvoicePrintAdapter(scope, ctx, invoice, this, formatter, template),
                    attrs);
            return;
        }

        hn3.q(scope, null, null,
                new IocExports(this, ctx, invoice, formatter, template,
                        shareMethod, fileCreator, imageShareMode,
                        showToast, null),
                3);
    }

    /**
     * The share method's ordinal is looked up in a switch map, and only case 1 prints, through a
     * StatementPrintAdapter that receives showToast. Every other value hands a StatementPdfSaver
     * to hn3.q. Only formatter and currencyInfo are null-checked up front.
     */
    public void shareStatement(Context ctx, StatementPrint stmt, AmountFormatter formatter,
            CurrencyInfo currencyInfo, Context2 shareMethod,
            Function2<Object, Object, Object> showToast) {
        formatter.getClass();
        currencyInfo.getClass();

        Object fileCreator = null;
        kotlinx.coroutines.CoroutineScope scope = this.scope;

        switch (qv2.$SwitchMap$unnamed$q30[shareMethod.ordinal()]) {
            case 1 -> {
                scope.getClass();
                Object printSvc = ctx.getSystemService("print");
                printSvc.getClass();
                PrintManager printManager = (PrintManager) printSvc;
                PrintAttributes attrs = new PrintAttributes.Builder()
                        .setColorMode(2)
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .build();
                attrs.getClass();
                printManager.print(LocaleUtils.getPrintJobName(ctx),
                        new StatementPrintAdapter(scope, showToast, ctx, this, stmt, formatter, currencyInfo),
                        attrs);
            }
            default -> {
                hn3.q(scope, null, null,
                        new StatementPdfSaver(ctx, this, stmt, formatter, currencyInfo,
                                fileCreator, shareMethod, showToast, null),
                        3);
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        int kind = this.kind;
    }

    /**
     * Mask 96 includes bit 0x20, so the height is ignored and the default A4 height is used. Only
     * the first invoice page is returned, and attachment pages are never added because this calls
     * buildInvoicePages directly.
     */
    public View buildPreviewPage(Context ctx, Invoice invoice, int templateWidth, AmountFormatter formatter,
            Template template) {
        ctx.getClass();
        invoice.getClass();
        formatter.getClass();
        template.getClass();
        ArrayList pages = buildInvoicePages(this, ctx, invoice, formatter, template, templateWidth, 0, 96);
        if (!pages.isEmpty()) {
            return (View) pages.get(0);
        }
        return null;
    }

    /**
     * The kind 0 branch casts the host to ClientDashboardActivity, which holds because only the
     * statement constructor sets kind 0. Both branches remove the observer before calling wx.c
     * with the scope.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        LifecycleOwner host = this.lifecycleOwner;
        switch (kind) {
            case 0:
                ((ClientDashboardActivity) host).getLifecycle().removeObserver(this);
                wx.c(scope);
                return;
            default:
                host.getLifecycle().removeObserver(this);
                wx.c(scope);
                return;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        int kind = this.kind;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        int kind = this.kind;
    }

    /**
     * Returns as soon as the PopulateGroupTask has been handed to hn3.q with the scope. The group
     * is therefore not filled yet when this method returns. A null argument throws
     * NullPointerException before the task is created.
     */
    public void populateGroup(Context ctx, Invoice invoice, ViewGroup group, AmountFormatter formatter,
            Template template, boolean includeAttachments) {
        ctx.getClass();
        invoice.getClass();
        group.getClass();
        formatter.getClass();
        template.getClass();

        PopulateGroupTask task = new PopulateGroupTask(this, ctx, invoice, group, formatter,
                template, includeAttachments, null);
        hn3.q(scope, null, null, task, 3);
    }
}
