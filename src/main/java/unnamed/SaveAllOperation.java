package unnamed;

import com.galvenix.invoiceapp.data.models.document.Signature;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores a list of rows through a DAO inside a transaction (kind 23: the signatures of a restored
 * backup, each inserted through {@link SignatureDao}).
 */
public final class SaveAllOperation implements Function1<Object, Object> {
    public final int kind;
    public final Object dao;
    public final List list;

    public SaveAllOperation(int kind, Object dao, List list) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Object invoke(Object connection) {
        if (this.kind != 23) {
            throw new IllegalStateException("SaveAllOperation kind " + this.kind);
        }
        SignatureDao signatureDao = (SignatureDao) this.dao;
        for (Object item : this.list) {
            signatureDao.insert((Signature) item);
        }
        return Unit.INSTANCE;
    }
}
