package unnamed

fun Flow2<*, *>.unwrap(): Flow2<*, *> {
    return if (this is TargetProvider) {
        // Follows nested TargetProvider wrappers down to the innermost task; a null target throws.
        this.target!!.unwrap()
    } else {
        this
    }
}

/**
 * The param is captured now, and the task runs only when the returned task executes.
 */
fun <Param, Result> Flow2<Param, Result>.simplify(param: Param): Flow2<Unit, Result> =
    SuspendingCall(this) { this.execute(param) }

/**
 * Executes this task safely and returns an [Outcome4].
 */
suspend fun <Param, Result> Flow2<Param, Result>.execSafe(param: Param): Outcome4<Result> {
    return try {
        val result = this.execute(param)
        SuccessResult(result)
    } catch (e: Throwable) {
        FailureResult(e)
    }
}


/**
 * Executes [execSafe] with [Unit].
 */
suspend fun <Result> Flow2<Unit, Result>.execSafeUnit(): Outcome4<Result> = this.execSafe(Unit)

/**
 * Maps the result of this task with [transform].
 */
fun <Result, NewResult> Flow2<Unit, Result>.map(transform: suspend (Result) -> NewResult): Flow2<Unit, NewResult> {
    val previousTask = this
    return SuspendingCall(previousTask) {
        // Each execution of the mapped task runs the previous task again.
        val result = previousTask.execute(Unit)
        return@SuspendingCall transform(result)
    }
}
