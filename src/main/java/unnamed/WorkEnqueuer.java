package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkEnqueuer implements fv0 {
   public final Executor executor;
   public final List schedulers;
   public final y20 processor;
   public final WorkDatabase workDatabase;

   public WorkEnqueuer(Executor executor, List schedulers, y20 processor, WorkDatabase workDatabase) {
      this.executor = executor;
      this.schedulers = schedulers;
      this.processor = processor;
      this.workDatabase = workDatabase;
   }

   @Override
   public final void d(ng3 id, boolean flag) {
      EnqueueTask task = new EnqueueTask(this.schedulers, id, this.processor, this.workDatabase, 1);
      this.executor.execute(task);
   }
}
