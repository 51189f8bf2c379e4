/*
 * Gives the taxes table's reads and writes for one business. getTaxes hands a BusinessDataQuery to
 * AppDatabase.perform, while insert, update and delete build their columns with values() and write
 * straight to the writable database, matching rows by tax_id.
 */
package unnamed;

import android.content.ContentValues;

import com.galvenix.invoiceapp.data.models.document.Tax;

import java.util.List;

/**
 * The DAO of the taxes (taxes): its list is BusinessDataQuery's tax query (newest first), run with
 * {@link #db}; the writes go by the row's tax_id.
 */
public final class TaxDao extends ConverterHolder {
    public final BigDecimalConverter converter = new BigDecimalConverter();

    public TaxDao(AppDatabase db) {
        super(db);
    }

    @SuppressWarnings("unchecked")
    public List<Tax> getTaxes(long businessId) {
        return (List<Tax>) AppDatabase.perform(db, true, false, new BusinessDataQuery(5, businessId, this));
    }

    public long insert(Tax tax) {
        ContentValues values = values(tax);
        // A tax_id of 0 marks a tax not yet stored: dropping the column lets SQLite assign the id,
        // which insertOrThrow returns; a failed insert throws.
        if (tax.getTaxId() == 0L) {
            values.remove("tax_id");
        }
        return db.getWritableDatabase().insertOrThrow("taxes", null, values);
    }

    public int update(Tax tax) {
        // Gives the number of rows changed, 0 when no row has this tax_id.
        return db.getWritableDatabase().update("taxes", values(tax), "tax_id=?", new String[] {String.valueOf(tax.getTaxId())});
    }

    public int delete(Tax tax) {
        return db.getWritableDatabase().delete("taxes", "tax_id=?", new String[] {String.valueOf(tax.getTaxId())});
    }

    private static ContentValues values(Tax tax) {
        ContentValues values = new ContentValues();
        values.put("tax_id", tax.getTaxId());
        values.put("tax_business_id", tax.getTaxBusinessId());
        // The flag is stored as 1 or 0.
        values.put("is_selected", tax.isSelected() ? 1 : 0);
        values.put("tax_name", tax.getTaxName());
        values.put("tax_display_name", tax.getTaxDisplayName());
        values.put("tax_display_name_for_template", tax.getTaxDisplayNameForTemplate());
        // ContentValues has no BigDecimal put, so the rate goes through Converters.fromBigDecimal.
        values.put("tax_rate", Converters.fromBigDecimal(tax.getTaxRate()));
        values.put("created_at", tax.getCreatedAt());
        values.put("updated_at", tax.getUpdatedAt());
        return values;
    }
}
