/*
 * Runs one of a fixed set of small jobs, picked by the integer kind given at construction, behind
 * the single Kotlin Function1 entry point invoke. Most kinds treat the input as a wi2, prepare one
 * fixed SQL text through B, and do one of two things. A DELETE kind runs the statement once and
 * returns Unit. A SELECT kind walks the rows and returns an ArrayList of model objects, one per
 * row. Both close the statement in a finally block. Kinds 22 and 23 work on a cj2 the caller
 * passes in and leave closing to the caller, kind 14 returns a random int, and kinds 26 to 28 and
 * the default read one text field from a model object.
 */
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.commons.RoundOffMethod;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.RecentEstimate;
import com.galvenix.invoiceapp.data.models.document.RecentInvoice;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote;
import com.galvenix.invoiceapp.data.models.templatedata.MyTemplate;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An instance carries nothing but the final kind, and invoke keeps no state between calls, so one
 * instance per kind can be reused for any number of invocations.
 */
public final class ToStringMapper implements Function1<Object, Object> {
   /**
    * Selects the branch in invoke. Values 0 through 28 each have their own case. Any other value,
    * negative numbers included, lands in the default branch, which expects a NoteItem exactly as
    * kind 27 does.
    */
   public final int kind;

   /**
    * Stores kind and nothing else; the choice of behaviour is fixed for the instance's lifetime.
    */
   public ToStringMapper(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * The second argument is discarded, so an instance made here behaves exactly like one made with
    * the one-argument constructor and the same kind.
    */
   public ToStringMapper(int kind, Object ignored) {
      super();
      this.kind = kind;
   }

   /**
    * The runtime type input must have depends on kind. Kinds 0 to 12, 15 to 21, 24 and 25 cast it
    * to wi2; kinds 22 and 23 cast it to cj2; kinds 26 to 28 and the default cast it to a model
    * type. Kinds 13 and 14 never read it. A mismatched input fails the cast with
    * ClassCastException, which leaves through the catch below unchanged. Results are an ArrayList
    * for SELECT kinds, Unit.INSTANCE for DELETE kinds, a boxed Integer for 14, and a String getter
    * result for 26 to 28.
    */
   @Override
   public final Object invoke(Object input) {
      // The try spans the whole switch, so every Throwable from a cast, a statement call, a
      // converter or a constructor reaches the single rethrow at the bottom.
      try {
         switch (this.kind) {
            case 0: {
               // Kinds that prepare their own statement get it from this db object. Each call
               // prepares a new statement and closes it before returning, so no statement outlives
               // one invoke.
               wi2 db = (wi2) input;
               // No WHERE clause, so every row of item_units is removed regardless of business or
               // owner.
               cj2 statement = db.B("DELETE FROM item_units");
               try {
                  // z is called exactly once, and its return value is not used. Nothing here
                  // loops, so the DELETE runs as a single step.
                  statement.z();
               } finally {
                  // Close sits in finally so the statement is released even when z throws; the
                  // exception then continues to the outer catch.
                  statement.close();
               }
               // Returning Unit.INSTANCE rather than null gives Kotlin callers a proper Unit value
               // from this Function1.
               return Unit.INSTANCE;
            }
            case 1: {
               wi2 db = (wi2) input;
               // Every column of my_templates is selected, and columns are then picked by name
               // below, so the mapping does not depend on column order in the table.
               cj2 statement = db.B("SELECT * FROM my_templates");
               Object result;
               try {
                  // Each gr.d result is computed once, before the loop, and reused for every row.
                  // That keeps the per-row work down to the reads themselves.
                  int idIndex = gr.d(statement, "id");
                  int templateIdIndex = gr.d(statement, "template_id");
                  int templateBusinessIdIndex = gr.d(statement, "template_business_id");
                  int templateIndex = gr.d(statement, "template");
                  int createdAtIndex = gr.d(statement, "created_at");
                  int updatedAtIndex = gr.d(statement, "updated_at");
                  ArrayList<MyTemplate> destination = new ArrayList<>();
                  // The loop runs while z returns true. If the first call returns false, the loop
                  // body never runs and the method returns an empty list, never null.
                  while (statement.z()) {
                     long id = statement.getLong(idIndex);
                     // The long is narrowed to int by keeping its low 32 bits. For example, a
                     // stored 4294967297 would become 1, while any value in the int range comes
                     // through unchanged.
                     int templateId = (int) statement.getLong(templateIdIndex);
                     long templateBusinessId = statement.getLong(templateBusinessIdIndex);
                     // The template column is read as text and handed to
                     // TemplateConverter.parseTemplate, so the MyTemplate gets a Template object
                     // rather than the raw string.
                     Template template = TemplateConverter.parseTemplate(statement.k(templateIndex));
                     long createdAt = statement.getLong(createdAtIndex);
                     long updatedAt = statement.getLong(updatedAtIndex);
                     // The constructor order is id, template id, business id, template, created,
                     // updated; it differs from the column lookup order only in naming, not in
                     // sequence.
                     destination.add(new MyTemplate(id, templateId, templateBusinessId, template, createdAt, updatedAt));
                  }
                  // result is assigned inside try so that the return after finally sees the
                  // finished list. On an exception it stays unassigned, but the throw skips the
                  // return.
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 2: {
               wi2 db = (wi2) input;
               // Same single-call DELETE pattern as kind 0, applied to my_templates; every row
               // goes.
               cj2 statement = db.B("DELETE FROM my_templates");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 3: {
               wi2 db = (wi2) input;
               // Reads all notes rows into NoteItem objects in the order the query yields them; no
               // ORDER BY is given.
               cj2 statement = db.B("SELECT * FROM notes");
               Object result;
               try {
                  int noteIdIndex = gr.d(statement, "note_id");
                  int noteBusinessIdIndex = gr.d(statement, "note_business_id");
                  int isSelectedIndex = gr.d(statement, "is_selected");
                  int noteIndex = gr.d(statement, "note");
                  int createdAtIndex = gr.d(statement, "created_at");
                  int updatedAtIndex = gr.d(statement, "updated_at");
                  ArrayList<NoteItem> destination = new ArrayList<>();
                  while (statement.z()) {
                     long noteId = statement.getLong(noteIdIndex);
                     long noteBusinessId = statement.getLong(noteBusinessIdIndex);
                     // Booleans are stored as integers: the long is narrowed to int and any
                     // nonzero result is true, so 1 and 2 both give true and 0 gives false. After
                     // narrowing, a stored 4294967296 becomes 0 and reads as false.
                     boolean isSelected = (int) statement.getLong(isSelectedIndex) != 0;
                     // The note text is read with k without an isNull check, unlike the nullable
                     // columns in the larger cases.
                     String note = statement.k(noteIndex);
                     long createdAt = statement.getLong(createdAtIndex);
                     long updatedAt = statement.getLong(updatedAtIndex);
                     // NoteItem takes the six values in the same order they were read.
                     destination.add(new NoteItem(noteId, noteBusinessId, isSelected, note, createdAt, updatedAt));
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 4: {
               wi2 db = (wi2) input;
               // Clears the whole notes table with the same one-call DELETE pattern.
               cj2 statement = db.B("DELETE FROM notes");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 5: {
               wi2 db = (wi2) input;
               // Maps each payment_methods row to a PaymentMethod. The shape matches the notes
               // case, with a description in place of the note text.
               cj2 statement = db.B("SELECT * FROM payment_methods");
               Object result;
               try {
                  int paymentIdIndex = gr.d(statement, "payment_id");
                  // Although the local is called businessIdIndex, it looks up the
                  // payment_business_id column.
                  int businessIdIndex = gr.d(statement, "payment_business_id");
                  int isSelectedIndex = gr.d(statement, "is_selected");
                  int paymentMethodDescIndex = gr.d(statement, "payment_method_desc");
                  int createdAtIndex = gr.d(statement, "created_at");
                  int updatedAtIndex = gr.d(statement, "updated_at");
                  ArrayList<PaymentMethod> destination = new ArrayList<>();
                  while (statement.z()) {
                     // The temporaries are declared fresh in each iteration, and every one is
                     // assigned before use, so no value from a previous row can leak into the next
                     // PaymentMethod.
                     PaymentMethod item;
                     String tmpPaymentMethodDesc;
                     long tmpPaymentId;
                     long tmpBusinessId;
                     long tmpCreatedAt;
                     long tmpUpdatedAt;
                     boolean tmpIsSelected;
                     tmpPaymentId = statement.getLong(paymentIdIndex);
                     tmpBusinessId = statement.getLong(businessIdIndex);
                     // Same nonzero-means-true rule as the other is_selected columns.
                     tmpIsSelected = (int) statement.getLong(isSelectedIndex) != 0;
                     tmpPaymentMethodDesc = statement.k(paymentMethodDescIndex);
                     tmpCreatedAt = statement.getLong(createdAtIndex);
                     tmpUpdatedAt = statement.getLong(updatedAtIndex);
                     // A new PaymentMethod is built for each row, so list entries never share an
                     // instance.
                     item = new PaymentMethod(tmpPaymentId, tmpBusinessId, tmpIsSelected, tmpPaymentMethodDesc, tmpCreatedAt, tmpUpdatedAt);
                     destination.add(item);
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 6: {
               wi2 db = (wi2) input;
               // Removes every payment method row; the statement is closed in finally as in the
               // other DELETE kinds.
               cj2 statement = db.B("DELETE FROM payment_methods");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 7: {
               wi2 db = (wi2) input;
               // Each recent_delivery_note row carries a flattened business, client, detail and
               // optional signature, and the code below rebuilds them as nested objects.
               cj2 statement = db.B("SELECT * FROM recent_delivery_note");
               Object result;
               try {
                  // The many lookups happen once before the loop; a changed column name must also
                  // change the matching string here, because each index is found only by its exact
                  // name.
                  int recentDeliveryNoteBusinessIdIndex = gr.d(statement, "recent_delivery_note_business_id");
                  int deliveryNoteIdIndex = gr.d(statement, "delivery_note_id");
                  int invoiceIdIndex = gr.d(statement, "invoice_id");
                  int itemListIndex = gr.d(statement, "item_list");
                  int termsConditionsListIndex = gr.d(statement, "terms_conditions_list");
                  int noteListIndex = gr.d(statement, "note_list");
                  int attachmentsIndex = gr.d(statement, "attachments");
                  int deliveryStatusIndex = gr.d(statement, "delivery_status");
                  int uuidIndex = gr.d(statement, "uuid");
                  int isInvoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                  int exportCountIndex = gr.d(statement, "export_count");
                  int isArchivedIndex = gr.d(statement, "is_archived");
                  int archivedOnIndex = gr.d(statement, "archived_on");
                  int businessIdIndex = gr.d(statement, "business_id");
                  int businessNameIndex = gr.d(statement, "business_name");
                  int businessEmailIndex = gr.d(statement, "business_email");
                  int businessPhoneIndex = gr.d(statement, "business_phone");
                  int businessBillingAddressL1Index = gr.d(statement, "business_billing_address_l1");
                  int businessBillingAddressL2Index = gr.d(statement, "business_billing_address_l2");
                  int businessWebsiteIndex = gr.d(statement, "business_website");
                  int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                  int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                  int businessLogoIndex = gr.d(statement, "business_logo");
                  int isDefaultLogoIndex = gr.d(statement, "is_default_logo");
                  int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                  int templateIndex = gr.d(statement, "template");
                  int paidStampOnInvoiceIndex = gr.d(statement, "paid_stamp_on_invoice");
                  int approvedStampOnEstimateIndex = gr.d(statement, "approved_stamp_on_estimate");
                  int createdOnIndex = gr.d(statement, "created_on");
                  int updatedOnIndex = gr.d(statement, "updated_on");
                  int businessTaxNameIndex = gr.d(statement, "business_tax_name");
                  int businessTaxIdIndex = gr.d(statement, "business_tax_id");
                  int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
                  int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
                  int currencyCountryIndex = gr.d(statement, "currency_country");
                  int countryCodeIndex = gr.d(statement, "country_code");
                  int currencyCodeIndex = gr.d(statement, "currency_code");
                  int currencySymbolIndex = gr.d(statement, "currency_symbol");
                  int currencyFormatIndex = gr.d(statement, "currency_format");
                  int dateFormatIndex = gr.d(statement, "date_format");
                  int decimalDigitsIndex = gr.d(statement, "decimal_digits");
                  int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
                  int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
                  int languageCodeIndex = gr.d(statement, "languageCode");
                  int languageNameIndex = gr.d(statement, "languageName");
                  int deliveryNoteNumberIndex = gr.d(statement, "delivery_note_number");
                  int deliveryNoteIssueDateIndex = gr.d(statement, "delivery_note_issue_date");
                  int deliveryNoteCreatedOnIndex = gr.d(statement, "delivery_note_created_on");
                  int deliveryNoteUpdatedOnIndex = gr.d(statement, "delivery_note_updated_on");
                  int deliveryNoteDueDaysIndex = gr.d(statement, "delivery_note_due_days");
                  int deliveryNoteDueDateIndex = gr.d(statement, "delivery_note_due_date");
                  int deliveryNotePoNumberIndex = gr.d(statement, "delivery_note_po_number");
                  int deliveryNoteTitleIndex = gr.d(statement, "delivery_note_title");
                  int deliveryNoteTitleForNumberIndex = gr.d(statement, "delivery_note_title_for_number");
                  int deliveryNoteToLabelIndex = gr.d(statement, "delivery_note_to_label");
                  int clientIdIndex = gr.d(statement, "client_id");
                  int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                  int clientNameIndex = gr.d(statement, "client_name");
                  int clientEmailIndex = gr.d(statement, "client_email");
                  int clientPhoneIndex = gr.d(statement, "client_phone");
                  int clientBillingAddressL1Index = gr.d(statement, "client_billing_address_l1");
                  int clientBillingAddressL2Index = gr.d(statement, "client_billing_address_l2");
                  int clientShippingAddressL1Index = gr.d(statement, "client_shipping_address_l1");
                  int clientShippingAddressL2Index = gr.d(statement, "client_shipping_address_l2");
                  int clientDetailIndex = gr.d(statement, "client_detail");
                  int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                  int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                  int signatureIdIndex = gr.d(statement, "signature_id");
                  int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                  int signatureDataIndex = gr.d(statement, "signature_data");
                  int makeAutoBoldIndex = gr.d(statement, "make_auto_bold");
                  int createdAtIndex = gr.d(statement, "created_at");
                  ArrayList<RecentDeliveryNote> destination = new ArrayList<>();
                  // Every value below is read from the current row, between two calls to z.
                  while (statement.z()) {
                     long tmpRecentDeliveryNoteBusinessId = statement.getLong(recentDeliveryNoteBusinessIdIndex);
                     long tmpDeliveryNoteId = statement.getLong(deliveryNoteIdIndex);
                     // invoice_id is nullable: a NULL becomes a null Long rather than 0, so
                     // callers can tell "no invoice" from an id of zero.
                     Long tmpInvoiceId = statement.isNull(invoiceIdIndex) ? null : Long.valueOf(statement.getLong(invoiceIdIndex));
                     // item_list and terms_conditions_list are passed to their converters exactly
                     // as read by k, with no null check; only note_list and attachments are
                     // guarded.
                     List tmpItems = ItemListConverter.parseItemList(statement.k(itemListIndex));
                     List tmpTermsConditionsList = TaxListConverter.parseTermsConditionsList(statement.k(termsConditionsListIndex));
                     // When note_list is NULL the converter receives null instead of calling k, so
                     // parseNoteList decides what an absent list becomes.
                     List tmpNoteList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                     List tmpAttachments = DiscountConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                     // The stored status text is turned into a DeliveryNote.DeliveryStatus by
                     // DeliveryStatusConverter.parse.
                     DeliveryNote.DeliveryStatus tmpDeliveryStatus = DeliveryStatusConverter.parse(statement.k(deliveryStatusIndex));
                     String tmpUuid = statement.k(uuidIndex);
                     boolean tmpIsInvoiceCreated = (int) statement.getLong(isInvoiceCreatedIndex) != 0;
                     int tmpExportCount = (int) statement.getLong(exportCountIndex);
                     boolean tmpIsArchived = (int) statement.getLong(isArchivedIndex) != 0;
                     // archived_on is read as a plain long, with no null handling, alongside the
                     // is_archived flag.
                     long tmpArchivedOn = statement.getLong(archivedOnIndex);
                     long businessId = statement.getLong(businessIdIndex);
                     String businessName = statement.k(businessNameIndex);
                     String businessEmail = statement.k(businessEmailIndex);
                     String businessPhone = statement.k(businessPhoneIndex);
                     String businessBillingAddressL1 = statement.k(businessBillingAddressL1Index);
                     String businessBillingAddressL2 = statement.k(businessBillingAddressL2Index);
                     String businessWebsite = statement.k(businessWebsiteIndex);
                     String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                     String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                     // The business logo is optional: a NULL column gives a null array, otherwise
                     // the bytes come from getBlob.
                     byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                     boolean isDefaultLogo = (int) statement.getLong(isDefaultLogoIndex) != 0;
                     int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                     Template template = TemplateConverter.parseTemplate(statement.k(templateIndex));
                     boolean paidStampOnInvoice = (int) statement.getLong(paidStampOnInvoiceIndex) != 0;
                     boolean approvedStampOnEstimate = (int) statement.getLong(approvedStampOnEstimateIndex) != 0;
                     long createdOn = statement.getLong(createdOnIndex);
                     long updatedOn = statement.getLong(updatedOnIndex);
                     // The four business fields from tax name onward are nullable and pass null
                     // through; the earlier business strings are read with k unguarded.
                     String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                     String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                     String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                     String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                     // CurrencyInfo takes country, country code, currency code and symbol as text,
                     // then currency format, date format and decimal digits each narrowed to int,
                     // then the two pattern strings. The argument order must match that
                     // constructor.
                     CurrencyInfo currencyInfo = new CurrencyInfo(statement.k(currencyCountryIndex), statement.k(countryCodeIndex), statement.k(currencyCodeIndex), statement.k(currencySymbolIndex), (int) statement.getLong(currencyFormatIndex), (int) statement.getLong(dateFormatIndex), (int) statement.getLong(decimalDigitsIndex), statement.k(dateFormatPatternIndex), statement.k(currencyFormatPatternIndex));
                     // LanguageInfo is built from the languageCode and languageName columns, whose
                     // names are camelCase unlike the rest.
                     LanguageInfo languageInfo = new LanguageInfo(statement.k(languageCodeIndex), statement.k(languageNameIndex));
                     // Business receives 23 arguments. Currency and language objects come right
                     // after the id, ahead of the name and contact fields, so a change to the
                     // constructor must keep this order.
                     Business tmpBusinessInfo = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessBillingAddressL1, businessBillingAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStampOnInvoice, approvedStampOnEstimate, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                     // DetailInfo gets number, issue, created and updated times, due days narrowed
                     // to int, due date, PO number and title. The last two, title-for-number and
                     // to-label, become null when their columns are NULL.
                     DetailInfo tmpDeliveryNoteDetail = new DetailInfo(statement.k(deliveryNoteNumberIndex), statement.getLong(deliveryNoteIssueDateIndex), statement.getLong(deliveryNoteCreatedOnIndex), statement.getLong(deliveryNoteUpdatedOnIndex), (int) statement.getLong(deliveryNoteDueDaysIndex), statement.getLong(deliveryNoteDueDateIndex), statement.k(deliveryNotePoNumberIndex), statement.k(deliveryNoteTitleIndex), statement.isNull(deliveryNoteTitleForNumberIndex) ? null : statement.k(deliveryNoteTitleForNumberIndex), statement.isNull(deliveryNoteToLabelIndex) ? null : statement.k(deliveryNoteToLabelIndex));
                     // Client is filled through setters rather than a constructor. Only tax name
                     // and tax id get explicit null handling.
                     Client tmpClientInfo = new Client();
                     tmpClientInfo.setClientId(statement.getLong(clientIdIndex));
                     tmpClientInfo.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                     tmpClientInfo.setClientName(statement.k(clientNameIndex));
                     tmpClientInfo.setClientEmail(statement.k(clientEmailIndex));
                     tmpClientInfo.setClientPhone(statement.k(clientPhoneIndex));
                     tmpClientInfo.setClientBillingAddressL1(statement.k(clientBillingAddressL1Index));
                     tmpClientInfo.setClientBillingAddressL2(statement.k(clientBillingAddressL2Index));
                     tmpClientInfo.setClientShippingAddressL1(statement.k(clientShippingAddressL1Index));
                     tmpClientInfo.setClientShippingAddressL2(statement.k(clientShippingAddressL2Index));
                     tmpClientInfo.setClientDetail(statement.k(clientDetailIndex));
                     // A NULL client tax name is stored as null explicitly instead of calling k on
                     // a NULL column.
                     if (statement.isNull(clientTaxNameIndex)) {
                        tmpClientInfo.setClientTaxName(null);
                     } else {
                        tmpClientInfo.setClientTaxName(statement.k(clientTaxNameIndex));
                     }
                     if (statement.isNull(clientTaxIdIndex)) {
                        tmpClientInfo.setClientTaxId(null);
                     } else {
                        tmpClientInfo.setClientTaxId(statement.k(clientTaxIdIndex));
                     }
                     Signature tmpSignature;
                     // The signature is left null only when all five signature columns are NULL in
                     // this row. If even one is present, the else branch builds a Signature from
                     // all five.
                     if (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(makeAutoBoldIndex) && statement.isNull(createdAtIndex)) {
                        tmpSignature = null;
                     } else {
                        // The make_auto_bold flag uses the same nonzero-means-true conversion as
                        // the other booleans.
                        tmpSignature = new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), (int) statement.getLong(makeAutoBoldIndex) != 0, statement.getLong(createdAtIndex));
                     }
                     // RecentDeliveryNote takes the nested objects (business, detail, client,
                     // signature) after the three ids, then the lists, status, uuid and the
                     // remaining flags and counters.
                     destination.add(new RecentDeliveryNote(tmpRecentDeliveryNoteBusinessId, tmpDeliveryNoteId, tmpInvoiceId, tmpBusinessInfo, tmpDeliveryNoteDetail, tmpClientInfo, tmpSignature, tmpItems, tmpTermsConditionsList, tmpNoteList, tmpAttachments, tmpDeliveryStatus, tmpUuid, tmpIsInvoiceCreated, tmpExportCount, tmpIsArchived, tmpArchivedOn));
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 8: {
               wi2 db = (wi2) input;
               // Empties recent_delivery_note entirely, using the same pattern as the other DELETE
               // kinds.
               cj2 statement = db.B("DELETE FROM recent_delivery_note");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 9: {
               wi2 db = (wi2) input;
               // Builds RecentEstimate objects. The business, client, detail and signature
               // handling repeats the delivery note case; this case adds money totals, discount
               // and round-off fields.
               cj2 statement = db.B("SELECT * FROM recent_estimate");
               Object result;
               try {
                  // The name recentBusinessIdIndex is paired with the recent_estimate_business_id
                  // column.
                  int recentBusinessIdIndex = gr.d(statement, "recent_estimate_business_id");
                  int estimateIdIndex = gr.d(statement, "estimate_id");
                  int itemListIndex = gr.d(statement, "item_list");
                  int subtotalAmountIndex = gr.d(statement, "subtotal_amount");
                  int totalAmountIndex = gr.d(statement, "total_amount");
                  int totalTaxAmountIndex = gr.d(statement, "total_tax_amount");
                  int totalDiscountAmountIndex = gr.d(statement, "total_discount_amount");
                  int totalShippingAmountIndex = gr.d(statement, "total_shipping_amount");
                  int taxListIndex = gr.d(statement, "tax_list");
                  int paymentMethodListIndex = gr.d(statement, "payment_method_list");
                  int termsConditionsListIndex = gr.d(statement, "terms_conditions_list");
                  int estimateStatusIndex = gr.d(statement, "estimate_status");
                  int isInvoiceCreatedIndex = gr.d(statement, "is_invoice_created");
                  int exportCountIndex = gr.d(statement, "export_count");
                  int attachmentsIndex = gr.d(statement, "attachments");
                  int uuidIndex = gr.d(statement, "uuid");
                  int roundOffAmountIndex = gr.d(statement, "round_off_amount");
                  int roundOffMethodIndex = gr.d(statement, "round_off_method");
                  int isArchivedIndex = gr.d(statement, "is_archived");
                  int archivedOnIndex = gr.d(statement, "archived_on");
                  int noteListIndex = gr.d(statement, "note_list");
                  int businessIdIndex = gr.d(statement, "business_id");
                  int businessNameIndex = gr.d(statement, "business_name");
                  int businessEmailIndex = gr.d(statement, "business_email");
                  int businessPhoneIndex = gr.d(statement, "business_phone");
                  int businessBillingAddressL1Index = gr.d(statement, "business_billing_address_l1");
                  int businessBillingAddressL2Index = gr.d(statement, "business_billing_address_l2");
                  int businessWebsiteIndex = gr.d(statement, "business_website");
                  int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                  int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                  int businessLogoIndex = gr.d(statement, "business_logo");
                  int isDefaultLogoIndex = gr.d(statement, "is_default_logo");
                  int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                  int templateIndex = gr.d(statement, "template");
                  int paidStampOnInvoiceIndex = gr.d(statement, "paid_stamp_on_invoice");
                  int approvedStampOnEstimateIndex = gr.d(statement, "approved_stamp_on_estimate");
                  int createdOnIndex = gr.d(statement, "created_on");
                  int updatedOnIndex = gr.d(statement, "updated_on");
                  int businessTaxNameIndex = gr.d(statement, "business_tax_name");
                  int businessTaxIdIndex = gr.d(statement, "business_tax_id");
                  int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
                  int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
                  int currencyCountryIndex = gr.d(statement, "currency_country");
                  int countryCodeIndex = gr.d(statement, "country_code");
                  int currencyCodeIndex = gr.d(statement, "currency_code");
                  int currencySymbolIndex = gr.d(statement, "currency_symbol");
                  int currencyFormatIndex = gr.d(statement, "currency_format");
                  int dateFormatIndex = gr.d(statement, "date_format");
                  int decimalDigitsIndex = gr.d(statement, "decimal_digits");
                  int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
                  int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
                  int languageCodeIndex = gr.d(statement, "languageCode");
                  int languageNameIndex = gr.d(statement, "languageName");
                  int estimateNumberIndex = gr.d(statement, "estimate_number");
                  int estimateIssueDateIndex = gr.d(statement, "estimate_issue_date");
                  int estimateCreatedOnIndex = gr.d(statement, "estimate_created_on");
                  int estimateUpdatedOnIndex = gr.d(statement, "estimate_updated_on");
                  int estimateDueDaysIndex = gr.d(statement, "estimate_due_days");
                  int estimateDueDateIndex = gr.d(statement, "estimate_due_date");
                  int estimatePoNumberIndex = gr.d(statement, "estimate_po_number");
                  int estimateTitleIndex = gr.d(statement, "estimate_title");
                  int estimateTitleForNumberIndex = gr.d(statement, "estimate_title_for_number");
                  int estimateToLabelIndex = gr.d(statement, "estimate_to_label");
                  int clientIdIndex = gr.d(statement, "client_id");
                  int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                  int clientNameIndex = gr.d(statement, "client_name");
                  int clientEmailIndex = gr.d(statement, "client_email");
                  int clientPhoneIndex = gr.d(statement, "client_phone");
                  int clientBillingAddressL1Index = gr.d(statement, "client_billing_address_l1");
                  int clientBillingAddressL2Index = gr.d(statement, "client_billing_address_l2");
                  int clientShippingAddressL1Index = gr.d(statement, "client_shipping_address_l1");
                  int clientShippingAddressL2Index = gr.d(statement, "client_shipping_address_l2");
                  int clientDetailIndex = gr.d(statement, "client_detail");
                  int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                  int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                  int discountValueIndex = gr.d(statement, "discount_value");
                  int discountTypeIndex = gr.d(statement, "discount_type");
                  int signatureIdIndex = gr.d(statement, "signature_id");
                  int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                  int signatureDataIndex = gr.d(statement, "signature_data");
                  int makeAutoBoldIndex = gr.d(statement, "make_auto_bold");
                  int createdAtIndex = gr.d(statement, "created_at");
                  ArrayList<RecentEstimate> destination = new ArrayList<>();
                  while (statement.z()) {
                     long tmpRecentEstimateBusinessId = statement.getLong(recentBusinessIdIndex);
                     long tmpEstimateId = statement.getLong(estimateIdIndex);
                     // Like the other list columns here, item_list goes straight from k to the
                     // converter without a null check.
                     List tmpItems = ItemListConverter.parseItemList(statement.k(itemListIndex));
                     // Amounts are stored as text and turned into BigDecimal by
                     // DecimalConverter.parseBigDecimal, which avoids binary floating-point
                     // rounding on totals.
                     BigDecimal tmpSubTotalAmount = DecimalConverter.parseBigDecimal(statement.k(subtotalAmountIndex));
                     BigDecimal tmpTotalAmount = DecimalConverter.parseBigDecimal(statement.k(totalAmountIndex));
                     BigDecimal tmpTotalTaxAmount = DecimalConverter.parseBigDecimal(statement.k(totalTaxAmountIndex));
                     BigDecimal tmpTotalDiscountAmount = DecimalConverter.parseBigDecimal(statement.k(totalDiscountAmountIndex));
                     BigDecimal tmpTotalShippingAmount = DecimalConverter.parseBigDecimal(statement.k(totalShippingAmountIndex));
                     List tmpTaxList = TaxListConverter.parseTaxList(statement.k(taxListIndex));
                     List tmpPaymentMethodList = PaymentMethodConverter.parsePaymentMethods(statement.k(paymentMethodListIndex));
                     List tmpTermsConditionsList = TaxListConverter.parseTermsConditionsList(statement.k(termsConditionsListIndex));
                     // The stored status text becomes an Estimate.EstimateStatus through
                     // EstimateStatusConverter.parse.
                     Estimate.EstimateStatus tmpEstimateStatus = EstimateStatusConverter.parse(statement.k(estimateStatusIndex));
                     boolean tmpIsInvoiceCreated = (int) statement.getLong(isInvoiceCreatedIndex) != 0;
                     int tmpExportCount = (int) statement.getLong(exportCountIndex);
                     List tmpAttachments = DiscountConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex));
                     // Here uuid is nullable and maps NULL to null, whereas the delivery note case
                     // reads uuid with k directly.
                     String tmpUuid = statement.isNull(uuidIndex) ? null : statement.k(uuidIndex);
                     // round_off_amount may be NULL. In that case parseBigDecimal receives null,
                     // and the result depends on that converter.
                     BigDecimal tmpRoundOffAmount = DecimalConverter.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex));
                     // round_off_method is likewise optional; NULL reaches parseRoundOffMethod as
                     // null.
                     RoundOffMethod tmpRoundOffMethod = NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex));
                     boolean tmpIsArchived = (int) statement.getLong(isArchivedIndex) != 0;
                     long tmpArchivedOn = statement.getLong(archivedOnIndex);
                     List tmpNoteList = NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex));
                     long businessId = statement.getLong(businessIdIndex);
                     String businessName = statement.k(businessNameIndex);
                     String businessEmail = statement.k(businessEmailIndex);
                     String businessPhone = statement.k(businessPhoneIndex);
                     String businessBillingAddressL1 = statement.k(businessBillingAddressL1Index);
                     String businessBillingAddressL2 = statement.k(businessBillingAddressL2Index);
                     String businessWebsite = statement.k(businessWebsiteIndex);
                     String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                     String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                     byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                     boolean isDefaultLogo = (int) statement.getLong(isDefaultLogoIndex) != 0;
                     int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                     Template template = TemplateConverter.parseTemplate(statement.k(templateIndex));
                     boolean paidStampOnInvoice = (int) statement.getLong(paidStampOnInvoiceIndex) != 0;
                     boolean approvedStampOnEstimate = (int) statement.getLong(approvedStampOnEstimateIndex) != 0;
                     long createdOn = statement.getLong(createdOnIndex);
                     long updatedOn = statement.getLong(updatedOnIndex);
                     String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                     String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                     String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                     String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                     CurrencyInfo currencyInfo = new CurrencyInfo(statement.k(currencyCountryIndex), statement.k(countryCodeIndex), statement.k(currencyCodeIndex), statement.k(currencySymbolIndex), (int) statement.getLong(currencyFormatIndex), (int) statement.getLong(dateFormatIndex), (int) statement.getLong(decimalDigitsIndex), statement.k(dateFormatPatternIndex), statement.k(currencyFormatPatternIndex));
                     LanguageInfo languageInfo = new LanguageInfo(statement.k(languageCodeIndex), statement.k(languageNameIndex));
                     Business tmpBusinessInfo = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessBillingAddressL1, businessBillingAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStampOnInvoice, approvedStampOnEstimate, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                     DetailInfo tmpEstimateDetail = new DetailInfo(statement.k(estimateNumberIndex), statement.getLong(estimateIssueDateIndex), statement.getLong(estimateCreatedOnIndex), statement.getLong(estimateUpdatedOnIndex), (int) statement.getLong(estimateDueDaysIndex), statement.getLong(estimateDueDateIndex), statement.k(estimatePoNumberIndex), statement.k(estimateTitleIndex), statement.isNull(estimateTitleForNumberIndex) ? null : statement.k(estimateTitleForNumberIndex), statement.isNull(estimateToLabelIndex) ? null : statement.k(estimateToLabelIndex));
                     Client tmpClientInfo = new Client();
                     tmpClientInfo.setClientId(statement.getLong(clientIdIndex));
                     tmpClientInfo.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                     tmpClientInfo.setClientName(statement.k(clientNameIndex));
                     tmpClientInfo.setClientEmail(statement.k(clientEmailIndex));
                     tmpClientInfo.setClientPhone(statement.k(clientPhoneIndex));
                     tmpClientInfo.setClientBillingAddressL1(statement.k(clientBillingAddressL1Index));
                     tmpClientInfo.setClientBillingAddressL2(statement.k(clientBillingAddressL2Index));
                     tmpClientInfo.setClientShippingAddressL1(statement.k(clientShippingAddressL1Index));
                     tmpClientInfo.setClientShippingAddressL2(statement.k(clientShippingAddressL2Index));
                     tmpClientInfo.setClientDetail(statement.k(clientDetailIndex));
                     if (statement.isNull(clientTaxNameIndex)) {
                        tmpClientInfo.setClientTaxName(null);
                     } else {
                        tmpClientInfo.setClientTaxName(statement.k(clientTaxNameIndex));
                     }
                     if (statement.isNull(clientTaxIdIndex)) {
                        tmpClientInfo.setClientTaxId(null);
                     } else {
                        tmpClientInfo.setClientTaxId(statement.k(clientTaxIdIndex));
                     }
                     // Discount value and type are read unguarded, so every estimate row ends up
                     // with a non-null Discount object, whatever the converters return for its
                     // parts.
                     BigDecimal discountValue = DecimalConverter.parseBigDecimal(statement.k(discountValueIndex));
                     DiscountType discountType = DiscountConverter.parseDiscountType(statement.k(discountTypeIndex));
                     Discount tmpDiscount = new Discount(discountValue, discountType);
                     Signature tmpSignature;
                     // Same all-five-NULL rule as in the delivery note case decides between no
                     // signature and a built one.
                     if (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(makeAutoBoldIndex) && statement.isNull(createdAtIndex)) {
                        tmpSignature = null;
                     } else {
                        tmpSignature = new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), (int) statement.getLong(makeAutoBoldIndex) != 0, statement.getLong(createdAtIndex));
                     }
                     // RecentEstimate takes 26 arguments, in the order: ids, nested objects,
                     // items, the five totals, the three lists, status and flags, attachments,
                     // uuid, round-off pair, archive pair, notes.
                     destination.add(new RecentEstimate(tmpRecentEstimateBusinessId, tmpEstimateId, tmpBusinessInfo, tmpEstimateDetail, tmpClientInfo, tmpDiscount, tmpSignature, tmpItems, tmpSubTotalAmount, tmpTotalAmount, tmpTotalTaxAmount, tmpTotalDiscountAmount, tmpTotalShippingAmount, tmpTaxList, tmpPaymentMethodList, tmpTermsConditionsList, tmpEstimateStatus, tmpIsInvoiceCreated, tmpExportCount, tmpAttachments, tmpUuid, tmpRoundOffAmount, tmpRoundOffMethod, tmpIsArchived, tmpArchivedOn, tmpNoteList));
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 10: {
               wi2 db = (wi2) input;
               // Removes every recent_estimate row with the shared DELETE pattern.
               cj2 statement = db.B("DELETE FROM recent_estimate");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 11: {
               wi2 db = (wi2) input;
               // Builds RecentInvoice objects. The nested parts are built first, and then the
               // scalar fields are set through setters on an empty instance.
               cj2 statement = db.B("SELECT * FROM recent_invoice");
               Object result;
               try {
                  int recentBusinessIdIndex = gr.d(statement, "recent_invoice_business_id");
                  int invoiceIdIndex = gr.d(statement, "invoice_id");
                  int itemListIndex = gr.d(statement, "item_list");
                  int subtotalAmountIndex = gr.d(statement, "subtotal_amount");
                  int totalAmountIndex = gr.d(statement, "total_amount");
                  int totalTaxAmountIndex = gr.d(statement, "total_tax_amount");
                  int totalDiscountAmountIndex = gr.d(statement, "total_discount_amount");
                  int totalShippingAmountIndex = gr.d(statement, "total_shipping_amount");
                  int taxListIndex = gr.d(statement, "tax_list");
                  int paymentMethodListIndex = gr.d(statement, "payment_method_list");
                  int termsConditionsListIndex = gr.d(statement, "terms_conditions_list");
                  int invoiceStatusIndex = gr.d(statement, "invoice_status");
                  // partially_paid_amount, total_advance_amount and total_balance_due are extra
                  // money columns that only this case reads.
                  int partiallyPaidAmountIndex = gr.d(statement, "partially_paid_amount");
                  int exportCountIndex = gr.d(statement, "export_count");
                  int totalAdvanceAmountIndex = gr.d(statement, "total_advance_amount");
                  int totalBalanceDueIndex = gr.d(statement, "total_balance_due");
                  int attachmentsIndex = gr.d(statement, "attachments");
                  int uuidIndex = gr.d(statement, "uuid");
                  int roundOffAmountIndex = gr.d(statement, "round_off_amount");
                  int roundOffMethodIndex = gr.d(statement, "round_off_method");
                  int isArchivedIndex = gr.d(statement, "is_archived");
                  int archivedOnIndex = gr.d(statement, "archived_on");
                  // paid_on is looked up here and read further down, after the invoice scalars.
                  int paidOnIndex = gr.d(statement, "paid_on");
                  int noteListIndex = gr.d(statement, "note_list");
                  int businessIdIndex = gr.d(statement, "business_id");
                  int businessNameIndex = gr.d(statement, "business_name");
                  int businessEmailIndex = gr.d(statement, "business_email");
                  int businessPhoneIndex = gr.d(statement, "business_phone");
                  int businessBillingAddressL1Index = gr.d(statement, "business_billing_address_l1");
                  int businessBillingAddressL2Index = gr.d(statement, "business_billing_address_l2");
                  int businessWebsiteIndex = gr.d(statement, "business_website");
                  int lastInvoiceNumberIndex = gr.d(statement, "last_invoice_number");
                  int lastEstimateNumberIndex = gr.d(statement, "last_estimate_number");
                  int businessLogoIndex = gr.d(statement, "business_logo");
                  int isDefaultLogoIndex = gr.d(statement, "is_default_logo");
                  int defaultDueDaysIndex = gr.d(statement, "default_due_days");
                  int templateIndex = gr.d(statement, "template");
                  int paidStampOnInvoiceIndex = gr.d(statement, "paid_stamp_on_invoice");
                  int approvedStampOnEstimateIndex = gr.d(statement, "approved_stamp_on_estimate");
                  int createdOnIndex = gr.d(statement, "created_on");
                  int updatedOnIndex = gr.d(statement, "updated_on");
                  int businessTaxNameIndex = gr.d(statement, "business_tax_name");
                  int businessTaxIdIndex = gr.d(statement, "business_tax_id");
                  int lastDeliveryNoteNumberIndex = gr.d(statement, "last_delivery_note_number");
                  int lastExpenseNumberIndex = gr.d(statement, "last_expense_number");
                  int currencyCountryIndex = gr.d(statement, "currency_country");
                  int countryCodeIndex = gr.d(statement, "country_code");
                  int currencyCodeIndex = gr.d(statement, "currency_code");
                  int currencySymbolIndex = gr.d(statement, "currency_symbol");
                  int currencyFormatIndex = gr.d(statement, "currency_format");
                  int dateFormatIndex = gr.d(statement, "date_format");
                  int decimalDigitsIndex = gr.d(statement, "decimal_digits");
                  int dateFormatPatternIndex = gr.d(statement, "date_format_pattern");
                  int currencyFormatPatternIndex = gr.d(statement, "currency_format_pattern");
                  int languageCodeIndex = gr.d(statement, "languageCode");
                  int languageNameIndex = gr.d(statement, "languageName");
                  int invoiceNumberIndex = gr.d(statement, "invoice_number");
                  int invoiceIssueDateIndex = gr.d(statement, "invoice_issue_date");
                  int invoiceCreatedOnIndex = gr.d(statement, "invoice_created_on");
                  int invoiceUpdatedOnIndex = gr.d(statement, "invoice_updated_on");
                  int invoiceDueDaysIndex = gr.d(statement, "invoice_due_days");
                  int invoiceDueDateIndex = gr.d(statement, "invoice_due_date");
                  int invoicePoNumberIndex = gr.d(statement, "invoice_po_number");
                  int invoiceTitleIndex = gr.d(statement, "invoice_title");
                  int invoiceTitleForNumberIndex = gr.d(statement, "invoice_title_for_number");
                  int invoiceToLabelIndex = gr.d(statement, "invoice_to_label");
                  int clientIdIndex = gr.d(statement, "client_id");
                  int clientBusinessIdIndex = gr.d(statement, "client_business_id");
                  int clientNameIndex = gr.d(statement, "client_name");
                  int clientEmailIndex = gr.d(statement, "client_email");
                  int clientPhoneIndex = gr.d(statement, "client_phone");
                  int clientBillingAddressL1Index = gr.d(statement, "client_billing_address_l1");
                  int clientBillingAddressL2Index = gr.d(statement, "client_billing_address_l2");
                  int clientShippingAddressL1Index = gr.d(statement, "client_shipping_address_l1");
                  int clientShippingAddressL2Index = gr.d(statement, "client_shipping_address_l2");
                  int clientDetailIndex = gr.d(statement, "client_detail");
                  int clientTaxNameIndex = gr.d(statement, "client_tax_name");
                  int clientTaxIdIndex = gr.d(statement, "client_tax_id");
                  int discountValueIndex = gr.d(statement, "discount_value");
                  int discountTypeIndex = gr.d(statement, "discount_type");
                  int signatureIdIndex = gr.d(statement, "signature_id");
                  int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                  int signatureDataIndex = gr.d(statement, "signature_data");
                  int makeAutoBoldIndex = gr.d(statement, "make_auto_bold");
                  int createdAtIndex = gr.d(statement, "created_at");
                  ArrayList<RecentInvoice> destination = new ArrayList<>();
                  while (statement.z()) {
                     // In this case the business fields are read before the invoice's own columns,
                     // but all of them come from the same current row, so the read order does not
                     // change the values.
                     long businessId = statement.getLong(businessIdIndex);
                     String businessName = statement.k(businessNameIndex);
                     String businessEmail = statement.k(businessEmailIndex);
                     String businessPhone = statement.k(businessPhoneIndex);
                     String businessBillingAddressL1 = statement.k(businessBillingAddressL1Index);
                     String businessBillingAddressL2 = statement.k(businessBillingAddressL2Index);
                     String businessWebsite = statement.k(businessWebsiteIndex);
                     String lastInvoiceNumber = statement.k(lastInvoiceNumberIndex);
                     String lastEstimateNumber = statement.k(lastEstimateNumberIndex);
                     byte[] businessLogo = statement.isNull(businessLogoIndex) ? null : statement.getBlob(businessLogoIndex);
                     boolean isDefaultLogo = (int) statement.getLong(isDefaultLogoIndex) != 0;
                     int defaultDueDays = (int) statement.getLong(defaultDueDaysIndex);
                     Template template = TemplateConverter.parseTemplate(statement.k(templateIndex));
                     boolean paidStampOnInvoice = (int) statement.getLong(paidStampOnInvoiceIndex) != 0;
                     boolean approvedStampOnEstimate = (int) statement.getLong(approvedStampOnEstimateIndex) != 0;
                     long createdOn = statement.getLong(createdOnIndex);
                     long updatedOn = statement.getLong(updatedOnIndex);
                     String businessTaxName = statement.isNull(businessTaxNameIndex) ? null : statement.k(businessTaxNameIndex);
                     String businessTaxId = statement.isNull(businessTaxIdIndex) ? null : statement.k(businessTaxIdIndex);
                     String lastDeliveryNoteNumber = statement.isNull(lastDeliveryNoteNumberIndex) ? null : statement.k(lastDeliveryNoteNumberIndex);
                     String lastExpenseNumber = statement.isNull(lastExpenseNumberIndex) ? null : statement.k(lastExpenseNumberIndex);
                     // Same CurrencyInfo argument order as in the other cases; the three format
                     // values are narrowed from long to int.
                     CurrencyInfo currencyInfo = new CurrencyInfo(statement.k(currencyCountryIndex), statement.k(countryCodeIndex), statement.k(currencyCodeIndex), statement.k(currencySymbolIndex), (int) statement.getLong(currencyFormatIndex), (int) statement.getLong(dateFormatIndex), (int) statement.getLong(decimalDigitsIndex), statement.k(dateFormatPatternIndex), statement.k(currencyFormatPatternIndex));
                     LanguageInfo languageInfo = new LanguageInfo(statement.k(languageCodeIndex), statement.k(languageNameIndex));
                     Business tmpBusinessInfo = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessBillingAddressL1, businessBillingAddressL2, businessWebsite, lastInvoiceNumber, lastEstimateNumber, businessLogo, isDefaultLogo, defaultDueDays, template, paidStampOnInvoice, approvedStampOnEstimate, createdOn, updatedOn, businessTaxName, businessTaxId, lastDeliveryNoteNumber, lastExpenseNumber);
                     // The invoice DetailInfo uses the invoice_ prefixed columns. Only the
                     // title-for-number and to-label columns are nullable.
                     DetailInfo tmpInvoiceDetail = new DetailInfo(statement.k(invoiceNumberIndex), statement.getLong(invoiceIssueDateIndex), statement.getLong(invoiceCreatedOnIndex), statement.getLong(invoiceUpdatedOnIndex), (int) statement.getLong(invoiceDueDaysIndex), statement.getLong(invoiceDueDateIndex), statement.k(invoicePoNumberIndex), statement.k(invoiceTitleIndex), statement.isNull(invoiceTitleForNumberIndex) ? null : statement.k(invoiceTitleForNumberIndex), statement.isNull(invoiceToLabelIndex) ? null : statement.k(invoiceToLabelIndex));
                     Client tmpClientInfo = new Client();
                     tmpClientInfo.setClientId(statement.getLong(clientIdIndex));
                     tmpClientInfo.setClientBusinessId(statement.getLong(clientBusinessIdIndex));
                     tmpClientInfo.setClientName(statement.k(clientNameIndex));
                     tmpClientInfo.setClientEmail(statement.k(clientEmailIndex));
                     tmpClientInfo.setClientPhone(statement.k(clientPhoneIndex));
                     tmpClientInfo.setClientBillingAddressL1(statement.k(clientBillingAddressL1Index));
                     tmpClientInfo.setClientBillingAddressL2(statement.k(clientBillingAddressL2Index));
                     tmpClientInfo.setClientShippingAddressL1(statement.k(clientShippingAddressL1Index));
                     tmpClientInfo.setClientShippingAddressL2(statement.k(clientShippingAddressL2Index));
                     tmpClientInfo.setClientDetail(statement.k(clientDetailIndex));
                     if (statement.isNull(clientTaxNameIndex)) {
                        tmpClientInfo.setClientTaxName(null);
                     } else {
                        tmpClientInfo.setClientTaxName(statement.k(clientTaxNameIndex));
                     }
                     if (statement.isNull(clientTaxIdIndex)) {
                        tmpClientInfo.setClientTaxId(null);
                     } else {
                        tmpClientInfo.setClientTaxId(statement.k(clientTaxIdIndex));
                     }
                     // The discount is built unguarded from its two columns, as in the estimate
                     // case.
                     BigDecimal discountValue = DecimalConverter.parseBigDecimal(statement.k(discountValueIndex));
                     DiscountType discountType = DiscountConverter.parseDiscountType(statement.k(discountTypeIndex));
                     Discount tmpDiscount = new Discount(discountValue, discountType);
                     Signature tmpSignature;
                     // A null signature means all five signature columns were NULL; any other mix
                     // produces a Signature.
                     if (statement.isNull(signatureIdIndex) && statement.isNull(signatureBusinessIdIndex) && statement.isNull(signatureDataIndex) && statement.isNull(makeAutoBoldIndex) && statement.isNull(createdAtIndex)) {
                        tmpSignature = null;
                     } else {
                        tmpSignature = new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), (int) statement.getLong(makeAutoBoldIndex) != 0, statement.getLong(createdAtIndex));
                     }
                     // The RecentInvoice starts empty, so any property without a setter call below
                     // keeps whatever default its no-argument constructor gives.
                     RecentInvoice item = new RecentInvoice();
                     item.setRecentInvoiceBusinessId(statement.getLong(recentBusinessIdIndex));
                     item.setInvoiceId(statement.getLong(invoiceIdIndex));
                     // item_list, the five totals and the three lists are read and converted
                     // straight into setters, without null checks.
                     item.setItems(ItemListConverter.parseItemList(statement.k(itemListIndex)));
                     item.setSubTotalAmount(DecimalConverter.parseBigDecimal(statement.k(subtotalAmountIndex)));
                     item.setTotalAmount(DecimalConverter.parseBigDecimal(statement.k(totalAmountIndex)));
                     item.setTotalTaxAmount(DecimalConverter.parseBigDecimal(statement.k(totalTaxAmountIndex)));
                     item.setTotalDiscountAmount(DecimalConverter.parseBigDecimal(statement.k(totalDiscountAmountIndex)));
                     item.setTotalShippingAmount(DecimalConverter.parseBigDecimal(statement.k(totalShippingAmountIndex)));
                     item.setTaxList(TaxListConverter.parseTaxList(statement.k(taxListIndex)));
                     item.setPaymentMethodList(PaymentMethodConverter.parsePaymentMethods(statement.k(paymentMethodListIndex)));
                     item.setTermsConditionsList(TaxListConverter.parseTermsConditionsList(statement.k(termsConditionsListIndex)));
                     // The invoice status text is converted by InvoiceStatusConverter.parse.
                     item.setInvoiceStatus(InvoiceStatusConverter.parse(statement.k(invoiceStatusIndex)));
                     // partially_paid_amount is read unguarded, while the advance and balance
                     // amounts just below map NULL to a null input for the converter.
                     item.setPartiallyPaidAmount(DecimalConverter.parseBigDecimal(statement.k(partiallyPaidAmountIndex)));
                     item.setExportCount((int) statement.getLong(exportCountIndex));
                     item.setTotalAdvanceAmount(DecimalConverter.parseBigDecimal(statement.isNull(totalAdvanceAmountIndex) ? null : statement.k(totalAdvanceAmountIndex)));
                     item.setTotalBalanceDue(DecimalConverter.parseBigDecimal(statement.isNull(totalBalanceDueIndex) ? null : statement.k(totalBalanceDueIndex)));
                     item.setAttachments(DiscountConverter.parseAttachments(statement.isNull(attachmentsIndex) ? null : statement.k(attachmentsIndex)));
                     // The uuid is explicitly set to null when the column is NULL, matching the
                     // estimate case's nullable handling.
                     if (statement.isNull(uuidIndex)) {
                        item.setUuid(null);
                     } else {
                        item.setUuid(statement.k(uuidIndex));
                     }
                     item.setRoundOffAmount(DecimalConverter.parseBigDecimal(statement.isNull(roundOffAmountIndex) ? null : statement.k(roundOffAmountIndex)));
                     item.setRoundOffMethod(NoteListConverter.parseRoundOffMethod(statement.isNull(roundOffMethodIndex) ? null : statement.k(roundOffMethodIndex)));
                     // The archived flag goes through setArchived, using the nonzero-means-true
                     // conversion.
                     item.setArchived((int) statement.getLong(isArchivedIndex) != 0);
                     item.setArchivedOn(statement.getLong(archivedOnIndex));
                     // paid_on is read as a plain long with no null handling.
                     item.setPaidOn(statement.getLong(paidOnIndex));
                     item.setNoteList(NoteListConverter.parseNoteList(statement.isNull(noteListIndex) ? null : statement.k(noteListIndex)));
                     // The objects built at the top of the iteration are attached last; each one
                     // belongs to this item alone, because a fresh set is made per row.
                     item.setBusinessInfo(tmpBusinessInfo);
                     item.setInvoiceDetail(tmpInvoiceDetail);
                     item.setClientInfo(tmpClientInfo);
                     item.setDiscount(tmpDiscount);
                     item.setSignature(tmpSignature);
                     destination.add(item);
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 12: {
               wi2 db = (wi2) input;
               // Clears recent_invoice completely with the standard one-call DELETE.
               cj2 statement = db.B("DELETE FROM recent_invoice");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 13:
               // Kotlin's TODO(): NotImplementedError ("An operation is not implemented.")
               throw new kotlin.NotImplementedError();
            case 14:
               // Random value between 65536 and Integer.MAX_VALUE
               return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 15: {
               wi2 db = (wi2) input;
               // Maps each signatures row to a Signature. Unlike the embedded signatures above,
               // there is no all-NULL check, so every row yields an object.
               cj2 statement = db.B("SELECT * FROM signatures");
               Object result;
               try {
                  int signatureIdIndex = gr.d(statement, "signature_id");
                  int signatureBusinessIdIndex = gr.d(statement, "signature_business_id");
                  int signatureDataIndex = gr.d(statement, "signature_data");
                  int makeAutoBoldIndex = gr.d(statement, "make_auto_bold");
                  int createdAtIndex = gr.d(statement, "created_at");
                  ArrayList<Signature> destination = new ArrayList<>();
                  while (statement.z()) {
                     // All five values are read unguarded and passed in column order; the flag
                     // uses the nonzero-means-true conversion.
                     destination.add(new Signature(statement.getLong(signatureIdIndex), statement.getLong(signatureBusinessIdIndex), statement.getBlob(signatureDataIndex), (int) statement.getLong(makeAutoBoldIndex) != 0, statement.getLong(createdAtIndex)));
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 16: {
               wi2 db = (wi2) input;
               // Removes every stored signature using the shared DELETE pattern.
               cj2 statement = db.B("DELETE FROM signatures");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 17: {
               wi2 db = (wi2) input;
               // DISTINCT means each work_spec_id value appears at most once in the returned list;
               // no ORDER BY is given.
               cj2 statement = db.B("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
               Object result;
               try {
                  ArrayList<String> destination = new ArrayList<>();
                  while (statement.z()) {
                     // Only one column is selected, so position 0 is read directly instead of
                     // looking the column up by name.
                     destination.add(statement.k(0));
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 18: {
               wi2 db = (wi2) input;
               // Maps each taxes row to a Tax with nine fields.
               cj2 statement = db.B("SELECT * FROM taxes");
               Object result;
               try {
                  int taxIdIndex = gr.d(statement, "tax_id");
                  int taxBusinessIdIndex = gr.d(statement, "tax_business_id");
                  int isSelectedIndex = gr.d(statement, "is_selected");
                  int taxNameIndex = gr.d(statement, "tax_name");
                  int taxDisplayNameIndex = gr.d(statement, "tax_display_name");
                  int taxDisplayNameForTemplateIndex = gr.d(statement, "tax_display_name_for_template");
                  int taxRateIndex = gr.d(statement, "tax_rate");
                  int createdAtIndex = gr.d(statement, "created_at");
                  int updatedAtIndex = gr.d(statement, "updated_at");
                  ArrayList<Tax> destination = new ArrayList<>();
                  while (statement.z()) {
                     long taxId = statement.getLong(taxIdIndex);
                     long taxBusinessId = statement.getLong(taxBusinessIdIndex);
                     boolean isSelected = (int) statement.getLong(isSelectedIndex) != 0;
                     String taxName = statement.k(taxNameIndex);
                     String taxDisplayName = statement.k(taxDisplayNameIndex);
                     String taxDisplayNameForTemplate = statement.k(taxDisplayNameForTemplateIndex);
                     // The tax rate is stored as text and parsed to BigDecimal, like the document
                     // amounts.
                     BigDecimal taxRate = DecimalConverter.parseBigDecimal(statement.k(taxRateIndex));
                     long createdAt = statement.getLong(createdAtIndex);
                     long updatedAt = statement.getLong(updatedAtIndex);
                     // Tax takes the values in the order read: ids, selected flag, the three name
                     // strings, rate, then the two timestamps.
                     destination.add(new Tax(taxId, taxBusinessId, isSelected, taxName, taxDisplayName, taxDisplayNameForTemplate, taxRate, createdAt, updatedAt));
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 19: {
               wi2 db = (wi2) input;
               // Removes every row from taxes.
               cj2 statement = db.B("DELETE FROM taxes");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 20: {
               wi2 db = (wi2) input;
               // Maps each terms_conditions row to a TermsConditions object.
               cj2 statement = db.B("SELECT * FROM terms_conditions");
               Object result;
               try {
                  int termsIdIndex = gr.d(statement, "terms_id");
                  int termsBusinessIdIndex = gr.d(statement, "terms_business_id");
                  int isSelectedIndex = gr.d(statement, "is_selected");
                  int termsConditionsDescIndex = gr.d(statement, "terms_conditions_desc");
                  int createdAtIndex = gr.d(statement, "created_at");
                  int updatedAtIndex = gr.d(statement, "updated_at");
                  ArrayList<TermsConditions> destination = new ArrayList<>();
                  while (statement.z()) {
                     // The object is built inline from the six columns. is_selected uses the
                     // nonzero-means-true rule.
                     destination.add(new TermsConditions(statement.getLong(termsIdIndex), statement.getLong(termsBusinessIdIndex), (int) statement.getLong(isSelectedIndex) != 0, statement.k(termsConditionsDescIndex), statement.getLong(createdAtIndex), statement.getLong(updatedAtIndex)));
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 21: {
               wi2 db = (wi2) input;
               // Empties terms_conditions with the shared DELETE pattern.
               cj2 statement = db.B("DELETE FROM terms_conditions");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 22: {
               // This kind receives a statement the caller already holds; it does not prepare or
               // close one, so the caller keeps ownership.
               cj2 statement = (cj2) input;
               // z is called once and its result is returned as the Object result, boxed if it is
               // a primitive.
               return statement.z();
            }
            case 23: {
               // Like kind 22, the statement comes from the caller and is left open here; closing
               // it is the caller's job.
               cj2 statement = (cj2) input;
               // The int values collect in a wp2, which the return below wraps with
               // Collections.unmodifiableList, so it must be a java.util.List.
               wp2 values = new wp2();
               while (statement.z()) {
                  // Column 0 of each row is read as a long and narrowed to int, so only its low 32
                  // bits are kept.
                  values.add((int) statement.getLong(0));
               }
               // The caller gets a read-only view; add or remove on it throws
               // UnsupportedOperationException. With no rows, it is an empty list.
               return Collections.unmodifiableList(values);
            }
            case 24: {
               wi2 db = (wi2) input;
               // Maps each vendors row to a Vendor through setters.
               cj2 statement = db.B("SELECT * FROM vendors");
               Object result;
               try {
                  int vendorIdIndex = gr.d(statement, "vendor_id");
                  int vendorBusinessIdIndex = gr.d(statement, "vendor_business_id");
                  int vendorNameIndex = gr.d(statement, "vendor_name");
                  int vendorEmailIndex = gr.d(statement, "vendor_email");
                  int vendorPhoneIndex = gr.d(statement, "vendor_phone");
                  int vendorAddressL1Index = gr.d(statement, "vendor_address_l1");
                  int vendorAddressL2Index = gr.d(statement, "vendor_address_l2");
                  int vendorDetailIndex = gr.d(statement, "vendor_detail");
                  int vendorTaxNameIndex = gr.d(statement, "vendor_tax_name");
                  int vendorTaxIdIndex = gr.d(statement, "vendor_tax_id");
                  ArrayList<Vendor> destination = new ArrayList<>();
                  // The variable is declared outside the loop, but a new Vendor is assigned in
                  // each iteration, so list entries are distinct objects.
                  Vendor tmpVendorDetail;
                  while (statement.z()) {
                     tmpVendorDetail = new Vendor();
                     tmpVendorDetail.setVendorId(statement.getLong(vendorIdIndex));
                     tmpVendorDetail.setVendorBusinessId(statement.getLong(vendorBusinessIdIndex));
                     tmpVendorDetail.setVendorName(statement.k(vendorNameIndex));
                     tmpVendorDetail.setVendorEmail(statement.k(vendorEmailIndex));
                     tmpVendorDetail.setVendorPhone(statement.k(vendorPhoneIndex));
                     tmpVendorDetail.setVendorAddressL1(statement.k(vendorAddressL1Index));
                     tmpVendorDetail.setVendorAddressL2(statement.k(vendorAddressL2Index));
                     tmpVendorDetail.setVendorDetail(statement.k(vendorDetailIndex));
                     // Unlike the client tax fields, vendor tax name and id are read with k
                     // directly, with no isNull branch.
                     tmpVendorDetail.setVendorTaxName(statement.k(vendorTaxNameIndex));
                     tmpVendorDetail.setVendorTaxId(statement.k(vendorTaxIdIndex));
                     destination.add(tmpVendorDetail);
                  }
                  result = destination;
               } finally {
                  statement.close();
               }
               return result;
            }
            case 25: {
               wi2 db = (wi2) input;
               // Removes every vendor row with the shared DELETE pattern.
               cj2 statement = db.B("DELETE FROM vendors");
               try {
                  statement.z();
               } finally {
                  statement.close();
               }
               return Unit.INSTANCE;
            }
            case 26: {
               TermsConditions termsConditions = (TermsConditions) input;
               // Returns the description text of the given TermsConditions; the input must be that
               // type or the cast fails.
               return termsConditions.getTermsAndConditionsDesc();
            }
            case 27: {
               NoteItem itemNote = (NoteItem) input;
               // Returns the note text of the given NoteItem.
               return itemNote.getNote();
            }
            case 28: {
               PaymentMethod paymentMethod = (PaymentMethod) input;
               // Returns the description text of the given PaymentMethod.
               return paymentMethod.getPaymentMethodDesc();
            }
            default: {
               // Any kind outside 0 to 28 ends here and behaves exactly like kind 27.
               NoteItem itemNote = (NoteItem) input;
               return itemNote.getNote();
            }
         }
      } catch (Throwable thrown) {
         // Every Throwable, checked or unchecked, leaves as the same object. The outer throw is
         // never reached, because sneakyThrow throws first; it is there so the compiler sees that
         // this path does not return normally.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from statement handling without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type parameter T is unchecked, so it has no effect at runtime. The
      // original Throwable is thrown as is, with its type and stack trace intact, even though
      // invoke declares no checked exceptions.
      throw (T) thrown;
   }
}
