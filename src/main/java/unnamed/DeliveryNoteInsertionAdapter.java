/*
 * Writes one delivery-note record into a single row of the recent_delivery_note table, flattened
 * together with its business, currency, language, detail, client and signature values. createQuery
 * supplies an INSERT OR REPLACE statement with 72 placeholders, and bind fills them from the
 * entity in the same column order. The two must therefore be edited together: adding, removing or
 * reordering a column in one without the other shifts every later value into the wrong column.
 * bind must be called on a statement compiled from createQuery before that statement runs.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.commons.LanguageInfo;
import com.galvenix.invoiceapp.data.models.document.DetailInfo;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote;

public final class DeliveryNoteInsertionAdapter extends TypeUtils {
   /**
    * Placeholder indexes are 1-based and follow the column list in createQuery exactly. Only the
    * values checked here for null are bound as NULL; every other value goes straight to
    * bindString, bindLong or bindBlob.
    */
   @Override
   public final void bind(SqlStatement statement, Object entity) {
      // The cast throws ClassCastException when the adapter is handed any other entity type.
      RecentDeliveryNote note = (RecentDeliveryNote) entity;
      // These getClass calls only make a null statement or entity fail at once with
      // NullPointerException, before any column is bound.
      statement.getClass();
      note.getClass();
      // Column 1 goes through nullif(?, 0) in the query, so a business id of 0 is stored as NULL
      // rather than 0.
      statement.bindLong(1, note.getRecentDeliveryNoteBusinessId());
      statement.bindLong(2, note.getDeliveryNoteId());
      // invoice_id is optional: a note with no linked invoice leaves the column NULL.
      Long invoiceId = note.getInvoiceId();
      if (invoiceId == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, invoiceId);
      }

      // Item and terms lists are always stored as JSON text. The note list and attachments below
      // may convert to null, and are then bound as NULL.
      statement.bindString(4, Converters.toJson(note.getItems()));
      statement.bindString(5, TaxListConverter.toJson(note.getTermsConditionsList()));
      String noteList = NoteListConverter.toJson(note.getNoteList());
      if (noteList == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, noteList);
      }

      String attachments = AttachmentConverter.toJson(note.getAttachments());
      if (attachments == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, attachments);
      }

      // The status is stored by its enum constant name, so renaming a constant changes the stored
      // text and no longer matches rows already written. The getClass check makes a missing status
      // throw NullPointerException.
      DeliveryNote.DeliveryStatus deliveryStatus = note.getDeliveryStatus();
      deliveryStatus.getClass();
      statement.bindString(8, deliveryStatus.name());
      statement.bindString(9, note.getUuid());
      // Flags are stored as integers, 1 for true and 0 for false; every boolean column below uses
      // the same encoding.
      statement.bindLong(10, (long) (note.isInvoiceCreated() ? 1 : 0));
      statement.bindLong(11, note.getExportCount());
      statement.bindLong(12, (long) (note.isArchived() ? 1 : 0));
      statement.bindLong(13, note.getArchivedOn());
      // Columns 14 to 45 hold the business as embedded values, including its currency and language
      // settings.
      Business business = note.getBusinessInfo();
      statement.bindLong(14, business.getBusinessId());
      statement.bindString(15, business.getBusinessName());
      statement.bindString(16, business.getBusinessEmail());
      statement.bindString(17, business.getBusinessPhone());
      statement.bindString(18, business.getBusinessBillingAddressL1());
      statement.bindString(19, business.getBusinessBillingAddressL2());
      statement.bindString(20, business.getBusinessWebsite());
      statement.bindString(21, business.getLastInvoiceNumber());
      statement.bindString(22, business.getLastEstimateNumber());
      // A missing logo is stored as NULL; otherwise the raw bytes are stored as a blob.
      byte[] businessLogo = business.getBusinessLogo();
      if (businessLogo == null) {
         statement.bindNull(23);
      } else {
         statement.bindBlob(23, businessLogo);
      }

      statement.bindLong(24, (long) (business.isDefaultLogo() ? 1 : 0));
      statement.bindLong(25, business.getDefaultDueDays());
      // The template object is stored as JSON text through the same converter as the items.
      statement.bindString(26, Converters.toJson(business.getTemplate()));
      statement.bindLong(27, (long) (business.getPaidStampOnInvoice() ? 1 : 0));
      statement.bindLong(28, (long) (business.getApprovedStampOnEstimate() ? 1 : 0));
      statement.bindLong(29, business.getCreatedOn());
      statement.bindLong(30, business.getUpdatedOn());
      // Tax name, tax id and the last delivery-note and expense numbers are optional and become
      // NULL when absent; the variable text is reused for each optional string.
      String text = business.getBusinessTaxName();
      if (text == null) {
         statement.bindNull(31);
      } else {
         statement.bindString(31, text);
      }

      text = business.getBusinessTaxId();
      if (text == null) {
         statement.bindNull(32);
      } else {
         statement.bindString(32, text);
      }

      text = business.getLastDeliveryNoteNumber();
      if (text == null) {
         statement.bindNull(33);
      } else {
         statement.bindString(33, text);
      }

      text = business.getLastExpenseNumber();
      if (text == null) {
         statement.bindNull(34);
      } else {
         statement.bindString(34, text);
      }

      // Columns 35 to 43 come from the business currency settings, and 44 and 45 come from its
      // language.
      CurrencyInfo currency = business.getCurrencyInfo();
      statement.bindString(35, currency.getCurrencyCountry());
      statement.bindString(36, currency.getCountryCode());
      statement.bindString(37, currency.getCurrencyCode());
      statement.bindString(38, currency.getCurrencySymbol());
      statement.bindLong(39, currency.getCurrencyFormat());
      statement.bindLong(40, currency.getDateFormat());
      statement.bindLong(41, currency.getDecimalDigits());
      statement.bindString(42, currency.getDateFormatPattern());
      statement.bindString(43, currency.getCurrencyFormatPattern());
      LanguageInfo language = business.getLanguageInfo();
      statement.bindString(44, language.getLanguageCode());
      statement.bindString(45, language.getLanguageName());
      // Columns 46 to 55 describe the note itself; title-for-number and to-label are its only
      // columns that may be NULL.
      DetailInfo detail = note.getDeliveryNoteDetail();
      statement.bindString(46, detail.getNumber());
      statement.bindLong(47, detail.getIssueDate());
      statement.bindLong(48, detail.getCreatedOn());
      statement.bindLong(49, detail.getUpdatedOn());
      statement.bindLong(50, detail.getDueDays());
      statement.bindLong(51, detail.getDueDate());
      statement.bindString(52, detail.getPoNumber());
      statement.bindString(53, detail.getTitle());
      text = detail.getTitleForNumber();
      if (text == null) {
         statement.bindNull(54);
      } else {
         statement.bindString(54, text);
      }

      text = detail.getToLabel();
      if (text == null) {
         statement.bindNull(55);
      } else {
         statement.bindString(55, text);
      }

      // Columns 56 to 67 embed the client; only its tax name and tax id may be NULL.
      Client client = note.getClientInfo();
      statement.bindLong(56, client.getClientId());
      statement.bindLong(57, client.getClientBusinessId());
      statement.bindString(58, client.getClientName());
      statement.bindString(59, client.getClientEmail());
      statement.bindString(60, client.getClientPhone());
      statement.bindString(61, client.getClientBillingAddressL1());
      statement.bindString(62, client.getClientBillingAddressL2());
      statement.bindString(63, client.getClientShippingAddressL1());
      statement.bindString(64, client.getClientShippingAddressL2());
      statement.bindString(65, client.getClientDetail());
      text = client.getClientTaxName();
      if (text == null) {
         statement.bindNull(66);
      } else {
         statement.bindString(66, text);
      }

      text = client.getClientTaxId();
      if (text == null) {
         statement.bindNull(67);
      } else {
         statement.bindString(67, text);
      }

      // With no signature, all five signature columns, 68 to 72, are set to NULL together, so a
      // row never holds a partial signature.
      Signature signature = note.getSignature();
      if (signature != null) {
         statement.bindLong(68, signature.getSignatureId());
         statement.bindLong(69, signature.getSignatureBusinessId());
         statement.bindBlob(70, signature.getSignatureData());
         statement.bindLong(71, (long) (signature.getMakeAutoBold() ? 1 : 0));
         statement.bindLong(72, signature.getCreatedOn());
      } else {
         statement.bindNull(68);
         statement.bindNull(69);
         statement.bindNull(70);
         statement.bindNull(71);
         statement.bindNull(72);
      }
   }

   /**
    * INSERT OR REPLACE makes a row whose key collides with an existing row replace it instead of
    * failing. This column list and the bind order above must match one to one.
    */
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `recent_delivery_note` (`recent_delivery_note_business_id`,`delivery_note_id`,`invoice_id`,`item_list`,`terms_conditions_list`,`note_list`,`attachments`,`delivery_status`,`uuid`,`is_invoice_created`,`export_count`,`is_archived`,`archived_on`,`business_id`,`business_name`,`business_email`,`business_phone`,`business_billing_address_l1`,`business_billing_address_l2`,`business_website`,`last_invoice_number`,`last_estimate_number`,`business_logo`,`is_default_logo`,`default_due_days`,`template`,`paid_stamp_on_invoice`,`approved_stamp_on_estimate`,`created_on`,`updated_on`,`business_tax_name`,`business_tax_id`,`last_delivery_note_number`,`last_expense_number`,`currency_country`,`country_code`,`currency_code`,`currency_symbol`,`currency_format`,`date_format`,`decimal_digits`,`date_format_pattern`,`currency_format_pattern`,`languageCode`,`languageName`,`delivery_note_number`,`delivery_note_issue_date`,`delivery_note_created_on`,`delivery_note_updated_on`,`delivery_note_due_days`,`delivery_note_due_date`,`delivery_note_po_number`,`delivery_note_title`,`delivery_note_title_for_number`,`delivery_note_to_label`,`client_id`,`client_business_id`,`client_name`,`client_email`,`client_phone`,`client_billing_address_l1`,`client_billing_address_l2`,`client_shipping_address_l1`,`client_shipping_address_l2`,`client_detail`,`client_tax_name`,`client_tax_id`,`signature_id`,`signature_business_id`,`signature_data`,`make_auto_bold`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
