/*
 * Opens one SQLite file through SQLiteOpenHelper, creates the tables from a fixed list of CREATE
 * statements when the file is new, and shares a single process-wide instance. Callers get that
 * instance from getDatabase or getInstance, then either ask it for a DAO or pass a block to
 * perform. perform opens a readable or writable connection, wraps it in a DatabaseConnection and
 * runs the block, inside one transaction when asked. Each DAO getter builds its DAO on the first
 * call, under the object's lock, and returns that same DAO afterwards. The perform overloads that
 * take a continuation, and performSuspending, all end in the same synchronous call; none of them
 * suspends or moves the block to another thread.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.functions.Function1;

/**
 * The app's database: one SQLite file holding every table the query code reads and writes, the
 * DAOs over it, and the runner that hands a query class its connection. The code also reaches it as
 * AppStorage, InvoiceDatabase, FileHelper, ColorResolver, AppDatabase2, AppDatabase3 and
 * AppDatabase_Impl; those point here.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper opens a plain name like this one in the app's databases folder. Changing it
     * points the app at a new, empty file, and the data in the old file is no longer read.
     */
    public static final String DATABASE_NAME = "invoice_maker.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file. A new file gets
     * onCreate; a file with a lower stored number gets onUpgrade instead, and onCreate is not run
     * for it.
     */
    public static final int DATABASE_VERSION = 1;

    /** One CREATE TABLE per table, with the columns the statements of the query code name. */
    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `businesses` (`business_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `business_name` TEXT, `business_email` TEXT, `business_phone` TEXT,"
                + " `business_billing_address_l1` TEXT, `business_billing_address_l2` TEXT, `business_website`"
                + " TEXT, `last_invoice_number` TEXT, `last_estimate_number` TEXT, `business_logo` BLOB,"
                + " `is_default_logo` INTEGER, `default_due_days` INTEGER, `template` TEXT,"
                + " `paid_stamp_on_invoice` INTEGER, `approved_stamp_on_estimate` INTEGER, `created_on` INTEGER,"
                + " `updated_on` INTEGER, `business_tax_name` TEXT, `business_tax_id` TEXT,"
                + " `last_delivery_note_number` TEXT, `last_expense_number` TEXT, `currency_country` TEXT,"
                + " `country_code` TEXT, `currency_code` TEXT, `currency_symbol` TEXT, `currency_format`"
                + " INTEGER, `date_format` INTEGER, `decimal_digits` INTEGER, `date_format_pattern` TEXT,"
                + " `currency_format_pattern` TEXT, `languageCode` TEXT, `languageName` TEXT)",
            "CREATE TABLE IF NOT EXISTS `clients` (`client_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `client_business_id` INTEGER, `client_name` TEXT, `client_email` TEXT, `client_phone` TEXT,"
                + " `client_billing_address_l1` TEXT, `client_billing_address_l2` TEXT,"
                + " `client_shipping_address_l1` TEXT, `client_shipping_address_l2` TEXT, `client_detail` TEXT,"
                + " `client_tax_name` TEXT, `client_tax_id` TEXT)",
            "CREATE TABLE IF NOT EXISTS `delivery_notes` (`delivery_note_id` INTEGER PRIMARY KEY"
                + " AUTOINCREMENT, `invoice_id` INTEGER, `item_list` TEXT, `terms_conditions_list` TEXT,"
                + " `note_list` TEXT, `attachments` TEXT, `delivery_status` TEXT, `uuid` TEXT,"
                + " `is_invoice_created` INTEGER, `export_count` INTEGER, `is_archived` INTEGER, `archived_on`"
                + " INTEGER, `business_id` INTEGER, `business_name` TEXT, `business_email` TEXT,"
                + " `business_phone` TEXT, `business_billing_address_l1` TEXT, `business_billing_address_l2`"
                + " TEXT, `business_website` TEXT, `last_invoice_number` TEXT, `last_estimate_number` TEXT,"
                + " `business_logo` BLOB, `is_default_logo` INTEGER, `default_due_days` INTEGER, `template`"
                + " TEXT, `paid_stamp_on_invoice` INTEGER, `approved_stamp_on_estimate` INTEGER, `created_on`"
                + " INTEGER, `updated_on` INTEGER, `business_tax_name` TEXT, `business_tax_id` TEXT,"
                + " `last_delivery_note_number` TEXT, `last_expense_number` TEXT, `currency_country` TEXT,"
                + " `country_code` TEXT, `currency_code` TEXT, `currency_symbol` TEXT, `currency_format`"
                + " INTEGER, `date_format` INTEGER, `decimal_digits` INTEGER, `date_format_pattern` TEXT,"
                + " `currency_format_pattern` TEXT, `languageCode` TEXT, `languageName` TEXT,"
                + " `delivery_note_number` TEXT, `delivery_note_issue_date` INTEGER, `delivery_note_created_on`"
                + " INTEGER, `delivery_note_updated_on` INTEGER, `delivery_note_due_days` INTEGER,"
                + " `delivery_note_due_date` INTEGER, `delivery_note_po_number` TEXT, `delivery_note_title`"
                + " TEXT, `delivery_note_title_for_number` TEXT, `delivery_note_to_label` TEXT, `client_id`"
                + " INTEGER, `client_business_id` INTEGER, `client_name` TEXT, `client_email` TEXT,"
                + " `client_phone` TEXT, `client_billing_address_l1` TEXT, `client_billing_address_l2` TEXT,"
                + " `client_shipping_address_l1` TEXT, `client_shipping_address_l2` TEXT, `client_detail` TEXT,"
                + " `client_tax_name` TEXT, `client_tax_id` TEXT, `signature_id` INTEGER,"
                + " `signature_business_id` INTEGER, `signature_data` BLOB, `make_auto_bold` INTEGER,"
                + " `created_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `estimates` (`estimate_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `item_list` TEXT, `subtotal_amount` TEXT, `total_amount` TEXT, `total_tax_amount`"
                + " TEXT, `total_discount_amount` TEXT, `total_shipping_amount` TEXT, `tax_list` TEXT,"
                + " `payment_method_list` TEXT, `terms_conditions_list` TEXT, `estimate_status` TEXT,"
                + " `is_invoice_created` INTEGER, `export_count` INTEGER, `attachments` TEXT, `uuid` TEXT,"
                + " `round_off_amount` TEXT, `round_off_method` TEXT, `is_archived` INTEGER, `archived_on`"
                + " INTEGER, `note_list` TEXT, `business_id` INTEGER, `business_name` TEXT, `business_email`"
                + " TEXT, `business_phone` TEXT, `business_billing_address_l1` TEXT,"
                + " `business_billing_address_l2` TEXT, `business_website` TEXT, `last_invoice_number` TEXT,"
                + " `last_estimate_number` TEXT, `business_logo` BLOB, `is_default_logo` INTEGER,"
                + " `default_due_days` INTEGER, `template` TEXT, `paid_stamp_on_invoice` INTEGER,"
                + " `approved_stamp_on_estimate` INTEGER, `created_on` INTEGER, `updated_on` INTEGER,"
                + " `business_tax_name` TEXT, `business_tax_id` TEXT, `last_delivery_note_number` TEXT,"
                + " `last_expense_number` TEXT, `currency_country` TEXT, `country_code` TEXT, `currency_code`"
                + " TEXT, `currency_symbol` TEXT, `currency_format` INTEGER, `date_format` INTEGER,"
                + " `decimal_digits` INTEGER, `date_format_pattern` TEXT, `currency_format_pattern` TEXT,"
                + " `languageCode` TEXT, `languageName` TEXT, `estimate_number` TEXT, `estimate_issue_date`"
                + " INTEGER, `estimate_created_on` INTEGER, `estimate_updated_on` INTEGER, `estimate_due_days`"
                + " INTEGER, `estimate_due_date` INTEGER, `estimate_po_number` TEXT, `estimate_title` TEXT,"
                + " `estimate_title_for_number` TEXT, `estimate_to_label` TEXT, `client_id` INTEGER,"
                + " `client_business_id` INTEGER, `client_name` TEXT, `client_email` TEXT, `client_phone` TEXT,"
                + " `client_billing_address_l1` TEXT, `client_billing_address_l2` TEXT,"
                + " `client_shipping_address_l1` TEXT, `client_shipping_address_l2` TEXT, `client_detail` TEXT,"
                + " `client_tax_name` TEXT, `client_tax_id` TEXT, `discount_value` TEXT, `discount_type` TEXT,"
                + " `signature_id` INTEGER, `signature_business_id` INTEGER, `signature_data` BLOB,"
                + " `make_auto_bold` INTEGER, `created_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `expense_items` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `item_business_id` INTEGER, `item_name` TEXT, `item_cost` TEXT, `item_quantity` TEXT,"
                + " `item_unit` TEXT, `item_tax_rate` TEXT, `item_description` TEXT, `item_amount` TEXT,"
                + " `discount_amount` TEXT, `tax_amount` TEXT, `is_predefined` INTEGER, `is_predefined_hidden`"
                + " INTEGER, `item_discount_value` TEXT, `item_discount_type` TEXT)",
            "CREATE TABLE IF NOT EXISTS `expenses` (`expense_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `business_id` INTEGER, `vendor_id` INTEGER, `vendor_name` TEXT, `client_id` INTEGER,"
                + " `client_name` TEXT, `expense_item_list` TEXT, `description` TEXT, `tax_list` TEXT,"
                + " `receipts` TEXT, `uuid` TEXT, `subtotal_amount` TEXT, `total_tax_amount` TEXT,"
                + " `total_discount_amount` TEXT, `total_shipping_amount` TEXT, `total_amount` TEXT,"
                + " `is_archived` INTEGER, `archived_on` INTEGER, `currency_country` TEXT, `country_code` TEXT,"
                + " `currency_code` TEXT, `currency_symbol` TEXT, `currency_format` INTEGER, `date_format`"
                + " INTEGER, `decimal_digits` INTEGER, `date_format_pattern` TEXT, `currency_format_pattern`"
                + " TEXT, `expense_number` TEXT, `expense_date` INTEGER, `expense_created_on` INTEGER,"
                + " `expense_updated_on` INTEGER, `discount_value` TEXT, `discount_type` TEXT)",
            "CREATE TABLE IF NOT EXISTS `invoices` (`invoice_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `uuid` TEXT, `paid_on` INTEGER, `item_list` TEXT, `subtotal_amount` TEXT, `total_amount`"
                + " TEXT, `total_tax_amount` TEXT, `total_discount_amount` TEXT,"
                + " `total_shipping_amount` TEXT, `tax_list` TEXT, `payment_method_list` TEXT,"
                + " `terms_conditions_list` TEXT, `invoice_status` TEXT, `partially_paid_amount` TEXT,"
                + " `export_count` INTEGER, `total_advance_amount` TEXT, `total_balance_due` TEXT,"
                + " `attachments` TEXT, `round_off_amount` TEXT, `round_off_method` TEXT, `is_archived`"
                + " INTEGER, `archived_on` INTEGER, `note_list` TEXT, `business_id` INTEGER, `business_name`"
                + " TEXT, `business_email` TEXT, `business_phone` TEXT, `business_billing_address_l1` TEXT,"
                + " `business_billing_address_l2` TEXT, `business_website` TEXT, `last_invoice_number` TEXT,"
                + " `last_estimate_number` TEXT, `business_logo` BLOB, `is_default_logo` INTEGER,"
                + " `default_due_days` INTEGER, `template` TEXT, `paid_stamp_on_invoice` INTEGER,"
                + " `approved_stamp_on_estimate` INTEGER, `created_on` INTEGER, `updated_on` INTEGER,"
                + " `business_tax_name` TEXT, `business_tax_id` TEXT, `last_delivery_note_number` TEXT,"
                + " `last_expense_number` TEXT, `currency_country` TEXT, `country_code` TEXT, `currency_code`"
                + " TEXT, `currency_symbol` TEXT, `currency_format` INTEGER, `date_format` INTEGER,"
                + " `decimal_digits` INTEGER, `date_format_pattern` TEXT, `currency_format_pattern` TEXT,"
                + " `languageCode` TEXT, `languageName` TEXT, `invoice_number` TEXT, `invoice_issue_date`"
                + " INTEGER, `invoice_created_on` INTEGER, `invoice_updated_on` INTEGER, `invoice_due_days`"
                + " INTEGER, `invoice_due_date` INTEGER, `invoice_po_number` TEXT, `invoice_title` TEXT,"
                + " `invoice_title_for_number` TEXT, `invoice_to_label` TEXT, `client_id` INTEGER,"
                + " `client_business_id` INTEGER, `client_name` TEXT, `client_email` TEXT, `client_phone` TEXT,"
                + " `client_billing_address_l1` TEXT, `client_billing_address_l2` TEXT,"
                + " `client_shipping_address_l1` TEXT, `client_shipping_address_l2` TEXT, `client_detail` TEXT,"
                + " `client_tax_name` TEXT, `client_tax_id` TEXT, `discount_value` TEXT, `discount_type` TEXT,"
                + " `signature_id` INTEGER, `signature_business_id` INTEGER, `signature_data` BLOB,"
                + " `make_auto_bold` INTEGER, `created_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `item_units` (`unit_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `unit_business_id` INTEGER, `unit_name` TEXT, `unit_code` TEXT)",
            "CREATE TABLE IF NOT EXISTS `items` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `item_business_id` INTEGER, `item_name` TEXT, `item_price` TEXT, `item_quantity` TEXT,"
                + " `item_unit` TEXT, `item_tax_rate` TEXT, `item_description` TEXT, `item_amount` TEXT,"
                + " `discount_amount` TEXT, `tax_amount` TEXT, `item_discount_value` TEXT, `item_discount_type`"
                + " TEXT)",
            "CREATE TABLE IF NOT EXISTS `my_templates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `template_id` INTEGER, `template_business_id` INTEGER, `template` TEXT, `created_at`"
                + " INTEGER, `updated_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `notes` (`note_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `note_business_id` INTEGER, `is_selected` INTEGER, `note` TEXT, `created_at` INTEGER,"
                + " `updated_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `payment_methods` (`payment_id` INTEGER PRIMARY KEY"
                + " AUTOINCREMENT, `payment_business_id` INTEGER, `is_selected` INTEGER, `payment_method_desc`"
                + " TEXT, `created_at` INTEGER, `updated_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `recent_delivery_note` (`recent_delivery_note_business_id`"
                + " INTEGER PRIMARY KEY, `delivery_note_id` INTEGER, `invoice_id` INTEGER, `item_list` TEXT,"
                + " `terms_conditions_list` TEXT, `note_list` TEXT, `attachments` TEXT, `delivery_status` TEXT,"
                + " `uuid` TEXT, `is_invoice_created` INTEGER, `export_count` INTEGER, `is_archived` INTEGER,"
                + " `archived_on` INTEGER, `business_id` INTEGER, `business_name` TEXT, `business_email` TEXT,"
                + " `business_phone` TEXT, `business_billing_address_l1` TEXT, `business_billing_address_l2`"
                + " TEXT, `business_website` TEXT, `last_invoice_number` TEXT, `last_estimate_number` TEXT,"
                + " `business_logo` BLOB, `is_default_logo` INTEGER, `default_due_days` INTEGER, `template`"
                + " TEXT, `paid_stamp_on_invoice` INTEGER, `approved_stamp_on_estimate` INTEGER, `created_on`"
                + " INTEGER, `updated_on` INTEGER, `business_tax_name` TEXT, `business_tax_id` TEXT,"
                + " `last_delivery_note_number` TEXT, `last_expense_number` TEXT, `currency_country` TEXT,"
                + " `country_code` TEXT, `currency_code` TEXT, `currency_symbol` TEXT, `currency_format`"
                + " INTEGER, `date_format` INTEGER, `decimal_digits` INTEGER, `date_format_pattern` TEXT,"
                + " `currency_format_pattern` TEXT, `languageCode` TEXT, `languageName` TEXT,"
                + " `delivery_note_number` TEXT, `delivery_note_issue_date` INTEGER, `delivery_note_created_on`"
                + " INTEGER, `delivery_note_updated_on` INTEGER, `delivery_note_due_days` INTEGER,"
                + " `delivery_note_due_date` INTEGER, `delivery_note_po_number` TEXT, `delivery_note_title`"
                + " TEXT, `delivery_note_title_for_number` TEXT, `delivery_note_to_label` TEXT, `client_id`"
                + " INTEGER, `client_business_id` INTEGER, `client_name` TEXT, `client_email` TEXT,"
                + " `client_phone` TEXT, `client_billing_address_l1` TEXT, `client_billing_address_l2` TEXT,"
                + " `client_shipping_address_l1` TEXT, `client_shipping_address_l2` TEXT, `client_detail` TEXT,"
                + " `client_tax_name` TEXT, `client_tax_id` TEXT, `signature_id` INTEGER,"
                + " `signature_business_id` INTEGER, `signature_data` BLOB, `make_auto_bold` INTEGER,"
                + " `created_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `recent_estimate` (`recent_estimate_business_id` INTEGER PRIMARY"
                + " KEY, `estimate_id` INTEGER, `item_list` TEXT, `subtotal_amount` NUMERIC, `total_amount`"
                + " NUMERIC, `total_tax_amount` NUMERIC, `total_discount_amount` NUMERIC,"
                + " `total_shipping_amount` NUMERIC, `tax_list` TEXT, `payment_method_list` TEXT,"
                + " `terms_conditions_list` TEXT, `estimate_status` TEXT, `is_invoice_created` INTEGER,"
                + " `export_count` INTEGER, `attachments` TEXT, `uuid` TEXT, `round_off_amount` NUMERIC,"
                + " `round_off_method` TEXT, `is_archived` INTEGER, `archived_on` INTEGER, `note_list` TEXT,"
                + " `business_id` INTEGER, `business_name` TEXT, `business_email` TEXT, `business_phone` TEXT,"
                + " `business_billing_address_l1` TEXT, `business_billing_address_l2` TEXT, `business_website`"
                + " TEXT, `last_invoice_number` TEXT, `last_estimate_number` TEXT, `business_logo` BLOB,"
                + " `is_default_logo` INTEGER, `default_due_days` INTEGER, `template` TEXT,"
                + " `paid_stamp_on_invoice` INTEGER, `approved_stamp_on_estimate` INTEGER, `created_on` INTEGER,"
                + " `updated_on` INTEGER, `business_tax_name` TEXT, `business_tax_id` TEXT,"
                + " `last_delivery_note_number` TEXT, `last_expense_number` TEXT, `currency_country` TEXT,"
                + " `country_code` TEXT, `currency_code` TEXT, `currency_symbol` TEXT, `currency_format`"
                + " INTEGER, `date_format` INTEGER, `decimal_digits` INTEGER, `date_format_pattern` TEXT,"
                + " `currency_format_pattern` TEXT, `languageCode` TEXT, `languageName` TEXT, `estimate_number`"
                + " TEXT, `estimate_issue_date` INTEGER, `estimate_created_on` INTEGER, `estimate_updated_on`"
                + " INTEGER, `estimate_due_days` INTEGER, `estimate_due_date` INTEGER, `estimate_po_number`"
                + " TEXT, `estimate_title` TEXT, `estimate_title_for_number` TEXT, `estimate_to_label` TEXT,"
                + " `client_id` INTEGER, `client_business_id` INTEGER, `client_name` TEXT, `client_email` TEXT,"
                + " `client_phone` TEXT, `client_billing_address_l1` TEXT, `client_billing_address_l2` TEXT,"
                + " `client_shipping_address_l1` TEXT, `client_shipping_address_l2` TEXT, `client_detail` TEXT,"
                + " `client_tax_name` TEXT, `client_tax_id` TEXT, `discount_value` TEXT, `discount_type` TEXT,"
                + " `signature_id` INTEGER, `signature_business_id` INTEGER, `signature_data` BLOB,"
                + " `make_auto_bold` INTEGER, `created_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `recent_invoice` (`recent_invoice_business_id` INTEGER PRIMARY"
                + " KEY, `invoice_id` INTEGER, `item_list` TEXT, `subtotal_amount` NUMERIC, `total_amount`"
                + " NUMERIC, `total_tax_amount` NUMERIC, `total_discount_amount` NUMERIC,"
                + " `total_shipping_amount` NUMERIC, `tax_list` TEXT, `payment_method_list` TEXT,"
                + " `terms_conditions_list` TEXT, `invoice_status` TEXT, `partially_paid_amount` NUMERIC,"
                + " `export_count` INTEGER, `total_advance_amount` NUMERIC, `total_balance_due` NUMERIC,"
                + " `attachments` TEXT, `uuid` TEXT, `round_off_amount` NUMERIC, `round_off_method` TEXT,"
                + " `is_archived` INTEGER, `archived_on` INTEGER, `paid_on` INTEGER, `note_list` TEXT,"
                + " `business_id` INTEGER, `business_name` TEXT, `business_email` TEXT, `business_phone` TEXT,"
                + " `business_billing_address_l1` TEXT, `business_billing_address_l2` TEXT, `business_website`"
                + " TEXT, `last_invoice_number` TEXT, `last_estimate_number` TEXT, `business_logo` BLOB,"
                + " `is_default_logo` INTEGER, `default_due_days` INTEGER, `template` TEXT,"
                + " `paid_stamp_on_invoice` INTEGER, `approved_stamp_on_estimate` INTEGER, `created_on` INTEGER,"
                + " `updated_on` INTEGER, `business_tax_name` TEXT, `business_tax_id` TEXT,"
                + " `last_delivery_note_number` TEXT, `last_expense_number` TEXT, `currency_country` TEXT,"
                + " `country_code` TEXT, `currency_code` TEXT, `currency_symbol` TEXT, `currency_format`"
                + " INTEGER, `date_format` INTEGER, `decimal_digits` INTEGER, `date_format_pattern` TEXT,"
                + " `currency_format_pattern` TEXT, `languageCode` TEXT, `languageName` TEXT, `invoice_number`"
                + " TEXT, `invoice_issue_date` INTEGER, `invoice_created_on` INTEGER, `invoice_updated_on`"
                + " INTEGER, `invoice_due_days` INTEGER, `invoice_due_date` INTEGER, `invoice_po_number` TEXT,"
                + " `invoice_title` TEXT, `invoice_title_for_number` TEXT, `invoice_to_label` TEXT, `client_id`"
                + " INTEGER, `client_business_id` INTEGER, `client_name` TEXT, `client_email` TEXT,"
                + " `client_phone` TEXT, `client_billing_address_l1` TEXT, `client_billing_address_l2` TEXT,"
                + " `client_shipping_address_l1` TEXT, `client_shipping_address_l2` TEXT, `client_detail` TEXT,"
                + " `client_tax_name` TEXT, `client_tax_id` TEXT, `discount_value` TEXT, `discount_type` TEXT,"
                + " `signature_id` INTEGER, `signature_business_id` INTEGER, `signature_data` BLOB,"
                + " `make_auto_bold` INTEGER, `created_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `signatures` (`signature_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `signature_business_id` INTEGER, `signature_data` BLOB, `make_auto_bold` INTEGER,"
                + " `created_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `taxes` (`tax_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `tax_business_id` INTEGER, `is_selected` INTEGER, `tax_name` TEXT, `tax_display_name` TEXT,"
                + " `tax_display_name_for_template` TEXT, `tax_rate` TEXT, `created_at` INTEGER, `updated_at`"
                + " INTEGER)",
            "CREATE TABLE IF NOT EXISTS `terms_conditions` (`terms_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `terms_business_id` INTEGER, `is_selected` INTEGER, `terms_conditions_desc` TEXT,"
                + " `created_at` INTEGER, `updated_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `vendors` (`vendor_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `vendor_business_id` INTEGER, `vendor_name` TEXT, `vendor_email` TEXT, `vendor_phone` TEXT,"
                + " `vendor_address_l1` TEXT, `vendor_address_l2` TEXT, `vendor_detail` TEXT, `vendor_tax_name`"
                + " TEXT, `vendor_tax_id` TEXT)"

    };

    /**
     * The one shared database, written at most once inside getDatabase. It is volatile so that a
     * thread reading it without the lock sees either null or a fully constructed object, never one
     * that is half built.
     */
    private static volatile AppDatabase instance;

    /** The businesses' queries (BusinessDataQuery kind 0) run on the database itself and read this. */
    public final TemplateConverter converter = new TemplateConverter();

    /**
     * Every DAO field stays null until its getter first runs. The getters are synchronized on this
     * object, so two threads asking at the same time still get the same DAO, built only once.
     */
    private InvoiceDao invoiceDao;
    private EstimateDao estimateDao;
    private ExpenseDao expenseDao;
    /**
     * The delivery notes' DAO is kept as a DatabaseProviderImpl and is built and cached the same
     * way as the other DAOs.
     */
    private DatabaseProviderImpl deliveryNotes;
    private TaxDao taxDao;
    private TermsDao termsDao;
    private NoteDao noteDao;
    private PaymentMethodDao paymentMethodDao;
    private SignatureDao signatureDao;
    private ClientDao clientDao;
    private VendorDao vendorDao;
    private BusinessDao businessDao;
    private ItemDao itemDao;

    /**
     * Nothing is opened here. SQLiteOpenHelper opens or creates the file on the first
     * getReadableDatabase or getWritableDatabase call, which here happens inside perform, and
     * onCreate runs at that moment.
     */
    public AppDatabase(Context context) {
        this(context, DATABASE_NAME);
    }

    /** A database in the named file; a null name keeps it in memory. */
    public AppDatabase(Context context, String name) {
        // No cursor factory is passed, so queries use the default cursors. The version is always
        // DATABASE_VERSION, whatever name is given.
        super(context, name, null, DATABASE_VERSION);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, so once the
     * database is built, later calls cost one volatile read and no locking.
     */
    public static AppDatabase getDatabase(Context context) {
        // The volatile field is read once into a local, so the null check and the return use the
        // same value even if another thread writes the field in between.
        AppDatabase database = instance;
        if (database == null) {
            // The class object is the lock, so this step is serialized across every caller in the
            // process, whatever context each one passes.
            synchronized (AppDatabase.class) {
                // The field is read again under the lock because another thread may have built the
                // instance between the first check and taking the lock. Without this second read,
                // two helpers over the same file could be created.
                database = instance;
                if (database == null) {
                    // The application context is kept rather than the caller's, so the shared
                    // object does not hold on to whichever activity or service asked first. Once
                    // the instance exists, the context passed on later calls is not used.
                    database = new AppDatabase(context.getApplicationContext());
                    // The field is written only after the constructor has returned, and the
                    // volatile write publishes the finished object to threads that read the field
                    // without the lock.
                    instance = database;
                }
            }
        }
        // This is either the instance found on the fast path or the one just built or found under
        // the lock; it is never null.
        return database;
    }

    /**
     * Another name for getDatabase, so both lead to the same single instance.
     */
    public static AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no stored version, that is, when it is
     * created. Existing files never come back through here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statements run in SCHEMA order. Each one uses IF NOT EXISTS, so a table that is
        // already present is kept as it is rather than raising an error. A new table added to
        // SCHEMA reaches only files created after the change.
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    /**
     * The stored version and DATABASE_VERSION are both 1, so this runs only once DATABASE_VERSION
     * is raised. As written, it then leaves every table and column of the existing file as they
     * are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs a query class (or any block taking the connection) and returns what it returns. With
     * inTransaction the block runs in one transaction, committed only when it returns normally.
     */
    public static <T> T perform(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        // readOnly chooses getReadableDatabase. On SQLiteOpenHelper this normally hands back the
        // same writable connection and falls back to read-only only when the file cannot be opened
        // for writing, so readOnly is not a guarantee that writes will fail.
        SQLiteDatabase db = readOnly ? database.getReadableDatabase() : database.getWritableDatabase();
        // A new wrapper is made on every call, but it sits over the helper's one shared
        // SQLiteDatabase, so every block works on the same connection.
        DatabaseConnection connection = new DatabaseConnection(db);
        if (!inTransaction) {
            // Without a transaction, each statement the block runs commits on its own. If the
            // block throws midway, the statements that already ran stay applied and the exception
            // reaches the caller.
            return block.invoke(connection);
        }
        // On Android this starts an exclusive transaction. If the block calls perform with
        // inTransaction again on this database, the inner transaction nests in this one, and an
        // inner failure rolls back the whole outer transaction.
        db.beginTransaction();
        try {
            T result = block.invoke(connection);
            // This is reached only when the block returns without throwing. An exception skips it,
            // so the endTransaction below rolls back everything the block wrote.
            db.setTransactionSuccessful();
            return result;
        } finally {
            // endTransaction runs on both paths, committing when the transaction was marked
            // successful and rolling back otherwise. Any exception from the block still travels on
            // to the caller after the rollback.
            db.endTransaction();
        }
    }

    /** The form the coroutine code calls, with its continuation first; the block runs at once. */
    public static <T> T perform(Object continuation, AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        // The continuation is ignored and the block runs at once on the calling thread. A caller
        // on the main thread therefore waits for the disk work to finish.
        return perform(database, readOnly, inTransaction, block);
    }

    /** The Kotlin callers' name (Room's performSuspending); the block runs at once. */
    public static <T> T performSuspending(AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        // This is the same synchronous call under the name Kotlin callers use. Nothing here
        // switches threads or suspends.
        return perform(database, readOnly, inTransaction, block);
    }

    public static <T> T execute(Object continuation, AppDatabase database, boolean readOnly, boolean inTransaction, Function1<? super DatabaseConnection, ? extends T> block) {
        // Another synchronous entry point. It ignores the continuation and behaves exactly like
        // perform with the same flags.
        return perform(database, readOnly, inTransaction, block);
    }

    /**
     * This is the only getter that builds a class (InvoiceDaoImpl) different from the declared
     * type of its field. Every other getter constructs exactly the type it stores.
     */
    public synchronized InvoiceDao invoiceDao() {
        if (invoiceDao == null) {
            invoiceDao = new InvoiceDaoImpl(this);
        }
        return invoiceDao;
    }

    /**
     * Like every getter here, it passes this database to the DAO, so the DAO's queries go to this
     * same file.
     */
    public synchronized EstimateDao estimateDao() {
        if (estimateDao == null) {
            estimateDao = new EstimateDao(this);
        }
        return estimateDao;
    }

    /** The expenses' DAO under the name DashboardRepository calls. */
    public ExpenseDao appDatabase() {
        // This calls the synchronized expenseDao rather than taking the lock itself, so both names
        // always return one shared ExpenseDao.
        return expenseDao();
    }

    /**
     * The expenses' DAO. It is built on first use, by either this method or appDatabase, and
     * cached in the expenseDao field.
     */
    public synchronized ExpenseDao expenseDao() {
        if (expenseDao == null) {
            expenseDao = new ExpenseDao(this);
        }
        return expenseDao;
    }

    /**
     * The delivery notes' DAO. It is built on first use and kept in the deliveryNotes field, so
     * later calls return the same DatabaseProviderImpl.
     */
    public synchronized DatabaseProviderImpl deliveryNotes() {
        if (deliveryNotes == null) {
            deliveryNotes = new DatabaseProviderImpl(this);
        }
        return deliveryNotes;
    }

    /**
     * The taxes' DAO is built once under this object's lock, then returned from the field on every
     * later call.
     */
    public synchronized TaxDao taxDao() {
        if (taxDao == null) {
            taxDao = new TaxDao(this);
        }
        return taxDao;
    }

    /**
     * Terms and conditions get their DAO the same way: built on the first call, then cached.
     */
    public synchronized TermsDao termsDao() {
        if (termsDao == null) {
            termsDao = new TermsDao(this);
        }
        return termsDao;
    }

    /**
     * The notes' DAO. Until this is first called, nothing is built and the noteDao field holds
     * null.
     */
    public synchronized NoteDao noteDao() {
        if (noteDao == null) {
            noteDao = new NoteDao(this);
        }
        return noteDao;
    }

    /**
     * The payment methods' DAO is built and cached on the first call, like the other DAOs.
     */
    public synchronized PaymentMethodDao paymentMethodDao() {
        if (paymentMethodDao == null) {
            paymentMethodDao = new PaymentMethodDao(this);
        }
        return paymentMethodDao;
    }

    /**
     * The signatures' DAO is built once, on the first call, then reused.
     */
    public synchronized SignatureDao signatureDao() {
        if (signatureDao == null) {
            signatureDao = new SignatureDao(this);
        }
        return signatureDao;
    }

    /**
     * ClientDao is built here the first time either this method or clientStore is called.
     */
    public synchronized ClientDao clientDao() {
        if (clientDao == null) {
            clientDao = new ClientDao(this);
        }
        return clientDao;
    }

    /** The clients' DAO under the name ClientRepository calls. */
    public ClientDao clientStore() {
        // This goes through the synchronized clientDao, so both names share one ClientDao and the
        // lock is taken only inside clientDao.
        return clientDao();
    }

    /**
     * The vendors' DAO is built and cached on the first call, like the other DAOs.
     */
    public synchronized VendorDao vendorDao() {
        if (vendorDao == null) {
            vendorDao = new VendorDao(this);
        }
        return vendorDao;
    }

    /**
     * The businesses' DAO is built once, under the same lock as every other getter.
     */
    public synchronized BusinessDao businessDao() {
        if (businessDao == null) {
            businessDao = new BusinessDao(this);
        }
        return businessDao;
    }

    /**
     * The items' DAO is built on the first call. Because every getter locks the same object,
     * building one DAO briefly holds back calls to all the other getters.
     */
    public synchronized ItemDao itemDao() {
        if (itemDao == null) {
            itemDao = new ItemDao(this);
        }
        return itemDao;
    }
}
