/*
 * Builds the data behind invoice screens: the ordered due-term choices read from an integer
 * resource array, the invoice number that follows a given one, and a fully filled sample invoice
 * or delivery note. The sample carries business and client texts from string resources, hard-coded
 * items with precomputed amounts, a discount, one tax, terms, a payment method and, when it can be
 * loaded, a signature image that depends on the locale. Loading that image needs the shared
 * DataHolder values to be set up and passed to FileAccessHelper first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.galvenix.invoiceapp.data.datasources.InvoiceLib;
import com.galvenix.invoiceapp.data.models.base.DataHolder;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InvoiceSamples {
    /**
     * These tag values are also the map keys in buildDueTermsOptions. The values -2, -1, 0 and 1
     * get fixed labels, and any other entry of the resource array is read as a day count.
     */
    static final int DUE_TERM_TAG_CUSTOM = -2;
    static final int DUE_TERM_TAG_DUE_ON_RECEIPT = 0;
    static final int DUE_TERM_TAG_NEXT_DAY = 1;
    private static final int DUE_TERM_TAG_NONE = -1;

    /**
     * Walks the resource array in order and gives each entry a label, and the LinkedHashMap keeps
     * that order. A repeated entry overwrites its label but keeps the position of its first
     * occurrence. An empty array yields an empty map.
     */
    public static final LinkedHashMap<Integer, String> buildDueTermsOptions(Context context) {
        int[] availableDaysOpt = context.getResources().getIntArray(R.array.invoice_due_terms_days);
        LinkedHashMap<Integer, String> termsOptions = new LinkedHashMap();
        for (int dayTerm : availableDaysOpt) {
            if (dayTerm != DUE_TERM_TAG_CUSTOM) {
                if (dayTerm == DUE_TERM_TAG_DUE_ON_RECEIPT) {
                    termsOptions.put(DUE_TERM_TAG_DUE_ON_RECEIPT,
                            context.getString(R.string.text_due_on_receipt)
                    );
                } else if (dayTerm == DUE_TERM_TAG_NEXT_DAY) {
                    termsOptions.put(DUE_TERM_TAG_NEXT_DAY,
                            context.getString(R.string.text_next_day)
                    );
                } else if (dayTerm != DUE_TERM_TAG_NONE) {
                    // Any value other than the four tags, including negatives below -2, is
                    // labelled as the number, a space, then the text_days string, so 15 becomes
                    // "15" followed by that text.
                    termsOptions.put(dayTerm, dayTerm + " " + context.getString(R.string.text_days));
                } else {
                    termsOptions.put(DUE_TERM_TAG_NONE,
                            context.getString(R.string.text_none)
                    );
                }
            } else {
                termsOptions.put(
                        DUE_TERM_TAG_CUSTOM,
                        context.getString(R.string.text_custom)
                );
            }
        }
        return termsOptions;
    }
    /**
     * Splits an invoice number made only of letters followed by digits, adds one to the digits and
     * keeps their width. "INV00041" gives "INV00042", and "INV99999" gives "INV100000" because the
     * width is only a minimum. A number of any other shape, such as "INV-7" or "00041", is
     * replaced by the given series plus "00001".
     */
    public static String buildNextInvoiceNumber(String currentInvoiceNumber, String currentInvoiceSeries) {
        Pattern invoicePattern = Pattern.compile("^([A-Za-z]+)(\\d+)$");
        Matcher matcher = invoicePattern.matcher(currentInvoiceNumber);
        RegexMatch match;
        // With the ^ and $ anchors, find(0) succeeds only when the whole string matches, so a
        // partial match never reaches the parsing below.
        if (!matcher.find(0)) {
            match = null;
        } else {
            match = new RegexMatch(matcher, currentInvoiceNumber);
        }
        if (match != null) {
            MatchResultGroups groups = (MatchResultGroups) match.groups;
            RegexGroup seriesGroup = groups.get(1);
            String extractedSeries = seriesGroup != null ? seriesGroup.value : null;
            if (extractedSeries == null) {
                extractedSeries = currentInvoiceSeries;
            }
            RegexGroup numberGroup = groups.get(2);
            String num = numberGroup != null ? numberGroup.value : null;
            // Kotlin's toIntOrNull returns null for digits beyond the int range, which then counts
            // as 0, so "A12345678901" gives "A00000000001".
            Integer intOrNull = num != null ? kotlin.text.StringsKt.toIntOrNull(num) : null;
            int originalNumber = intOrNull != null ? intOrNull : 0;
            RegexGroup paddingGroup = groups.get(2);
            String valueWithZeros = paddingGroup != null ? paddingGroup.value : null;
            // The padding width is the length of the digit group itself, leading zeros included,
            // so "7" gives width 1 and "0007" gives width 4.
            int paddingNumber = valueWithZeros != null ? valueWithZeros.length() : 0;
            String format = "%0" + paddingNumber + "d";
            Object[] formatArgs = new Object[1];
            formatArgs[0] = originalNumber + 1;
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            String formattedNum = String.format(Locale.ENGLISH, format, Arrays.copyOf(formatArgs, 1));
            return extractedSeries.concat(formattedNum);
        }
        return currentInvoiceSeries.concat("00001");
    }
    /**
     * With isDnote set, the sample becomes a delivery note with its own number, two notes, five
     * more zero-priced items and its own terms text. All money figures are fixed strings and
     * nothing here computes them, so a change to an item price or rate means recomputing the item
     * amounts, subtotal, discount, tax and total by hand.
     */
    public final static Invoice createSampleInvoice(
            Context context,
            CurrencyInfo selectCurrency,
            LanguageInfo selectedLanguage,
            boolean isDnote
    ) {
        String desc;

        // The setters below call methods on the objects returned by getInvoiceDetail,
        // getBusinessInfo, getClientInfo, getItems and the list getters, so those must not be null
        // on a freshly built Invoice.
        Invoice invoice = new Invoice(
                0, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, 0, null, null,
                null, null, null, null, false,
                0L, 0L, null, null, null,
                null, true, Integer.MAX_VALUE, null
        );
        if (isDnote) {
            invoice.setDocType(DocType.DELIVERY_NOTE);
        }
        if (isDnote) {
            // This number fits the pattern used by buildNextInvoiceNumber, so the one after it
            // would be "DLN00002", and likewise for "INV00001".
            invoice.getInvoiceDetail().setNumber("DLN00001");
            List<NoteItem> noteList = invoice.getNoteList();
            // The two notes are added only when the invoice already has a note list. With a null
            // list the delivery note has no notes.
            if (noteList != null) {
                NoteItem noteItemSample = new NoteItem(
                        0, 0, false, null, 0L,
                        0L, 63, null
                );
                desc = context.getString(R.string.text_sample_note);
                noteItemSample.setNote(desc);
                noteList.add(noteItemSample);

                NoteItem noteItemSample2 = new NoteItem(
                        0, 0, false, null, 0L,
                        0L, 63, null
                );
                desc = context.getString(R.string.text_sample_note_two);
                noteItemSample2.setNote(desc);
                noteList.add(noteItemSample2);
            }
        } else {
            invoice.getInvoiceDetail().setNumber("INV00001");
        }
        invoice.getInvoiceDetail().setPoNumber("PO123456");

        desc = context.getString(R.string.text_sample_biz_name);
        invoice.getBusinessInfo().setBusinessName(desc);
        desc = context.getString(R.string.text_sample_biz_addr_l1);
        invoice.getBusinessInfo().setBusinessBillingAddressL1(desc);
        desc = context.getString(R.string.text_sample_biz_addr_l2);
        invoice.getBusinessInfo().setBusinessBillingAddressL2(desc);
        desc = context.getString(R.string.text_sample_biz_email);
        invoice.getBusinessInfo().setBusinessEmail(desc);
        desc = context.getString(R.string.text_sample_biz_website);
        invoice.getBusinessInfo().setBusinessWebsite(desc);
        desc = context.getString(R.string.text_sample_biz_phone);
        invoice.getBusinessInfo().setBusinessPhone(desc);
        invoice.getBusinessInfo().setCurrencyInfo(selectCurrency);
        invoice.getBusinessInfo().setLanguageInfo(selectedLanguage);

        desc = context.getString(R.string.text_sample_client_name);
        invoice.getClientInfo().setClientName(desc);
        desc = context.getString(R.string.text_sample_client_email);
        invoice.getClientInfo().setClientEmail(desc);
        desc = context.getString(R.string.text_sample_client_addr_l1);
        invoice.getClientInfo().setClientBillingAddressL1(desc);
        desc = context.getString(R.string.text_sample_client_addr_l2);
        invoice.getClientInfo().setClientBillingAddressL2(desc);
        desc = context.getString(R.string.text_sample_client_phone);
        invoice.getClientInfo().setClientPhone(desc);

        // Item amounts follow price × quantity, minus the discount, plus tax on the discounted
        // value. Here 211 × 7 = 1477, 5% off is 73.85, leaving 1403.15, and 3% tax of 42.09 brings
        // it to 1445.24.
        Item smartwatch = new Item();
        smartwatch.setItemName("Galaxy Gear Smartwatch");
        smartwatch.setItemPrice(new BigDecimal("211"));
        smartwatch.getItemDiscount().setDiscountType(DiscountType.PERCENTAGE);
        smartwatch.getItemDiscount().setDiscountValue(new BigDecimal("5"));
        smartwatch.setItemQuantity(new BigDecimal("7"));
        smartwatch.setItemAmount(new BigDecimal("1445.24"));
        smartwatch.setItemDiscountAmount(new BigDecimal("73.85"));
        smartwatch.setItemTaxAmount(new BigDecimal("42.09"));
        smartwatch.setItemTaxRate(new BigDecimal("3"));
        invoice.getItems().add(smartwatch);

        // By the same rule, 39 × 25 = 975, less 3% (29.25) is 945.75, plus 12% tax (113.49) is
        // 1059.24.
        Item router = new Item();
        router.setItemName("NetLink Wireless Router");
        router.setItemPrice(new BigDecimal("39"));
        router.getItemDiscount().setDiscountType(DiscountType.PERCENTAGE);
        router.getItemDiscount().setDiscountValue(new BigDecimal("3"));
        router.setItemDiscountAmount(new BigDecimal("29.25"));
        router.setItemQuantity(new BigDecimal("25"));
        router.setItemAmount(new BigDecimal("1059.24"));
        router.setItemTaxAmount(new BigDecimal("113.49"));
        router.setItemTaxRate(new BigDecimal("12"));
        invoice.getItems().add(router);

        // No discount is set here: 127 × 45 = 5715, plus 5% tax of 285.75, gives 6000.75.
        Item headphone = new Item();
        headphone.setItemName("AeroSound Headphone");
        headphone.setItemPrice(new BigDecimal("127"));
        headphone.setItemQuantity(new BigDecimal("45"));
        headphone.setItemAmount(new BigDecimal("6000.75"));
        headphone.setItemTaxAmount(new BigDecimal("285.75"));
        headphone.setItemTaxRate(new BigDecimal("5"));
        invoice.getItems().add(headphone);

        // There is neither discount nor tax here: 387 × 5 = 1935.
        Item laptop = new Item();
        laptop.setItemName("ZenBook Elite Laptop");
        laptop.setItemPrice(new BigDecimal("387"));
        laptop.setItemQuantity(new BigDecimal("5"));
        laptop.setItemAmount(new BigDecimal("1935"));
        laptop.setItemDescription("15-inch Full HD IPS Display, Intel Core i7 14 gen, 32 GB Ram");
        invoice.getItems().add(laptop);
        // The extra delivery-note items have a price and amount of zero, so the fixed subtotal and
        // total below hold for both document types.
        if (isDnote) {
            Item hardDrive = new Item();
            hardDrive.setItemName("External Hard Drive 1TB");
            hardDrive.setItemPrice(new BigDecimal("0"));
            hardDrive.setItemQuantity(new BigDecimal("50"));
            hardDrive.setItemAmount(new BigDecimal("0"));
            invoice.getItems().add(hardDrive);

            Item lanCable = new Item();
            lanCable.setItemName("Ethernet LAN Cable");
            lanCable.setItemPrice(new BigDecimal("0"));
            lanCable.setItemQuantity(new BigDecimal("35"));
            lanCable.setItemAmount(new BigDecimal("0"));
            invoice.getItems().add(lanCable);

            Item chargeAdapter = new Item();
            chargeAdapter.setItemName("Fast Charge Adapter");
            chargeAdapter.setItemPrice(new BigDecimal("0"));
            chargeAdapter.setItemQuantity(new BigDecimal("28"));
            chargeAdapter.setItemAmount(new BigDecimal("0"));
            invoice.getItems().add(chargeAdapter);

            Item coolingPad = new Item();
            coolingPad.setItemName("Laptop Cooling Pad");
            coolingPad.setItemPrice(new BigDecimal("0"));
            coolingPad.setItemQuantity(new BigDecimal("60"));
            coolingPad.setItemAmount(new BigDecimal("0"));
            invoice.getItems().add(coolingPad);

            Item ups = new Item();
            ups.setItemName("Power Backup UPS");
            ups.setItemPrice(new BigDecimal("0"));
            ups.setItemQuantity(new BigDecimal("19"));
            ups.setItemAmount(new BigDecimal("0"));
            invoice.getItems().add(ups);
        }
        // The subtotal set below is the sum of the four priced item amounts: 1445.24 + 1059.24 +
        // 6000.75 + 1935 = 10440.23.
        invoice.setDiscount(
                new Discount(
                        new BigDecimal("7"),
                        DiscountType.PERCENTAGE
                )
        );
        // The 7% discount on 10440.23 is 730.8161, stored as 730.81, which leaves 9709.42 to be
        // taxed.
        invoice.setTotalDiscountAmount(new BigDecimal("730.81"));
        // A fresh list replaces any tax list the default invoice had, so the sample has exactly
        // one tax.
        invoice.setTaxList(new ArrayList());
        invoice.getTaxList().add(
                new Tax(
                        0, 0, false, null, null,
                        "VAT 5.51%",
                        new BigDecimal("5.51"),
                        0L, 0L, 415, null
                )
        );
        // 5.51% of 9709.42 is 534.989, stored with the third decimal dropped as 534.98. Adding it
        // to 9709.42 gives the stored total of 10244.40.
        invoice.setTotalTaxAmount(new BigDecimal("534.98"));
        invoice.setSubTotalAmount(new BigDecimal("10440.23"));
        invoice.setTotalAmount(new BigDecimal("10244.40"));

        TermsConditions paymentDueText = new TermsConditions(
                0, 0, false, null,
                0L, 0L, 63, null
        );
        desc = isDnote
                ? context.getString(R.string.text_sample_term_dlnote)
                : context.getString(R.string.text_sample_payment_due_text);
        paymentDueText.setTermsAndConditionsDesc(desc);
        invoice.getTermsConditionsList().add(paymentDueText);

        PaymentMethod paymentMethodSample = new PaymentMethod(
                0, 0, false, null,
                0L, 0L, 63, null
        );
        desc = context.getString(R.string.text_sample_payment_info);
        paymentMethodSample.setPaymentMethodDesc(desc);
        invoice.getPaymentMethodList().add(paymentMethodSample);
        // The signature image is picked from the device's default language, not from
        // selectedLanguage. The checks run in order, and any language not listed keeps
        // "sample_sign.webp". "ja" and "de" share one file, and "en" joins the "fil" group only
        // when TextHelper.endsWith accepts the country for "in".
        String language = Locale.getDefault().getLanguage();
        String signFileName = "sample_sign.webp";
        if (language.equals(
                AppUtils.normalizeLanguage("ja")
        ) ||
                language.equals(
                        AppUtils.normalizeLanguage("de")
                )
        ) {
            signFileName = "sample_sign_de.webp";
        } else if (language.equals(
                AppUtils.normalizeLanguage("es")
        )) {
            signFileName = "sample_sign_es.webp";
        } else if (language.equals(
                AppUtils.normalizeLanguage("pt")
        )) {
            signFileName = "sample_sign_pt.webp";
        } else if (
                language.equals(AppUtils.normalizeLanguage("fr")) ||
                        language.equals(AppUtils.normalizeLanguage("it")) ||
                        language.equals(AppUtils.normalizeLanguage("ms")) ||
                        language.equals(AppUtils.normalizeLanguage("zh")) ||
                        language.equals(AppUtils.normalizeLanguage("ru")) ||
                        language.equals(AppUtils.normalizeLanguage("uk"))
        ) {
            signFileName = "sample_sign_fr.webp";
        } else if (
                language.equals(AppUtils.normalizeLanguage("fil")) ||
                        language.equals(AppUtils.normalizeLanguage("in")) ||
                        language.equals(AppUtils.normalizeLanguage("hi")) ||
                        (
                                language.equals(AppUtils.normalizeLanguage("en")) &&
                                        TextHelper.endsWith(Locale.getDefault().getCountry(), "in", true)
                        )
        ) {
            signFileName = "sample_sign_fil.webp";
        }
        // The key, iv, algo and tran values come from the shared DataHolder, which InvoiceLib
        // fills first when it is empty. Each null is replaced by an empty string before it reaches
        // FileAccessHelper.
        DataHolder instance = DataHolder.INSTANCE;
        if (instance.isDataEmpty()) {
            InvoiceLib.INSTANCE.initHolderData(context);
        }
        String key = instance.getKey();
        if (key == null) {
            key = "";
        }
        String iv = instance.getIv();
        if (iv == null) {
            iv = "";
        }
        String algo = instance.getAlgo();
        if (algo == null) {
            algo = "";
        }
        String tran = instance.getTran();
        if (tran == null) {
            tran = "";
        }
        // configure has to run before loadBitmap, which reads the chosen file under
        // templates/resource/sign/.
        FileAccessHelper.configure(algo, tran, key, iv);
        Bitmap receiverSign = FileAccessHelper.loadBitmap(context, "templates/resource/sign/".concat(signFileName));
        // If the image cannot be loaded, the invoice is returned without a signature instead of
        // failing. Otherwise the bitmap is stored as bytes together with the current time.
        if (receiverSign != null) {
            invoice.setSignature(
                    new Signature(
                            0, 0, BitmapUtils.toBytes(receiverSign), false, java.util.Calendar.getInstance().getTimeInMillis()
                    )
            );
        }
        return invoice;
    }
}
