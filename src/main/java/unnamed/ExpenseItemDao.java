/*
 * Reads and writes expense item rows with raw SQLite calls on the AppDatabase it is given.
 * toValues maps an item to column values and read maps a cursor row back. Amounts go out through
 * Converters.fromBigDecimal and come back by parsing the column's string, booleans are stored as 0
 * or 1, and the discount type is stored by its enum name. getItems leaves out hidden predefined
 * rows, while hasItems counts every row of the business. Deleting a predefined item only sets its
 * hidden flag, so the row stays and still counts in hasItems.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The expense items' DAO over the `expense_items` table: the items of a business, insert or
 * replace, delete, and the predefined items seeded once per business.
 */
public final class ExpenseItemDao {
    /**
     * database and db hold the same instance; the methods here use only database.
     */
    public final AppDatabase database;
    public final AppDatabase db;

    public ExpenseItemDao(AppDatabase database) {
        this.database = database;
        this.db = database;
    }

    /** The business's items, predefined ones hidden by the user left out, in name order. */
    public List<ExpenseItem> getItems(long businessId) {
        // The list stays empty when the business has no visible rows; try-with-resources closes
        // the cursor even if read throws.
        ArrayList<ExpenseItem> items = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT * FROM expense_items WHERE item_business_id = ? AND is_predefined_hidden = 0 ORDER BY item_name COLLATE NOCASE",
                new String[]{String.valueOf(businessId)})) {
            while (cursor.moveToNext()) {
                items.add(read(cursor));
            }
        }
        return items;
    }

    /**
     * Counts every row of the business, hidden ones included, so a business whose only rows are
     * hidden predefined items still gives true; COUNT(*) yields one row, and a count of 0 gives
     * false.
     */
    public boolean hasItems(long businessId) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM expense_items WHERE item_business_id = ?", new String[]{String.valueOf(businessId)})) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    /** Inserts a new item (id 0) or replaces the stored one; gives the item's id. */
    public long insert(ExpenseItem item) {
        ContentValues values = toValues(item);
        // Id 0 marks a new item: item_id is dropped from the values so the row is not written with
        // id 0.
        if (item.getItemId() == 0L) {
            values.remove("item_id");
        }
        // CONFLICT_REPLACE deletes a conflicting row before inserting, so an item with a stored id
        // overwrites that row; the result is the new row id, or -1 on failure, as SQLiteDatabase
        // defines it.
        return database.getWritableDatabase().insertWithOnConflict("expense_items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addListAll(List<ExpenseItem> items) {
        SQLiteDatabase sqlite = database.getWritableDatabase();
        // All inserts run in one transaction: if any of them throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every insert back; an empty list commits nothing.
        sqlite.beginTransaction();
        try {
            for (ExpenseItem item : items) {
                insert(item);
            }
            sqlite.setTransactionSuccessful();
        } finally {
            sqlite.endTransaction();
        }
    }

    /** A predefined item is hidden rather than deleted, so seeding does not bring it back. */
    public int delete(ExpenseItem item) {
        String[] id = {String.valueOf(item.getItemId())};
        // Both branches return the number of rows touched, which is 0 when no row has that id.
        if (item.isPredefined()) {
            ContentValues values = new ContentValues();
            values.put("is_predefined_hidden", 1);
            return database.getWritableDatabase().update("expense_items", values, "item_id = ?", id);
        }
        return database.getWritableDatabase().delete("expense_items", "item_id = ?", id);
    }

    /**
     * getItemDiscount and its type must be non-null, since both are dereferenced here.
     */
    static ContentValues toValues(ExpenseItem item) {
        ContentValues values = new ContentValues();
        values.put("item_id", item.getItemId());
        values.put("item_business_id", item.getItemBusinessId());
        values.put("item_name", item.getItemName());
        values.put("item_cost", Converters.fromBigDecimal(item.getItemCost()));
        values.put("item_quantity", Converters.fromBigDecimal(item.getItemQuantity()));
        values.put("item_unit", item.getItemUnit());
        values.put("item_tax_rate", Converters.fromBigDecimal(item.getItemTaxRate()));
        values.put("item_description", item.getItemDescription());
        values.put("item_amount", Converters.fromBigDecimal(item.getItemAmount()));
        values.put("discount_amount", Converters.fromBigDecimal(item.getItemDiscountAmount()));
        values.put("tax_amount", Converters.fromBigDecimal(item.getItemTaxAmount()));
        values.put("is_predefined", item.isPredefined() ? 1 : 0);
        values.put("is_predefined_hidden", item.isPredefinedHidden() ? 1 : 0);
        values.put("item_discount_value", Converters.fromBigDecimal(item.getItemDiscount().getDiscountValue()));
        // read turns this name back into the type through Converters.parseDiscountType.
        values.put("item_discount_type", item.getItemDiscount().getDiscountType().name());
        return values;
    }

    static ExpenseItem read(Cursor c) {
        // A NULL discount type reads as PERCENTAGE; a column missing from the cursor makes
        // getColumnIndexOrThrow throw IllegalArgumentException.
        Discount discount = new Discount(
                dec(c, "item_discount_value"),
                c.getString(c.getColumnIndexOrThrow("item_discount_type")) == null ? DiscountType.PERCENTAGE
                        : Converters.parseDiscountType(c.getString(c.getColumnIndexOrThrow("item_discount_type"))));
        // The last constructor argument is always false for rows read here.
        return new ExpenseItem(
                c.getLong(c.getColumnIndexOrThrow("item_id")),
                c.getLong(c.getColumnIndexOrThrow("item_business_id")),
                text(c, "item_name"),
                dec(c, "item_cost"),
                dec(c, "item_quantity"),
                text(c, "item_unit"),
                discount,
                dec(c, "item_tax_rate"),
                text(c, "item_description"),
                dec(c, "item_amount"),
                dec(c, "discount_amount"),
                dec(c, "tax_amount"),
                c.getInt(c.getColumnIndexOrThrow("is_predefined")) != 0,
                c.getInt(c.getColumnIndexOrThrow("is_predefined_hidden")) != 0,
                false);
    }

    /**
     * A NULL or unparsed amount becomes BigDecimal.ZERO, so a NULL item_cost reads as 0 and read
     * never hands null amounts to ExpenseItem.
     */
    private static BigDecimal dec(Cursor c, String column) {
        BigDecimal value = Converters.parseBigDecimal(c.getString(c.getColumnIndexOrThrow(column)));
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * NULL text reads as an empty string; an item stored without a unit comes back with "".
     */
    private static String text(Cursor c, String column) {
        String value = c.getString(c.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }
}
