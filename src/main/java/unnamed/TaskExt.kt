package unnamed

/**
 * Follows nested Targeted wrappers recursively until it reaches a use case that is not Targeted.
 */
fun <Param, Result> UseCase<Param, Result>.unwrap(): UseCase<*, *> = when (this) {
    is Targeted<*> -> target.unwrap()
    else -> this
}

fun <Param, Result : Any> UseCase<Param, Result>.simplify(param: Param): UseCase<Unit, Result> =
    SuspendAdapter(this, action = {
        exec(param)
    })

suspend fun <Result : Any> UseCase<Unit, Result>.execute(): Result3<Result> = execSafe(Unit)

/**
 * Any Throwable from exec is returned as Failure instead of being rethrown.
 */
suspend fun <Param, Result : Any> UseCase<Param, Result>.execSafe(param: Param) = try {
    Success(exec(param))
} catch (e: Throwable) {
    Failure(e)
}

fun <Result, NewResult : Any> UseCase<Unit, Result>.map(transform: suspend (Result) -> NewResult): UseCase<Unit, NewResult> =
    SuspendAdapter(this, action = {
        val result = exec(Unit)
        transform(result)
    })
