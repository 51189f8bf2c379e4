/*
 * Runs one of several background steps chosen by the case id, using up to three captured objects.
 * The steps are: tagging work ids, logging a personalization assignment, ending a view transition,
 * loading an emoji font, completing a future from a blocking action or a provider, and starting or
 * finishing work in the work manager. The work path spans two cases. Case 6 calls enqueueWork,
 * which starts a WorkerWrapper and registers a case 5 instance of this class as the listener of
 * its future. When the work finishes, case 5 takes the same manager lock, drops the running entry
 * and tells every execution listener whether to reschedule.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class TaskRunner2 implements Runnable {
    /**
     * Selects the step that run() performs; any id not listed, such as 7, takes the default
     * branch, which completes a future with a provider's value.
     */
    public final int caseId;
    /**
     * The three captured objects; their types depend on caseId, and each case casts them itself.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The case id comes last in this constructor, unlike in ActionDispatcher2, where it comes
     * first.
     */
    public TaskRunner2(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Starts work for the request unless that id is already running or its generation no longer
     * matches the stored WorkSpec. The WorkSpec is read first through the scheduler's query, and
     * the same list passed to that query is later given to the WorkerWrapperBuilder.
     */
    private final void enqueueWork() {
        WorkContext workContext = (WorkContext) this.first;
        WorkRequest workRequest = (WorkRequest) this.second;
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) workContext.owner;
        workManagerImpl.getClass();
        WorkSpecId workSpecId = workRequest.id;
        String str = workSpecId.id;
        ArrayList arrayList = new ArrayList();
        WorkSpec workSpec = (WorkSpec) workManagerImpl.scheduler.query(new RunnableAdapter(20, new WorkSpecQuery(workManagerImpl, arrayList, str, 1)));
        // When no WorkSpec is found, a warning is logged and a RescheduleTask is queued on the
        // serial executor instead of starting work.
        if (workSpec == null) {
            Logger.get().warning(WorkManagerImpl.TAG, "Didn't find WorkSpec for id " + workSpecId);
            ((SerialExecutor) workManagerImpl.taskExecutor.serialExecutor).execute(new RescheduleTask(20, workManagerImpl, workSpecId));
            return;
        }
        // The running map and the pending sets are checked and updated under one lock, which case
        // 5 also takes when the work finishes.
        synchronized (workManagerImpl.lock) {
            boolean z = workManagerImpl.getRunning(str) != null;
            if (z) {
                // A running id is expected to have a pending set with at least one request,
                // because both are stored together at the end of this method. The first request's
                // generation stands for the running work. For example, if generation 2 is running,
                // a new generation 2 request only joins the set, while a generation 3 request
                // queues a RescheduleTask.
                Set set = (Set) workManagerImpl.pending.get(str);
                // Same generation already running: only record the extra request.
                if (((WorkRequest) set.iterator().next()).id.generation == workSpecId.generation) {
                    set.add(workRequest);
                    Logger.get().debug(WorkManagerImpl.TAG, "Work " + workSpecId + " is already enqueued for processing");
                } else {
                    ((SerialExecutor) workManagerImpl.taskExecutor.serialExecutor).execute(new RescheduleTask(20, workManagerImpl, workSpecId));
                }
                return;
            }
            // Nothing is running for this id, but the stored WorkSpec's generation differs from
            // the request's, so a RescheduleTask is queued instead of starting a worker.
            if (workSpec.generation != workSpecId.generation) {
                ((SerialExecutor) workManagerImpl.taskExecutor.serialExecutor).execute(new RescheduleTask(20, workManagerImpl, workSpecId));
                return;
            }
            WorkerWrapperBuilder builder = new WorkerWrapperBuilder(workManagerImpl.context, workManagerImpl.config, workManagerImpl.taskExecutor, workManagerImpl, workManagerImpl.scheduler, workSpec, arrayList);
            WorkerWrapper workerWrapper = new WorkerWrapper(builder);
            CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) workerWrapper.taskExecutor.dispatcher;
            ParentJob job = JobFactory.create();
            coroutineDispatcher.getClass();
            // The worker runs as a future on the task executor's dispatcher combined with a fresh
            // parent job; the case 5 listener later reads the future's Boolean result.
            CompleterReference k = ResultUtils.launchFuture(ContextUtils.combine(coroutineDispatcher, job), new WorkerRunBlock(workerWrapper, null, 1));
            TaskRunner2 listener = new TaskRunner2(workManagerImpl, k, workerWrapper, 5);
            SerialExecutor executor = (SerialExecutor) workManagerImpl.taskExecutor.serialExecutor;
            // The listener runs on the serial executor once the future completes.
            k.future.addListener(listener, executor);
            // The wrapper is registered as running, and a new pending set holds only this request;
            // the generation check above reads that set when later requests for the same id
            // arrive.
            workManagerImpl.workers.put(str, workerWrapper);
            HashSet hashSet = new HashSet();
            hashSet.add(workRequest);
            workManagerImpl.pending.put(str, hashSet);
        }
        Logger.get().debug(WorkManagerImpl.TAG, WorkManagerImpl.class.getSimpleName() + ": processing " + workSpecId);
    }

    @Override
    public final void run() {
        // z starts as true, so case 5 reports reschedule = true when reading the future fails.
        boolean z = true;
        switch (this.caseId) {
            case 0:
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String str = (String) this.second;
                Tracker tracker = (Tracker) this.third;
                WorkIdDao workIdDao = workDatabase.w();
                workIdDao.getClass();
                str.getClass();
                // Each work id returned by the blocking query on the WorkIdDao's database is added
                // to the tracker as a tag, in the order the query returns them.
                for (String id : (List<String>) DbUtils.performBlocking(workIdDao.database, true, false, new TaxFormatter(str, 21))) {
                    TypeUtils.addTag(tracker, id);
                }
                return;
            case 1:
                ArmsHolder armsHolder = (ArmsHolder) this.first;
                String str2 = (String) this.second;
                AssignmentPayload assignmentPayload = (AssignmentPayload) this.third;
                PersonalizationState state = armsHolder.personalization;
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) ((Provider) state.analyticsProvider).get();
                // Nothing is logged without an analytics logger or when arms or values is empty;
                // length() counts entries, so one entry in each is enough.
                if (analyticsLogger != null && assignmentPayload.arms.length() >= 1 && assignmentPayload.values.length() >= 1) {
                    JSONObject optJSONObject = assignmentPayload.arms.optJSONObject(str2);
                    if (optJSONObject == null) {
                        return;
                    }
                    String optString = optJSONObject.optString("choiceId");
                    // A missing or empty choiceId ends the step without logging.
                    if (optString.isEmpty()) {
                        return;
                    }
                    // Log each assignment only once per key and choice.
                    synchronized ((Map) state.assignments) {
                        // The map keeps only the last choice for each key. A key that changes from
                        // choice A to B and back to A is therefore logged on each change, but a
                        // repeat of A is not.
                        if (optString.equals(((Map) state.assignments).get(str2))) {
                            return;
                        }
                        ((Map) state.assignments).put(str2, optString);
                    }
                    // Two events are sent: first the assignment details, with armIndex -1 when the
                    // arm has none, then a separate event that carries only the choice id.
                    Bundle bundle = new Bundle();
                    bundle.putString("arm_key", str2);
                    bundle.putString("arm_value", assignmentPayload.values.optString(str2));
                    bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                    bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                    bundle.putString("group", optJSONObject.optString("group"));
                    AnalyticsLoggerImpl loggerImpl = (AnalyticsLoggerImpl) analyticsLogger;
                    loggerImpl.log("fp", "personalization_assignment", bundle);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_fpid", optString);
                    loggerImpl.log("fp", "_fpc", bundle2);
                }
                return;
            case 2:
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                ViewTransitionHolder viewTransitionHolder = (ViewTransitionHolder) this.third;
                viewGroup.getClass();
                // The parent's view transition is ended before the observer's onTransitionEnd is
                // called.
                viewGroup.endViewTransition(view);
                ((Observer) viewTransitionHolder.owner.target).onTransitionEnd(viewTransitionHolder);
                return;
            case 3:
                FontContext fontContext = (FontContext) this.first;
                ReporterHolder reporterHolder = (ReporterHolder) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A missing font provider is turned into an exception, so it takes the same
                    // path as an error while loading: the failure is reported and the thread pool
                    // is shut down.
                    FontResult result = FontFinder.find(fontContext.context);
                    if (result == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader loader = (FontLoader) (FontRequest) result.request;
                    // The executor is set under the loader's own lock, and this happens before
                    // load is called.
                    synchronized (loader.lock) {
                        loader.executor = threadPoolExecutor;
                    }
                    ((FontRequest) result.request).load(new FontCallback(reporterHolder, threadPoolExecutor));
                } catch (Throwable th) {
                    reporterHolder.reportFailure(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            case 4:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                BlockingAction action = (BlockingAction) this.third;
                // If the flag is already set, the action never runs and the completer is left
                // untouched. Otherwise the completer gets null on success or the thrown error.
                if (!atomicBoolean.get()) {
                    try {
                        action.run();
                        completer.set(null);
                    } catch (Throwable th2) {
                        completer.setException(th2);
                    }
                }
                return;
            case 5:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) this.first;
                CompleterReference future = (CompleterReference) this.second;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.third;
                workManagerImpl.getClass();
                try {
                    // An interrupted or failed future leaves reschedule at true.
                    z = ((Boolean) future.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (workManagerImpl.lock) {
                    WorkSpecId h = ReporterHolder.generationalIdOf(workerWrapper.request);
                    String str3 = h.id;
                    // The running entry is removed only if it still belongs to this wrapper, so a
                    // newer wrapper started later for the same id stays registered.
                    if (workManagerImpl.getRunning(str3) == workerWrapper) {
                        workManagerImpl.removeRunning(str3);
                    }
                    Logger.get().debug(WorkManagerImpl.TAG, WorkManagerImpl.class.getSimpleName() + " " + str3 + " executed; reschedule = " + z);
                    // Every execution listener is told the generational id and the reschedule flag
                    // while the lock is still held.
                    for (ExecutionListener executionListener : (ArrayList<ExecutionListener>) workManagerImpl.listeners) {
                        executionListener.onExecuted(h, z);
                    }
                }
                return;
            case 6:
                enqueueWork();
                return;
            default:
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.first;
                Completer completer2 = (Completer) this.second;
                Provider2 provider2 = (Provider2) this.third;
                // Works like case 4, but the completer receives the provider's return value; an
                // exception from the provider completes it with that error instead.
                if (!atomicBoolean2.get()) {
                    try {
                        completer2.set(provider2.run());
                        return;
                    } catch (Throwable th3) {
                        completer2.setException(th3);
                        return;
                    }
                }
                return;
        }
    }
}
