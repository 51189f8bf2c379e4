/*
 * Reads and writes the vendors table through the app database's SQLite handles. Reads go through
 * query, which maps each row to a Vendor. loadVendors, select and edit push their results to
 * observers through the two LiveEvent fields instead of returning them. save and delete act on
 * single rows keyed by vendor_id.
 */
package unnamed;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.data.models.vendordata.Vendor;

import java.util.ArrayList;
import java.util.List;

/**
 * Vendors of a business: the vendor screens' list (vendors), the vendor tapped or chosen for
 * editing (selected), one vendor by id, save and delete.
 */
public final class VendorViewModel extends AndroidViewModel {
    /** Vendors a free user may keep; the vendor screens store the count as free_vendors_created. */
    public static final int FREE_VENDOR_LIMIT = 3;
    public final AppDatabase database;
    /**
     * Only loadVendors posts here, so a save or delete appears in the list after loadVendors runs
     * again.
     */
    public final LiveEvent vendors = new LiveEvent();
    /**
     * Both select and edit post here, so observers cannot tell which call produced a vendor.
     */
    public final LiveEvent selected = new LiveEvent();

    public VendorViewModel(Application application) {
        super(application);
        this.database = AppStorage.getInstance(application);
    }

    /** The business's vendors by name. */
    public final List<Vendor> getVendors(long businessId) {
        // COLLATE NOCASE sorts "adam" before "Bob"; a business with no vendors gives an empty
        // list.
        return query("SELECT * FROM vendors WHERE vendor_business_id = ? ORDER BY vendor_name COLLATE NOCASE", businessId);
    }

    public final void loadVendors(long businessId) {
        vendors.post(getVendors(businessId));
    }

    public final Vendor getVendor(long vendorId) {
        List<Vendor> found = query("SELECT * FROM vendors WHERE vendor_id = ?", vendorId);
        // Only the first matching row is used; an unknown id gives null rather than an exception.
        return found.isEmpty() ? null : found.get(0);
    }

    public final int countVendors(long businessId) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM vendors WHERE vendor_business_id = ?", new String[]{String.valueOf(businessId)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public final void select(Vendor vendor) {
        selected.post(vendor);
    }

    public final void edit(Vendor vendor) {
        selected.post(vendor);
    }

    /** Inserts a new vendor (id 0) or replaces the stored one; gives the vendor's id. */
    public final long save(Vendor vendor) {
        ContentValues values = new ContentValues();
        // Leaving vendor_id out for id 0 lets SQLite assign a new id; with id 7, CONFLICT_REPLACE
        // overwrites row 7 if present.
        if (vendor.getVendorId() != 0L) {
            values.put("vendor_id", vendor.getVendorId());
        }
        values.put("vendor_business_id", vendor.getVendorBusinessId());
        values.put("vendor_name", vendor.getVendorName());
        values.put("vendor_email", vendor.getVendorEmail());
        values.put("vendor_phone", vendor.getVendorPhone());
        values.put("vendor_address_l1", vendor.getVendorAddressL1());
        values.put("vendor_address_l2", vendor.getVendorAddressL2());
        values.put("vendor_detail", vendor.getVendorDetail());
        values.put("vendor_tax_name", vendor.getVendorTaxName());
        values.put("vendor_tax_id", vendor.getVendorTaxId());
        // insertWithOnConflict returns the row id, or -1 on failure, so callers learn the id
        // assigned to a new vendor.
        return database.getWritableDatabase().insertWithOnConflict("vendors", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final int delete(Vendor vendor) {
        // Returns the number of rows removed; 0 when the id is not stored.
        return database.getWritableDatabase().delete("vendors", "vendor_id = ?", new String[]{String.valueOf(vendor.getVendorId())});
    }

    private List<Vendor> query(String sql, long arg) {
        ArrayList<Vendor> list = new ArrayList<>();
        try (Cursor c = database.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(arg)})) {
            while (c.moveToNext()) {
                // Columns are found by name, so the column order of SELECT * does not matter; a
                // missing column throws IllegalArgumentException.
                list.add(new Vendor(c.getLong(c.getColumnIndexOrThrow("vendor_id")),
                        c.getLong(c.getColumnIndexOrThrow("vendor_business_id")),
                        text(c, "vendor_name"), text(c, "vendor_email"), text(c, "vendor_phone"),
                        text(c, "vendor_address_l1"), text(c, "vendor_address_l2"), text(c, "vendor_detail"),
                        text(c, "vendor_tax_name"), text(c, "vendor_tax_id"), false));
            }
        }
        return list;
    }

    /**
     * Null text columns become empty strings, so every text field of a Vendor built by query is
     * non-null.
     */
    private static String text(Cursor c, String column) {
        String value = c.getString(c.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }
}
