/*
 * Runs one of two suspendable DataStore steps, chosen by kind and resumed through label, with
 * saved holding the object the next resume needs. Kind 0 reads a value into the ObjectHolder, then
 * awaits a deferred read and puts its number into the IntHolder. If either read raises a
 * CorruptionException, it writes the last read value back and stores the number that write
 * returns. Kind 1 reads the latest snapshot, runs the transform on it in the given
 * DispatchContext, checks the snapshot was not changed in place, and writes the result only when
 * it differs from the snapshot data. invoke builds a fresh instance for each call, so every run
 * starts at label 0.
 */
package unnamed

import androidx.datastore.core.CorruptionException

class DataStoreUpdateLambda : BaseSuspendLambda, Function1Callback {
    /**
     * Resume point: 0 is a fresh start, and 1 to 3 mark which step's result is being delivered on
     * resume for either kind. Any other value is rejected with an illegal-state error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Carries across a suspension the object a resumed step writes to or returns: the ObjectHolder
     * or IntHolder for kind 0, and the snapshot or the transformed value for kind 1.
     */
    @JvmField
    var saved: Any? = null

    /**
     * 0 selects the read path with corruption recovery, and any other value selects the
     * read-transform-write path. It is fixed by whichever constructor was used.
     */
    @JvmField
    val kind: Int

    @JvmField
    val source: RetrySource

    /**
     * Inputs that depend on kind: the ObjectHolder and IntHolder for kind 0, or the
     * DispatchContext and transform for kind 1. invokeSuspend casts them back according to kind.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(
        source: RetrySource,
        context: DispatchContext,
        transform: Function2Callback,
        continuation: TaskContinuation?
    ) : super(1, continuation) {
        kind = 1
        this.source = source
        first = context
        second = transform
    }

    constructor(
        objectHolder: ObjectHolder,
        source: RetrySource,
        intHolder: IntHolder,
        continuation: TaskContinuation?
    ) : super(1, continuation) {
        kind = 0
        first = objectHolder
        this.source = source
        second = intHolder
    }

    /**
     * Takes the continuation as its only argument and starts a new instance with the same inputs,
     * so this instance's label and saved are not reused for a new call.
     */
    override fun invoke(value: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val second = this.second
        val first = this.first
        val source = this.source
        val continuation = value as TaskContinuation?
        return when (kind) {
            0 -> DataStoreUpdateLambda(first as ObjectHolder, source, second as IntHolder, continuation).invokeSuspend(unit)
            else -> DataStoreUpdateLambda(source, first as DispatchContext, second as Function2Callback, continuation).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val source = this.source
        when (kind) {
            0 -> {
                val intHolder = second as IntHolder
                val objectHolder = first as ObjectHolder
                val state = label
                // Resumed after the recovery write: its returned number goes into the IntHolder
                // that was saved before suspending.
                if (state == 3) {
                    val target = saved as IntHolder
                    SupportUtils.throwOnFailure(value)
                    target.value = (value as Number).toInt()
                    return UnitValue.INSTANCE
                }
                if (state != 0 && state != 1 && state != 2) {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    SupportUtils.throwOnFailure(value)
                }
                // throwOnFailure for states 1 and 2 runs inside this try. A CorruptionException
                // delivered when either read resumes is therefore recovered the same way as one
                // thrown directly.
                try {
                    val target: IntHolder
                    if (state == 2) {
                        target = saved as IntHolder
                        SupportUtils.throwOnFailure(value)
                    } else {
                        val holder: ObjectHolder
                        if (state == 1) {
                            holder = saved as ObjectHolder
                            SupportUtils.throwOnFailure(value)
                        } else {
                            // saved and label are set before the read so that, if it suspends, the
                            // resume at state 1 finds the holder to fill.
                            saved = objectHolder
                            label = 1
                            value = source.readValue(this)
                            if (value === suspended) {
                                return suspended
                            }
                            holder = objectHolder
                        }
                        holder.value = value
                        // The deferred read starts only after the first read's value is stored in
                        // the holder, and the catch below writes back exactly that stored value.
                        val deferred = source.deferredRead()
                        saved = intHolder
                        label = 2
                        value = deferred.await(this)
                        if (value === suspended) {
                            return suspended
                        }
                        target = intHolder
                    }
                    target.value = (value as Number).toInt()
                } catch (readException: CorruptionException) {
                    // On corrupt data, write back the last value read and keep the returned number
                    val current = objectHolder.value
                    saved = intHolder
                    label = 3
                    value = source.writeValue(current, true, this)
                    if (value === suspended) {
                        return suspended
                    }
                    intHolder.value = (value as Number).toInt()
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val snapshot: DataSnapshot
                if (label == 2) {
                    snapshot = saved as DataSnapshot
                    SupportUtils.throwOnFailure(value)
                } else {
                    when (label) {
                        0 -> {
                            SupportUtils.throwOnFailure(value)
                            label = 1
                            // label becomes 1 before the call, so a suspended read resumes at case
                            // 1 with the snapshot as its result.
                            value = RetrySource.readLatest(source, true, this)
                            if (value === suspended) {
                                return suspended
                            }
                        }
                        1 -> SupportUtils.throwOnFailure(value)
                        3 -> {
                            val previous = saved
                            SupportUtils.throwOnFailure(value)
                            return previous
                        }
                        else -> {
                            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    snapshot = value as DataSnapshot
                    val context = first as DispatchContext
                    // The transform runs on the snapshot inside withContext. The snapshot is saved
                    // first so the hash check after a resume at label 2 still has it.
                    val block = SuspendBlock(second as Function2Callback, snapshot, null, 8)
                    saved = snapshot
                    label = 2
                    value = CoroutineHelpers.withContext(context, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The stored data must still match the hash taken when it was read
                val data = snapshot.data
                // Null data counts as hash 0, so a snapshot with null data and a dataHash of 0
                // passes the check.
                if ((data?.hashCode() ?: 0) == snapshot.dataHash) {
                    // An equal result skips the write and is returned at once. Otherwise the new
                    // value is saved so the resume at label 3 returns it once the write completes.
                    if (!ObjectUtils.areEqual(snapshot.data, value)) {
                        saved = value
                        label = 3
                        if (source.writeValue(value, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return value
                }
                ErrorUtils.illegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }
        }
    }
}
