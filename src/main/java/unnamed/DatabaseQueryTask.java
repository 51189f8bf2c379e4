/*
 * Executes one database operation per instance: queryType picks a branch of invoke and key is its
 * only input, bound as the first statement parameter in every branch except the one that writes it
 * through a DatabaseWriter. Each statement branch compiles SQL on the passed object, binds key and
 * steps through the results. It turns them into an Integer count, a Boolean existence flag, a list
 * of strings or model objects, or, for updates, the value of ChangeCounter.countChanges. Every
 * compiled statement is closed on both the return path and the exception path, and any failure
 * leaves invoke through rethrow as the same object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;

import java.util.ArrayList;

// Runs one of several database operations, selected by queryType, each taking key as its only argument.
public final class DatabaseQueryTask implements Function1<Object, Object> {
    /**
     * Branch selector, read once per invoke call; 0 to 28 pick specific operations and any other
     * value, including a negative one, falls to the default terms-and-conditions query.
     */
    public final int queryType;
    /**
     * The single argument for every branch: a business id for the filters on the business id
     * columns, a row id for the archive and hide updates, or the long that branch 18 stores.
     */
    public final long key;

    /**
     * Stores both values as given with no validation, so an unknown queryType only shows up when
     * invoke runs it as the default branch.
     */
    public DatabaseQueryTask(int queryType, long key) {
        this.queryType = queryType;
        this.key = key;
    }

    /**
     * Function1 entry point. The argument must be a DatabaseStatementSource for every branch
     * except 18, which needs a DatabaseWriter; any other type makes the cast throw
     * ClassCastException, which reaches the caller through rethrow.
     */
    @Override
    public final Object invoke(Object database) {
        // Outer guard: anything thrown below, checked or unchecked, goes to rethrow so it leaves
        // invoke without being wrapped.
        try {
            int type = this.queryType;
            long id = this.key;
            switch (type) {
                case 0: {
                    // Counts the clients of one business; if step() produces no row the result
                    // stays at its initial 0.
                    DatabaseStatementSource db = (DatabaseStatementSource) database;
                    int count2 = 0;
                    // Dereferences the connection so a null argument fails here with
                    // NullPointerException, before any compile is attempted; every statement
                    // branch starts with the same call.
                    db.getClass();
                    SqlStatement prepared = db.compileStatement("SELECT COUNT(*) FROM clients WHERE client_business_id=?");
                    try {
                        // Parameter indexes are 1-based, so index 1 fills the only ? in the SQL.
                        prepared.bindLong(1, id);
                        if (prepared.step()) {
                            // COUNT(*) comes back as a long and is narrowed to int; the cast keeps
                            // only the low 32 bits.
                            count2 = (int) prepared.getLong(0);
                        }
                        // The result is already held in a local, so the statement can be closed
                        // before returning; the catch below also closes it, so the statement is
                        // released whether the block returns or throws.
                        prepared.close();
                        return Integer.valueOf(count2);
                    } catch (Throwable th) {
                        prepared.close();
                        throw th;
                    }
                }
                // Loads every client of the business as a Client per row, in whatever order the
                // database returns, since the SQL has no ORDER BY.
                case 1: {
                    DatabaseStatementSource db2 = (DatabaseStatementSource) database;
                    db2.getClass();
                    SqlStatement prepared2 = db2.compileStatement("SELECT * FROM clients WHERE client_business_id=?");
                    try {
                        prepared2.bindLong(1, id);
                        // Each column index is obtained once from its column name before the first
                        // step() and then reused for every row.
                        int columnIndex29 = gr.d(prepared2, "client_id");
                        int columnIndex30 = gr.d(prepared2, "client_business_id");
                        int columnIndex31 = gr.d(prepared2, "client_name");
                        int columnIndex32 = gr.d(prepared2, "client_email");
                        int columnIndex33 = gr.d(prepared2, "client_phone");
                        int columnIndex34 = gr.d(prepared2, "client_billing_address_l1");
                        int columnIndex35 = gr.d(prepared2, "client_billing_address_l2");
                        int columnIndex36 = gr.d(prepared2, "client_shipping_address_l1");
                        int columnIndex37 = gr.d(prepared2, "client_shipping_address_l2");
                        int columnIndex38 = gr.d(prepared2, "client_detail");
                        int columnIndex39 = gr.d(prepared2, "client_tax_name");
                        int columnIndex40 = gr.d(prepared2, "client_tax_id");
                        ArrayList arrayList = new ArrayList();
                        // Each true step() is one row; a business with no clients yields an empty
                        // list, not null.
                        while (prepared2.step()) {
                            Client client = new Client();
                            client.setClientId(prepared2.getLong(columnIndex29));
                            client.setClientBusinessId(prepared2.getLong(columnIndex30));
                            client.setClientName(prepared2.getString(columnIndex31));
                            client.setClientEmail(prepared2.getString(columnIndex32));
                            client.setClientPhone(prepared2.getString(columnIndex33));
                            client.setClientBillingAddressL1(prepared2.getString(columnIndex34));
                            client.setClientBillingAddressL2(prepared2.getString(columnIndex35));
                            client.setClientShippingAddressL1(prepared2.getString(columnIndex36));
                            client.setClientShippingAddressL2(prepared2.getString(columnIndex37));
                            client.setClientDetail(prepared2.getString(columnIndex38));
                            // Only the two tax columns are checked for SQL NULL first; a NULL
                            // there is stored as a null field on the Client.
                            if (prepared2.isNull(columnIndex39)) {
                                client.setClientTaxName((String) null);
                            } else {
                                client.setClientTaxName(prepared2.getString(columnIndex39));
                            }
                            if (prepared2.isNull(columnIndex40)) {
                                client.setClientTaxId((String) null);
                            } else {
                                client.setClientTaxId(prepared2.getString(columnIndex40));
                            }
                            arrayList.add(client);
                        }
                        prepared2.close();
                        return arrayList;
                    } catch (Throwable th2) {
                        prepared2.close();
                        throw th2;
                    }
                }
                // Same query as branch 0, written as a conditional: no row gives 0, otherwise the
                // narrowed count, so 7 matching clients return Integer 7.
                case 2: {
                    DatabaseStatementSource db3 = (DatabaseStatementSource) database;
                    db3.getClass();
                    SqlStatement prepared3 = db3.compileStatement("SELECT COUNT(*) FROM clients WHERE client_business_id=?");
                    try {
                        prepared3.bindLong(1, id);
                        Integer valueOf5 = prepared3.step() ? Integer.valueOf((int) prepared3.getLong(0)) : 0;
                        prepared3.close();
                        return valueOf5;
                    } catch (Throwable th3) {
                        prepared3.close();
                        throw th3;
                    }
                }
                // Same query and row mapping as branch 1; a change to the client columns has to be
                // made in both branches.
                case 3: {
                    DatabaseStatementSource db4 = (DatabaseStatementSource) database;
                    db4.getClass();
                    SqlStatement prepared4 = db4.compileStatement("SELECT * FROM clients WHERE client_business_id=?");
                    try {
                        prepared4.bindLong(1, id);
                        int columnIndex41 = gr.d(prepared4, "client_id");
                        int columnIndex42 = gr.d(prepared4, "client_business_id");
                        int columnIndex43 = gr.d(prepared4, "client_name");
                        int columnIndex44 = gr.d(prepared4, "client_email");
                        int columnIndex45 = gr.d(prepared4, "client_phone");
                        int columnIndex46 = gr.d(prepared4, "client_billing_address_l1");
                        int columnIndex47 = gr.d(prepared4, "client_billing_address_l2");
                        int columnIndex48 = gr.d(prepared4, "client_shipping_address_l1");
                        int columnIndex49 = gr.d(prepared4, "client_shipping_address_l2");
                        int columnIndex50 = gr.d(prepared4, "client_detail");
                        int columnIndex51 = gr.d(prepared4, "client_tax_name");
                        int columnIndex52 = gr.d(prepared4, "client_tax_id");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepared4.step()) {
                            Client client2 = new Client();
                            client2.setClientId(prepared4.getLong(columnIndex41));
                            client2.setClientBusinessId(prepared4.getLong(columnIndex42));
                            client2.setClientName(prepared4.getString(columnIndex43));
                            client2.setClientEmail(prepared4.getString(columnIndex44));
                            client2.setClientPhone(prepared4.getString(columnIndex45));
                            client2.setClientBillingAddressL1(prepared4.getString(columnIndex46));
                            client2.setClientBillingAddressL2(prepared4.getString(columnIndex47));
                            client2.setClientShippingAddressL1(prepared4.getString(columnIndex48));
                            client2.setClientShippingAddressL2(prepared4.getString(columnIndex49));
                            client2.setClientDetail(prepared4.getString(columnIndex50));
                            if (prepared4.isNull(columnIndex51)) {
                                client2.setClientTaxName((String) null);
                            } else {
                                client2.setClientTaxName(prepared4.getString(columnIndex51));
                            }
                            if (prepared4.isNull(columnIndex52)) {
                                client2.setClientTaxId((String) null);
                            } else {
                                client2.setClientTaxId(prepared4.getString(columnIndex52));
                            }
                            arrayList2.add(client2);
                        }
                        prepared4.close();
                        return arrayList2;
                    } catch (Throwable th4) {
                        prepared4.close();
                        throw th4;
                    }
                }
                // Marks one delivery note archived by delivery_note_id and returns the Integer
                // from ChangeCounter.countChanges.
                case 4: {
                    DatabaseStatementSource db5 = (DatabaseStatementSource) database;
                    db5.getClass();
                    SqlStatement prepared5 = db5.compileStatement("UPDATE delivery_notes SET is_archived = 1 WHERE delivery_note_id = ?");
                    try {
                        prepared5.bindLong(1, id);
                        // The boolean from step() is ignored; for an UPDATE the single step
                        // performs the write.
                        prepared5.step();
                        // countChanges runs on the same connection after the step and before
                        // close, so it comes after this update; an id that matches no row leaves
                        // the table untouched.
                        Integer valueOf6 = Integer.valueOf(ChangeCounter.countChanges(db5));
                        prepared5.close();
                        return valueOf6;
                    } catch (Throwable th5) {
                        prepared5.close();
                        throw th5;
                    }
                }
                // Counterpart of branch 4: sets is_archived back to 0 for one delivery note and
                // returns countChanges in the same way.
                case 5: {
                    DatabaseStatementSource db6 = (DatabaseStatementSource) database;
                    db6.getClass();
                    SqlStatement prepared6 = db6.compileStatement("UPDATE delivery_notes SET is_archived = 0 WHERE delivery_note_id = ?");
                    try {
                        prepared6.bindLong(1, id);
                        prepared6.step();
                        Integer valueOf7 = Integer.valueOf(ChangeCounter.countChanges(db6));
                        prepared6.close();
                        return valueOf7;
                    } catch (Throwable th6) {
                        prepared6.close();
                        throw th6;
                    }
                }
                // Counts the archived delivery notes of a business, or 0 when step() returns no
                // row.
                case 6: {
                    DatabaseStatementSource db7 = (DatabaseStatementSource) database;
                    db7.getClass();
                    SqlStatement prepared7 = db7.compileStatement("SELECT COUNT(*) FROM delivery_notes WHERE business_id = ? AND is_archived = 1");
                    try {
                        prepared7.bindLong(1, id);
                        Integer valueOf8 = prepared7.step() ? Integer.valueOf((int) prepared7.getLong(0)) : 0;
                        prepared7.close();
                        return valueOf8;
                    } catch (Throwable th7) {
                        prepared7.close();
                        throw th7;
                    }
                }
                // Archives one estimate by estimate_id, using the same step-then-countChanges
                // sequence as branch 4.
                case 7: {
                    DatabaseStatementSource db8 = (DatabaseStatementSource) database;
                    db8.getClass();
                    SqlStatement prepared8 = db8.compileStatement("UPDATE estimates SET is_archived = 1 WHERE estimate_id = ?");
                    try {
                        prepared8.bindLong(1, id);
                        prepared8.step();
                        Integer valueOf9 = Integer.valueOf(ChangeCounter.countChanges(db8));
                        prepared8.close();
                        return valueOf9;
                    } catch (Throwable th8) {
                        prepared8.close();
                        throw th8;
                    }
                }
                // Collects the distinct currency codes used by a business's estimates; because of
                // DISTINCT, rows USD, EUR, USD yield a list of two codes.
                case 8: {
                    DatabaseStatementSource db9 = (DatabaseStatementSource) database;
                    db9.getClass();
                    SqlStatement prepared9 = db9.compileStatement("SELECT DISTINCT currency_code FROM estimates WHERE business_id=?");
                    try {
                        prepared9.bindLong(1, id);
                        ArrayList currencyCodes = new ArrayList();
                        // Column 0 is the only selected column, so no name lookup is needed here.
                        while (prepared9.step()) {
                            currencyCodes.add(prepared9.getString(0));
                        }
                        prepared9.close();
                        return currencyCodes;
                    } catch (Throwable th9) {
                        prepared9.close();
                        throw th9;
                    }
                }
                // Unarchives one estimate by estimate_id; counterpart of branch 7.
                case 9: {
                    DatabaseStatementSource db10 = (DatabaseStatementSource) database;
                    db10.getClass();
                    SqlStatement prepared10 = db10.compileStatement("UPDATE estimates SET is_archived = 0 WHERE estimate_id = ?");
                    try {
                        prepared10.bindLong(1, id);
                        prepared10.step();
                        Integer valueOf10 = Integer.valueOf(ChangeCounter.countChanges(db10));
                        prepared10.close();
                        return valueOf10;
                    } catch (Throwable th10) {
                        prepared10.close();
                        throw th10;
                    }
                }
                // Counts the archived estimates of a business, 0 when no row is returned.
                case 10: {
                    DatabaseStatementSource db11 = (DatabaseStatementSource) database;
                    db11.getClass();
                    SqlStatement prepared11 = db11.compileStatement("SELECT COUNT(*) FROM estimates WHERE business_id = ? AND is_archived = 1");
                    try {
                        prepared11.bindLong(1, id);
                        Integer valueOf11 = prepared11.step() ? Integer.valueOf((int) prepared11.getLong(0)) : 0;
                        prepared11.close();
                        return valueOf11;
                    } catch (Throwable th11) {
                        prepared11.close();
                        throw th11;
                    }
                }
                // Unarchives one expense by expense_id; branch 12 is the archiving counterpart and
                // returns countChanges the same way.
                case 11: {
                    DatabaseStatementSource db12 = (DatabaseStatementSource) database;
                    db12.getClass();
                    SqlStatement prepared12 = db12.compileStatement("UPDATE expenses SET is_archived = 0 WHERE expense_id = ?");
                    try {
                        prepared12.bindLong(1, id);
                        prepared12.step();
                        Integer valueOf12 = Integer.valueOf(ChangeCounter.countChanges(db12));
                        prepared12.close();
                        return valueOf12;
                    } catch (Throwable th12) {
                        prepared12.close();
                        throw th12;
                    }
                }
                case 12: {
                    DatabaseStatementSource db13 = (DatabaseStatementSource) database;
                    db13.getClass();
                    SqlStatement prepared13 = db13.compileStatement("UPDATE expenses SET is_archived = 1 WHERE expense_id = ?");
                    try {
                        prepared13.bindLong(1, id);
                        prepared13.step();
                        Integer valueOf13 = Integer.valueOf(ChangeCounter.countChanges(db13));
                        prepared13.close();
                        return valueOf13;
                    } catch (Throwable th13) {
                        prepared13.close();
                        throw th13;
                    }
                }
                // Distinct currency codes for a business's expenses, built the same way as branch
                // 8.
                case 13: {
                    DatabaseStatementSource db14 = (DatabaseStatementSource) database;
                    db14.getClass();
                    SqlStatement prepared14 = db14.compileStatement("SELECT DISTINCT currency_code FROM expenses WHERE business_id=?");
                    try {
                        prepared14.bindLong(1, id);
                        ArrayList currencyCodes = new ArrayList();
                        while (prepared14.step()) {
                            currencyCodes.add(prepared14.getString(0));
                        }
                        prepared14.close();
                        return currencyCodes;
                    } catch (Throwable th14) {
                        prepared14.close();
                        throw th14;
                    }
                }
                // Counts the archived expenses of a business, 0 when no row is returned.
                case 14: {
                    DatabaseStatementSource db15 = (DatabaseStatementSource) database;
                    db15.getClass();
                    SqlStatement prepared15 = db15.compileStatement("SELECT COUNT(*) FROM expenses WHERE business_id = ? AND is_archived = 1");
                    try {
                        prepared15.bindLong(1, id);
                        Integer valueOf14 = prepared15.step() ? Integer.valueOf((int) prepared15.getLong(0)) : 0;
                        prepared15.close();
                        return valueOf14;
                    } catch (Throwable th15) {
                        prepared15.close();
                        throw th15;
                    }
                }
                // True when the business has at least one expense item whose is_predefined_hidden
                // is 0; LIMIT 1 lets the subquery stop at the first match.
                case 15: {
                    DatabaseStatementSource db16 = (DatabaseStatementSource) database;
                    db16.getClass();
                    SqlStatement prepared16 = db16.compileStatement("SELECT EXISTS(SELECT 1 FROM expense_items WHERE item_business_id = ? AND is_predefined_hidden = 0 LIMIT 1)");
                    try {
                        prepared16.bindLong(1, id);
                        // EXISTS yields 0 or 1, so a result of 1 gives true while 0 or no row
                        // gives false; && short-circuits, so getLong is only read after a
                        // successful step.
                        Boolean valueOf15 = Boolean.valueOf(prepared16.step() && ((int) prepared16.getLong(0)) != 0);
                        prepared16.close();
                        return valueOf15;
                    } catch (Throwable th16) {
                        prepared16.close();
                        throw th16;
                    }
                }
                // Like branch 15 but without the hidden filter, so hidden predefined items also
                // make the result true.
                case 16: {
                    DatabaseStatementSource db17 = (DatabaseStatementSource) database;
                    db17.getClass();
                    SqlStatement prepared17 = db17.compileStatement("SELECT EXISTS(SELECT 1 FROM expense_items WHERE item_business_id = ? LIMIT 1)");
                    try {
                        prepared17.bindLong(1, id);
                        Boolean valueOf16 = Boolean.valueOf(prepared17.step() && ((int) prepared17.getLong(0)) != 0);
                        prepared17.close();
                        return valueOf16;
                    } catch (Throwable th17) {
                        prepared17.close();
                        throw th17;
                    }
                }
                // Hides one expense item by item_id; the is_predefined = 1 condition means an item
                // that is not predefined is left as it is.
                case 17: {
                    DatabaseStatementSource db18 = (DatabaseStatementSource) database;
                    db18.getClass();
                    SqlStatement prepared18 = db18.compileStatement("UPDATE expense_items SET is_predefined_hidden = 1 WHERE item_id = ? AND is_predefined = 1");
                    try {
                        prepared18.bindLong(1, id);
                        prepared18.step();
                        Integer valueOf17 = Integer.valueOf(ChangeCounter.countChanges(db18));
                        prepared18.close();
                        return valueOf17;
                    } catch (Throwable th18) {
                        prepared18.close();
                        throw th18;
                    }
                }
                // The only branch that compiles no SQL: it stores key under PreferenceStore.KEY
                // through a DatabaseWriter and returns null, so callers get no result value.
                case 18: {
                    ((DatabaseWriter) database).putLong(PreferenceStore.KEY, id);
                    return null;
                }
                // Distinct currency codes for a business's invoices, built like branch 8.
                case 19: {
                    DatabaseStatementSource db19 = (DatabaseStatementSource) database;
                    db19.getClass();
                    SqlStatement prepared19 = db19.compileStatement("SELECT DISTINCT currency_code FROM invoices WHERE business_id=?");
                    try {
                        prepared19.bindLong(1, id);
                        ArrayList currencyCodes = new ArrayList();
                        while (prepared19.step()) {
                            currencyCodes.add(prepared19.getString(0));
                        }
                        prepared19.close();
                        return currencyCodes;
                    } catch (Throwable th19) {
                        prepared19.close();
                        throw th19;
                    }
                }
                // Unarchives one invoice by invoice_id; branch 21 is the archiving counterpart.
                case 20: {
                    DatabaseStatementSource db20 = (DatabaseStatementSource) database;
                    db20.getClass();
                    SqlStatement prepared20 = db20.compileStatement("UPDATE invoices SET is_archived = 0 WHERE invoice_id = ?");
                    try {
                        prepared20.bindLong(1, id);
                        prepared20.step();
                        Integer valueOf18 = Integer.valueOf(ChangeCounter.countChanges(db20));
                        prepared20.close();
                        return valueOf18;
                    } catch (Throwable th20) {
                        prepared20.close();
                        throw th20;
                    }
                }
                case 21: {
                    DatabaseStatementSource db21 = (DatabaseStatementSource) database;
                    db21.getClass();
                    SqlStatement prepared21 = db21.compileStatement("UPDATE invoices SET is_archived = 1 WHERE invoice_id = ?");
                    try {
                        prepared21.bindLong(1, id);
                        prepared21.step();
                        Integer valueOf19 = Integer.valueOf(ChangeCounter.countChanges(db21));
                        prepared21.close();
                        return valueOf19;
                    } catch (Throwable th21) {
                        prepared21.close();
                        throw th21;
                    }
                }
                // Counts the archived invoices of a business, 0 when no row is returned.
                case 22: {
                    DatabaseStatementSource db22 = (DatabaseStatementSource) database;
                    db22.getClass();
                    SqlStatement prepared22 = db22.compileStatement("SELECT COUNT(*) FROM invoices WHERE business_id = ? AND is_archived = 1");
                    try {
                        prepared22.bindLong(1, id);
                        Integer valueOf20 = prepared22.step() ? Integer.valueOf((int) prepared22.getLong(0)) : 0;
                        prepared22.close();
                        return valueOf20;
                    } catch (Throwable th22) {
                        prepared22.close();
                        throw th22;
                    }
                }
                // Counts the items of a business; branch 24 runs the identical query and
                // conversion.
                case 23: {
                    DatabaseStatementSource db23 = (DatabaseStatementSource) database;
                    db23.getClass();
                    SqlStatement prepared23 = db23.compileStatement("SELECT COUNT(*) FROM items WHERE item_business_id=?");
                    try {
                        prepared23.bindLong(1, id);
                        Integer valueOf21 = prepared23.step() ? Integer.valueOf((int) prepared23.getLong(0)) : 0;
                        prepared23.close();
                        return valueOf21;
                    } catch (Throwable th23) {
                        prepared23.close();
                        throw th23;
                    }
                }
                case 24: {
                    DatabaseStatementSource db24 = (DatabaseStatementSource) database;
                    db24.getClass();
                    SqlStatement prepared24 = db24.compileStatement("SELECT COUNT(*) FROM items WHERE item_business_id=?");
                    try {
                        prepared24.bindLong(1, id);
                        Integer valueOf22 = prepared24.step() ? Integer.valueOf((int) prepared24.getLong(0)) : 0;
                        prepared24.close();
                        return valueOf22;
                    } catch (Throwable th24) {
                        prepared24.close();
                        throw th24;
                    }
                }
                // Loads the item units of a business; each ItemUnit is built through its
                // constructor from id, business id, name and code, in that order.
                case 25: {
                    DatabaseStatementSource db25 = (DatabaseStatementSource) database;
                    db25.getClass();
                    SqlStatement prepared25 = db25.compileStatement("SELECT * FROM item_units WHERE unit_business_id=?");
                    try {
                        prepared25.bindLong(1, id);
                        int columnIndex53 = gr.d(prepared25, "unit_id");
                        int columnIndex54 = gr.d(prepared25, "unit_business_id");
                        int columnIndex55 = gr.d(prepared25, "unit_name");
                        int columnIndex56 = gr.d(prepared25, "unit_code");
                        ArrayList arrayList = new ArrayList();
                        while (prepared25.step()) {
                            arrayList.add(new ItemUnit(prepared25.getLong(columnIndex53), prepared25.getLong(columnIndex54), prepared25.getString(columnIndex55), prepared25.getString(columnIndex56)));
                        }
                        prepared25.close();
                        return arrayList;
                    } catch (Throwable th25) {
                        prepared25.close();
                        throw th25;
                    }
                }
                // Loads the notes of a business sorted by updated_at, largest value first.
                case 26: {
                    DatabaseStatementSource db26 = (DatabaseStatementSource) database;
                    db26.getClass();
                    SqlStatement prepared26 = db26.compileStatement("SELECT * FROM notes WHERE note_business_id=? ORDER BY updated_at DESC");
                    try {
                        prepared26.bindLong(1, id);
                        int columnIndex57 = gr.d(prepared26, "note_id");
                        int columnIndex58 = gr.d(prepared26, "note_business_id");
                        int columnIndex59 = gr.d(prepared26, "is_selected");
                        int columnIndex60 = gr.d(prepared26, "note");
                        int columnIndex61 = gr.d(prepared26, "created_at");
                        int columnIndex62 = gr.d(prepared26, "updated_at");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepared26.step()) {
                            long j = prepared26.getLong(columnIndex57);
                            long j2 = prepared26.getLong(columnIndex58);
                            // is_selected is stored as an integer and any non-zero value becomes
                            // true, so 1 gives true and 0 gives false.
                            boolean z = ((int) prepared26.getLong(columnIndex59)) != 0;
                            arrayList2.add(new NoteItem(j, j2, z, prepared26.getString(columnIndex60), prepared26.getLong(columnIndex61), prepared26.getLong(columnIndex62)));
                        }
                        prepared26.close();
                        return arrayList2;
                    } catch (Throwable th26) {
                        prepared26.close();
                        throw th26;
                    }
                }
                // Loads payment methods, largest updated_at first, mapped in the same shape as
                // notes.
                case 27: {
                    DatabaseStatementSource db27 = (DatabaseStatementSource) database;
                    db27.getClass();
                    SqlStatement prepared27 = db27.compileStatement("SELECT * FROM payment_methods WHERE payment_business_id=? ORDER BY updated_at DESC");
                    try {
                        prepared27.bindLong(1, id);
                        int columnIndex63 = gr.d(prepared27, "payment_id");
                        int columnIndex64 = gr.d(prepared27, "payment_business_id");
                        int columnIndex65 = gr.d(prepared27, "is_selected");
                        int columnIndex66 = gr.d(prepared27, "payment_method_desc");
                        int columnIndex67 = gr.d(prepared27, "created_at");
                        int columnIndex68 = gr.d(prepared27, "updated_at");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepared27.step()) {
                            long j3 = prepared27.getLong(columnIndex63);
                            long j4 = prepared27.getLong(columnIndex64);
                            boolean z2 = ((int) prepared27.getLong(columnIndex65)) != 0;
                            arrayList2.add(new PaymentMethod(j3, j4, z2, prepared27.getString(columnIndex66), prepared27.getLong(columnIndex67), prepared27.getLong(columnIndex68)));
                        }
                        prepared27.close();
                        return arrayList2;
                    } catch (Throwable th27) {
                        prepared27.close();
                        throw th27;
                    }
                }
                // Loads signatures ordered by created_at, largest first; no updated_at column is
                // read for them.
                case 28: {
                    DatabaseStatementSource db28 = (DatabaseStatementSource) database;
                    db28.getClass();
                    SqlStatement prepared28 = db28.compileStatement("SELECT * FROM signatures WHERE signature_business_id=? ORDER BY created_at DESC");
                    try {
                        prepared28.bindLong(1, id);
                        int columnIndex69 = gr.d(prepared28, "signature_id");
                        int columnIndex70 = gr.d(prepared28, "signature_business_id");
                        int columnIndex71 = gr.d(prepared28, "signature_data");
                        int columnIndex72 = gr.d(prepared28, "make_auto_bold");
                        int columnIndex73 = gr.d(prepared28, "created_at");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepared28.step()) {
                            long j5 = prepared28.getLong(columnIndex69);
                            long j6 = prepared28.getLong(columnIndex70);
                            // signature_data is read as raw bytes and passed to Signature as
                            // returned by getBlob.
                            byte[] blob = prepared28.getBlob(columnIndex71);
                            // make_auto_bold follows the same non-zero-is-true rule as
                            // is_selected.
                            boolean z3 = ((int) prepared28.getLong(columnIndex72)) != 0;
                            arrayList2.add(new Signature(j5, j6, blob, z3, prepared28.getLong(columnIndex73)));
                        }
                        prepared28.close();
                        return arrayList2;
                    } catch (Throwable th28) {
                        prepared28.close();
                        throw th28;
                    }
                }
                // Handles every queryType not listed above, so 29, 100 or -1 all load terms and
                // conditions, largest updated_at first.
                default: {
                    DatabaseStatementSource db29 = (DatabaseStatementSource) database;
                    db29.getClass();
                    SqlStatement prepared29 = db29.compileStatement("SELECT * FROM terms_conditions WHERE terms_business_id=? ORDER BY updated_at DESC");
                    try {
                        prepared29.bindLong(1, id);
                        int columnIndex74 = gr.d(prepared29, "terms_id");
                        int columnIndex75 = gr.d(prepared29, "terms_business_id");
                        int columnIndex76 = gr.d(prepared29, "is_selected");
                        int columnIndex77 = gr.d(prepared29, "terms_conditions_desc");
                        int columnIndex78 = gr.d(prepared29, "created_at");
                        int columnIndex79 = gr.d(prepared29, "updated_at");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepared29.step()) {
                            long j7 = prepared29.getLong(columnIndex74);
                            long j8 = prepared29.getLong(columnIndex75);
                            boolean z4 = ((int) prepared29.getLong(columnIndex76)) != 0;
                            arrayList2.add(new TermsConditions(j7, j8, z4, prepared29.getString(columnIndex77), prepared29.getLong(columnIndex78), prepared29.getLong(columnIndex79)));
                        }
                        prepared29.close();
                        return arrayList2;
                    } catch (Throwable th29) {
                        prepared29.close();
                        throw th29;
                    }
                }
            }
        } catch (Throwable e) {
            // rethrow never returns normally; the throw in front only tells the compiler that this
            // path ends, so invoke needs no return after the switch.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable,
        // even a checked exception, propagates unchanged.
        throw (T) th;
    }
}
