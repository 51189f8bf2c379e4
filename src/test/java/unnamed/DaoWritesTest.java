/*
 * Opens an AppDatabase on the Robolectric application and exercises each per-business DAO. Rows
 * are inserted for business 1, and sometimes business 2, then read back to check business
 * filtering, ordering, stored values and the row counts that update and delete return. Some reads
 * and writes go through AppDatabase.perform with a callable or lambda rather than a DAO method,
 * and the tests check what that call returns. A new database is built before every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Signature;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The per-business tables written through their DAOs and read back: each list holds its
 * business's rows only, newest first; update and delete answer the rows they touched.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoWritesTest {
    private AppDatabase database;

    @Before
    public void setUp() {
        database = new AppDatabase(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void notesAreListedPerBusinessNewestFirstAndFoundById() {
        NoteDao dao = database.noteDao();
        // insert returns the new row's id, kept in first for the lookups below.
        long first = dao.insert(new NoteItem(0, 1, false, "first", 10, 10));
        dao.insert(new NoteItem(0, 1, false, "second", 20, 20));
        dao.insert(new NoteItem(0, 2, false, "other", 30, 30));

        // Business 1's list gives the later note first and leaves out the business 2 note.
        assertEquals(List.of("second", "first"), notes(dao.getNotes(1)));
        assertEquals("first", dao.getNote(first).getNote());
        assertEquals(1, dao.update(new NoteItem(first, 1, true, "edited", 10, 40)));
        // After the update, edited lists before second, so the order is not insertion order. The
        // update changed the flag and the last value as well as the text.
        assertEquals(List.of("edited", "second"), notes(dao.getNotes(1)));
        assertEquals(1, dao.delete(dao.getNote(first)));
        assertNull(dao.getNote(first));
        // delete returns the number of rows removed: 1 for the stored note and 0 for id 99, which
        // was never inserted.
        assertEquals(0, dao.delete(new NoteItem(99, 1, false, "", 0, 0)));
    }

    @Test
    public void taxesTermsAndPaymentMethodsRoundTrip() {
        TaxDao taxes = database.taxDao();
        long taxId = taxes.insert(new Tax(0, 1, true, "VAT", "VAT 20%", "VAT", new BigDecimal("20.5"), 1, 1));
        Tax tax = taxes.getTaxes(1).get(0);
        assertEquals(taxId, tax.getTaxId());
        // compareTo is used so that a rate read back with a different scale, such as 20.50, still
        // counts as equal to 20.5.
        assertEquals(0, new BigDecimal("20.5").compareTo(tax.getTaxRate()));
        // Business 2 has no taxes, so the list filters by business.
        assertEquals(0, taxes.getTaxes(2).size());
        assertEquals(1, taxes.delete(tax));

        TermsDao terms = database.termsDao();
        long termsId = terms.insert(new TermsConditions(0, 1, false, "Pay in 30 days", 1, 1));
        // update reports one row, and the new text and the selected flag are both read back.
        assertEquals(1, terms.update(new TermsConditions(termsId, 1, true, "Pay in 10 days", 1, 2)));
        TermsConditions stored = terms.getTerms(1).get(0);
        assertEquals("Pay in 10 days", stored.getTermsAndConditionsDesc());
        assertEquals(true, stored.isSelected());

        PaymentMethodDao methods = database.paymentMethodDao();
        methods.insert(new PaymentMethod(0, 1, false, "Cash", 1, 1));
        methods.insert(new PaymentMethod(0, 1, false, "Card", 2, 2));
        List<String> descriptions = new ArrayList<>();
        for (PaymentMethod method : methods.getPaymentMethods(1)) {
            descriptions.add(method.getPaymentMethodDesc());
        }
        // Card, inserted second with larger values, lists before Cash, the same newest-first order
        // as the notes.
        assertEquals(List.of("Card", "Cash"), descriptions);
    }

    @Test
    public void itemsAreWrittenInATransactionAndListedByNameIgnoringCase() {
        ItemDao dao = database.itemDao();
        Item banana = new Item();
        banana.setItemBusinessId(1);
        banana.setItemName("banana");
        banana.setItemPrice(new BigDecimal("2.5"));
        Item apple = new Item();
        apple.setItemBusinessId(1);
        apple.setItemName("Apple");
        // perform returns an Object, so the result is read as a Number to get the new id.
        long bananaId = ((Number) AppDatabase.perform(database, false, true, new ItemDaoLambda(dao, banana, 0))).longValue();
        AppDatabase.perform(database, false, true, new ItemDaoLambda(dao, apple, 0));

        List<Item> items = dao.getItems(1);
        assertEquals("Apple", items.get(0).getItemName());
        // Apple comes first, and banana's price reads back as 2.5.
        assertEquals(0, new BigDecimal("2.5").compareTo(items.get(1).getItemPrice()));
        banana.setItemId(bananaId);
        banana.setItemName("Cherry");
        // With 1 as the last argument, this call rewrites banana as Cherry and reports one row
        // changed.
        assertEquals(1, ((Number) AppDatabase.perform(database, false, true, new ItemDaoLambda(dao, banana, 1))).intValue());
        assertEquals("Cherry", dao.getItems(1).get(1).getItemName());
        assertEquals(0, dao.getItems(2).size());
    }

    @Test
    public void signaturesKeepTheirBytes() {
        SignatureDao dao = database.signatureDao();
        long id = dao.insert(new Signature(0, 1, new byte[] {1, 2, 3}, false, 5));
        Signature stored = dao.getSignatures(1).get(0);
        assertEquals(id, stored.getSignatureId());
        // The byte array survives the round trip, checked by its length of three.
        assertEquals(3, stored.getSignatureData().length);
        assertEquals(false, stored.getMakeAutoBold());
        // The perform query built with the signature id finds the same row.
        Signature byId = (Signature) AppDatabase.perform(database, true, false, new QueryCallable(3, 1, id));
        assertEquals(id, byId.getSignatureId());
    }

    @Test
    public void clientsAndVendorsAreStoredAndReadBackByIdAndBusiness() {
        ClientDao clients = database.clientDao();
        long clientId = clients.insert(new Client(0, 1, "Bob", "bob@example.com", "", "", "", "", "", "", null, "", false));
        // insertOrReplace with an existing id returns that id, and the list then shows only
        // Robert, so no second row was added.
        assertEquals(clientId, clients.insertOrReplace(new Client(clientId, 1, "Robert", "", "", "", "", "", "", "", "", "", false)));
        assertEquals(List.of("Robert"), clientNames(clients.getClients(1)));
        Client read = (Client) AppDatabase.perform(database, true, false, new QueryCallable(0, clientId, 1));
        assertEquals("Robert", read.getClientName());
        // Changing the query's last argument from 1 to 2 gives null.
        assertNull(AppDatabase.perform(database, true, false, new QueryCallable(0, clientId, 2)));
        assertEquals(1, ((Number) AppDatabase.perform(database, false, true, new WarmUpCallback(4))).intValue());
        // WarmUpCallback(4) reports one row, and afterwards business 1 has no clients.
        assertEquals(0, clients.getClients(1).size());

        VendorDao vendors = database.vendorDao();
        Vendor vendor = new Vendor(0, 1, "Acme", "", "", "", "", "", "", "", false);
        // The lambda calls the vendor insert adapter on the connection that perform supplies and
        // returns the new id.
        long vendorId = AppDatabase.perform(database, false, true,
                connection -> vendors.insertAdapter.insertAndReturnId(connection, vendor));
        Vendor stored = (Vendor) AppDatabase.perform(database, true, false, new QueryCallable(4, vendorId, 1));
        assertEquals("Acme", stored.getVendorName());
    }

    @Test
    public void deliveryNotesAreWrittenReadBackSortedByNumberAndDeleted() {
        DeliveryNoteDaoImpl dao = database.deliveryNotes();
        long first = dao.insert(deliveryNote("DN-10"));
        long second = dao.insert(deliveryNote("DN-9"));
        DeliveryNote edited = deliveryNote("DN-11");
        edited.setDeliveryNoteId(first);
        edited.setDeliveryStatus(DeliveryNote.DeliveryStatus.DELIVERED);
        // The first note is renumbered DN-11 and marked delivered through update, so the stored
        // numbers are DN-11 and DN-9.
        dao.update(edited);

        List<?> stored = (List<?>) AppDatabase.perform(database, true, false,
                new DeliveryNoteQuery(0, null, database.deliveryNotes(), false, 2));
        List<Object> sorted = new ArrayList<>(stored);
        sorted.sort(new RowComparator(4));
        assertEquals(List.of("DN-9", "DN-11"), numbers(sorted));
        sorted.sort(new RowComparator(5));
        // The two comparators put the same two rows in opposite orders.
        assertEquals(List.of("DN-11", "DN-9"), numbers(sorted));
        // The delivered status set through update is read back.
        assertEquals(DeliveryNote.DeliveryStatus.DELIVERED, ((DeliveryNote) sorted.get(0)).getDeliveryStatus());

        assertEquals(1, ((Number) AppDatabase.perform(database, false, true,
                new SqlListBlock(22, dao, List.of(second)))).intValue());
        assertEquals(1, ((Number) AppDatabase.perform(database, false, true, new SqlBlock(8))).intValue());
    }

    @Test
    public void businessesAreStoredReadBackAndCleared() {
        BusinessDao dao = database.businessDao();
        Business business = new Business();
        business.setBusinessName("Shop");
        business.getCurrencyInfo().setCurrencyCode("EUR");
        long id = dao.insert(business);
        // insertAll adds a second, blank business, which is why deleteAll reports 2.
        dao.insertAll(List.of(new Business()));

        Business stored = (Business) AppDatabase.perform(database, true, false, new BusinessDataQuery(0, id, database));
        assertEquals(id, stored.getBusinessId());
        assertEquals("Shop", stored.getBusinessName());
        // The currency code, set on the nested currency info, is stored and read back.
        assertEquals("EUR", stored.getCurrencyInfo().getCurrencyCode());
        assertEquals(2, dao.deleteAll());
        // After deleteAll, the same query finds nothing.
        assertNull(AppDatabase.perform(database, true, false, new BusinessDataQuery(0, id, database)));
    }

    /**
     * A DeliveryNote with only its detail number set.
     */
    private static DeliveryNote deliveryNote(String number) {
        DeliveryNote note = new DeliveryNote();
        note.getDeliveryNoteDetail().setNumber(number);
        return note;
    }

    /**
     * This helper and the two below map rows to one text field each, so list assertions compare
     * plain strings.
     */
    private static List<String> numbers(List<?> notes) {
        List<String> numbers = new ArrayList<>();
        for (Object note : notes) {
            numbers.add(((DeliveryNote) note).getDeliveryNoteDetail().getNumber());
        }
        return numbers;
    }

    private static List<String> notes(List<NoteItem> items) {
        List<String> texts = new ArrayList<>();
        for (NoteItem item : items) {
            texts.add(item.getNote());
        }
        return texts;
    }

    private static List<String> clientNames(List<Client> items) {
        List<String> names = new ArrayList<>();
        for (Client item : items) {
            names.add(item.getClientName());
        }
        return names;
    }
}
