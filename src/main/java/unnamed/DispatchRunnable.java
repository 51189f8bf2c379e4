/*
 * Runnable that hands a task and its callback to the holder's background executor. The work is
 * wrapped in a CallbackTask whose variant depends on this runnable's mode.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
     public final int mode;
     public final ExecutorHolder executor;
     public final Runnable task;
     public final TaskCallback callback;

     public DispatchRunnable(ExecutorHolder executor, Runnable task, TaskCallback callback, int mode) {
       this.mode = mode;
          this.executor = executor;
          this.task = task;
          this.callback = callback;
     }

     @Override public void run() {
          // The modes do not map one-to-one: mode 0 uses CallbackTask variant 0, mode 1 uses
          // variant 2, and any other mode uses variant 1.
          switch (this.mode) {
               case 0 :
            executor.backgroundExecutor.execute(new CallbackTask(task,callback,0));
                      break;
               case 1 :
                    executor.backgroundExecutor.execute(new CallbackTask(task, callback,2));
                      break;
               default :
                    executor.backgroundExecutor.execute(new CallbackTask(task,callback,1));
                      break;
          }
     }

}
