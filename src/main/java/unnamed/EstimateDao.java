package unnamed;

import android.content.ContentValues;

import com.galvenix.invoiceapp.data.models.document.Estimate;

/**
 * The estimates' DAO: its queries are query classes the repositories hand to the runner with
 * {@link #db} (also read as {@link #database}); its converters are the ones those classes read.
 * An estimate is written in the columns EstimateQuery reads it back from.
 */
public final class EstimateDao extends ConverterHolder {
    public final AppDatabase database;

    public EstimateDao(AppDatabase db) {
        super(db);
        this.database = db;
    }

    /** Writes the estimate over the row of its id; gives the number of rows updated. */
    public int update(Estimate estimate) {
        return db.getWritableDatabase().update("estimates", values(estimate), "estimate_id=?",
                new String[] {String.valueOf(estimate.getEstimateId())});
    }

    /** Stores the estimate (id 0 takes a new id) and gives its id. */
    public long insert(Estimate estimate) {
        ContentValues values = values(estimate);
        if (estimate.getEstimateId() == 0L) {
            values.remove("estimate_id");
        }
        return db.getWritableDatabase().insertWithOnConflict("estimates", null, values,
                android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static ContentValues values(Estimate estimate) {
        ContentValues values = new ContentValues();
        values.put("estimate_id", estimate.getEstimateId());
        DocumentColumns.putBusiness(values, estimate.getBusinessInfo());
        DocumentColumns.putDetail(values, "estimate", estimate.getEstimateDetail());
        DocumentColumns.putClient(values, estimate.getClientInfo());
        DocumentColumns.putDiscount(values, estimate.getDiscount());
        DocumentColumns.putSignature(values, estimate.getSignature());
        values.put("item_list", Converters.toJson(estimate.getItems()));
        values.put("subtotal_amount", Converters.fromBigDecimal(estimate.getSubTotalAmount()));
        values.put("total_amount", Converters.fromBigDecimal(estimate.getTotalAmount()));
        values.put("total_tax_amount", Converters.fromBigDecimal(estimate.getTotalTaxAmount()));
        values.put("total_discount_amount", Converters.fromBigDecimal(estimate.getTotalDiscountAmount()));
        values.put("total_shipping_amount", Converters.fromBigDecimal(estimate.getTotalShippingAmount()));
        values.put("tax_list", Converters.toJson(estimate.getTaxList()));
        values.put("payment_method_list", Converters.toJson(estimate.getPaymentMethodList()));
        values.put("terms_conditions_list", Converters.toJson(estimate.getTermsConditionsList()));
        values.put("estimate_status", EstimateStatusConverter.fromStatus(estimate.getEstimateStatus()));
        values.put("is_invoice_created", estimate.isInvoiceCreated() ? 1 : 0);
        values.put("export_count", estimate.getExportCount());
        values.put("attachments", Converters.toJson(estimate.getAttachments()));
        values.put("uuid", estimate.getUuid());
        values.put("round_off_amount", Converters.fromBigDecimal(estimate.getRoundOffAmount()));
        values.put("round_off_method", estimate.getRoundOffMethod() == null ? null : estimate.getRoundOffMethod().name());
        values.put("is_archived", estimate.isArchived() ? 1 : 0);
        values.put("archived_on", estimate.getArchivedOn());
        values.put("note_list", Converters.toJson(estimate.getNoteList()));
        return values;
    }
}
