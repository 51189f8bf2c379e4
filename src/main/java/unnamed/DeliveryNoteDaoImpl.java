package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.data.models.document.delivery.RecentDeliveryNote;

/**
 * The delivery notes' DAO (also held as {@link DatabaseProviderImpl}): its queries are query classes
 * (DeliveryNoteQuery, DeliveryNoteLoader...) run with {@link #database} (also read as {@link #db});
 * a note is written with the columns and bindings of the recent delivery note's insertion adapter,
 * less that table's first column.
 */
public class DeliveryNoteDaoImpl extends ConverterSet implements DatabaseProvider {
    private static final DeliveryNoteInsertionAdapter RECENT_ADAPTER = new DeliveryNoteInsertionAdapter();

    public final AppDatabase database;
    public final AppDatabase db;

    private final TypeUtils insertAdapter = new TypeUtils() {
        @Override
        public String createQuery() {
            return RECENT_ADAPTER.createQuery()
                    .replace("INTO `recent_delivery_note` (`recent_delivery_note_business_id`,", "INTO `delivery_notes` (")
                    .replace("VALUES (nullif(?, 0),?,", "VALUES (nullif(?, 0),");
        }

        /** Binds as the recent note's adapter does, each placeholder one place to the left. */
        @Override
        public void bind(SqlStatement statement, Object entity) {
            RECENT_ADAPTER.bind(new ShiftedStatement(statement), toRecent((DeliveryNote) entity));
        }
    };

    public DeliveryNoteDaoImpl(AppDatabase database) {
        this.database = database;
        this.db = database;
    }

    /** Stores a new note (id 0 takes a new id) and gives its id. */
    public long insert(DeliveryNote note) {
        return AppDatabase.perform(database, false, true, connection -> insertAdapter.insertAndReturnId(connection, note));
    }

    /** Stores the note over the row of its id. */
    public void update(DeliveryNote note) {
        insert(note);
    }

    public int delete(DeliveryNote note) {
        SQLiteDatabase sqlite = database.getWritableDatabase();
        return sqlite.delete("delivery_notes", "delivery_note_id=?", new String[] {String.valueOf(note.getDeliveryNoteId())});
    }

    private static RecentDeliveryNote toRecent(DeliveryNote note) {
        return new RecentDeliveryNote(0L, note.getDeliveryNoteId(), note.getInvoiceId(), note.getBusinessInfo(),
                note.getDeliveryNoteDetail(), note.getClientInfo(), note.getSignature(), note.getItems(),
                note.getTermsConditionsList(), note.getNoteList(), note.getAttachments(), note.getDeliveryStatus(),
                note.getUuid(), note.isInvoiceCreated(), note.getExportCount(), note.isArchived(), note.getArchivedOn());
    }

    /** A statement that drops placeholder 1 and binds every other one a place to the left. */
    private static final class ShiftedStatement extends SqlStatement {
        private final SqlStatement target;

        ShiftedStatement(SqlStatement target) {
            super(null, "SELECT 1");
            this.target = target;
        }

        @Override
        public void bindLong(int index, long value) {
            if (index > 1) {
                target.bindLong(index - 1, value);
            }
        }

        @Override
        public void bindDouble(int index, double value) {
            if (index > 1) {
                target.bindDouble(index - 1, value);
            }
        }

        @Override
        public void bindText(int index, String value) {
            if (index > 1) {
                target.bindText(index - 1, value);
            }
        }

        @Override
        public void bindString(int index, String value) {
            if (index > 1) {
                target.bindString(index - 1, value);
            }
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            if (index > 1) {
                target.bindBlob(index - 1, value);
            }
        }

        @Override
        public void bindNull(int index) {
            if (index > 1) {
                target.bindNull(index - 1);
            }
        }
    }
}
