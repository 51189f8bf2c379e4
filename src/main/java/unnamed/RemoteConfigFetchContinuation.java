/*
 * Two-argument suspend lambda whose mode picks the body. Mode 0 answers whether the captured Job
 * is not a CancellationFailure. Mode 1 logs the captured string under the FirebaseSessions tag as
 * a remote-config fetch error and returns Unit. create makes a fresh instance with the same mode
 * and stores its value in result, which both invoke and invokeSuspend read.
 */
package unnamed;

import kotlin.Unit;
import android.util.Log;
import kotlin.coroutines.Continuation;

public final class RemoteConfigFetchContinuation extends SuspendLambda implements SuspendFunction2 {

    public final int mode;

    /**
     * The value captured by create: a Job in mode 0, a String in mode 1.
     */
    public Object result;

    public RemoteConfigFetchContinuation(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                RemoteConfigFetchContinuation remoteConfigFetchContinuation =
                        (RemoteConfigFetchContinuation) create((Continuation) obj2, (Job) obj);
                ResultUtils.throwOnFailure(unit);
                Job job = (Job) remoteConfigFetchContinuation.result;
                // Boxed to a Boolean: true unless the job is a CancellationFailure.
                return !(job instanceof CancellationFailure);
            }
            default:
                RemoteConfigFetchContinuation remoteConfigFetchContinuation =
                        (RemoteConfigFetchContinuation) create((Continuation) obj2, (String) obj);
                Unit unit2 = Unit.INSTANCE;
                ResultUtils.throwOnFailure(unit2);
                String str = (String) remoteConfigFetchContinuation.result;
                StringBuilder sb = new StringBuilder();
                sb.append("Error failed to fetch the remote configs: ");
                sb.append(str);
                Log.e("FirebaseSessions", sb.toString());
                return unit2;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object val) {
        switch (mode) {
            case 0: {
                RemoteConfigFetchContinuation remoteConfigFetchContinuation =
                        new RemoteConfigFetchContinuation(2, continuation, 0);
                remoteConfigFetchContinuation.result = val;
                return remoteConfigFetchContinuation;
            }
            default: {
                RemoteConfigFetchContinuation remoteConfigFetchContinuation =
                        new RemoteConfigFetchContinuation(2, continuation, 1);
                remoteConfigFetchContinuation.result = val;
                return remoteConfigFetchContinuation;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        // result holds the value captured by create, not the objResult passed in on resume.
        Object result = this.result;
        switch (mode) {
            case 0: {
                ResultUtils.throwOnFailure(objResult);
                Job job = (Job) result;
                return !(job instanceof CancellationFailure);
            }
            default:
                ResultUtils.throwOnFailure(objResult);
                String str = (String) result;
                StringBuilder sb = new StringBuilder();
                sb.append("Error failed to fetch the remote configs: ");
                sb.append(str);
                Log.e("FirebaseSessions", sb.toString());
                return Unit.INSTANCE;
        }
    }
}
