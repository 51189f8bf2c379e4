/*
 * Runs sync database work inside transactions on the database of a signature DAO, which is
 * obtained for the application at construction. Each method passes the caller's task as the
 * continuation of CursorUtil.runInTransaction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.app.Application;

import java.util.List;

public final class DataSyncRepository {
    public final SignatureDao dao;

    public DataSyncRepository(Application application) {
        this.dao = ColorResolver.getInstance(application).signatureDao();
    }

    public final Object awaitSync(RestoreDataTask task) {
        Object result = CursorUtil.runInTransaction(task, this.dao.db, false, true, new ToStringMapper(16));
        // The transaction's own result is dropped: callers get the suspension marker if the work
        // suspended and Unit otherwise.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveAll(List list, RestoreDataTask task) {
        SignatureDao syncDao = this.dao;
        // Unlike awaitSync, the transaction's result is returned unchanged.
        return CursorUtil.runInTransaction(task, syncDao.db, false, true, new SaveAllOperation(23, syncDao, list));
    }
}
