/*
 * Extension helpers for UseCase: they strip Targeted wrappers, bind a parameter or map a result
 * into a Unit-parameter SuspendingCall, and run use cases with thrown errors captured as results.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Recurses through nested Targeted targets until it reaches a use case that is not Targeted.
 */
fun <Param, Result> UseCase<Param, Result>.unwrap(): UseCase<*, *> = when (this) {
    is Targeted -> target.unwrap()
    else -> this
}

@Suppress("UNCHECKED_CAST")
fun <Param, Result> UseCase<Param, Result>.simplify(param: Param): UseCase<Unit, Result> =
    SuspendingCall(this, suspend {
        // The param captured at simplify time is passed on every run.
        exec(param)
    } as (Continuation<in Result>) -> Any?)

suspend fun <Result> UseCase<Unit, Result>.execute(): Outcome4<Result> = execSafe(Unit)

/**
 * Executes [execSafe] with [Unit].
 */
suspend fun <Result> UseCase<Unit, Result>.execSafeUnit(): Outcome4<Result> = execSafe(Unit)

/**
 * Every thrown Throwable becomes a FailureResult instead of propagating.
 */
suspend fun <Param, Result> UseCase<Param, Result>.execSafe(param: Param): Outcome4<Result> = try {
    SuccessResult(exec(param))
} catch (e: Throwable) {
    FailureResult(e) as Outcome4<Result>
}

@Suppress("UNCHECKED_CAST")
fun <Result, NewResult : Any> UseCase<Unit, Result>.map(transform: suspend (Result) -> NewResult): UseCase<Unit, NewResult> =
    SuspendingCall(this, suspend {
        // If exec throws, transform is never called.
        val result = exec(Unit)
        transform(result)
    } as (Continuation<in NewResult>) -> Any?)
