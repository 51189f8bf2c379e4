/*
 * Adapts one g21 downstream collector to one of three emission strategies, fixed by the
 * constructor used and recorded in kind, and k dispatches on that kind. The three untyped fields
 * are reused per kind. source holds the re2 flag holder, the li2 database or the d60 context. next
 * holds the downstream or the value from nu1.B. predicate holds the condition, the query block or
 * the DownstreamEmit. Kinds 0 and 1 are hand-written suspend state machines: the continuation's
 * label records where to resume, and fields stored on the continuation carry locals across a
 * suspension.
 */
package unnamed

/**
 * Flow collector with three behaviours: kind 0 drops values until the condition fails,
 * kind 1 runs a database query per value and emits its result,
 * kind 2 emits downstream inside the given context.
 */
class FilteredCollector : g21 {
    /**
     * Set only by the constructors; k casts source, next and predicate according to it, so each
     * kind relies on the types its own constructor stored.
     */
    val kind: Int
    val source: Any?
    val next: Any?
    val predicate: s61

    constructor(downstream: g21, context: d60) {
        kind = 2
        this.source = context
        // Computed once from the context here and then passed to dc0.w with every value.
        this.next = nu1.B(context)
        this.predicate = DownstreamEmit(downstream, null, 26)
    }

    constructor(downstream: g21, database: li2, query: QueryBlock) {
        kind = 1
        this.next = downstream
        this.source = database
        this.predicate = query
    }

    constructor(matched: re2, downstream: g21, condition: DropCondition) {
        kind = 0
        this.source = matched
        this.next = downstream
        this.predicate = condition
    }

    /**
     * Returns m60.COROUTINE_SUSPENDED while a value is still being handled, otherwise Unit; null
     * is returned only when a continuation arrives with an unknown label.
     */
    override fun k(value: Any?, continuation: n50?): Any? {
        val done = Unit
        val coroutineSuspended = m60.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                var collector = this
                var current = value
                // A continuation flagged with the sign bit is resumed from a suspension.
                val cont = if (continuation is DropWhileContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    DropWhileContinuation(this, continuation)
                }
                var outcome = cont.result
                // Label 0 is the first entry. Label 1 resumes after forwarding while the flag was
                // already set, label 2 after the condition suspended, and label 3 after forwarding
                // the first kept value.
                when (cont.label) {
                    0 -> {
                        gv3.t(outcome)
                        // Once the flag is set, values skip the condition. Example: with the flag
                        // clear and a condition true for 1 and false for 5, value 1 is dropped, 5
                        // sets the flag and is forwarded, and a later 2 goes straight downstream.
                        if ((source as re2).n) {
                            cont.label = 1
                            if ((next as g21).k(value, cont) == coroutineSuspended) {
                                return coroutineSuspended
                            }
                            return done
                        }
                        // Stored on the continuation because locals are lost if the condition
                        // suspends; the label 2 path reads them back.
                        cont.collector = this
                        cont.value = value
                        cont.label = 2
                        outcome = (predicate as DropCondition).g(value, cont)
                        if (outcome == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        gv3.t(outcome)
                        return done
                    }
                    2 -> {
                        current = cont.value
                        collector = cont.collector
                        gv3.t(outcome)
                    }
                    3 -> {
                        gv3.t(outcome)
                        return done
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A true outcome drops the value and leaves the flag clear, so the next value is
                // tested again.
                if (outcome as Boolean) return done
                (collector.source as re2).n = true
                val downstream = collector.next as g21
                // Cleared before forwarding so the continuation no longer holds them while
                // downstream runs; the label 3 path needs neither.
                cont.collector = null
                cont.value = null
                cont.label = 3
                if (downstream.k(current, cont) != coroutineSuspended) return done
                return coroutineSuspended
            }
            1 -> {
                // A continuation flagged with the sign bit is resumed from a suspension.
                val cont = if (continuation is QueryContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    QueryContinuation(this, continuation)
                }
                var outcome = cont.result
                val downstream: g21
                // Label 0 starts the query, label 1 resumes with its result, and label 2 resumes
                // after that result was forwarded.
                when (cont.label) {
                    0 -> {
                        gv3.t(outcome)
                        downstream = next as g21
                        // Kept on the continuation so the label 1 path can still emit after gr.l
                        // suspended.
                        cont.collector = downstream
                        cont.label = 1
                        // Whatever value gr.l produces for this query block, whether returned now
                        // or delivered on resume, is what gets forwarded downstream.
                        outcome = gr.l(cont, source as li2, true, false, predicate as QueryBlock)
                        if (outcome == coroutineSuspended) return coroutineSuspended
                    }
                    1 -> {
                        downstream = cont.collector
                        gv3.t(outcome)
                    }
                    2 -> {
                        gv3.t(outcome)
                        return done
                    }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                cont.collector = null
                cont.label = 2
                if (downstream.k(outcome, cont) != coroutineSuspended) return done
                return coroutineSuspended
            }
            else -> {
                // Kind 2 keeps no state of its own. It passes the context, the value, the
                // precomputed next and the DownstreamEmit to dc0.w with the caller's continuation,
                // and any non-suspended result is replaced by Unit.
                val outcome = dc0.w(source as d60, value, next, predicate as DownstreamEmit, continuation)
                return if (outcome == coroutineSuspended) outcome else done
            }
        }
    }
}
