package unnamed;

import java.util.Collections;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.ItemTaxDiscountMode;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.others.ViewInfo;
import com.galvenix.invoiceapp.data.models.templatedata.BackgroundInfo;
import com.galvenix.invoiceapp.data.models.templatedata.LogoInfo;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers take everything they need as arguments. The instance methods read the preference
 * fields below, use drawableFactory, or call measureHeight, so each page build should use a
 * builder made with a Context whose preferences are current.
 */
public final class InvoiceTemplateBuilder {
    /**
     * Made once from the constructor's Context. createItemFieldsInfo and createTotalsInfo pass it
     * to ShapeFactory.background to build field backgrounds, and applyBackground calls its
     * loadDrawable for any background string that is not a "#" colour.
     */
    public final ShapeFactory drawableFactory;
    public final PageLayoutUtils layoutHelper;
    /**
     * When true, createPage shows a greyed copy of the business logo behind the page content and
     * pushes it below the header by an offset taken from the header's measured height. It defaults
     * to false when the preference has never been written.
     */
    public final boolean businessLogoWatermark;
    /**
     * When true and the invoice is not a sample, createTotalsInfo draws the signature inside the
     * totals section. In that case createPage hides its own signature frame and createTermsInfo
     * drops its signature space and tightens its spacing.
     */
    public final boolean signatureBelowTotal;
    /**
     * Read only through applyItemIndexVisibility. When true it shows the index column in the item
     * fields, item row and totals sections; the fields and totals sections then shrink their texts
     * to text_size_tpl_3_8_dp, and the totals filler re-anchors after the index divider.
     */
    public final boolean itemIndexInInvoice;
    public final boolean isPremium;
    /**
     * Parsed with ItemTaxDiscountMode.Companion.fromKey from the stored key. PERCENTAGE's key is
     * used both as the getString default and when getString returns null, so fromKey always
     * receives a non-null key.
     */
    public final ItemTaxDiscountMode taxDiscountMode;
    /**
     * Page orders for SectionPaginator: indices into InvoicePrinter's sections (0 header, 1 address,
     * 2 item column fields, 4 totals, 5 terms, 6 footer, 7 bottom spacer), 3 (SectionPaginator.ROWS)
     * where the item rows go.
     */
    public final int[] firstPageOrder;
    /**
     * Uses the same section codes as firstPageOrder but has no totals (4) and no terms (5), and it
     * ends with the page count (6). On a first page whose rows go on, the totals therefore wait
     * for a later page.
     */
    public final int[] firstPageSplitOrder;
    /**
     * Leaves out the address section (1): a page that carries on from the previous one starts with
     * the header and the column fields again, then rows, the spacer and the page count.
     */
    public final int[] nextPageSplitOrder;
    /**
     * The only order that has totals (4), terms (5) and page count (6) together. Terms come after
     * the spacer (7) and before the count, so both sit in the space left below the spacer.
     */
    public final int[] nextPageOrder;

    /**
     * Reads every preference once, so a change made later takes effect only in a newly constructed
     * builder. PreferenceStore2.Companion.get(context) gives both the raw prefs object used for
     * the keyed reads and the isPremium and isPdfAttachmentEnabled checks.
     */
    public InvoiceTemplateBuilder(Context context) {
        this.drawableFactory = new ShapeFactory(context);
        this.layoutHelper = new PageLayoutUtils(6);
        PreferenceStore2 appPrefs = PreferenceStore2.Companion.get(context);
        // Each boolean read here defaults to false. With nothing stored, there is no watermark,
        // the signature stays in the page frame, and the index column is hidden.
        this.businessLogoWatermark = appPrefs.prefs.getBoolean("business_logo_watermark", false);
        this.signatureBelowTotal = appPrefs.prefs.getBoolean("signature_below_the_total", false);
        this.itemIndexInInvoice = appPrefs.prefs.getBoolean("item_index_in_invoice", false);
        // Read as "attachments go in the PDF": a subscriber's, while Settings' attachment switch is
        // on; otherwise they are shared beside it.
        this.isPremium = appPrefs.isPremium() && appPrefs.isPdfAttachmentEnabled();
        ItemTaxDiscountMode.Companion companion = ItemTaxDiscountMode.Companion;
        ItemTaxDiscountMode mode = ItemTaxDiscountMode.PERCENTAGE;
        // The stored string can still come back null, so the next line falls back to PERCENTAGE's
        // key before calling fromKey. How fromKey treats a key it does not know is decided inside
        // fromKey.
        String string = appPrefs.prefs.getString("item_tax_discount_mode", mode.getKey());
        this.taxDiscountMode = companion.fromKey(string == null ? mode.getKey() : string);
        // The page orders: a first page that holds every row (no page count), a first page whose
        // rows go on, a later page whose rows go on, and the last of several pages. Later pages
        // repeat the header and column fields; the spacer puts terms and page count at the bottom.
        this.firstPageOrder = new int[]{0, 1, 2, 3, 4, 7, 5};
        this.firstPageSplitOrder = new int[]{0, 1, 2, 3, 7, 6};
        this.nextPageSplitOrder = new int[]{0, 2, 3, 7, 6};
        this.nextPageOrder = new int[]{0, 2, 3, 4, 7, 5, 6};
    }

    /**
     * Only the exact code "ar", ignoring case, gives right-to-left; a code such as "ar-EG" or any
     * other language gets left-to-right. Both cases are set explicitly, so the result never
     * depends on what the layout declared. getBusinessInfo() and getLanguageInfo() must be
     * non-null.
     */
    public static void applyLayoutDirection(ConstraintLayout layout, Invoice invoice) {
        if ("ar".equalsIgnoreCase(invoice.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
            // 1 is View.LAYOUT_DIRECTION_RTL; the fall-through below sets 0,
            // View.LAYOUT_DIRECTION_LTR. Setting it on the section root lets children that inherit
            // direction mirror with it.
            layout.setLayoutDirection(1);
            return;
        }
        layout.setLayoutDirection(0);
    }

    /**
     * Shows or hides the discount, tax, price and amount columns with their dividers, gives the
     * description column a weight, and returns which column set is in use. The item fields, item
     * row and totals sections all call it with the same flags, so their columns line up across the
     * page.
     */
    public static ItemColumnMode applyColumnVisibility(View discountView, View discountDivider, View taxView,
            View taxDivider, View descriptionView, View priceView, View priceDivider, View amountView,
            View amountDivider, DocType docType, boolean hasDiscount, boolean hasTax) {
        // Checked before the flags, so a delivery note hides all four columns and returns NONE
        // even when hasTax or hasDiscount is true, with description weight 7.0. The returned mode
        // therefore does not tell a delivery note apart from an ordinary document with neither tax
        // nor discount.
        if (docType == DocType.DELIVERY_NOTE) {
            // 8 is View.GONE, so a hidden column and its divider take no space and the visible
            // weighted columns share the row. 0, used in the branches below, is View.VISIBLE.
            discountView.setVisibility(8);
            discountDivider.setVisibility(8);
            taxView.setVisibility(8);
            taxDivider.setVisibility(8);
            priceView.setVisibility(8);
            priceDivider.setVisibility(8);
            amountView.setVisibility(8);
            amountDivider.setVisibility(8);
            setLayoutWeight(descriptionView, 7.0f);
            return ItemColumnMode.NONE;
        } else if (hasTax && hasDiscount) {
            // From here on, price and amount are never touched, so for documents other than
            // delivery notes they keep whatever visibility the layout declares. Only discount and
            // tax change by flag: both give weight 2.56, only one gives 2.05, and neither gives
            // 2.34.
            discountView.setVisibility(0);
            discountDivider.setVisibility(0);
            taxView.setVisibility(0);
            taxDivider.setVisibility(0);
            setLayoutWeight(descriptionView, 2.56f);
            return ItemColumnMode.TAX_AND_DISCOUNT;
        } else if (hasTax) {
            taxView.setVisibility(0);
            taxDivider.setVisibility(0);
            discountView.setVisibility(8);
            discountDivider.setVisibility(8);
            setLayoutWeight(descriptionView, 2.05f);
            return ItemColumnMode.TAX;
        } else if (hasDiscount) {
            discountView.setVisibility(0);
            discountDivider.setVisibility(0);
            taxView.setVisibility(8);
            taxDivider.setVisibility(8);
            setLayoutWeight(descriptionView, 2.05f);
            return ItemColumnMode.DISCOUNT;
        } else {
            discountView.setVisibility(8);
            discountDivider.setVisibility(8);
            taxView.setVisibility(8);
            taxDivider.setVisibility(8);
            setLayoutWeight(descriptionView, 2.34f);
            return ItemColumnMode.NONE;
        }
    }

    /**
     * Changes the params object in place, without setLayoutParams or requestLayout. The new weight
     * is picked up at the next measure, and every caller here measures afterwards, either through
     * root.measure or through measureHeight.
     */
    public static void setLayoutWeight(View view, float weight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // LinearLayout params take a weight directly, and ConstraintLayout params as horizontalWeight. Views
        // with any other kind of params are left unchanged with no error.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) view.getLayoutParams()).weight = weight;
            return;
        }
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) view.getLayoutParams()).horizontalWeight = weight;
        }
    }

    /**
     * Returns a view of type 7 with width and height 0 and weight 1.0 in LinearLayout params, so
     * it takes only the space the page's LinearLayout container has left over. It needs no
     * template or invoice, and a new one is built each time because a view can sit in only one
     * parent.
     */
    public static ViewInfo createSpacerInfo(Context context) {
        View view = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        layoutParams.weight = 1.0f;
        view.setLayoutParams(layoutParams);
        // The stored height is 0 rather than a measured value, so adding a spacer never adds to a
        // page's height total.
        return new ViewInfo(view, 7, 0);
    }

    /**
     * Builds a Locale from the business language code alone, with no country. It returns that
     * locale when xw2.E, given the device's default language, this locale's language and true,
     * returns false. Otherwise it returns Locale.getDefault(), which keeps the device's country
     * and variant. The header and address builders pass the result to ViewUtils.formatDate for
     * issue and due dates.
     */
    public static Locale getInvoiceLocale(Invoice invoice) {
        String languageCode = invoice.getBusinessInfo().getLanguageInfo().getLanguageCode();
        Locale locale = new Locale(languageCode);
        if (!xw2.E(Locale.getDefault().getLanguage(), locale.getLanguage(), true)) {
            return locale;
        }
        return Locale.getDefault();
    }

    /**
     * Runs only for the "ar" code. It passes the current start padding as the left value and the
     * end padding as the right value, keeping top and bottom. Where the view resolves
     * right-to-left, start is the right side, so the two horizontal paddings swap; where it
     * resolves left-to-right, the call leaves the padding as it was.
     */
    public static void applyRtlPadding(TextView view, Invoice invoice) {
        if ("ar".equalsIgnoreCase(invoice.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
            view.setPadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
    }

    /**
     * A null text leaves the value and its label exactly as inflated, visible or not. An empty
     * string hides the value and, when given, the label. Any non-empty text shows both. Example: a
     * PO number of "" hides tvTplPoNumber and tvTplPoNumberText, while a null PO leaves them as
     * the layout declares them.
     */
    public static void setTextOrHide(TextView view, String text, TextView labelView) {
        if (text != null) {
            view.setText(text);
            view.setVisibility(text.length() > 0 ? 0 : 8);
            if (labelView != null) {
                labelView.setVisibility(text.length() > 0 ? 0 : 8);
            }
        }
    }

    /**
     * Due days of zero or more show the due date, unless the document is a delivery note. A
     * negative value, for example -1, hides it. The header and address builders use this to choose
     * between formatting getDueDate and hiding both the date and its label.
     */
    public static boolean showsDueDate(Invoice invoice) {
        return invoice.getInvoiceDetail().getDueDays() >= 0 && invoice.getDocType() != DocType.DELIVERY_NOTE;
    }

    /**
     * Picks the address layout by template type. Type 2 uses layout_tpl_address_one, with
     * business, client, number, dates and PO. Types 3 and 4 use layout_tpl_address_two, with
     * client, number, dates and PO. Every other type uses layout_tpl_address, with business and
     * client only. Together with createHeaderInfo, each template type shows the business block,
     * client block and document fields once. The result is a ViewInfo of type 1, or null if a
     * required child is missing.
     */
    public final ViewInfo createAddressInfo(Context context, Invoice invoice, int width, Template template) {
        int type = template.getType();
        ConstraintLayout layout;
        found:
        {
            // The type 2 header built by createHeaderInfo shows only the title and logo, so this
            // branch carries the business details as well as the document number, dates and PO.
            if (type == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_address_one, null, false);
                // missingId always holds the id being checked. When a lookup returns null, the
                // nested ifs end without reaching the break, and control falls to the report below
                // with that id, so the message names the first absent view. Anchors such as
                // centerView and the guidelines are checked for presence but not kept.
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.centerViewSecond;
                    if (ViewUtils.findChildViewById(view, R.id.centerViewSecond) != null) {
                        missingId = R.id.constraintInfo;
                        if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.constraintInfo) != null) {
                            missingId = R.id.guideline;
                            if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                                missingId = R.id.guideline2;
                                if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline2) != null) {
                                    missingId = R.id.leftTopView;
                                    if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.topView;
                                        if (ViewUtils.findChildViewById(view, R.id.topView) != null) {
                                        missingId = R.id.tvDueDateText;
                                        TextView tvDueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvDueDateText);
                                        if (tvDueDateText != null) {
                                        missingId = R.id.tvInvoiceNoText;
                                        TextView tvInvoiceNoText = (TextView) ViewUtils.findChildViewById(view, R.id.tvInvoiceNoText);
                                        if (tvInvoiceNoText != null) {
                                        missingId = R.id.tvIssueDateText;
                                        TextView tvIssueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvIssueDateText);
                                        if (tvIssueDateText != null) {
                                        missingId = R.id.tvTplBusinessAddress1;
                                        TextView tvBusinessAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress1);
                                        if (tvBusinessAddress1 != null) {
                                        missingId = R.id.tvTplBusinessAddress2;
                                        TextView tvBusinessAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress2);
                                        if (tvBusinessAddress2 != null) {
                                        missingId = R.id.tvTplBusinessEmail;
                                        TextView tvBusinessEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessEmail);
                                        if (tvBusinessEmail != null) {
                                        missingId = R.id.tvTplBusinessName;
                                        TextView tvBusinessName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessName);
                                        if (tvBusinessName != null) {
                                        missingId = R.id.tvTplBusinessPhone;
                                        TextView tvBusinessPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessPhone);
                                        if (tvBusinessPhone != null) {
                                        missingId = R.id.tvTplBusinessTaxInfo;
                                        TextView tvBusinessTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessTaxInfo);
                                        if (tvBusinessTaxInfo != null) {
                                        missingId = R.id.tvTplBusinessWebsite;
                                        TextView tvBusinessWebsite = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessWebsite);
                                        if (tvBusinessWebsite != null) {
                                        missingId = R.id.tvTplClientAddress1;
                                        TextView tvClientAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientAddress1);
                                        if (tvClientAddress1 != null) {
                                        missingId = R.id.tvTplClientAddress2;
                                        TextView tvClientAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientAddress2);
                                        if (tvClientAddress2 != null) {
                                        missingId = R.id.tvTplClientEmail;
                                        TextView tvClientEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientEmail);
                                        if (tvClientEmail != null) {
                                        missingId = R.id.tvTplClientName;
                                        TextView tvClientName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientName);
                                        if (tvClientName != null) {
                                        missingId = R.id.tvTplClientPhone;
                                        TextView tvClientPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientPhone);
                                        if (tvClientPhone != null) {
                                        missingId = R.id.tvTplClientTaxInfo;
                                        TextView tvClientTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientTaxInfo);
                                        if (tvClientTaxInfo != null) {
                                        missingId = R.id.tvTplFrom;
                                        TextView tvFrom = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplFrom);
                                        if (tvFrom != null) {
                                        missingId = R.id.tvTplInvoiceDueDate;
                                        TextView tvDueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceDueDate);
                                        if (tvDueDate != null) {
                                        missingId = R.id.tvTplInvoiceIssueDate;
                                        TextView tvIssueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceIssueDate);
                                        if (tvIssueDate != null) {
                                        missingId = R.id.tvTplInvoiceNo;
                                        TextView tvInvoiceNo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceNo);
                                        if (tvInvoiceNo != null) {
                                        missingId = R.id.tvTplPoNumber;
                                        TextView tvPoNumber = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumber);
                                        if (tvPoNumber != null) {
                                        missingId = R.id.tvTplPoNumberText;
                                        TextView tvPoNumberText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumberText);
                                        if (tvPoNumberText != null) {
                                        missingId = R.id.tvTplTo;
                                        TextView tvTo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTo);
                                        if (tvTo != null) {
                                            // The cast needs the inflated root to be a
                                            // ConstraintLayout. The params give the page width and
                                            // wrap-content height (-2) once the view is added to
                                            // createPage's container; measureHeight passes its own
                                            // specs and does not read these params.
                                            layout = (ConstraintLayout) view;
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            // Number and its label both come from
                                            // getInvoiceDetail(). The label and the To label are
                                            // looked up by doc type through the context, so a
                                            // delivery note can carry wording different from an
                                            // invoice's.
                                            tvInvoiceNo.setText(invoice.getInvoiceDetail().getNumber());
                                            tvInvoiceNoText.setText(invoice.getInvoiceDetail().getNumberTitleOrDefault(invoice.getDocType(), context));
                                            tvTo.setText(invoice.getInvoiceDetail().getToLabel(invoice.getDocType(), context));
                                            // The issue date uses the currency info's date format
                                            // pattern and getInvoiceLocale, so names of months or
                                            // days follow the business language unless
                                            // getInvoiceLocale returns the device default.
                                            tvIssueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getIssueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            // Delivery notes whose number label is longer than 12
                                            // characters get the number, issue date, From and To
                                            // labels all set to text_size_tpl_4_38_dp. Unit 0 is
                                            // pixels, and getDimension already returns pixels.
                                            // Example: a 15-character label triggers it; a
                                            // 12-character one does not. A null label counts as
                                            // length 0.
                                            if (invoice.getDocType() == DocType.DELIVERY_NOTE) {
                                                CharSequence text = tvInvoiceNoText.getText();
                                                if ((text != null ? text.length() : 0) > 12) {
                                                    float dimension = context.getResources().getDimension(R.dimen.text_size_tpl_4_38_dp);
                                                    tvInvoiceNoText.setTextSize(0, dimension);
                                                    tvIssueDateText.setTextSize(0, dimension);
                                                    tvFrom.setTextSize(0, dimension);
                                                    tvTo.setTextSize(0, dimension);
                                                }
                                            }
                                            // When the due date is hidden, both the value and its
                                            // label go to GONE, so the block closes up rather than
                                            // leaving an empty row.
                                            if (showsDueDate(invoice)) {
                                                tvDueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getDueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            } else {
                                                tvDueDate.setVisibility(8);
                                                tvDueDateText.setVisibility(8);
                                            }
                                            // The PO label is passed as setTextOrHide's label, so
                                            // an empty PO hides both. The business and client
                                            // fields below pass null, so each hides alone.
                                            setTextOrHide(tvPoNumber, invoice.getInvoiceDetail().getPoNumber(), tvPoNumberText);
                                            setTextOrHide(tvBusinessName, invoice.getBusinessInfo().getBusinessName(), null);
                                            setTextOrHide(tvBusinessAddress1, invoice.getBusinessInfo().getBusinessBillingAddressL1(), null);
                                            setTextOrHide(tvBusinessAddress2, invoice.getBusinessInfo().getBusinessBillingAddressL2(), null);
                                            setTextOrHide(tvBusinessEmail, invoice.getBusinessInfo().getBusinessEmail(), null);
                                            setTextOrHide(tvBusinessPhone, invoice.getBusinessInfo().getBusinessPhone(), null);
                                            setTextOrHide(tvBusinessWebsite, invoice.getBusinessInfo().getBusinessWebsite(), null);
                                            setTextOrHide(tvBusinessTaxInfo, invoice.getBusinessInfo().getTaxInfo(context), null);
                                            setTextOrHide(tvClientName, invoice.getClientInfo().getClientName(), null);
                                            setTextOrHide(tvClientEmail, invoice.getClientInfo().getClientEmail(), null);
                                            setTextOrHide(tvClientAddress1, invoice.getClientInfo().getClientBillingAddressL1(), null);
                                            setTextOrHide(tvClientAddress2, invoice.getClientInfo().getClientBillingAddressL2(), null);
                                            setTextOrHide(tvClientPhone, invoice.getClientInfo().getClientPhone(), null);
                                            setTextOrHide(tvClientTaxInfo, invoice.getClientInfo().getTaxInfo(context), null);
                                            // One colour, the template's page text colour from
                                            // LocaleUtils.parseColor, is used for every label and
                                            // value in this block, including the From and To
                                            // labels. The header uses the separate title and
                                            // header colours instead.
                                            int textColor = LocaleUtils.parseColor(template.getPageTextColor());
                                            tvFrom.setTextColor(textColor);
                                            tvTo.setTextColor(textColor);
                                            tvBusinessName.setTextColor(textColor);
                                            tvBusinessAddress1.setTextColor(textColor);
                                            tvBusinessAddress2.setTextColor(textColor);
                                            tvBusinessEmail.setTextColor(textColor);
                                            tvBusinessPhone.setTextColor(textColor);
                                            tvBusinessWebsite.setTextColor(textColor);
                                            tvBusinessTaxInfo.setTextColor(textColor);
                                            tvClientName.setTextColor(textColor);
                                            tvClientEmail.setTextColor(textColor);
                                            tvClientAddress1.setTextColor(textColor);
                                            tvClientAddress2.setTextColor(textColor);
                                            tvClientPhone.setTextColor(textColor);
                                            tvClientTaxInfo.setTextColor(textColor);
                                            tvInvoiceNo.setTextColor(textColor);
                                            tvIssueDate.setTextColor(textColor);
                                            tvDueDate.setTextColor(textColor);
                                            tvInvoiceNoText.setTextColor(textColor);
                                            tvIssueDateText.setTextColor(textColor);
                                            tvDueDateText.setTextColor(textColor);
                                            tvPoNumberText.setTextColor(textColor);
                                            tvPoNumber.setTextColor(textColor);
                                            // Reached only after every lookup succeeded. It leaves
                                            // the labelled block with layout assigned, which
                                            // Java's definite assignment needs for the shared tail
                                            // at the end of the method.
                                            break found;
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
                // Reached only when a lookup above returned null. The inflated view is dropped and
                // null is returned. createPage calls getView() on the result when it rebuilds an
                // address, so it relies on every id being present.
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            } else if (type != 3 && type != 4) {
                // Business and client blocks only, with no number or date fields. The type 1
                // header and the default header shown for other types carry the number, dates and
                // PO.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_address, null, false);
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.guideline;
                    if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                        missingId = R.id.leftTopView;
                        if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                            missingId = R.id.rightTopView;
                            if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                missingId = R.id.topView;
                                if (ViewUtils.findChildViewById(view, R.id.topView) != null) {
                                    missingId = R.id.tvTplBusinessAddress1;
                                    TextView tvBusinessAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress1);
                                    if (tvBusinessAddress1 != null) {
                                        missingId = R.id.tvTplBusinessAddress2;
                                        TextView tvBusinessAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress2);
                                        if (tvBusinessAddress2 != null) {
                                        missingId = R.id.tvTplBusinessEmail;
                                        TextView tvBusinessEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessEmail);
                                        if (tvBusinessEmail != null) {
                                        missingId = R.id.tvTplBusinessName;
                                        TextView tvBusinessName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessName);
                                        if (tvBusinessName != null) {
                                        missingId = R.id.tvTplBusinessPhone;
                                        TextView tvBusinessPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessPhone);
                                        if (tvBusinessPhone != null) {
                                        missingId = R.id.tvTplBusinessTaxInfo;
                                        TextView tvBusinessTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessTaxInfo);
                                        if (tvBusinessTaxInfo != null) {
                                        missingId = R.id.tvTplBusinessWebsite;
                                        TextView tvBusinessWebsite = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessWebsite);
                                        if (tvBusinessWebsite != null) {
                                        missingId = R.id.tvTplClientAddress1;
                                        TextView tvClientAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientAddress1);
                                        if (tvClientAddress1 != null) {
                                        missingId = R.id.tvTplClientAddress2;
                                        TextView tvClientAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientAddress2);
                                        if (tvClientAddress2 != null) {
                                        missingId = R.id.tvTplClientEmail;
                                        TextView tvClientEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientEmail);
                                        if (tvClientEmail != null) {
                                        missingId = R.id.tvTplClientName;
                                        TextView tvClientName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientName);
                                        if (tvClientName != null) {
                                        missingId = R.id.tvTplClientPhone;
                                        TextView tvClientPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientPhone);
                                        if (tvClientPhone != null) {
                                        missingId = R.id.tvTplClientTaxInfo;
                                        TextView tvClientTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientTaxInfo);
                                        if (tvClientTaxInfo != null) {
                                        missingId = R.id.tvTplFrom;
                                        TextView tvFrom = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplFrom);
                                        if (tvFrom != null) {
                                        missingId = R.id.tvTplTo;
                                        TextView tvTo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTo);
                                        if (tvTo != null) {
                                            // Unlike the other two branches, no layout params are
                                            // set here. When createPage adds this view to its
                                            // container, the container's default params apply;
                                            // measureHeight still measures it at the exact width
                                            // it is given.
                                            layout = (ConstraintLayout) view;
                                            // Only the To label gets text here. tvTplFrom keeps
                                            // its inflated text and gets only the colour below.
                                            tvTo.setText(invoice.getInvoiceDetail().getToLabel(invoice.getDocType(), context));
                                            setTextOrHide(tvBusinessName, invoice.getBusinessInfo().getBusinessName(), null);
                                            setTextOrHide(tvBusinessAddress1, invoice.getBusinessInfo().getBusinessBillingAddressL1(), null);
                                            setTextOrHide(tvBusinessAddress2, invoice.getBusinessInfo().getBusinessBillingAddressL2(), null);
                                            setTextOrHide(tvBusinessEmail, invoice.getBusinessInfo().getBusinessEmail(), null);
                                            setTextOrHide(tvBusinessPhone, invoice.getBusinessInfo().getBusinessPhone(), null);
                                            setTextOrHide(tvBusinessWebsite, invoice.getBusinessInfo().getBusinessWebsite(), null);
                                            setTextOrHide(tvBusinessTaxInfo, invoice.getBusinessInfo().getTaxInfo(context), null);
                                            setTextOrHide(tvClientName, invoice.getClientInfo().getClientName(), null);
                                            setTextOrHide(tvClientEmail, invoice.getClientInfo().getClientEmail(), null);
                                            setTextOrHide(tvClientAddress1, invoice.getClientInfo().getClientBillingAddressL1(), null);
                                            setTextOrHide(tvClientAddress2, invoice.getClientInfo().getClientBillingAddressL2(), null);
                                            setTextOrHide(tvClientPhone, invoice.getClientInfo().getClientPhone(), null);
                                            setTextOrHide(tvClientTaxInfo, invoice.getClientInfo().getTaxInfo(context), null);
                                            // Same page text colour rule as the type 2 branch, but
                                            // there are no number, date or PO views in this layout
                                            // to colour.
                                            int textColor = LocaleUtils.parseColor(template.getPageTextColor());
                                            tvFrom.setTextColor(textColor);
                                            tvTo.setTextColor(textColor);
                                            tvBusinessName.setTextColor(textColor);
                                            tvBusinessAddress1.setTextColor(textColor);
                                            tvBusinessAddress2.setTextColor(textColor);
                                            tvBusinessEmail.setTextColor(textColor);
                                            tvBusinessPhone.setTextColor(textColor);
                                            tvBusinessWebsite.setTextColor(textColor);
                                            tvBusinessTaxInfo.setTextColor(textColor);
                                            tvClientName.setTextColor(textColor);
                                            tvClientEmail.setTextColor(textColor);
                                            tvClientAddress1.setTextColor(textColor);
                                            tvClientAddress2.setTextColor(textColor);
                                            tvClientPhone.setTextColor(textColor);
                                            tvClientTaxInfo.setTextColor(textColor);
                                            break found;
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
                // Same fall-through as the other branches: the first missing id found in this
                // layout's list is named, and null is returned.
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            } else {
                // Types 3 and 4 only. Their headers carry the business name, addresses and
                // contacts, so this layout has no business views and only client plus number,
                // dates and PO are looked up.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_address_two, null, false);
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.constraintInfo;
                    if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.constraintInfo) != null) {
                        missingId = R.id.guideline;
                        if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                            missingId = R.id.leftTopView;
                            if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                missingId = R.id.rightTopView;
                                if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                    missingId = R.id.topView;
                                    if (ViewUtils.findChildViewById(view, R.id.topView) != null) {
                                        missingId = R.id.tvDueDateText;
                                        TextView tvDueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvDueDateText);
                                        if (tvDueDateText != null) {
                                        missingId = R.id.tvInvoiceNoText;
                                        TextView tvInvoiceNoText = (TextView) ViewUtils.findChildViewById(view, R.id.tvInvoiceNoText);
                                        if (tvInvoiceNoText != null) {
                                        missingId = R.id.tvIssueDateText;
                                        TextView tvIssueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvIssueDateText);
                                        if (tvIssueDateText != null) {
                                        missingId = R.id.tvTplClientAddress1;
                                        TextView tvClientAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientAddress1);
                                        if (tvClientAddress1 != null) {
                                        missingId = R.id.tvTplClientAddress2;
                                        TextView tvClientAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientAddress2);
                                        if (tvClientAddress2 != null) {
                                        missingId = R.id.tvTplClientEmail;
                                        TextView tvClientEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientEmail);
                                        if (tvClientEmail != null) {
                                        missingId = R.id.tvTplClientName;
                                        TextView tvClientName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientName);
                                        if (tvClientName != null) {
                                        missingId = R.id.tvTplClientPhone;
                                        TextView tvClientPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientPhone);
                                        if (tvClientPhone != null) {
                                        missingId = R.id.tvTplClientTaxInfo;
                                        TextView tvClientTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplClientTaxInfo);
                                        if (tvClientTaxInfo != null) {
                                        missingId = R.id.tvTplInvoiceDueDate;
                                        TextView tvDueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceDueDate);
                                        if (tvDueDate != null) {
                                        missingId = R.id.tvTplInvoiceIssueDate;
                                        TextView tvIssueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceIssueDate);
                                        if (tvIssueDate != null) {
                                        missingId = R.id.tvTplInvoiceNo;
                                        TextView tvInvoiceNo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceNo);
                                        if (tvInvoiceNo != null) {
                                        missingId = R.id.tvTplPoNumber;
                                        TextView tvPoNumber = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumber);
                                        if (tvPoNumber != null) {
                                        missingId = R.id.tvTplPoNumberText;
                                        TextView tvPoNumberText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumberText);
                                        if (tvPoNumberText != null) {
                                        missingId = R.id.tvTplTo;
                                        TextView tvTo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTo);
                                        if (tvTo != null) {
                                            layout = (ConstraintLayout) view;
                                            // Given the page width and wrap-content height as in
                                            // the type 2 branch. Unlike type 2, this branch has no
                                            // delivery note label shrink step.
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            tvInvoiceNo.setText(invoice.getInvoiceDetail().getNumber());
                                            tvInvoiceNoText.setText(invoice.getInvoiceDetail().getNumberTitleOrDefault(invoice.getDocType(), context));
                                            tvTo.setText(invoice.getInvoiceDetail().getToLabel(invoice.getDocType(), context));
                                            tvIssueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getIssueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            if (showsDueDate(invoice)) {
                                                tvDueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getDueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            } else {
                                                tvDueDate.setVisibility(8);
                                                tvDueDateText.setVisibility(8);
                                            }
                                            // PO and its label hide together on an empty string;
                                            // the client fields after it hide one by one.
                                            setTextOrHide(tvPoNumber, invoice.getInvoiceDetail().getPoNumber(), tvPoNumberText);
                                            setTextOrHide(tvClientName, invoice.getClientInfo().getClientName(), null);
                                            setTextOrHide(tvClientEmail, invoice.getClientInfo().getClientEmail(), null);
                                            setTextOrHide(tvClientAddress1, invoice.getClientInfo().getClientBillingAddressL1(), null);
                                            setTextOrHide(tvClientAddress2, invoice.getClientInfo().getClientBillingAddressL2(), null);
                                            setTextOrHide(tvClientPhone, invoice.getClientInfo().getClientPhone(), null);
                                            setTextOrHide(tvClientTaxInfo, invoice.getClientInfo().getTaxInfo(context), null);
                                            // Only client and document texts are coloured here;
                                            // this layout has no From, To-style business or tax
                                            // info views for the business side.
                                            int textColor = LocaleUtils.parseColor(template.getPageTextColor());
                                            tvTo.setTextColor(textColor);
                                            tvClientName.setTextColor(textColor);
                                            tvClientEmail.setTextColor(textColor);
                                            tvClientAddress1.setTextColor(textColor);
                                            tvClientAddress2.setTextColor(textColor);
                                            tvClientPhone.setTextColor(textColor);
                                            tvClientTaxInfo.setTextColor(textColor);
                                            tvInvoiceNo.setTextColor(textColor);
                                            tvIssueDate.setTextColor(textColor);
                                            tvDueDate.setTextColor(textColor);
                                            tvInvoiceNoText.setTextColor(textColor);
                                            tvIssueDateText.setTextColor(textColor);
                                            tvDueDateText.setTextColor(textColor);
                                            tvPoNumberText.setTextColor(textColor);
                                            tvPoNumber.setTextColor(textColor);
                                            break found;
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
                }
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
        }
        // Shared tail for all three branches. It is reached only through a labelled break, after
        // layout has been assigned; every failure path has already returned null.
        applyLayoutDirection(layout, invoice);
        // Type 1 tells createPage to rebuild this section through createAddressInfo when its view
        // already has a parent. The height comes from measureHeight at the same width used for the
        // params above.
        return new ViewInfo(layout, 1, measureHeight(layout, width));
    }

    /**
     * Builds one item row's frame: index and column visibility, divider colours and the row
     * background, returned as type 3. No item values are set here, so the row is blank. It uses
     * the generated TplItemHeaderBinding instead of id lookups, so there is no missing-view report
     * and no null return in this method.
     */
    public final ViewInfo createItemRowInfo(Context context, DocType docType, int width, Template template,
            boolean hasDiscount, boolean hasTax) {
        TplItemHeaderBinding binding = TplItemHeaderBinding.inflate(LayoutInflater.from(context));
        // 1073741824 is View.MeasureSpec.EXACTLY and 0 is UNSPECIFIED: the row gets exactly width
        // pixels across and any height it needs. These are the same specs measureHeight uses.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        TextView textIndexItem = binding.textIndexItem;
        View viewDividerItemIndex = binding.viewDividerItemIndex;
        // Called before applyColumnVisibility, so the index column is shown or hidden first,
        // matching the order in createItemFieldsInfo and createTotalsInfo.
        applyItemIndexVisibility(textIndexItem, viewDividerItemIndex);
        TextView textDiscount = binding.textDiscount;
        View viewDividerDiscount = (View) binding.viewDividerDiscount;
        TextView textTax = (TextView) binding.textTax;
        View viewDividerTax = binding.viewDividerTax;
        LinearLayout layoutDescription = binding.layoutDescription;
        TextView textPrice = binding.textPrice;
        View viewDividerPrice = binding.viewDividerPrice;
        TextView textItemAmount = binding.textItemAmount;
        View viewDividerAmount = binding.viewDividerAmount;
        // The description weight goes on layoutDescription, a LinearLayout, so setLayoutWeight
        // sets either weight or horizontalWeight depending on the params that view has in its
        // parent.
        applyColumnVisibility(textDiscount, viewDividerDiscount, textTax, viewDividerTax, layoutDescription, textPrice,
                viewDividerPrice, textItemAmount, viewDividerAmount, docType, hasDiscount, hasTax);
        // This measure runs before the colours are set. Colours do not change size, and the return
        // line measures again with the same specs through measureHeight.
        View root = (ConstraintLayout) binding.root;
        root.measure(widthSpec, heightSpec);
        // A single parsed colour is applied to every divider in the row, including left, right,
        // bottom and quantity, so all grid lines match the totals dividers, which use the same
        // item divider colour.
        int dividerColor = LocaleUtils.parseColor(template.getItemDividerColor());
        binding.viewDividerLeft.setBackgroundColor(dividerColor);
        binding.viewDividerRight.setBackgroundColor(dividerColor);
        viewDividerPrice.setBackgroundColor(dividerColor);
        viewDividerDiscount.setBackgroundColor(dividerColor);
        viewDividerTax.setBackgroundColor(dividerColor);
        viewDividerAmount.setBackgroundColor(dividerColor);
        viewDividerItemIndex.setBackgroundColor(dividerColor);
        binding.viewDividerBottom.setBackgroundColor(dividerColor);
        ((View) binding.viewDividerQty).setBackgroundColor(dividerColor);
        // The row background colour comes from a separate template field, the item background
        // colour, not from the divider colour.
        binding.viewItemBackground.setBackgroundColor(LocaleUtils.parseColor(template.getItemBgColor()));
        // Type 3 is the row code that createPage rebuilds with createItemRowInfo when needed.
        return new ViewInfo(root, 3, measureHeight(root, width));
    }

    /**
     * Picks one of six header layouts: type 1; type 2; type 3 with title header type 1; any other
     * type 3; type 4; and a default for every other type. Types 1 and the default show title,
     * number, dates and PO. Type 2 shows title and logo. Both type 3 layouts show title, logo and
     * business details, and type 4 shows title and business details. Types 1 to 4 can show a
     * template background image; the default header does not. The result is type 0, or null if a
     * required child is missing.
     */
    public final ViewInfo createHeaderInfo(Context context, Invoice invoice, int width, Template template) {
        int type = template.getType();
        ConstraintLayout layout;
        found:
        {
            // Number, dates and PO live in this header, so the type 1 address (layout_tpl_address)
            // shows only the business and client blocks.
            if (type == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_header_one, null, false);
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.constraintInfo;
                    if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.constraintInfo) != null) {
                        missingId = R.id.divider;
                        View divider = ViewUtils.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            missingId = R.id.guideline;
                            if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                                missingId = R.id.ivBackground;
                                ImageView ivBackground = (ImageView) ViewUtils.findChildViewById(view, R.id.ivBackground);
                                if (ivBackground != null) {
                                    missingId = R.id.leftTopView;
                                    if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.tvDueDateText;
                                        TextView tvDueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvDueDateText);
                                        if (tvDueDateText != null) {
                                        missingId = R.id.tvInvoiceNoText;
                                        TextView tvInvoiceNoText = (TextView) ViewUtils.findChildViewById(view, R.id.tvInvoiceNoText);
                                        if (tvInvoiceNoText != null) {
                                        missingId = R.id.tvIssueDateText;
                                        TextView tvIssueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvIssueDateText);
                                        if (tvIssueDateText != null) {
                                        missingId = R.id.tvTplInvoiceDueDate;
                                        TextView tvDueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceDueDate);
                                        if (tvDueDate != null) {
                                        missingId = R.id.tvTplInvoiceIssueDate;
                                        TextView tvIssueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceIssueDate);
                                        if (tvIssueDate != null) {
                                        missingId = R.id.tvTplInvoiceNo;
                                        TextView tvInvoiceNo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceNo);
                                        if (tvInvoiceNo != null) {
                                        missingId = R.id.tvTplInvoiceTitle;
                                        TextView tvTitle = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceTitle);
                                        if (tvTitle != null) {
                                        missingId = R.id.tvTplPoNumber;
                                        TextView tvPoNumber = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumber);
                                        if (tvPoNumber != null) {
                                        missingId = R.id.tvTplPoNumberText;
                                        TextView tvPoNumberText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumberText);
                                        if (tvPoNumberText != null) {
                                            layout = (ConstraintLayout) view;
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            // The title uses getTitleOrDefault with the doc type,
                                            // so each document kind can fall back to its own
                                            // default title.
                                            tvTitle.setText(invoice.getInvoiceDetail().getTitleOrDefault(invoice.getDocType(), context));
                                            tvInvoiceNoText.setText(invoice.getInvoiceDetail().getNumberTitleOrDefault(invoice.getDocType(), context));
                                            tvInvoiceNo.setText(invoice.getInvoiceDetail().getNumber());
                                            tvIssueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getIssueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            // The title gets the template's title colour, while
                                            // every other text in this header shares the header
                                            // text colour set just below.
                                            tvTitle.setTextColor(LocaleUtils.parseColor(template.getTitleTextColor()));
                                            int headerColor = LocaleUtils.parseColor(template.getHeaderTextColor());
                                            tvInvoiceNo.setTextColor(headerColor);
                                            tvIssueDate.setTextColor(headerColor);
                                            tvDueDate.setTextColor(headerColor);
                                            tvInvoiceNoText.setTextColor(headerColor);
                                            tvIssueDateText.setTextColor(headerColor);
                                            tvDueDateText.setTextColor(headerColor);
                                            tvPoNumberText.setTextColor(headerColor);
                                            tvPoNumber.setTextColor(headerColor);
                                            // Due date follows showsDueDate as in the address
                                            // builders: negative due days or a delivery note hides
                                            // the date and its label together.
                                            if (showsDueDate(invoice)) {
                                                tvDueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getDueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            } else {
                                                tvDueDate.setVisibility(8);
                                                tvDueDateText.setVisibility(8);
                                            }
                                            setTextOrHide(tvPoNumber, invoice.getInvoiceDetail().getPoNumber(), tvPoNumberText);
                                            // A header background counts only when
                                            // getHeaderBgInfo() and its background string are both
                                            // non-null and the string is non-empty. In that case
                                            // ivBackground is shown and the divider hidden.
                                            // Otherwise the divider is shown in the header divider
                                            // colour, and ivBackground keeps its inflated
                                            // visibility.
                                            BackgroundInfo headerBgInfo = template.getHeaderBgInfo();
                                            String background;
                                            if (headerBgInfo != null && (background = headerBgInfo.getBackground()) != null && background.length() > 0) {
                                                ivBackground.setVisibility(0);
                                                divider.setVisibility(8);
                                                BackgroundInfo headerBgInfo1 = template.getHeaderBgInfo();
                                                if (headerBgInfo1 != null) {
                                                    String background1 = headerBgInfo1.getBackground();
                                                    if (background1 != null) {
                                                        // LocaleUtils.resolveBackground maps the stored
                                                        // value first. applyBackground then sets a colour
                                                        // for a value starting with "#", or loads a drawable
                                                        // through drawableFactory and mirrors it for "ar".
                                                        applyBackground(context, LocaleUtils.resolveBackground(background1), ivBackground, invoice);
                                                    }
                                                }
                                            } else {
                                                divider.setVisibility(0);
                                                divider.setBackgroundColor(LocaleUtils.parseColor(template.getHeaderDividerColor()));
                                            }
                                            break found;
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
                // Reports the first missing id from the type 1 list and returns null; no ViewInfo
                // is made.
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            } else if (type == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_header_two, null, false);
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.constraintInfo;
                    if ((FrameLayout) ViewUtils.findChildViewById(view, R.id.constraintInfo) != null) {
                        missingId = R.id.divider;
                        View divider = ViewUtils.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            missingId = R.id.flTplSampleLogo;
                            FrameLayout flSampleLogo = (FrameLayout) ViewUtils.findChildViewById(view, R.id.flTplSampleLogo);
                            if (flSampleLogo != null) {
                                missingId = R.id.guideline;
                                if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                                    missingId = R.id.ivBackground;
                                    ImageView ivBackground = (ImageView) ViewUtils.findChildViewById(view, R.id.ivBackground);
                                    if (ivBackground != null) {
                                        missingId = R.id.ivTplBusinessLogoCircle;
                                        ShapeableImageView ivLogoCircle = (ShapeableImageView) ViewUtils.findChildViewById(view, R.id.ivTplBusinessLogoCircle);
                                        if (ivLogoCircle != null) {
                                        missingId = R.id.ivTplBusinessLogoSquare;
                                        ShapeableImageView ivLogoSquare = (ShapeableImageView) ViewUtils.findChildViewById(view, R.id.ivTplBusinessLogoSquare);
                                        if (ivLogoSquare != null) {
                                        missingId = R.id.ivTplSampleLogo;
                                        ImageView ivSampleLogo = (ImageView) ViewUtils.findChildViewById(view, R.id.ivTplSampleLogo);
                                        if (ivSampleLogo != null) {
                                        missingId = R.id.leftTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.tvTplInvoiceTitle;
                                        TextView tvTitle = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceTitle);
                                        if (tvTitle != null) {
                                        missingId = R.id.tvTplSampleLogo;
                                        TextView tvSampleLogo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplSampleLogo);
                                        if (tvSampleLogo != null) {
                                            layout = (ConstraintLayout) view;
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            tvTitle.setText(invoice.getInvoiceDetail().getTitleOrDefault(invoice.getDocType(), context));
                                            tvTitle.setTextColor(LocaleUtils.parseColor(template.getTitleTextColor()));
                                            // setupLogo hides both logo views and the sample frame
                                            // first, then shows the one that fits the invoice and
                                            // the template's logo shape.
                                            setupLogo(invoice, template, ivLogoCircle, ivLogoSquare, flSampleLogo, ivSampleLogo, tvSampleLogo, null);
                                            BackgroundInfo headerBgInfo = template.getHeaderBgInfo();
                                            String background;
                                            if (headerBgInfo != null && (background = headerBgInfo.getBackground()) != null && background.length() > 0) {
                                                ivBackground.setVisibility(0);
                                                divider.setVisibility(8);
                                                BackgroundInfo headerBgInfo1 = template.getHeaderBgInfo();
                                                if (headerBgInfo1 != null) {
                                                    String background1 = headerBgInfo1.getBackground();
                                                    if (background1 != null) {
                                                        applyBackground(context, LocaleUtils.resolveBackground(background1), ivBackground, invoice);
                                                    }
                                                }
                                            } else {
                                                divider.setVisibility(0);
                                                divider.setBackgroundColor(LocaleUtils.parseColor(template.getHeaderDividerColor()));
                                            }
                                            break found;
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
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            } else if (type == 3 && template.getTitleHeaderType() == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_header_three_one, null, false);
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.divider;
                    View divider = ViewUtils.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        missingId = R.id.dividerSpace;
                        if (ViewUtils.findChildViewById(view, R.id.dividerSpace) != null) {
                            missingId = R.id.dividerSpaceTwo;
                            if (ViewUtils.findChildViewById(view, R.id.dividerSpaceTwo) != null) {
                                missingId = R.id.flTplSampleLogo;
                                FrameLayout flSampleLogo = (FrameLayout) ViewUtils.findChildViewById(view, R.id.flTplSampleLogo);
                                if (flSampleLogo != null) {
                                    missingId = R.id.guideline;
                                    if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                                        missingId = R.id.ivBackground;
                                        ImageView ivBackground = (ImageView) ViewUtils.findChildViewById(view, R.id.ivBackground);
                                        if (ivBackground != null) {
                                        missingId = R.id.ivTplBusinessLogoCircle;
                                        ShapeableImageView ivLogoCircle = (ShapeableImageView) ViewUtils.findChildViewById(view, R.id.ivTplBusinessLogoCircle);
                                        if (ivLogoCircle != null) {
                                        missingId = R.id.ivTplBusinessLogoSquare;
                                        ShapeableImageView ivLogoSquare = (ShapeableImageView) ViewUtils.findChildViewById(view, R.id.ivTplBusinessLogoSquare);
                                        if (ivLogoSquare != null) {
                                        missingId = R.id.ivTplSampleLogo;
                                        ImageView ivSampleLogo = (ImageView) ViewUtils.findChildViewById(view, R.id.ivTplSampleLogo);
                                        if (ivSampleLogo != null) {
                                        missingId = R.id.leftTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.llBusinessInfo;
                                        if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.llBusinessInfo) != null) {
                                        missingId = R.id.logoContainer;
                                        if ((FrameLayout) ViewUtils.findChildViewById(view, R.id.logoContainer) != null) {
                                        missingId = R.id.logoMargin;
                                        View logoMargin = ViewUtils.findChildViewById(view, R.id.logoMargin);
                                        if (logoMargin != null) {
                                        missingId = R.id.logoSpace;
                                        if (ViewUtils.findChildViewById(view, R.id.logoSpace) != null) {
                                        missingId = R.id.logoTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.logoTopView) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.titleView;
                                        if (ViewUtils.findChildViewById(view, R.id.titleView) != null) {
                                        missingId = R.id.titleViewHolder;
                                        if (ViewUtils.findChildViewById(view, R.id.titleViewHolder) != null) {
                                        missingId = R.id.tvTplBusinessAddress1;
                                        TextView tvBusinessAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress1);
                                        if (tvBusinessAddress1 != null) {
                                        missingId = R.id.tvTplBusinessAddress2;
                                        TextView tvBusinessAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress2);
                                        if (tvBusinessAddress2 != null) {
                                        missingId = R.id.tvTplBusinessEmail;
                                        TextView tvBusinessEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessEmail);
                                        if (tvBusinessEmail != null) {
                                        missingId = R.id.tvTplBusinessName;
                                        TextView tvBusinessName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessName);
                                        if (tvBusinessName != null) {
                                        missingId = R.id.tvTplBusinessPhone;
                                        TextView tvBusinessPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessPhone);
                                        if (tvBusinessPhone != null) {
                                        missingId = R.id.tvTplBusinessTaxInfo;
                                        TextView tvBusinessTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessTaxInfo);
                                        if (tvBusinessTaxInfo != null) {
                                        missingId = R.id.tvTplBusinessWebsite;
                                        TextView tvBusinessWebsite = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessWebsite);
                                        if (tvBusinessWebsite != null) {
                                        missingId = R.id.tvTplInvoiceTitle;
                                        TextView tvTitle = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceTitle);
                                        if (tvTitle != null) {
                                        missingId = R.id.tvTplSampleLogo;
                                        TextView tvSampleLogo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplSampleLogo);
                                        if (tvSampleLogo != null) {
                                            // Besides the children of the plain type 3 layout,
                                            // this layout also needs titleViewHolder. logoSpace is
                                            // only checked for presence, because nothing here
                                            // changes its constraints.
                                            layout = (ConstraintLayout) view;
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            tvTitle.setText(invoice.getInvoiceDetail().getTitleOrDefault(invoice.getDocType(), context));
                                            tvTitle.setTextColor(LocaleUtils.parseColor(template.getTitleTextColor()));
                                            // Each business field hides on its own when its value
                                            // is an empty string. A null value leaves that view as
                                            // inflated.
                                            setTextOrHide(tvBusinessName, invoice.getBusinessInfo().getBusinessName(), null);
                                            setTextOrHide(tvBusinessAddress1, invoice.getBusinessInfo().getBusinessBillingAddressL1(), null);
                                            setTextOrHide(tvBusinessAddress2, invoice.getBusinessInfo().getBusinessBillingAddressL2(), null);
                                            setTextOrHide(tvBusinessEmail, invoice.getBusinessInfo().getBusinessEmail(), null);
                                            setTextOrHide(tvBusinessPhone, invoice.getBusinessInfo().getBusinessPhone(), null);
                                            setTextOrHide(tvBusinessWebsite, invoice.getBusinessInfo().getBusinessWebsite(), null);
                                            setTextOrHide(tvBusinessTaxInfo, invoice.getBusinessInfo().getTaxInfo(context), null);
                                            // Runs after the business texts. logoMargin is made
                                            // visible first and is hidden again only for a
                                            // non-sample invoice whose business logo is null or
                                            // the default one, so the margin shows only beside a
                                            // real or sample logo.
                                            setupLogo(invoice, template, ivLogoCircle, ivLogoSquare, flSampleLogo, ivSampleLogo, tvSampleLogo, logoMargin);
                                            // Business details use the header text colour; only
                                            // the title uses the title colour.
                                            int headerColor = LocaleUtils.parseColor(template.getHeaderTextColor());
                                            tvBusinessName.setTextColor(headerColor);
                                            tvBusinessAddress1.setTextColor(headerColor);
                                            tvBusinessAddress2.setTextColor(headerColor);
                                            tvBusinessEmail.setTextColor(headerColor);
                                            tvBusinessPhone.setTextColor(headerColor);
                                            tvBusinessWebsite.setTextColor(headerColor);
                                            tvBusinessTaxInfo.setTextColor(headerColor);
                                            BackgroundInfo headerBgInfo = template.getHeaderBgInfo();
                                            // With a non-empty background this block breaks out of
                                            // the label early. The lines after it run only when
                                            // there is no usable background, and they hide
                                            // ivBackground and show the divider instead.
                                            if (headerBgInfo != null) {
                                                String background = headerBgInfo.getBackground();
                                                if (background != null && background.length() > 0) {
                                                    ivBackground.setVisibility(0);
                                                    divider.setVisibility(8);
                                                    BackgroundInfo headerBgInfo1 = template.getHeaderBgInfo();
                                                    if (headerBgInfo1 != null) {
                                                        String background1 = headerBgInfo1.getBackground();
                                                        if (background1 != null) {
                                                            applyBackground(context, LocaleUtils.resolveBackground(background1), ivBackground, invoice);
                                                        }
                                                    }
                                                    break found;
                                                }
                                            }
                                            // Reached when the background info is null, its string
                                            // is null, or the string is empty. ivBackground is set
                                            // to GONE explicitly here, while the type 1 and type 2
                                            // branches leave it as inflated.
                                            ivBackground.setVisibility(8);
                                            divider.setVisibility(0);
                                            divider.setVisibility(0);
                                            divider.setBackgroundColor(LocaleUtils.parseColor(template.getHeaderDividerColor()));
                                            break found;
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
                                        }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            } else if (type == 3) {
                // Needs the same children as the three_one layout except titleViewHolder, and
                // keeps a reference to logoSpace so its constraint can change when there is no
                // header background.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_header_three, null, false);
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.divider;
                    View divider = ViewUtils.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        missingId = R.id.dividerSpace;
                        if (ViewUtils.findChildViewById(view, R.id.dividerSpace) != null) {
                            missingId = R.id.dividerSpaceTwo;
                            if (ViewUtils.findChildViewById(view, R.id.dividerSpaceTwo) != null) {
                                missingId = R.id.flTplSampleLogo;
                                FrameLayout flSampleLogo = (FrameLayout) ViewUtils.findChildViewById(view, R.id.flTplSampleLogo);
                                if (flSampleLogo != null) {
                                    missingId = R.id.guideline;
                                    if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                                        missingId = R.id.ivBackground;
                                        ImageView ivBackground = (ImageView) ViewUtils.findChildViewById(view, R.id.ivBackground);
                                        if (ivBackground != null) {
                                        missingId = R.id.ivTplBusinessLogoCircle;
                                        ShapeableImageView ivLogoCircle = (ShapeableImageView) ViewUtils.findChildViewById(view, R.id.ivTplBusinessLogoCircle);
                                        if (ivLogoCircle != null) {
                                        missingId = R.id.ivTplBusinessLogoSquare;
                                        ShapeableImageView ivLogoSquare = (ShapeableImageView) ViewUtils.findChildViewById(view, R.id.ivTplBusinessLogoSquare);
                                        if (ivLogoSquare != null) {
                                        missingId = R.id.ivTplSampleLogo;
                                        ImageView ivSampleLogo = (ImageView) ViewUtils.findChildViewById(view, R.id.ivTplSampleLogo);
                                        if (ivSampleLogo != null) {
                                        missingId = R.id.leftTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.llBusinessInfo;
                                        if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.llBusinessInfo) != null) {
                                        missingId = R.id.logoContainer;
                                        if ((FrameLayout) ViewUtils.findChildViewById(view, R.id.logoContainer) != null) {
                                        missingId = R.id.logoMargin;
                                        View logoMargin = ViewUtils.findChildViewById(view, R.id.logoMargin);
                                        if (logoMargin != null) {
                                        missingId = R.id.logoSpace;
                                        View logoSpace = ViewUtils.findChildViewById(view, R.id.logoSpace);
                                        if (logoSpace != null) {
                                        missingId = R.id.logoTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.logoTopView) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.titleView;
                                        if (ViewUtils.findChildViewById(view, R.id.titleView) != null) {
                                        missingId = R.id.tvTplBusinessAddress1;
                                        TextView tvBusinessAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress1);
                                        if (tvBusinessAddress1 != null) {
                                        missingId = R.id.tvTplBusinessAddress2;
                                        TextView tvBusinessAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress2);
                                        if (tvBusinessAddress2 != null) {
                                        missingId = R.id.tvTplBusinessEmail;
                                        TextView tvBusinessEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessEmail);
                                        if (tvBusinessEmail != null) {
                                        missingId = R.id.tvTplBusinessName;
                                        TextView tvBusinessName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessName);
                                        if (tvBusinessName != null) {
                                        missingId = R.id.tvTplBusinessPhone;
                                        TextView tvBusinessPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessPhone);
                                        if (tvBusinessPhone != null) {
                                        missingId = R.id.tvTplBusinessTaxInfo;
                                        TextView tvBusinessTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessTaxInfo);
                                        if (tvBusinessTaxInfo != null) {
                                        missingId = R.id.tvTplBusinessWebsite;
                                        TextView tvBusinessWebsite = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessWebsite);
                                        if (tvBusinessWebsite != null) {
                                        missingId = R.id.tvTplInvoiceTitle;
                                        TextView tvTitle = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceTitle);
                                        if (tvTitle != null) {
                                        missingId = R.id.tvTplSampleLogo;
                                        TextView tvSampleLogo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplSampleLogo);
                                        if (tvSampleLogo != null) {
                                            layout = (ConstraintLayout) view;
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            tvTitle.setText(invoice.getInvoiceDetail().getTitleOrDefault(invoice.getDocType(), context));
                                            tvTitle.setTextColor(LocaleUtils.parseColor(template.getTitleTextColor()));
                                            setTextOrHide(tvBusinessName, invoice.getBusinessInfo().getBusinessName(), null);
                                            setTextOrHide(tvBusinessAddress1, invoice.getBusinessInfo().getBusinessBillingAddressL1(), null);
                                            setTextOrHide(tvBusinessAddress2, invoice.getBusinessInfo().getBusinessBillingAddressL2(), null);
                                            setTextOrHide(tvBusinessEmail, invoice.getBusinessInfo().getBusinessEmail(), null);
                                            setTextOrHide(tvBusinessPhone, invoice.getBusinessInfo().getBusinessPhone(), null);
                                            setTextOrHide(tvBusinessWebsite, invoice.getBusinessInfo().getBusinessWebsite(), null);
                                            setTextOrHide(tvBusinessTaxInfo, invoice.getBusinessInfo().getTaxInfo(context), null);
                                            // Same setupLogo call as the three_one branch, with
                                            // logoMargin, so the margin follows whether a usable
                                            // logo is shown.
                                            setupLogo(invoice, template, ivLogoCircle, ivLogoSquare, flSampleLogo, ivSampleLogo, tvSampleLogo, logoMargin);
                                            int headerColor = LocaleUtils.parseColor(template.getHeaderTextColor());
                                            tvBusinessName.setTextColor(headerColor);
                                            tvBusinessAddress1.setTextColor(headerColor);
                                            tvBusinessAddress2.setTextColor(headerColor);
                                            tvBusinessEmail.setTextColor(headerColor);
                                            tvBusinessPhone.setTextColor(headerColor);
                                            tvBusinessWebsite.setTextColor(headerColor);
                                            tvBusinessTaxInfo.setTextColor(headerColor);
                                            // Same early break as the three_one branch: a
                                            // non-empty background skips the re-anchoring and
                                            // divider steps below.
                                            BackgroundInfo headerBgInfo = template.getHeaderBgInfo();
                                            if (headerBgInfo != null) {
                                                String background = headerBgInfo.getBackground();
                                                if (background != null && background.length() > 0) {
                                                    ivBackground.setVisibility(0);
                                                    divider.setVisibility(8);
                                                    BackgroundInfo headerBgInfo1 = template.getHeaderBgInfo();
                                                    if (headerBgInfo1 != null) {
                                                        String background1 = headerBgInfo1.getBackground();
                                                        if (background1 != null) {
                                                            applyBackground(context, LocaleUtils.resolveBackground(background1), ivBackground, invoice);
                                                        }
                                                    }
                                                    break found;
                                                }
                                            }
                                            ivBackground.setVisibility(8);
                                            // logoSpace is tied to leftTopView only when there is
                                            // no header background. The cast requires logoSpace's
                                            // layout params to be ConstraintLayout params, or a ClassCastException is
                                            // thrown.
                                            ViewGroup.LayoutParams layoutParams = logoSpace.getLayoutParams();
                                            ((ConstraintLayout.LayoutParams) layoutParams).topToBottom = R.id.leftTopView;
                                            // Divider shown in the header divider colour only on
                                            // the no-background path, after logoSpace has been
                                            // re-anchored.
                                            divider.setVisibility(0);
                                            divider.setBackgroundColor(LocaleUtils.parseColor(template.getHeaderDividerColor()));
                                            break found;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            } else if (type == 4) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_header_four, null, false);
                int missingId = R.id.centerView;
                if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                    missingId = R.id.divider;
                    View divider = ViewUtils.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        missingId = R.id.dividerSpace;
                        if (ViewUtils.findChildViewById(view, R.id.dividerSpace) != null) {
                            missingId = R.id.guideline;
                            if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                                missingId = R.id.ivBackground;
                                ImageView ivBackground = (ImageView) ViewUtils.findChildViewById(view, R.id.ivBackground);
                                if (ivBackground != null) {
                                    missingId = R.id.ivTitleBg;
                                    ShapeableImageView ivTitleBg = (ShapeableImageView) ViewUtils.findChildViewById(view, R.id.ivTitleBg);
                                    if (ivTitleBg != null) {
                                        missingId = R.id.leftTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.llBusinessInfo;
                                        if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.llBusinessInfo) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.titleSpaceView;
                                        if (ViewUtils.findChildViewById(view, R.id.titleSpaceView) != null) {
                                        missingId = R.id.tvTplBusinessAddress1;
                                        TextView tvBusinessAddress1 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress1);
                                        if (tvBusinessAddress1 != null) {
                                        missingId = R.id.tvTplBusinessAddress2;
                                        TextView tvBusinessAddress2 = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessAddress2);
                                        if (tvBusinessAddress2 != null) {
                                        missingId = R.id.tvTplBusinessEmail;
                                        TextView tvBusinessEmail = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessEmail);
                                        if (tvBusinessEmail != null) {
                                        missingId = R.id.tvTplBusinessName;
                                        TextView tvBusinessName = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessName);
                                        if (tvBusinessName != null) {
                                        missingId = R.id.tvTplBusinessPhone;
                                        TextView tvBusinessPhone = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessPhone);
                                        if (tvBusinessPhone != null) {
                                        missingId = R.id.tvTplBusinessTaxInfo;
                                        TextView tvBusinessTaxInfo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessTaxInfo);
                                        if (tvBusinessTaxInfo != null) {
                                        missingId = R.id.tvTplBusinessWebsite;
                                        TextView tvBusinessWebsite = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplBusinessWebsite);
                                        if (tvBusinessWebsite != null) {
                                        missingId = R.id.tvTplInvoiceTitle;
                                        TextView tvTitle = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceTitle);
                                        if (tvTitle != null) {
                                        missingId = R.id.viewLeftVLineAddress;
                                        View viewLeftVLineAddress = ViewUtils.findChildViewById(view, R.id.viewLeftVLineAddress);
                                        if (viewLeftVLineAddress != null) {
                                            layout = (ConstraintLayout) view;
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            // applyRtlPadding runs on the title before its text is
                                            // set. It only rearranges padding, so setting the text
                                            // afterwards does not undo it.
                                            applyRtlPadding(tvTitle, invoice);
                                            tvTitle.setText(invoice.getInvoiceDetail().getTitleOrDefault(invoice.getDocType(), context));
                                            tvTitle.setTextColor(LocaleUtils.parseColor(template.getTitleTextColor()));
                                            setTextOrHide(tvBusinessName, invoice.getBusinessInfo().getBusinessName(), null);
                                            setTextOrHide(tvBusinessAddress1, invoice.getBusinessInfo().getBusinessBillingAddressL1(), null);
                                            setTextOrHide(tvBusinessAddress2, invoice.getBusinessInfo().getBusinessBillingAddressL2(), null);
                                            setTextOrHide(tvBusinessEmail, invoice.getBusinessInfo().getBusinessEmail(), null);
                                            setTextOrHide(tvBusinessPhone, invoice.getBusinessInfo().getBusinessPhone(), null);
                                            setTextOrHide(tvBusinessWebsite, invoice.getBusinessInfo().getBusinessWebsite(), null);
                                            setTextOrHide(tvBusinessTaxInfo, invoice.getBusinessInfo().getTaxInfo(context), null);
                                            // The business texts share the header text colour, and
                                            // the title keeps the title colour set above.
                                            int headerColor = LocaleUtils.parseColor(template.getHeaderTextColor());
                                            tvBusinessName.setTextColor(headerColor);
                                            tvBusinessAddress1.setTextColor(headerColor);
                                            tvBusinessAddress2.setTextColor(headerColor);
                                            tvBusinessEmail.setTextColor(headerColor);
                                            tvBusinessPhone.setTextColor(headerColor);
                                            tvBusinessWebsite.setTextColor(headerColor);
                                            tvBusinessTaxInfo.setTextColor(headerColor);
                                            // One colour, the field background colour, fills the
                                            // left vertical line beside the address and tints the
                                            // title image. SRC_ATOP draws the colour only where
                                            // the image is opaque, so the image keeps its shape
                                            // and takes the colour.
                                            int fieldBgColor = LocaleUtils.parseColor(template.getFieldBgColor());
                                            viewLeftVLineAddress.setBackgroundColor(fieldBgColor);
                                            ivTitleBg.setColorFilter(fieldBgColor, PorterDuff.Mode.SRC_ATOP);
                                            BackgroundInfo headerBgInfo = template.getHeaderBgInfo();
                                            String background;
                                            // Unlike types 1 to 3, the divider stays visible when
                                            // a background image is used. It is recoloured only in
                                            // the else branch, so with a background it keeps its
                                            // inflated colour.
                                            if (headerBgInfo != null && (background = headerBgInfo.getBackground()) != null && background.length() > 0) {
                                                ivBackground.setVisibility(0);
                                                divider.setVisibility(0);
                                                BackgroundInfo headerBgInfo1 = template.getHeaderBgInfo();
                                                if (headerBgInfo1 != null) {
                                                    String background1 = headerBgInfo1.getBackground();
                                                    if (background1 != null) {
                                                        applyBackground(context, LocaleUtils.resolveBackground(background1), ivBackground, invoice);
                                                    }
                                                }
                                            } else {
                                                // With no background, ivBackground is hidden and the
                                                // divider takes the header divider colour.
                                                ivBackground.setVisibility(8);
                                                divider.setVisibility(0);
                                                divider.setBackgroundColor(LocaleUtils.parseColor(template.getHeaderDividerColor()));
                                            }
                                            // Mirrors the title image for "ar" with scaleX -1,
                                            // matching how applyBackground mirrors drawable
                                            // backgrounds, so the title shape faces the other way
                                            // with right-to-left text.
                                            if ("ar".equalsIgnoreCase(invoice.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
                                                ivTitleBg.setScaleX(-1.0f);
                                            }
                                            break found;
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
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            } else {
                // Unlike the other header layouts, bottomViewDivider is looked up first, since its
                // height is changed below according to which optional rows are showing.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_header, null, false);
                int missingId = R.id.bottomViewDivider;
                View bottomViewDivider = ViewUtils.findChildViewById(view, R.id.bottomViewDivider);
                if (bottomViewDivider != null) {
                    missingId = R.id.centerView;
                    if (ViewUtils.findChildViewById(view, R.id.centerView) != null) {
                        missingId = R.id.constraintInfo;
                        if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.constraintInfo) != null) {
                            missingId = R.id.divider;
                            View divider = ViewUtils.findChildViewById(view, R.id.divider);
                            if (divider != null) {
                                missingId = R.id.guideline;
                                if ((Guideline) ViewUtils.findChildViewById(view, R.id.guideline) != null) {
                                    missingId = R.id.leftTopView;
                                    if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.topViewInvoiceInfo;
                                        if (ViewUtils.findChildViewById(view, R.id.topViewInvoiceInfo) != null) {
                                        missingId = R.id.topViewInvoiceTitle;
                                        if (ViewUtils.findChildViewById(view, R.id.topViewInvoiceTitle) != null) {
                                        missingId = R.id.tvDueDateText;
                                        TextView tvDueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvDueDateText);
                                        if (tvDueDateText != null) {
                                        missingId = R.id.tvInvoiceNoText;
                                        TextView tvInvoiceNoText = (TextView) ViewUtils.findChildViewById(view, R.id.tvInvoiceNoText);
                                        if (tvInvoiceNoText != null) {
                                        missingId = R.id.tvIssueDateText;
                                        TextView tvIssueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tvIssueDateText);
                                        if (tvIssueDateText != null) {
                                        missingId = R.id.tvTplInvoiceDueDate;
                                        TextView tvDueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceDueDate);
                                        if (tvDueDate != null) {
                                        missingId = R.id.tvTplInvoiceIssueDate;
                                        TextView tvIssueDate = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceIssueDate);
                                        if (tvIssueDate != null) {
                                        missingId = R.id.tvTplInvoiceNo;
                                        TextView tvInvoiceNo = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceNo);
                                        if (tvInvoiceNo != null) {
                                        missingId = R.id.tvTplInvoiceTitle;
                                        TextView tvTitle = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTplInvoiceTitle);
                                        if (tvTitle != null) {
                                        missingId = R.id.tvTplPoNumber;
                                        TextView tvPoNumber = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumber);
                                        if (tvPoNumber != null) {
                                        missingId = R.id.tvTplPoNumberText;
                                        TextView tvPoNumberText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPoNumberText);
                                        if (tvPoNumberText != null) {
                                            layout = (ConstraintLayout) view;
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
                                            tvTitle.setText(invoice.getInvoiceDetail().getTitleOrDefault(invoice.getDocType(), context));
                                            tvInvoiceNoText.setText(invoice.getInvoiceDetail().getNumberTitleOrDefault(invoice.getDocType(), context));
                                            tvInvoiceNo.setText(invoice.getInvoiceDetail().getNumber());
                                            tvIssueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getIssueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            tvTitle.setTextColor(LocaleUtils.parseColor(template.getTitleTextColor()));
                                            int headerColor = LocaleUtils.parseColor(template.getHeaderTextColor());
                                            tvInvoiceNo.setTextColor(headerColor);
                                            tvIssueDate.setTextColor(headerColor);
                                            tvDueDate.setTextColor(headerColor);
                                            tvInvoiceNoText.setTextColor(headerColor);
                                            tvIssueDateText.setTextColor(headerColor);
                                            tvDueDateText.setTextColor(headerColor);
                                            tvPoNumberText.setTextColor(headerColor);
                                            tvPoNumber.setTextColor(headerColor);
                                            if (showsDueDate(invoice)) {
                                                tvDueDate.setText(ViewUtils.formatDate(invoice.getInvoiceDetail().getDueDate(), invoice.getBusinessInfo().getCurrencyInfo().getDateFormatPattern(), getInvoiceLocale(invoice)));
                                            } else {
                                                tvDueDate.setVisibility(8);
                                                tvDueDateText.setVisibility(8);
                                            }
                                            // The PO label is passed as the label, so an empty PO
                                            // hides both value and label; a null PO leaves both as
                                            // inflated.
                                            setTextOrHide(tvPoNumber, invoice.getInvoiceDetail().getPoNumber(), tvPoNumberText);
                                            // Sets the space under the info block from which
                                            // optional rows show. If both the PO and the due date
                                            // label are VISIBLE, it uses activity_margin_10dp; if
                                            // both are GONE, activity_margin_11dp. Any other mix
                                            // keeps the inflated height. The check reads
                                            // tvDueDateText because it is hidden together with the
                                            // due date value above.
                                            if (tvPoNumber.getVisibility() == 0 && tvDueDateText.getVisibility() == 0) {
                                                bottomViewDivider.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_10dp);
                                            } else if (tvPoNumber.getVisibility() == 8 && tvDueDateText.getVisibility() == 8) {
                                                bottomViewDivider.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_11dp);
                                            }
                                            // The default header always shows its divider in the
                                            // header divider colour, whatever the template's
                                            // background settings.
                                            divider.setVisibility(0);
                                            divider.setBackgroundColor(LocaleUtils.parseColor(template.getHeaderDividerColor()));
                                            break found;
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
                BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
        }
        // Shared tail for every header branch; layout is always assigned here, because each
        // failing lookup returns null before the label ends.
        applyLayoutDirection(layout, invoice);
        // Type 0 is what createPage checks to place the logo watermark below the header, using
        // this measured height.
        return new ViewInfo(layout, 0, measureHeight(layout, width));
    }

    /**
     * Builds the row of item column titles with the template's field background and field text
     * colour, returned as type 2. Index and column visibility come from applyItemIndexVisibility
     * and applyColumnVisibility with the same flags the item row and totals use, so the three
     * sections share column widths. Returns null with a report if a required child is missing.
     */
    public final ViewInfo createItemFieldsInfo(Context context, Invoice invoice, int width, Template template,
            boolean hasDiscount, boolean hasTax) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_item_fields, null, false);
        int missingId = R.id.leftTopView;
        if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
            missingId = R.id.llTplFields;
            if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplFields) != null) {
                missingId = R.id.rightTopView;
                if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                    missingId = R.id.topView;
                    if (ViewUtils.findChildViewById(view, R.id.topView) != null) {
                        missingId = R.id.tvTplItemColumnAmount;
                        TextView tvAmount = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplItemColumnAmount);
                        if (tvAmount != null) {
                            missingId = R.id.tvTplItemColumnDescription;
                            TextView tvDescription = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplItemColumnDescription);
                            if (tvDescription != null) {
                                missingId = R.id.tvTplItemColumnDiscount;
                                TextView tvDiscount = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplItemColumnDiscount);
                                if (tvDiscount != null) {
                                    missingId = R.id.tvTplItemColumnIndex;
                                    TextView tvIndex = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplItemColumnIndex);
                                    if (tvIndex != null) {
                                        missingId = R.id.tvTplItemColumnPrice;
                                        TextView tvPrice = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplItemColumnPrice);
                                        if (tvPrice != null) {
                                        missingId = R.id.tvTplItemColumnQty;
                                        TextView tvQty = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplItemColumnQty);
                                        if (tvQty != null) {
                                        missingId = R.id.tvTplItemColumnTax;
                                        TextView tvTax = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplItemColumnTax);
                                        if (tvTax != null) {
                                        missingId = R.id.viewColumnAmountDivider;
                                        View amountDivider = ViewUtils.findChildViewById(view, R.id.viewColumnAmountDivider);
                                        if (amountDivider != null) {
                                        missingId = R.id.viewColumnDiscountDivider;
                                        View discountDivider = ViewUtils.findChildViewById(view, R.id.viewColumnDiscountDivider);
                                        if (discountDivider != null) {
                                        missingId = R.id.viewColumnIndexDivider;
                                        View indexDivider = ViewUtils.findChildViewById(view, R.id.viewColumnIndexDivider);
                                        if (indexDivider != null) {
                                        missingId = R.id.viewColumnPriceDivider;
                                        View priceDivider = ViewUtils.findChildViewById(view, R.id.viewColumnPriceDivider);
                                        if (priceDivider != null) {
                                        missingId = R.id.viewColumnQtyDivider;
                                        if (ViewUtils.findChildViewById(view, R.id.viewColumnQtyDivider) != null) {
                                        missingId = R.id.viewColumnTaxDivider;
                                        View taxDivider = ViewUtils.findChildViewById(view, R.id.viewColumnTaxDivider);
                                        if (taxDivider != null) {
                                        missingId = R.id.viewFieldsBackground;
                                        View fieldsBackground = ViewUtils.findChildViewById(view, R.id.viewFieldsBackground);
                                        if (fieldsBackground != null) {
                                            // The layout root must be a ConstraintLayout; it is
                                            // also the view measured and returned.
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            // applyItemIndexVisibility both shows or hides the
                                            // index column and reports the setting. When the extra
                                            // column is on, all seven column texts shrink to
                                            // text_size_tpl_3_8_dp in pixels (unit 0), so the
                                            // titles fit the narrower space left to each.
                                            if (applyItemIndexVisibility(tvIndex, indexDivider)) {
                                                float dimension = context.getResources().getDimension(R.dimen.text_size_tpl_3_8_dp);
                                                tvIndex.setTextSize(0, dimension);
                                                tvDescription.setTextSize(0, dimension);
                                                tvQty.setTextSize(0, dimension);
                                                tvPrice.setTextSize(0, dimension);
                                                tvDiscount.setTextSize(0, dimension);
                                                tvTax.setTextSize(0, dimension);
                                                tvAmount.setTextSize(0, dimension);
                                            }
                                            // Runs after the text size change. Delivery notes hide
                                            // discount, tax, price and amount here, leaving
                                            // description and quantity, and the index column when
                                            // it is on.
                                            applyColumnVisibility(tvDiscount, discountDivider, tvTax, taxDivider, tvDescription, tvPrice,
                                                    priceDivider, tvAmount, amountDivider, invoice.getDocType(), hasDiscount, hasTax);
                                            int fieldBgColor = LocaleUtils.parseColor(template.getFieldBgColor());
                                            boolean fieldBgIsStroke = template.getFieldBgIsStroke();
                                            // ShapeFactory.background gets the parsed field colour
                                            // and the template's stroke flag, so the same colour
                                            // can give a filled or an outlined field background.
                                            fieldsBackground.setBackground(ShapeFactory.background(drawableFactory, fieldBgColor, fieldBgIsStroke));
                                            // Every column title, including the index, uses the
                                            // field text colour, which is meant to read on the
                                            // field background set above.
                                            int fieldTextColor = LocaleUtils.parseColor(template.getFieldTextColor());
                                            tvDescription.setTextColor(fieldTextColor);
                                            tvQty.setTextColor(fieldTextColor);
                                            tvPrice.setTextColor(fieldTextColor);
                                            tvAmount.setTextColor(fieldTextColor);
                                            tvDiscount.setTextColor(fieldTextColor);
                                            tvTax.setTextColor(fieldTextColor);
                                            tvIndex.setTextColor(fieldTextColor);
                                            // tvAmount.length() counts the characters of the
                                            // inflated title. When it is over 6 and both tax and
                                            // discount columns show, left and right padding are
                                            // set to 0 and gravity 17 (Gravity.CENTER) is applied.
                                            // Example: a 7-character title with both flags true is
                                            // centred; a 6-character one keeps its padding.
                                            if (tvAmount.length() > 6 && hasTax && hasDiscount) {
                                                tvAmount.setPadding(0, tvAmount.getPaddingTop(), 0, tvAmount.getPaddingBottom());
                                                tvAmount.setGravity(17);
                                            }
                                            applyLayoutDirection(layout, invoice);
                                            applyRtlPadding(tvAmount, invoice);
                                            // Type 2 is the column field code; createPage rebuilds
                                            // it through this method with the same flags when its
                                            // view already has a parent.
                                            return new ViewInfo(layout, 2, measureHeight(layout, width));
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
        // Same missing-view report as the other builders; the caller gets null instead of a
        // ViewInfo.
        BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Inflates and binds the page count row, colours its text with the page text colour, and
     * returns it as type 6. The count text itself is not set here. createPage later looks up
     * R.id.tvPageCount in its container to tell whether a page count section was added.
     */
    public final ViewInfo createPageCountInfo(Context context, int width, Template template) {
        PageCountBinding binding = PageCountBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_tpl_page_count, null, false));
        ((TextView) binding.textPageCount).setTextColor(LocaleUtils.parseColor(template.getPageTextColor()));
        ConstraintLayout root = (ConstraintLayout) binding.root;
        // Measured at the page width like every other section, so its height can be counted in a
        // page's height budget.
        return new ViewInfo(root, 6, measureHeight(root, width));
    }

    /**
     * Assembles one page of fixed width and height from a list of sections, adding each ViewInfo
     * view to llTplPageContainer in list order. A view that already has a parent belongs to
     * another page and cannot be added again, so a fresh copy is built from its type code with the
     * matching builder. Afterwards the method sets the page signature frame, page background,
     * status stamp, logo watermark, direction and weight. It returns null if the container layout
     * lacks a required child.
     */
    public final ConstraintLayout createPage(Context context, Invoice invoice, int width, int height, float weight,
            ArrayList<ViewInfo> viewInfoList, boolean hasDiscount, boolean hasTax, AmountFormatter amountFormatter,
            Template template) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_page_container, null, false);
        int missingId = R.id.bottomViewSign;
        View bottomViewSign = ViewUtils.findChildViewById(view, R.id.bottomViewSign);
        if (bottomViewSign != null) {
            missingId = R.id.flLogoWatermark;
            View flLogoWatermark = (FrameLayout) ViewUtils.findChildViewById(view, R.id.flLogoWatermark);
            if (flLogoWatermark != null) {
                missingId = R.id.flTplPageSign;
                View flPageSign = (FrameLayout) ViewUtils.findChildViewById(view, R.id.flTplPageSign);
                if (flPageSign != null) {
                    missingId = R.id.ivLogoWatermark;
                    ImageView ivLogoWatermark = (ImageView) ViewUtils.findChildViewById(view, R.id.ivLogoWatermark);
                    if (ivLogoWatermark != null) {
                        missingId = R.id.ivTplPageBg;
                        ImageView ivPageBg = (ImageView) ViewUtils.findChildViewById(view, R.id.ivTplPageBg);
                        if (ivPageBg != null) {
                            missingId = R.id.ivTplSignature;
                            ImageView ivSignature = (ImageView) ViewUtils.findChildViewById(view, R.id.ivTplSignature);
                            if (ivSignature != null) {
                                missingId = R.id.leftView;
                                if (ViewUtils.findChildViewById(view, R.id.leftView) != null) {
                                    missingId = R.id.llTplPageContainer;
                                    LinearLayout container = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplPageContainer);
                                    if (container != null) {
                                        missingId = R.id.rightView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightView) != null) {
                                        missingId = R.id.rightViewSign;
                                        if (ViewUtils.findChildViewById(view, R.id.rightViewSign) != null) {
                                        missingId = R.id.tvTplPaid;
                                        TextView tvPaid = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPaid);
                                        if (tvPaid != null) {
                                            // The page root must be a ConstraintLayout. Its size
                                            // is fixed at width × height pixels in LinearLayout
                                            // params, and the sections inside are laid out by
                                            // llTplPageContainer.
                                            ConstraintLayout page = (ConstraintLayout) view;
                                            page.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                                            Iterator<ViewInfo> iterator = viewInfoList.iterator();
                                            // watermarkTopMargin stays 0 unless a header section
                                            // is added while the watermark setting is on. hasTerms
                                            // records whether a terms section (type 5), even the
                                            // empty placeholder from createTermsInfo, was added to
                                            // this page.
                                            int watermarkTopMargin = 0;
                                            boolean hasTerms = false;
                                            while (iterator.hasNext()) {
                                                ViewInfo info = iterator.next();
                                                // A view with no parent is the one built and
                                                // measured earlier, so it is added as is with all
                                                // its texts and settings.
                                                if (info.getView().getParent() == null) {
                                                    container.addView(info.getView());
                                                    // Of the parentless views, only the header affects
                                                    // the watermark and only terms set hasTerms; every
                                                    // other type is simply added.
                                                    int viewType = info.getViewType();
                                                    if (viewType == 0) {
                                                        if (this.businessLogoWatermark) {
                                                            int measureHeight = info.getMeasureHeight();
                                                            int type = template.getType();
                                                            // The watermark offset is the header's measured
                                                            // height minus 60 px for template types 0, 1 and 2,
                                                            // or minus 85 px for any other type. Example: a 300
                                                            // px header gives 240 for type 1 and 215 for type 3.
                                                            // A header of 60 px or less gives 0 or less, which
                                                            // the watermark step later ignores.
                                                            watermarkTopMargin = type != 0 && type != 1 && type != 2 ? measureHeight - 85 : measureHeight - 60;
                                                        }
                                                    } else if (viewType == 5) {
                                                        hasTerms = true;
                                                    }
                                                } else {
                                                    // A copy is built with the same arguments as the
                                                    // first build. The original ViewInfo's stored height
                                                    // is still used, for example for the watermark
                                                    // offset, rather than measuring the copy.
                                                    switch (info.getViewType()) {
                                                        case 0:
                                                            // The rebuilt header is a new view from
                                                            // createHeaderInfo, so it gets the same texts and
                                                            // colours as the original without moving the
                                                            // original out of its page.
                                                            container.addView(createHeaderInfo(context, invoice, width, template).getView());
                                                            if (this.businessLogoWatermark) {
                                                                watermarkTopMargin = info.getMeasureHeight();
                                                                int type = template.getType();
                                                                if (type != 0 && type != 1 && type != 2) {
                                                                    watermarkTopMargin -= 85;
                                                                } else {
                                                                    watermarkTopMargin -= 60;
                                                                }
                                                            }
                                                            break;
                                                        case 1:
                                                            container.addView(createAddressInfo(context, invoice, width, template).getView());
                                                            break;
                                                        case 2:
                                                            container.addView(createItemFieldsInfo(context, invoice, width, template, hasDiscount, hasTax).getView());
                                                            break;
                                                        case 3:
                                                            // The copy comes from createItemRowInfo, so it holds
                                                            // only what that method sets: columns, dividers and
                                                            // background, without any values written to the
                                                            // original row view after it was built.
                                                            container.addView(createItemRowInfo(context, invoice.getDocType(), width, template, hasDiscount, hasTax).getView());
                                                            break;
                                                        case 4:
                                                            container.addView(createTotalsInfo(context, invoice, width, template, hasDiscount, hasTax, amountFormatter).getView());
                                                            break;
                                                        case 5:
                                                            container.addView(createTermsInfo(context, invoice, width, template).getView());
                                                            hasTerms = true;
                                                            break;
                                                        case 6:
                                                            container.addView(createPageCountInfo(context, width, template).getView());
                                                            break;
                                                        case 7:
                                                            // A new weighted, zero-size spacer, since the
                                                            // original is already inside another page's
                                                            // container.
                                                            container.addView(createSpacerInfo(context).getView());
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                            // The page signature frame is changed only on pages
                                            // where a terms section was added. Other pages keep
                                            // flTplPageSign as the page layout declares it.
                                            if (hasTerms) {
                                                // When the signature is drawn below the totals, the
                                                // page frame is hidden. Sample invoices ignore the
                                                // setting and use the frame, matching the
                                                // isSampleInvoice check in createTotalsInfo.
                                                if (this.signatureBelowTotal && !invoice.isSampleInvoice()) {
                                                    flPageSign.setVisibility(8);
                                                } else {
                                                    Signature signature = invoice.getSignature();
                                                    if (signature != null) {
                                                        Bitmap bitmap;
                                                        // An auto-bold signature is decoded and then passed
                                                        // to BitmapUtils.embolden with 3.0f. If decoding
                                                        // gives null, null is set as the image and no
                                                        // emboldening runs.
                                                        if (signature.getMakeAutoBold()) {
                                                            Bitmap decoded = BitmapUtils.decode(signature.getSignatureData());
                                                            bitmap = decoded != null ? BitmapUtils.embolden(decoded, 3.0f) : null;
                                                        } else {
                                                            bitmap = BitmapUtils.decode(signature.getSignatureData());
                                                        }
                                                        ivSignature.setImageBitmap(bitmap);
                                                        // findViewById runs on the container after every
                                                        // section has been added, so any page count section
                                                        // in the list counts here. The bottom spacer's
                                                        // height is then multiplied by 2.1 and truncated;
                                                        // example: 40 px becomes 84.
                                                        if ((TextView) container.findViewById(R.id.tvPageCount) != null) {
                                                            ViewGroup.LayoutParams layoutParams = bottomViewSign.getLayoutParams();
                                                            layoutParams.height = (int) (layoutParams.height * 2.1);
                                                        }
                                                    }
                                                    // The frame is shown whenever a signature object
                                                    // exists, even if its bitmap failed to decode, and
                                                    // hidden when there is no signature.
                                                    flPageSign.setVisibility(invoice.getSignature() != null ? 0 : 8);
                                                }
                                            }
                                            // The page background is used only when
                                            // getPageBgInfo() and its background string are
                                            // non-null and the string is non-empty; otherwise
                                            // ivTplPageBg keeps its inflated state. Page
                                            // backgrounds go through
                                            // LocaleUtils.normalizePageBackground, while header
                                            // backgrounds use resolveBackground.
                                            BackgroundInfo pageBgInfo = template.getPageBgInfo();
                                            if (pageBgInfo != null) {
                                                String background = pageBgInfo.getBackground();
                                                if (background != null && background.length() > 0) {
                                                    applyBackground(context, LocaleUtils.normalizePageBackground(pageBgInfo.getBackground()), ivPageBg, invoice);
                                                    Integer scaleType = pageBgInfo.getScaleType();
                                                    // Scale type 1 maps to FIT_START, 2 to FIT_CENTER, 3
                                                    // to FIT_END and 4 to CENTER_CROP. Null or any other
                                                    // value falls back to FIT_CENTER.
                                                    ivPageBg.setScaleType((scaleType != null && scaleType.intValue() == 1) ? ImageView.ScaleType.FIT_START
                                                            : (scaleType != null && scaleType.intValue() == 2) ? ImageView.ScaleType.FIT_CENTER
                                                            : (scaleType != null && scaleType.intValue() == 3) ? ImageView.ScaleType.FIT_END
                                                            : (scaleType != null && scaleType.intValue() == 4) ? ImageView.ScaleType.CENTER_CROP
                                                            : ImageView.ScaleType.FIT_CENTER);
                                                }
                                            }
                                            // The stamp starts hidden and is shown only in the two
                                            // cases below; every other case leaves it GONE.
                                            tvPaid.setVisibility(8);
                                            DocType docType = invoice.getDocType();
                                            // Case numbers come from DocTypeSwitchMap.VALUES
                                            // indexed by the DocType's ordinal, not from the enum
                                            // constants directly, so that table decides which
                                            // document kind reaches each case.
                                            switch (DocTypeSwitchMap.VALUES[docType.ordinal()]) {
                                                case 1:
                                                    // Case 1 shows the approved text only when the
                                                    // business turns on the estimate stamp and the
                                                    // estimate status is APPROVED; any other status
                                                    // leaves the stamp hidden.
                                                    if (invoice.getBusinessInfo().getApprovedStampOnEstimate() && invoice.getEstimateStatus() == Estimate.EstimateStatus.APPROVED) {
                                                        tvPaid.setVisibility(0);
                                                        tvPaid.setText(context.getString(R.string.text_approved));
                                                    }
                                                    break;
                                                case 2:
                                                    // Case 2 needs the business paid stamp setting and
                                                    // any status other than UNPAID. The text reads paid
                                                    // for PAID and partially paid for every other status
                                                    // that passes.
                                                    if (invoice.getBusinessInfo().getPaidStampOnInvoice() && invoice.getInvoiceStatus() != Invoice.InvoiceStatus.UNPAID) {
                                                        tvPaid.setVisibility(0);
                                                        tvPaid.setText(invoice.getInvoiceStatus() == Invoice.InvoiceStatus.PAID ? context.getString(R.string.text_paid) : context.getString(R.string.text_paid_partially));
                                                    }
                                                    break;
                                                case 3:
                                                    tvPaid.setVisibility(8);
                                                    break;
                                                default:
                                                    tvPaid.setVisibility(8);
                                                    break;
                                            }
                                            // The watermark needs three things: the setting on,
                                            // logo bytes present, and a logo that is not the
                                            // default one. If any is missing, flLogoWatermark is
                                            // hidden.
                                            if (this.businessLogoWatermark) {
                                                byte[] businessLogo = invoice.getBusinessInfo().getBusinessLogo();
                                                if (businessLogo != null) {
                                                    if (!invoice.getBusinessInfo().isDefaultLogo()) {
                                                        flLogoWatermark.setVisibility(0);
                                                        // BitmapFactory.decodeByteArray returns null for
                                                        // bytes it cannot decode. The image view then may
                                                        // hold no drawable, and the grey filter step below
                                                        // is skipped.
                                                        ivLogoWatermark.setImageBitmap(BitmapFactory.decodeByteArray(businessLogo, 0, businessLogo.length));
                                                        Drawable drawable = ivLogoWatermark.getDrawable();
                                                        if (drawable != null) {
                                                            ColorMatrix colorMatrix = new ColorMatrix();
                                                            // A saturation of 0 removes all colour, so the
                                                            // watermark logo is drawn in greys.
                                                            colorMatrix.setSaturation(0.0f);
                                                            drawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                                                        }
                                                        // Only a positive offset is applied, so a page
                                                        // without a header, or with a header of 60 or 85 px
                                                        // or less, keeps the layout's own margin. The cast
                                                        // needs ivLogoWatermark's layout params to be
                                                        // FrameLayout params.
                                                        if (watermarkTopMargin > 0) {
                                                            ViewGroup.LayoutParams layoutParams = ivLogoWatermark.getLayoutParams();
                                                            ((FrameLayout.LayoutParams) layoutParams).setMargins(0, watermarkTopMargin, 0, 0);
                                                        }
                                                    } else {
                                                        flLogoWatermark.setVisibility(8);
                                                    }
                                                } else {
                                                    flLogoWatermark.setVisibility(8);
                                                }
                                            } else {
                                                flLogoWatermark.setVisibility(8);
                                            }
                                            // Direction is set on the page root after every
                                            // section is added, so sections built without their
                                            // own direction call, such as terms and rows, can
                                            // follow it.
                                            applyLayoutDirection(page, invoice);
                                            // PageLayoutUtils.applyWeight runs last, on the
                                            // finished page, with the weight the caller passed.
                                            PageLayoutUtils.applyWeight(page, weight);
                                            return page;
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
        // Reports the first missing container child and returns null; no sections are added in
        // that case.
        BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Builds the terms section (type 5): the terms text with its label, page-coloured text, and
     * space beside it for the signature. With no terms and no signature it returns an empty
     * zero-size placeholder instead, still of type 5. Spacing changes with an advance payment and
     * with where the signature is drawn.
     */
    public final ViewInfo createTermsInfo(Context context, Invoice invoice, int width, Template template) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_terms, null, false);
        int missingId = R.id.bottomDivider;
        if (ViewUtils.findChildViewById(view, R.id.bottomDivider) != null) {
            missingId = R.id.ivSignatureSpace;
            ImageView ivSignatureSpace = (ImageView) ViewUtils.findChildViewById(view, R.id.ivSignatureSpace);
            if (ivSignatureSpace != null) {
                missingId = R.id.leftTopView;
                if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                    missingId = R.id.llTplTerms;
                    View llTerms = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplTerms);
                    if (llTerms != null) {
                        missingId = R.id.rightTopView;
                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                            missingId = R.id.topView;
                            View topView = ViewUtils.findChildViewById(view, R.id.topView);
                            if (topView != null) {
                                missingId = R.id.topViewTerm;
                                View topViewTerm = ViewUtils.findChildViewById(view, R.id.topViewTerm);
                                if (topViewTerm != null) {
                                    missingId = R.id.tvTplTermsConditions;
                                    TextView tvTermsConditions = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTermsConditions);
                                    if (tvTermsConditions != null) {
                                        missingId = R.id.tvTplTermsText;
                                        TextView tvTermsText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTermsText);
                                        if (tvTermsText != null) {
                                        missingId = R.id.viewDividerTerms;
                                        View viewDividerTerms = ViewUtils.findChildViewById(view, R.id.viewDividerTerms);
                                        if (viewDividerTerms != null) {
                                        missingId = R.id.viewDividerTermsHeight;
                                        View viewDividerTermsHeight = ViewUtils.findChildViewById(view, R.id.viewDividerTermsHeight);
                                        if (viewDividerTermsHeight != null) {
                                            // The root must be a ConstraintLayout. If the
                                            // empty-placeholder path is taken below, this layout,
                                            // with any spacing already changed, is dropped.
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            BigDecimal totalAdvanceAmount = invoice.getTotalAdvanceAmount();
                                            // A null advance counts as zero. An advance above zero
                                            // sets the top spacer to activity_margin_4dp and both
                                            // divider spacers to activity_margin_10dp, each only
                                            // when that view has layout params.
                                            if ((totalAdvanceAmount == null ? BigDecimal.ZERO : totalAdvanceAmount).compareTo(BigDecimal.ZERO) > 0) {
                                                ViewGroup.LayoutParams layoutParams = topViewTerm.getLayoutParams();
                                                if (layoutParams != null) {
                                                    layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_4dp);
                                                }
                                                ViewGroup.LayoutParams layoutParams1 = viewDividerTerms.getLayoutParams();
                                                if (layoutParams1 != null) {
                                                    layoutParams1.height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_10dp);
                                                }
                                                ViewGroup.LayoutParams layoutParams2 = viewDividerTermsHeight.getLayoutParams();
                                                if (layoutParams2 != null) {
                                                    layoutParams2.height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_10dp);
                                                }
                                            }
                                            // Both the terms label and text use the page text
                                            // colour, like the address block.
                                            int textColor = LocaleUtils.parseColor(template.getPageTextColor());
                                            tvTermsConditions.setTextColor(textColor);
                                            tvTermsText.setTextColor(textColor);
                                            // Both an empty terms list and a null signature are
                                            // needed for the placeholder. Its height is
                                            // measureHeight's value for a bare View with 0×0
                                            // params, which is 0 for a view with no minimum height
                                            // or background. createPage still treats it as a terms
                                            // section.
                                            if (invoice.getTermsConditionsList().isEmpty() && invoice.getSignature() == null) {
                                                View emptyView = new View(context);
                                                emptyView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                                                return new ViewInfo(emptyView, 5, measureHeight(emptyView, width));
                                            }
                                            // Whatever wz.U returns for the terms list goes to
                                            // setTextOrHide with the label. A null result keeps
                                            // both views as inflated; an empty one hides both.
                                            setTextOrHide(tvTermsConditions, wz.U(invoice.getTermsConditionsList(), "\n", null, null, new ItemTextMapper(26), 30), tvTermsText);
                                            // With the signature drawn below the totals on a
                                            // non-sample invoice, the terms take the full width.
                                            // End padding and both top spacers shrink to
                                            // activity_margin_1dp, both divider spacers become
                                            // activity_margin_11dp, and the signature space is
                                            // hidden. topViewTerm and topView are used without a
                                            // null check on their params.
                                            if (this.signatureBelowTotal && !invoice.isSampleInvoice()) {
                                                llTerms.setPadding(llTerms.getPaddingLeft(), llTerms.getPaddingTop(), context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp), llTerms.getPaddingBottom());
                                                topViewTerm.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp);
                                                topView.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp);
                                                ViewGroup.LayoutParams layoutParams = viewDividerTerms.getLayoutParams();
                                                if (layoutParams != null) {
                                                    layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_11dp);
                                                }
                                                ViewGroup.LayoutParams layoutParams1 = viewDividerTermsHeight.getLayoutParams();
                                                if (layoutParams1 != null) {
                                                    layoutParams1.height = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_11dp);
                                                }
                                                ivSignatureSpace.setVisibility(8);
                                            } else {
                                                // Otherwise, the signature space gets the
                                                // signature_width dimension when a signature with
                                                // data exists. With no signature or no data it is
                                                // hidden and the end padding is set to
                                                // activity_margin_1dp, as in the branch above.
                                                Signature signature = invoice.getSignature();
                                                if (signature != null && signature.getSignatureData() != null) {
                                                    ivSignatureSpace.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.signature_width);
                                                } else {
                                                    ivSignatureSpace.setVisibility(8);
                                                    llTerms.setPadding(llTerms.getPaddingLeft(), llTerms.getPaddingTop(), context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_1dp), llTerms.getPaddingBottom());
                                                }
                                            }
                                            // Type 5 tells createPage this page carries terms,
                                            // which decides whether the page's signature frame is
                                            // handled.
                                            return new ViewInfo(layout, 5, measureHeight(layout, width));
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
        BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Builds the totals section (type 4). For delivery notes it hides the money parts and shows
     * only notes. For other documents it shows each total row according to its amount, along with
     * payment methods and notes, lines its filler columns up with the item table, and anchors the
     * payment text and totals block to a column divider. It also marks partial payment and, when
     * set, draws the signature here. Returns null with a report if a required child is missing.
     */
    public final ViewInfo createTotalsInfo(Context context, Invoice invoice, int width, Template template,
            boolean hasDiscount, boolean hasTax, AmountFormatter amountFormatter) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tpl_total, null, false);
        int missingId = R.id.dividerAdvanceTotal;
        View dividerAdvanceTotal = ViewUtils.findChildViewById(view, R.id.dividerAdvanceTotal);
        if (dividerAdvanceTotal != null) {
            missingId = R.id.dividerDiscountTotal;
            View dividerDiscountTotal = ViewUtils.findChildViewById(view, R.id.dividerDiscountTotal);
            if (dividerDiscountTotal != null) {
                missingId = R.id.dividerGrandTotal;
                View dividerGrandTotal = ViewUtils.findChildViewById(view, R.id.dividerGrandTotal);
                if (dividerGrandTotal != null) {
                    missingId = R.id.dividerRoundOff;
                    View dividerRoundOff = ViewUtils.findChildViewById(view, R.id.dividerRoundOff);
                    if (dividerRoundOff != null) {
                        missingId = R.id.dividerShippingTotal;
                        View dividerShippingTotal = ViewUtils.findChildViewById(view, R.id.dividerShippingTotal);
                        if (dividerShippingTotal != null) {
                            missingId = R.id.dividerTaxTotal;
                            View dividerTaxTotal = ViewUtils.findChildViewById(view, R.id.dividerTaxTotal);
                            if (dividerTaxTotal != null) {
                                missingId = R.id.ivTplSignature;
                                ImageView ivSignature = (ImageView) ViewUtils.findChildViewById(view, R.id.ivTplSignature);
                                if (ivSignature != null) {
                                    missingId = R.id.leftDivider;
                                    if (ViewUtils.findChildViewById(view, R.id.leftDivider) != null) {
                                        missingId = R.id.leftTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.leftTopView) != null) {
                                        missingId = R.id.llTplAdvanceTotal;
                                        View llAdvanceTotal = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplAdvanceTotal);
                                        if (llAdvanceTotal != null) {
                                        missingId = R.id.llTplDiscountTotal;
                                        View llDiscountTotal = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplDiscountTotal);
                                        if (llDiscountTotal != null) {
                                        missingId = R.id.llTplRoundOff;
                                        View llRoundOff = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplRoundOff);
                                        if (llRoundOff != null) {
                                        missingId = R.id.llTplShippingTotal;
                                        View llShippingTotal = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplShippingTotal);
                                        if (llShippingTotal != null) {
                                        missingId = R.id.llTplSubtotal;
                                        View llSubtotal = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplSubtotal);
                                        if (llSubtotal != null) {
                                        missingId = R.id.llTplTaxTotal;
                                        View llTaxTotal = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplTaxTotal);
                                        if (llTaxTotal != null) {
                                        missingId = R.id.llTplTotal;
                                        View llTotal = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplTotal);
                                        if (llTotal != null) {
                                        missingId = R.id.llTplTotalDue;
                                        View llTotalDue = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplTotalDue);
                                        if (llTotalDue != null) {
                                        missingId = R.id.llTplTotalStat;
                                        View llTotalStat = (LinearLayout) ViewUtils.findChildViewById(view, R.id.llTplTotalStat);
                                        if (llTotalStat != null) {
                                        missingId = R.id.rightDivider;
                                        if (ViewUtils.findChildViewById(view, R.id.rightDivider) != null) {
                                        missingId = R.id.rightTopView;
                                        if (ViewUtils.findChildViewById(view, R.id.rightTopView) != null) {
                                        missingId = R.id.textPartiallyPaid;
                                        TextView textPartiallyPaid = (TextView) ViewUtils.findChildViewById(view, R.id.textPartiallyPaid);
                                        if (textPartiallyPaid != null) {
                                        missingId = R.id.tvTplAdvance;
                                        TextView tvAdvance = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplAdvance);
                                        if (tvAdvance != null) {
                                        missingId = R.id.tvTplAdvanceText;
                                        TextView tvAdvanceText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplAdvanceText);
                                        if (tvAdvanceText != null) {
                                        missingId = R.id.tvTplDiscountText;
                                        TextView tvDiscountText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplDiscountText);
                                        if (tvDiscountText != null) {
                                        missingId = R.id.tvTplDiscountTotal;
                                        TextView tvDiscountTotal = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplDiscountTotal);
                                        if (tvDiscountTotal != null) {
                                        missingId = R.id.tvTplNote;
                                        TextView tvNote = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplNote);
                                        if (tvNote != null) {
                                        missingId = R.id.tvTplNoteText;
                                        TextView tvNoteText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplNoteText);
                                        if (tvNoteText != null) {
                                        missingId = R.id.tvTplPaymentMethod;
                                        TextView tvPaymentMethod = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPaymentMethod);
                                        if (tvPaymentMethod != null) {
                                        missingId = R.id.tvTplPaymentMethodText;
                                        TextView tvPaymentMethodText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplPaymentMethodText);
                                        if (tvPaymentMethodText != null) {
                                        missingId = R.id.tvTplRoundOff;
                                        TextView tvRoundOff = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplRoundOff);
                                        if (tvRoundOff != null) {
                                        missingId = R.id.tvTplRoundOffText;
                                        TextView tvRoundOffText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplRoundOffText);
                                        if (tvRoundOffText != null) {
                                        missingId = R.id.tvTplShipping;
                                        TextView tvShipping = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplShipping);
                                        if (tvShipping != null) {
                                        missingId = R.id.tvTplShippingText;
                                        TextView tvShippingText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplShippingText);
                                        if (tvShippingText != null) {
                                        missingId = R.id.tvTplSubtotal;
                                        TextView tvSubtotal = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplSubtotal);
                                        if (tvSubtotal != null) {
                                        missingId = R.id.tvTplSubtotalText;
                                        TextView tvSubtotalText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplSubtotalText);
                                        if (tvSubtotalText != null) {
                                        missingId = R.id.tvTplTaxText;
                                        TextView tvTaxText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTaxText);
                                        if (tvTaxText != null) {
                                        missingId = R.id.tvTplTaxTotal;
                                        TextView tvTaxTotal = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTaxTotal);
                                        if (tvTaxTotal != null) {
                                        missingId = R.id.tvTplTotal;
                                        TextView tvTotal = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTotal);
                                        if (tvTotal != null) {
                                        missingId = R.id.tvTplTotalDue;
                                        TextView tvTotalDue = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTotalDue);
                                        if (tvTotalDue != null) {
                                        missingId = R.id.tvTplTotalDueText;
                                        TextView tvTotalDueText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTotalDueText);
                                        if (tvTotalDueText != null) {
                                        missingId = R.id.tvTplTotalText;
                                        TextView tvTotalText = (TextView) ViewUtils.findChildViewById(view, R.id.tvTplTotalText);
                                        if (tvTotalText != null) {
                                        missingId = R.id.viewAmountColumn;
                                        View viewAmountColumn = ViewUtils.findChildViewById(view, R.id.viewAmountColumn);
                                        if (viewAmountColumn != null) {
                                        missingId = R.id.viewAmountColumnDivider;
                                        View viewAmountColumnDivider = ViewUtils.findChildViewById(view, R.id.viewAmountColumnDivider);
                                        if (viewAmountColumnDivider != null) {
                                        missingId = R.id.viewDescription;
                                        View viewDescription = (TextView) ViewUtils.findChildViewById(view, R.id.viewDescription);
                                        if (viewDescription != null) {
                                        missingId = R.id.viewDiscountColumn;
                                        View viewDiscountColumn = ViewUtils.findChildViewById(view, R.id.viewDiscountColumn);
                                        if (viewDiscountColumn != null) {
                                        missingId = R.id.viewDiscountColumnDivider;
                                        View viewDiscountColumnDivider = ViewUtils.findChildViewById(view, R.id.viewDiscountColumnDivider);
                                        if (viewDiscountColumnDivider != null) {
                                        missingId = R.id.viewIndex;
                                        TextView viewIndex = (TextView) ViewUtils.findChildViewById(view, R.id.viewIndex);
                                        if (viewIndex != null) {
                                        missingId = R.id.viewIndexColumnDivider;
                                        View viewIndexColumnDivider = ViewUtils.findChildViewById(view, R.id.viewIndexColumnDivider);
                                        if (viewIndexColumnDivider != null) {
                                        missingId = R.id.viewPriceColumn;
                                        View viewPriceColumn = ViewUtils.findChildViewById(view, R.id.viewPriceColumn);
                                        if (viewPriceColumn != null) {
                                        missingId = R.id.viewPriceColumnDivider;
                                        View viewPriceColumnDivider = ViewUtils.findChildViewById(view, R.id.viewPriceColumnDivider);
                                        if (viewPriceColumnDivider != null) {
                                        missingId = R.id.viewQtyColumn;
                                        if (ViewUtils.findChildViewById(view, R.id.viewQtyColumn) != null) {
                                        missingId = R.id.viewQtyColumnDivider;
                                        if (ViewUtils.findChildViewById(view, R.id.viewQtyColumnDivider) != null) {
                                        missingId = R.id.viewTaxColumn;
                                        View viewTaxColumn = ViewUtils.findChildViewById(view, R.id.viewTaxColumn);
                                        if (viewTaxColumn != null) {
                                        missingId = R.id.viewTaxColumnDivider;
                                        View viewTaxColumnDivider = ViewUtils.findChildViewById(view, R.id.viewTaxColumnDivider);
                                        if (viewTaxColumnDivider != null) {
                                            // The root must be a ConstraintLayout, both for the
                                            // cast and for the constraint changes and layout param
                                            // casts further down.
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            // The delivery note path hides the totals block,
                                            // payment method and partial payment text, and does
                                            // not call applyColumnVisibility, so the column filler
                                            // views keep their inflated visibility and weights.
                                            if (invoice.getDocType() == DocType.DELIVERY_NOTE) {
                                                llTotalStat.setVisibility(8);
                                                tvPaymentMethodText.setVisibility(8);
                                                tvPaymentMethod.setVisibility(8);
                                                textPartiallyPaid.setVisibility(8);
                                                List<NoteItem> noteList = invoice.getNoteList();
                                                // Notes are built with wz.U only when the list is
                                                // non-null. A null list passes null to
                                                // setTextOrHide, which leaves the note views as
                                                // inflated.
                                                setTextOrHide(tvNote, noteList != null ? wz.U(noteList, "\n", null, null, new ItemTextMapper(27), 30) : null, tvNoteText);
                                                // The g40 calls take the layout and the two note
                                                // view ids, then apply back to the layout. After
                                                // that the layout's constraint set is cleared and a
                                                // new layout pass is requested.
                                                g40 constraintSet = new g40();
                                                constraintSet.c(layout);
                                                constraintSet.b(tvNote.getId());
                                                constraintSet.b(tvNoteText.getId());
                                                constraintSet.d(tvNote.getId());
                                                constraintSet.d(tvNoteText.getId());
                                                constraintSet.a(layout);
                                                layout.setConstraintSet(null);
                                                layout.requestLayout();
                                            } else {
                                                // A null advance is taken as zero. The tax, discount
                                                // and shipping totals are compared directly, so
                                                // those getters must return non-null values.
                                                BigDecimal totalAdvanceAmount = invoice.getTotalAdvanceAmount();
                                                if (totalAdvanceAmount == null) {
                                                    totalAdvanceAmount = BigDecimal.ZERO;
                                                }
                                                BigDecimal totalTaxAmount = invoice.getTotalTaxAmount();
                                                BigDecimal zero = BigDecimal.ZERO;
                                                boolean hasAdjustments;
                                                // hasAdjustments is true when any of tax, discount
                                                // or shipping is above zero. Example: tax 0,
                                                // discount 5, shipping 0 gives true; all three 0
                                                // gives false. It decides whether a separate grand
                                                // total row and the subtotal appear.
                                                if (totalTaxAmount.compareTo(zero) <= 0
                                                        && invoice.getTotalDiscountAmount().compareTo(zero) <= 0
                                                        && invoice.getTotalShippingAmount().compareTo(zero) <= 0) {
                                                    hasAdjustments = false;
                                                } else {
                                                    hasAdjustments = true;
                                                }
                                                // The advance, balance due and total rows show only
                                                // for an UNPAID document with an advance above zero.
                                                // Any other status hides the advance and due rows,
                                                // whatever the advance amount. A null balance due is
                                                // shown as zero.
                                                if (totalAdvanceAmount.compareTo(zero) > 0 && invoice.getInvoiceStatus() == Invoice.InvoiceStatus.UNPAID) {
                                                    llAdvanceTotal.setVisibility(0);
                                                    llTotalDue.setVisibility(0);
                                                    dividerAdvanceTotal.setVisibility(0);
                                                    tvAdvance.setText(AmountFormatter.format(amountFormatter, totalAdvanceAmount, invoice.getBusinessInfo().getCurrencyInfo()));
                                                    BigDecimal totalBalanceDue = invoice.getTotalBalanceDue();
                                                    if (totalBalanceDue == null) {
                                                        totalBalanceDue = zero;
                                                    }
                                                    tvTotalDue.setText(AmountFormatter.format(amountFormatter, totalBalanceDue, invoice.getBusinessInfo().getCurrencyInfo()));
                                                    tvTotal.setText(AmountFormatter.format(amountFormatter, invoice.getTotalAmount(), invoice.getBusinessInfo().getCurrencyInfo()));
                                                    // With adjustments, the total row and its divider
                                                    // show. Without them, only the divider is hidden,
                                                    // and llTotal keeps its inflated visibility.
                                                    if (hasAdjustments) {
                                                        llTotal.setVisibility(0);
                                                        dividerGrandTotal.setVisibility(0);
                                                    } else {
                                                        dividerGrandTotal.setVisibility(8);
                                                    }
                                                } else {
                                                    // No advance rows: the advance and due rows and
                                                    // their divider are hidden, and only the total gets
                                                    // text. The grand total divider is left as inflated
                                                    // on this path.
                                                    dividerAdvanceTotal.setVisibility(8);
                                                    llAdvanceTotal.setVisibility(8);
                                                    llTotalDue.setVisibility(8);
                                                    tvTotal.setText(AmountFormatter.format(amountFormatter, invoice.getTotalAmount(), invoice.getBusinessInfo().getCurrencyInfo()));
                                                }
                                                // Filled templates paint the total and total due
                                                // rows with the field background colour, without
                                                // stroke. Stroke templates leave those rows'
                                                // inflated backgrounds unchanged.
                                                if (!template.getFieldBgIsStroke()) {
                                                    int fieldBgColor = LocaleUtils.parseColor(template.getFieldBgColor());
                                                    ShapeFactory shapeFactory = this.drawableFactory;
                                                    llTotal.setBackground(ShapeFactory.background(shapeFactory, fieldBgColor, false));
                                                    llTotalDue.setBackground(ShapeFactory.background(shapeFactory, LocaleUtils.parseColor(template.getFieldBgColor()), false));
                                                }
                                                // Total and total due texts use the field text
                                                // colour, to match the field background behind them;
                                                // every other totals text uses the page text colour
                                                // below.
                                                int fieldTextColor = LocaleUtils.parseColor(template.getFieldTextColor());
                                                tvTotal.setTextColor(fieldTextColor);
                                                tvTotalText.setTextColor(fieldTextColor);
                                                tvTotalDue.setTextColor(fieldTextColor);
                                                tvTotalDueText.setTextColor(fieldTextColor);
                                                int pageTextColor = LocaleUtils.parseColor(template.getPageTextColor());
                                                tvPaymentMethod.setTextColor(pageTextColor);
                                                tvPaymentMethodText.setTextColor(pageTextColor);
                                                tvShippingText.setTextColor(pageTextColor);
                                                tvShipping.setTextColor(pageTextColor);
                                                tvTaxText.setTextColor(pageTextColor);
                                                tvTaxTotal.setTextColor(pageTextColor);
                                                tvDiscountText.setTextColor(pageTextColor);
                                                tvDiscountTotal.setTextColor(pageTextColor);
                                                tvSubtotal.setTextColor(pageTextColor);
                                                tvSubtotalText.setTextColor(pageTextColor);
                                                tvAdvanceText.setTextColor(pageTextColor);
                                                tvAdvance.setTextColor(pageTextColor);
                                                // Payment methods and notes are both given to wz.U
                                                // with a newline argument; setTextOrHide then hides
                                                // each with its label when the result is empty.
                                                setTextOrHide(tvPaymentMethod, wz.U(invoice.getPaymentMethodList(), "\n", null, null, new ItemTextMapper(28), 30), tvPaymentMethodText);
                                                List<NoteItem> noteList = invoice.getNoteList();
                                                // A null note list is replaced by Collections.emptyList() before the
                                                // call, so this branch never passes a null list.
                                                setTextOrHide(tvNote, wz.U(noteList == null ? Collections.emptyList() : noteList, "\n", null, null, new ItemTextMapper(29), 30), tvNoteText);
                                                // The subtotal shows only when it is above zero,
                                                // differs from the total, and there is an
                                                // adjustment. BigDecimal.equals also compares scale,
                                                // so equal amounts written as 100.0 and 100.00 count
                                                // as different here.
                                                BigDecimal subTotalAmount = invoice.getSubTotalAmount();
                                                if (subTotalAmount.compareTo(zero) > 0 && !subTotalAmount.equals(invoice.getTotalAmount()) && hasAdjustments) {
                                                    llSubtotal.setVisibility(0);
                                                    tvSubtotal.setText(AmountFormatter.format(amountFormatter, subTotalAmount, invoice.getBusinessInfo().getCurrencyInfo()));
                                                } else {
                                                    llSubtotal.setVisibility(8);
                                                }
                                                BigDecimal totalDiscountAmount = invoice.getTotalDiscountAmount();
                                                if (totalDiscountAmount.compareTo(zero) > 0) {
                                                    llDiscountTotal.setVisibility(0);
                                                    dividerDiscountTotal.setVisibility(0);
                                                    // Discount shows as "-" followed by
                                                    // AmountFormatter's output for the total discount,
                                                    // so the amount itself is passed as a positive
                                                    // value.
                                                    tvDiscountTotal.setText("-".concat(AmountFormatter.format(amountFormatter, totalDiscountAmount, invoice.getBusinessInfo().getCurrencyInfo())));
                                                    DiscountType discountType = invoice.getDiscount().getDiscountType();
                                                    String discountLabel;
                                                    // Example: a PERCENTAGE discount gives the discount
                                                    // label, a newline, then the percent from
                                                    // AmountFormatter.percent in parentheses. Any other
                                                    // discount type shows the label alone.
                                                    if (discountType == DiscountType.PERCENTAGE) {
                                                        discountLabel = context.getString(R.string.text_tpl_discount) + "\n(" + AmountFormatter.percent(invoice.getDiscount().getDiscountValue()) + ")";
                                                    } else {
                                                        discountLabel = context.getString(R.string.text_tpl_discount);
                                                    }
                                                    tvDiscountText.setText(discountLabel);
                                                } else {
                                                    llDiscountTotal.setVisibility(8);
                                                    dividerDiscountTotal.setVisibility(8);
                                                }
                                                BigDecimal totalTaxAmount1 = invoice.getTotalTaxAmount();
                                                // The tax row shows only for a total tax above zero.
                                                // Its label becomes the tax string, a newline, and
                                                // the wz.U result for the tax list in parentheses.
                                                if (totalTaxAmount1.compareTo(zero) > 0) {
                                                    llTaxTotal.setVisibility(0);
                                                    dividerTaxTotal.setVisibility(0);
                                                    // Line spacing is reset to no extra space and a
                                                    // multiplier of 1.0 on both tax texts before the
                                                    // multi-line label is set.
                                                    tvTaxTotal.setLineSpacing(0.0f, 1.0f);
                                                    tvTaxText.setLineSpacing(0.0f, 1.0f);
                                                    tvTaxTotal.setText(AmountFormatter.format(amountFormatter, totalTaxAmount1, invoice.getBusinessInfo().getCurrencyInfo()));
                                                    String taxes = wz.U(invoice.getTaxList(), "\n", null, null, new TaxTextMapper(0), 30);
                                                    tvTaxText.setText(context.getString(R.string.text_tax) + "\n(" + taxes + ")");
                                                } else {
                                                    llTaxTotal.setVisibility(8);
                                                    dividerTaxTotal.setVisibility(8);
                                                }
                                                // The shipping row shows for any amount above zero,
                                                // but its divider is turned on only when the
                                                // subtotal row is VISIBLE; otherwise the divider
                                                // keeps its inflated visibility.
                                                BigDecimal totalShippingAmount = invoice.getTotalShippingAmount();
                                                if (totalShippingAmount.compareTo(zero) > 0) {
                                                    llShippingTotal.setVisibility(0);
                                                    if (llSubtotal.getVisibility() == 0) {
                                                        dividerShippingTotal.setVisibility(0);
                                                    }
                                                    tvShipping.setText(AmountFormatter.format(amountFormatter, totalShippingAmount, invoice.getBusinessInfo().getCurrencyInfo()));
                                                } else {
                                                    llShippingTotal.setVisibility(8);
                                                    dividerShippingTotal.setVisibility(8);
                                                }
                                                // The round-off row and its divider are always
                                                // hidden on this path, though their texts are still
                                                // resized below when the index column is on.
                                                llRoundOff.setVisibility(8);
                                                dividerRoundOff.setVisibility(8);
                                                // When the index column is shown, the description
                                                // filler is tied to the index divider. All totals
                                                // texts then shrink to text_size_tpl_3_8_dp to match
                                                // the column headers in createItemFieldsInfo. The
                                                // cast below requires viewDescription's layout
                                                // params to be ConstraintLayout params.
                                                if (applyItemIndexVisibility(viewIndex, viewIndexColumnDivider)) {
                                                    ViewGroup.LayoutParams layoutParams = viewDescription.getLayoutParams();
                                                    ((ConstraintLayout.LayoutParams) layoutParams).startToEnd = viewIndexColumnDivider.getId();
                                                    float dimension = context.getResources().getDimension(R.dimen.text_size_tpl_3_8_dp);
                                                    tvSubtotal.setTextSize(0, dimension);
                                                    tvSubtotalText.setTextSize(0, dimension);
                                                    tvTaxTotal.setTextSize(0, dimension);
                                                    tvTaxText.setTextSize(0, dimension);
                                                    tvDiscountTotal.setTextSize(0, dimension);
                                                    tvDiscountText.setTextSize(0, dimension);
                                                    tvShipping.setTextSize(0, dimension);
                                                    tvShippingText.setTextSize(0, dimension);
                                                    tvTotalText.setTextSize(0, dimension);
                                                    tvTotal.setTextSize(0, dimension);
                                                    tvRoundOffText.setTextSize(0, dimension);
                                                    tvRoundOff.setTextSize(0, dimension);
                                                    tvAdvanceText.setTextSize(0, dimension);
                                                    tvAdvance.setTextSize(0, dimension);
                                                    tvTotalDueText.setTextSize(0, dimension);
                                                    tvTotalDue.setTextSize(0, dimension);
                                                }
                                                // The returned mode's ordinal picks the divider that
                                                // the payment method texts end at and the totals
                                                // block llTotalStat starts at. Ordinals 0 and 2 use
                                                // the discount divider, 1 the tax divider, and 3 the
                                                // price divider. Each cast needs ConstraintLayout
                                                // params on these views.
                                                int ordinal = applyColumnVisibility(viewDiscountColumn, viewDiscountColumnDivider, viewTaxColumn,
                                                        viewTaxColumnDivider, viewDescription, viewPriceColumn, viewPriceColumnDivider, viewAmountColumn,
                                                        viewAmountColumnDivider, invoice.getDocType(), hasDiscount, hasTax).ordinal();
                                                if (ordinal != 0) {
                                                    if (ordinal != 1) {
                                                        if (ordinal != 2) {
                                                            if (ordinal != 3) {
                                                                // Any other ordinal calls u41.q() and returns null,
                                                                // so the divider colours, signature and measuring
                                                                // below are skipped.
                                                                u41.q();
                                                                return null;
                                                            }
                                                            ViewGroup.LayoutParams layoutParams = tvPaymentMethodText.getLayoutParams();
                                                            ((ConstraintLayout.LayoutParams) layoutParams).endToStart = viewPriceColumnDivider.getId();
                                                            ViewGroup.LayoutParams layoutParams1 = tvPaymentMethod.getLayoutParams();
                                                            ((ConstraintLayout.LayoutParams) layoutParams1).endToStart = viewPriceColumnDivider.getId();
                                                            ViewGroup.LayoutParams layoutParams2 = llTotalStat.getLayoutParams();
                                                            ((ConstraintLayout.LayoutParams) layoutParams2).startToEnd = viewPriceColumnDivider.getId();
                                                        } else {
                                                            ViewGroup.LayoutParams layoutParams = tvPaymentMethodText.getLayoutParams();
                                                            ((ConstraintLayout.LayoutParams) layoutParams).endToStart = viewDiscountColumnDivider.getId();
                                                            ViewGroup.LayoutParams layoutParams1 = tvPaymentMethod.getLayoutParams();
                                                            ((ConstraintLayout.LayoutParams) layoutParams1).endToStart = viewDiscountColumnDivider.getId();
                                                            ViewGroup.LayoutParams layoutParams2 = llTotalStat.getLayoutParams();
                                                            ((ConstraintLayout.LayoutParams) layoutParams2).startToEnd = viewDiscountColumnDivider.getId();
                                                        }
                                                    } else {
                                                        ViewGroup.LayoutParams layoutParams = tvPaymentMethodText.getLayoutParams();
                                                        ((ConstraintLayout.LayoutParams) layoutParams).endToStart = viewTaxColumnDivider.getId();
                                                        ViewGroup.LayoutParams layoutParams1 = tvPaymentMethod.getLayoutParams();
                                                        ((ConstraintLayout.LayoutParams) layoutParams1).endToStart = viewTaxColumnDivider.getId();
                                                        ViewGroup.LayoutParams layoutParams2 = llTotalStat.getLayoutParams();
                                                        ((ConstraintLayout.LayoutParams) layoutParams2).startToEnd = viewTaxColumnDivider.getId();
                                                    }
                                                } else {
                                                    ViewGroup.LayoutParams layoutParams = tvPaymentMethodText.getLayoutParams();
                                                    ((ConstraintLayout.LayoutParams) layoutParams).endToStart = viewDiscountColumnDivider.getId();
                                                    ViewGroup.LayoutParams layoutParams1 = tvPaymentMethod.getLayoutParams();
                                                    ((ConstraintLayout.LayoutParams) layoutParams1).endToStart = viewDiscountColumnDivider.getId();
                                                    ViewGroup.LayoutParams layoutParams2 = llTotalStat.getLayoutParams();
                                                    ((ConstraintLayout.LayoutParams) layoutParams2).startToEnd = viewDiscountColumnDivider.getId();
                                                }
                                                // All six totals dividers take the item divider
                                                // colour, the same colour as the item row's grid
                                                // lines, including the round-off divider that stays
                                                // hidden.
                                                int dividerColor = LocaleUtils.parseColor(template.getItemDividerColor());
                                                dividerDiscountTotal.setBackgroundColor(dividerColor);
                                                dividerShippingTotal.setBackgroundColor(dividerColor);
                                                dividerTaxTotal.setBackgroundColor(dividerColor);
                                                dividerGrandTotal.setBackgroundColor(dividerColor);
                                                dividerRoundOff.setBackgroundColor(dividerColor);
                                                dividerAdvanceTotal.setBackgroundColor(dividerColor);
                                                // For a partially paid status, the line shows "*",
                                                // the partially paid text, a space, then the
                                                // formatted partially paid amount; any other status
                                                // hides it.
                                                if (invoice.getInvoiceStatus() == Invoice.InvoiceStatus.PARTIALLY_PAID) {
                                                    textPartiallyPaid.setVisibility(0);
                                                    textPartiallyPaid.setText("*" + context.getString(R.string.text_paid_partially) + " "
                                                            + AmountFormatter.format(amountFormatter, invoice.getPartiallyPaidAmount(), invoice.getBusinessInfo().getCurrencyInfo()));
                                                } else {
                                                    textPartiallyPaid.setVisibility(8);
                                                }
                                                // Only the amount texts get the right-to-left
                                                // padding step, not their labels.
                                                applyRtlPadding(tvSubtotal, invoice);
                                                applyRtlPadding(tvDiscountTotal, invoice);
                                                applyRtlPadding(tvTaxTotal, invoice);
                                                applyRtlPadding(tvShipping, invoice);
                                                applyRtlPadding(tvTotal, invoice);
                                                applyRtlPadding(tvAdvance, invoice);
                                                applyRtlPadding(tvTotalDue, invoice);
                                            }
                                            // Decoding and emboldening work as in createPage. Here
                                            // the image shows whenever a signature object exists.
                                            // It is hidden when there is none, when the setting is
                                            // off, or for a sample invoice, which are the cases
                                            // where createPage uses its own frame.
                                            if (this.signatureBelowTotal && !invoice.isSampleInvoice()) {
                                                Signature signature = invoice.getSignature();
                                                if (signature != null) {
                                                    Bitmap bitmap;
                                                    if (signature.getMakeAutoBold()) {
                                                        Bitmap decoded = BitmapUtils.decode(signature.getSignatureData());
                                                        if (decoded != null) {
                                                            bitmap = BitmapUtils.embolden(decoded, 3.0f);
                                                        } else {
                                                            bitmap = null;
                                                        }
                                                    } else {
                                                        bitmap = BitmapUtils.decode(signature.getSignatureData());
                                                    }
                                                    ivSignature.setImageBitmap(bitmap);
                                                }
                                                ivSignature.setVisibility(invoice.getSignature() != null ? 0 : 8);
                                            } else {
                                                ivSignature.setVisibility(8);
                                            }
                                            // The delivery note path also reaches this line, so
                                            // its section gets right-to-left direction for "ar" as
                                            // well.
                                            applyLayoutDirection(layout, invoice);
                                            // Type 4 is the totals code in the page orders;
                                            // createPage rebuilds it with the same flags and
                                            // formatter when its view already has a parent.
                                            return new ViewInfo(layout, 4, measureHeight(layout, width));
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
        // Reports the first missing totals child and returns null.
        BindingErrors.reportMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Measures with exactly width pixels across and no limit on height, so the result is the
     * height the content needs at that width. The view's own layout params do not set these specs.
     * The measurement stays on the view until its next layout pass.
     */
    public final int measureHeight(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    /**
     * A value starting with "#" is taken as a colour and set as the view's background colour,
     * never mirrored. Any other value is loaded as a drawable through drawableFactory, set as the
     * image, and mirrored horizontally for "ar". Example: "#FFFFFF" takes the colour path; any
     * other string takes the drawable path.
     */
    public final void applyBackground(Context context, String background, ImageView view, Invoice invoice) {
        if (background.startsWith("#")) {
            view.setBackgroundColor(LocaleUtils.parseColor(background));
            return;
        }
        view.setImageDrawable(drawableFactory.loadDrawable(context, background));
        if ("ar".equalsIgnoreCase(invoice.getBusinessInfo().getLanguageInfo().getLanguageCode())) {
            view.setScaleX(-1.0f);
        }
    }

    /**
     * Hides both logo views and the sample logo frame, then shows the one that fits. Sample
     * invoices show the sample frame and, when a background colour and a logo shape are set, a
     * 50×50 GradientDrawable: an oval for shape 1, otherwise a rectangle with 5 px corners. Other
     * invoices use the circle view for shape 1 and the square view otherwise, showing the business
     * logo only when it is present and not the default one.
     */
    public final void setupLogo(Invoice invoice, Template template, ShapeableImageView logoCircle,
            ShapeableImageView logoSquare, FrameLayout sampleLogoLayout, ImageView sampleLogoView,
            TextView sampleLogoText, View logoMargin) {
        logoCircle.setVisibility(8);
        logoSquare.setVisibility(8);
        sampleLogoLayout.setVisibility(8);
        int shape = 0;
        // The margin is shown first and hidden again further down only for a non-sample invoice
        // with no usable logo.
        if (logoMargin != null) {
            logoMargin.setVisibility(0);
        }
        if (invoice.isSampleInvoice()) {
            sampleLogoLayout.setVisibility(0);
            LogoInfo headerLogoInfo = template.getHeaderLogoInfo();
            if (headerLogoInfo != null) {
                String sampleLogoTextColor = headerLogoInfo.getSampleLogoTextColor();
                // The text colour and the drawable are each set only when their template value is
                // present; missing values keep the layout's defaults.
                if (sampleLogoTextColor != null) {
                    sampleLogoText.setTextColor(LocaleUtils.parseColor(sampleLogoTextColor));
                }
                String sampleLogoBackgroundColor = headerLogoInfo.getSampleLogoBackgroundColor();
                if (sampleLogoBackgroundColor != null) {
                    Number logoShape = headerLogoInfo.getLogoShape();
                    if (logoShape != null) {
                        // Example: logoShape 1 gives shape 1 (GradientDrawable.OVAL). Any other
                        // value keeps 0 (RECTANGLE), which then gets the 5 px corner radius.
                        if (logoShape.intValue() == 1) {
                            shape = 1;
                        }
                        int backgroundColor = LocaleUtils.parseColor(sampleLogoBackgroundColor);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(shape);
                        drawable.setSize(50, 50);
                        drawable.setColor(backgroundColor);
                        if (shape == 0) {
                            drawable.setCornerRadius(5.0f);
                        }
                        sampleLogoView.setImageDrawable(drawable);
                    }
                }
            }
        } else {
            LogoInfo headerLogoInfo = template.getHeaderLogoInfo();
            Integer logoShape;
            ShapeableImageView logoView = logoCircle;
            // A null LogoInfo or a null shape falls to the square view, the same as any shape
            // other than 1.
            if (headerLogoInfo == null || (logoShape = headerLogoInfo.getLogoShape()) == null || logoShape.intValue() != 1) {
                logoView = logoSquare;
            }
            byte[] businessLogo = invoice.getBusinessInfo().getBusinessLogo();
            if (businessLogo != null) {
                // A default logo counts as no logo: nothing is shown and the margin is hidden.
                if (!invoice.getBusinessInfo().isDefaultLogo()) {
                    logoView.setVisibility(0);
                    logoView.setImageBitmap(BitmapFactory.decodeByteArray(businessLogo, 0, businessLogo.length));
                    // The early return leaves logoMargin visible, as it was set at the top.
                    return;
                }
                if (logoMargin != null) {
                    logoMargin.setVisibility(8);
                }
            } else if (logoMargin != null) {
                logoMargin.setVisibility(8);
            }
        }
    }

    /**
     * Shows both views and returns true when the index preference is on; otherwise it hides both
     * (GONE) and returns false. Callers use the result to shrink text or re-anchor the description
     * filler only when the column is present.
     */
    public final boolean applyItemIndexVisibility(TextView indexView, View indexBgView) {
        if (itemIndexInInvoice) {
            indexView.setVisibility(0);
            indexBgView.setVisibility(0);
            return true;
        }
        indexView.setVisibility(8);
        indexBgView.setVisibility(8);
        return false;
    }
}
