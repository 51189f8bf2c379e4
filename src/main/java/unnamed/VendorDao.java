package unnamed;

import com.galvenix.invoiceapp.data.models.vendordata.Vendor;

/**
 * The vendors' DAO: the repository runs its insertion adapter on {@link #db} (INSERT OR REPLACE,
 * so a vendor with a stored id replaces that row; id 0 takes a new one).
 */
public final class VendorDao extends ConverterSet {
    public final AppDatabase db;

    public final TypeUtils insertAdapter = new TypeUtils() {
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `vendors` (`vendor_id`,`vendor_business_id`,`vendor_name`,`vendor_email`,"
                    + "`vendor_phone`,`vendor_address_l1`,`vendor_address_l2`,`vendor_detail`,`vendor_tax_name`,"
                    + "`vendor_tax_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SqlStatement statement, Object entity) {
            Vendor vendor = (Vendor) entity;
            statement.bindLong(1, vendor.getVendorId());
            statement.bindLong(2, vendor.getVendorBusinessId());
            statement.bindText(3, vendor.getVendorName());
            statement.bindText(4, vendor.getVendorEmail());
            statement.bindText(5, vendor.getVendorPhone());
            statement.bindText(6, vendor.getVendorAddressL1());
            statement.bindText(7, vendor.getVendorAddressL2());
            statement.bindText(8, vendor.getVendorDetail());
            statement.bindText(9, vendor.getVendorTaxName());
            statement.bindText(10, vendor.getVendorTaxId());
        }
    };

    public VendorDao(AppDatabase db) {
        this.db = db;
    }
}
