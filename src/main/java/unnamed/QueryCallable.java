/*
 * Runs one of five fixed SQL lookups on the connection passed to call, chosen by queryType and
 * filled in with the two ids given at construction. Types 0 and 3, and any value outside 0 to 3,
 * read at most one row and map it to a Client, a Signature or a Vendor, and they return null when
 * no row matches. Types 1 and 2 collect the distinct currency codes of expenses or of invoices
 * into a list. Each branch prepares its statement, binds primaryId to the first placeholder and
 * secondaryId to the second, and closes the statement in a finally block.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class QueryCallable implements ConnectionFunction {
    /**
     * Picks the branch in call: 0 is the client, 1 expense currencies, 2 invoice currencies and 3
     * the signature; anything else is the vendor.
     */
    public final int queryType;
    /**
     * Bound to placeholder 1 in every branch, so its column differs: client_id for type 0,
     * business_id for types 1 and 2, signature_business_id for type 3 and vendor_id otherwise.
     */
    public final long primaryId;
    /**
     * Bound to placeholder 2, which is client_business_id, client_id, signature_id or
     * vendor_business_id in the same order of branches. Callers must pass the pair in the order
     * each query expects.
     */
    public final long secondaryId;

    public QueryCallable(int queryType, long primaryId, long secondaryId) {
        this.queryType = queryType;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public final Object call(Object connection) {
        // An unknown type does not throw; every value outside 0 to 3, negatives included, falls
        // through to the vendor query.
        switch (queryType) {
            case 0: {
                Client _result;
                // The connection is cast without a check, so passing anything other than a
                // Database throws ClassCastException before a statement is prepared.
                Database db = (Database) connection;
                final String _sql = "SELECT * FROM clients WHERE client_id=? AND client_business_id=?";
                final SqlStatement _stmt = db.prepare(_sql);
                // The try starts after prepare. A failing prepare therefore leaves nothing to
                // close, while a later failure, such as a missing column, still reaches the close
                // in finally.
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, primaryId);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, secondaryId);
                    // Column positions are looked up by name once, before stepping, so the mapping
                    // does not depend on the column order that SELECT * returns. A column absent
                    // from the result makes getColumnIndexOrThrow throw.
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_stmt, "client_id");
                    final int _cursorIndexOfClientBusinessId = CursorUtil.getColumnIndexOrThrow(_stmt, "client_business_id");
                    final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_stmt, "client_name");
                    final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_stmt, "client_email");
                    final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_stmt, "client_phone");
                    final int _cursorIndexOfClientBillingAddressL1 = CursorUtil.getColumnIndexOrThrow(_stmt, "client_billing_address_l1");
                    final int _cursorIndexOfClientBillingAddressL2 = CursorUtil.getColumnIndexOrThrow(_stmt, "client_billing_address_l2");
                    final int _cursorIndexOfClientShippingAddressL1 = CursorUtil.getColumnIndexOrThrow(_stmt, "client_shipping_address_l1");
                    final int _cursorIndexOfClientShippingAddressL2 = CursorUtil.getColumnIndexOrThrow(_stmt, "client_shipping_address_l2");
                    final int _cursorIndexOfClientDetail = CursorUtil.getColumnIndexOrThrow(_stmt, "client_detail");
                    final int _cursorIndexOfClientTaxName = CursorUtil.getColumnIndexOrThrow(_stmt, "client_tax_name");
                    final int _cursorIndexOfClientTaxId = CursorUtil.getColumnIndexOrThrow(_stmt, "client_tax_id");
                    // Only the first row is read; if the two ids matched several rows, the rest
                    // are ignored.
                    if (_stmt.step()) {
                        _result = new Client();
                        final long _tmpClientId;
                        _tmpClientId = _stmt.getLong(_cursorIndexOfClientId);
                        _result.setClientId(_tmpClientId);
                        final long _tmpClientBusinessId;
                        _tmpClientBusinessId = _stmt.getLong(_cursorIndexOfClientBusinessId);
                        _result.setClientBusinessId(_tmpClientBusinessId);
                        final String _tmpClientName;
                        _tmpClientName = _stmt.getText(_cursorIndexOfClientName);
                        _result.setClientName(_tmpClientName);
                        final String _tmpClientEmail;
                        _tmpClientEmail = _stmt.getText(_cursorIndexOfClientEmail);
                        _result.setClientEmail(_tmpClientEmail);
                        final String _tmpClientPhone;
                        _tmpClientPhone = _stmt.getText(_cursorIndexOfClientPhone);
                        _result.setClientPhone(_tmpClientPhone);
                        final String _tmpClientBillingAddressL1;
                        _tmpClientBillingAddressL1 = _stmt.getText(_cursorIndexOfClientBillingAddressL1);
                        _result.setClientBillingAddressL1(_tmpClientBillingAddressL1);
                        final String _tmpClientBillingAddressL2;
                        _tmpClientBillingAddressL2 = _stmt.getText(_cursorIndexOfClientBillingAddressL2);
                        _result.setClientBillingAddressL2(_tmpClientBillingAddressL2);
                        final String _tmpClientShippingAddressL1;
                        _tmpClientShippingAddressL1 = _stmt.getText(_cursorIndexOfClientShippingAddressL1);
                        _result.setClientShippingAddressL1(_tmpClientShippingAddressL1);
                        final String _tmpClientShippingAddressL2;
                        _tmpClientShippingAddressL2 = _stmt.getText(_cursorIndexOfClientShippingAddressL2);
                        _result.setClientShippingAddressL2(_tmpClientShippingAddressL2);
                        final String _tmpClientDetail;
                        _tmpClientDetail = _stmt.getText(_cursorIndexOfClientDetail);
                        _result.setClientDetail(_tmpClientDetail);
                        final String _tmpClientTaxName;
                        // In this branch only the tax name and tax id are checked for SQL NULL,
                        // and they are set to null on the Client in that case.
                        if (_stmt.isNull(_cursorIndexOfClientTaxName)) {
                            _tmpClientTaxName = null;
                        } else {
                            _tmpClientTaxName = _stmt.getText(_cursorIndexOfClientTaxName);
                        }
                        _result.setClientTaxName(_tmpClientTaxName);
                        final String _tmpClientTaxId;
                        if (_stmt.isNull(_cursorIndexOfClientTaxId)) {
                            _tmpClientTaxId = null;
                        } else {
                            _tmpClientTaxId = _stmt.getText(_cursorIndexOfClientTaxId);
                        }
                        _result.setClientTaxId(_tmpClientTaxId);
                    } else {
                        // No matching row yields null rather than an empty Client, so callers must
                        // handle a null result.
                        _result = null;
                    }
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // read throws.
                    _stmt.close();
                }
                return _result;
            }
            case 1: {
                List<String> _result;
                Database db = (Database) connection;
                // DISTINCT makes each code appear once; for example, expenses in USD, USD and EUR
                // give a list of two codes.
                final String _sql = "SELECT DISTINCT currency_code FROM expenses WHERE business_id=? AND client_id=?";
                final SqlStatement _stmt = db.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, primaryId);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, secondaryId);
                    // The list starts empty, so no matching rows yield an empty list and never
                    // null.
                    final List<String> _tmpResult = new ArrayList<String>();
                    while (_stmt.step()) {
                        final String _item;
                        // Index 0 is the only selected column, currency_code, so no lookup by name
                        // is needed.
                        _item = _stmt.getText(0);
                        _tmpResult.add(_item);
                    }
                    _result = _tmpResult;
                } finally {
                    _stmt.close();
                }
                return _result;
            }
            case 2: {
                List<String> _result;
                Database db = (Database) connection;
                // Same shape as type 1 but over invoices, again binding business_id first and
                // client_id second.
                final String _sql = "SELECT DISTINCT currency_code FROM invoices WHERE business_id=? AND client_id=?";
                final SqlStatement _stmt = db.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, primaryId);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, secondaryId);
                    final List<String> _tmpResult = new ArrayList<String>();
                    while (_stmt.step()) {
                        final String _item;
                        _item = _stmt.getText(0);
                        _tmpResult.add(_item);
                    }
                    _result = _tmpResult;
                } finally {
                    _stmt.close();
                }
                return _result;
            }
            case 3: {
                Signature _result;
                Database db = (Database) connection;
                // The business id comes first here and the signature id second, the opposite of
                // the client and vendor queries. LIMIT 1 also caps the result at one row in the
                // database.
                final String _sql = "SELECT * FROM signatures WHERE signature_business_id=? and signature_id=? LIMIT 1";
                final SqlStatement _stmt = db.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, primaryId);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, secondaryId);
                    final int _cursorIndexOfSignatureId = CursorUtil.getColumnIndexOrThrow(_stmt, "signature_id");
                    final int _cursorIndexOfSignatureBusinessId = CursorUtil.getColumnIndexOrThrow(_stmt, "signature_business_id");
                    final int _cursorIndexOfSignatureData = CursorUtil.getColumnIndexOrThrow(_stmt, "signature_data");
                    final int _cursorIndexOfMakeAutoBold = CursorUtil.getColumnIndexOrThrow(_stmt, "make_auto_bold");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at");
                    if (_stmt.step()) {
                        final long _tmpSignatureId;
                        _tmpSignatureId = _stmt.getLong(_cursorIndexOfSignatureId);
                        final long _tmpSignatureBusinessId;
                        _tmpSignatureBusinessId = _stmt.getLong(_cursorIndexOfSignatureBusinessId);
                        final byte[] _tmpSignatureData;
                        _tmpSignatureData = _stmt.getBlob(_cursorIndexOfSignatureData);
                        final boolean _tmpMakeAutoBold;
                        final int _tmp;
                        // make_auto_bold is stored as an integer, and any nonzero value counts as
                        // true: 1 or 2 give true, 0 gives false.
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfMakeAutoBold));
                        _tmpMakeAutoBold = _tmp != 0;
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                        // Unlike Client and Vendor, the Signature is built through its constructor
                        // after all five columns are read, so the argument order must match that
                        // constructor.
                        _result = new Signature(_tmpSignatureId, _tmpSignatureBusinessId, _tmpSignatureData, _tmpMakeAutoBold, _tmpCreatedAt);
                    } else {
                        _result = null;
                    }
                } finally {
                    _stmt.close();
                }
                return _result;
            }
            default: {
                Vendor _result;
                Database db = (Database) connection;
                // vendor_id is bound first and vendor_business_id second, the same order as the
                // client query.
                final String _sql = "SELECT * FROM vendors WHERE vendor_id=? AND vendor_business_id=?";
                final SqlStatement _stmt = db.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, primaryId);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, secondaryId);
                    final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_id");
                    final int _cursorIndexOfVendorBusinessId = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_business_id");
                    final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_name");
                    final int _cursorIndexOfVendorEmail = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_email");
                    final int _cursorIndexOfVendorPhone = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_phone");
                    final int _cursorIndexOfVendorAddressL1 = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_address_l1");
                    final int _cursorIndexOfVendorAddressL2 = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_address_l2");
                    final int _cursorIndexOfVendorDetail = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_detail");
                    final int _cursorIndexOfVendorTaxName = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_tax_name");
                    final int _cursorIndexOfVendorTaxId = CursorUtil.getColumnIndexOrThrow(_stmt, "vendor_tax_id");
                    if (_stmt.step()) {
                        _result = new Vendor();
                        final long _tmpVendorId;
                        _tmpVendorId = _stmt.getLong(_cursorIndexOfVendorId);
                        _result.setVendorId(_tmpVendorId);
                        final long _tmpVendorBusinessId;
                        _tmpVendorBusinessId = _stmt.getLong(_cursorIndexOfVendorBusinessId);
                        _result.setVendorBusinessId(_tmpVendorBusinessId);
                        final String _tmpVendorName;
                        _tmpVendorName = _stmt.getText(_cursorIndexOfVendorName);
                        _result.setVendorName(_tmpVendorName);
                        final String _tmpVendorEmail;
                        _tmpVendorEmail = _stmt.getText(_cursorIndexOfVendorEmail);
                        _result.setVendorEmail(_tmpVendorEmail);
                        final String _tmpVendorPhone;
                        _tmpVendorPhone = _stmt.getText(_cursorIndexOfVendorPhone);
                        _result.setVendorPhone(_tmpVendorPhone);
                        final String _tmpVendorAddressL1;
                        _tmpVendorAddressL1 = _stmt.getText(_cursorIndexOfVendorAddressL1);
                        _result.setVendorAddressL1(_tmpVendorAddressL1);
                        final String _tmpVendorAddressL2;
                        _tmpVendorAddressL2 = _stmt.getText(_cursorIndexOfVendorAddressL2);
                        _result.setVendorAddressL2(_tmpVendorAddressL2);
                        final String _tmpVendorDetail;
                        _tmpVendorDetail = _stmt.getText(_cursorIndexOfVendorDetail);
                        _result.setVendorDetail(_tmpVendorDetail);
                        final String _tmpVendorTaxName;
                        _tmpVendorTaxName = _stmt.getText(_cursorIndexOfVendorTaxName);
                        _result.setVendorTaxName(_tmpVendorTaxName);
                        final String _tmpVendorTaxId;
                        _tmpVendorTaxId = _stmt.getText(_cursorIndexOfVendorTaxId);
                        _result.setVendorTaxId(_tmpVendorTaxId);
                    } else {
                        _result = null;
                    }
                } finally {
                    _stmt.close();
                }
                return _result;
            }
        }
    }

}
