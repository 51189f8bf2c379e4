/*
 * One class serves two three-argument suspend lambdas, told apart by kind. c builds a fresh
 * instance for each call and runs o on it, so label starts at 0. Kind 0 waits for RetrySource.run
 * and returns Unit. Kind 1 returns what SafeFileReader.readWithStream returns or, on resume, the
 * value delivered to it.
 */
package unnamed

/** Suspend lambda with two bodies: kind 0 runs a [RetrySource], kind 1 reads through a [SafeFileReader]. */
class SuspendAction : yx2, x61 {
    val kind: Int
    var target: Any? = null
    var label: Int = 0

    /**
     * The first argument goes to the superclass as given; c always passes 3.
     */
    constructor(value: Int, completion: n50?) :
            super(value, completion) {
        kind = 1
    }

    constructor(target: RetrySource, completion: n50?) :
            super(3, completion) {
        kind = 0
        this.target = target
    }

    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 keeps its own RetrySource and uses only the completion p3. Kind 1 takes the
        // reader from p1 and ignores p2.
        0 -> SuspendAction(target as RetrySource, p3 as n50?).o(Unit)
        else -> (SuspendAction(3, p3 as n50?).also { it.target = p1 as SafeFileReader }).o(Unit)
    }

    override fun o(result: Any?): Any? {
        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        label = 1
                        if (RetrySource.run(target as RetrySource, this) == m60.COROUTINE_SUSPENDED)
                            return m60.COROUTINE_SUSPENDED
                    }
                    1 -> { gv3.t(result) }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        gv3.t(result)
                        label = 1
                        // The return value is passed straight through, so a suspended marker
                        // returns suspended and any direct value becomes the lambda's result.
                        return SafeFileReader.readWithStream(target as SafeFileReader, this)
                    }
                    1 -> { gv3.t(result) }
                    else -> {
                        ErrorLog.log("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                result
            }
        }
    }
}
