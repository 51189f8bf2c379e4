package unnamed;

import kotlin.Unit;
import android.app.Application;

import java.util.List;

public final class DataSyncRepository {
    public final SyncDao dao;

    public DataSyncRepository(Application application) {
        this.dao = ColorResolver.getInstance(application).syncDao();
    }

    /**
     * Runs inside a transaction on the DAO's database. The suspended marker passes through;
     * otherwise Unit is returned.
     */
    public final Object awaitSync(RestoreDataTask task) {
        Object result = CursorUtil.runInTransaction(task, this.dao.database, false, true, new ToStringMapper(16));
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveAll(List list, RestoreDataTask task) {
        SyncDao syncDao = this.dao;
        // Unlike awaitSync, this returns the transaction's result unchanged.
        return CursorUtil.runInTransaction(task, syncDao.database, false, true, new SaveAllOperation(23, syncDao, list));
    }
}
