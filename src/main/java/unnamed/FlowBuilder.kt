/*
 * Runs a UseCase's execSafe, which yields an Outcome4, either inline, on a given dispatcher, or as
 * a Deferred in a coroutine scope. It also wraps use cases in Tasker, JobLauncher or LoadRequest
 * objects. Default dispatchers come from dispatcherFor.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** Builds and runs the app's background tasks (use cases). */
object FlowBuilder {

@JvmStatic
suspend fun <T> execSafeWith(
    converter: UseCase<Unit, T>,
    dispatcher: CoroutineDispatcher?,
): Outcome4<T> {
    // A null dispatcher runs the use case in the caller's own coroutine context.
    return if (dispatcher != null) {
        withContext(dispatcher) { converter.execSafe(Unit) }
    } else {
        converter.execSafe(Unit)
    }
}

@JvmStatic
fun <Param, Result> dispatcherFor(converter: UseCase<Param, Result>): CoroutineDispatcher {
    // Dispatcher order: the use cases' shared dispatcher when one is set, then the default one.
    return UseCase.HOLDER.value ?: Dispatchers.Default
}

@JvmStatic
fun <Result> runInBackground(converter: UseCase<Unit, Result>): Deferred<Outcome4<Result>> {
    val dispatcher = dispatcherFor<Unit, Result>(converter)
    // Starts at once on SharedScope.sharedFlow, because async starts eagerly by default, so the
    // use case runs even if the Deferred is never awaited.
    return SharedScope.sharedFlow.async(dispatcher) {
            converter.execSafe(Unit)
        }
}

/**
 * Wraps a [UseCase<Unit, Result>] into a [Tasker].
 */
@JvmStatic
fun <Result> wrapTask(converter: UseCase<Unit, Result>): Tasker<Result> {
    return Tasker(converter)
}

@JvmStatic
@JvmOverloads
fun <Result> createTask(
    converter: UseCase<Unit, Result>,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = dispatcherFor<Unit, Result>(converter),
): JobLauncher<Result> {
    UseCase.HOLDER.peekEvent()
    return JobLauncher(
        scope,
        converter,
        dispatcher,
    )
}

@JvmStatic
@JvmOverloads
fun <Param, Result> asAsyncDeferred(
    converter: UseCase<Param, Result>,
    scope: CoroutineScope,
    param: Param,
    dispatcher: CoroutineDispatcher? = null,
): Deferred<Outcome4<Result>> {
    if (dispatcher != null) {
        return scope.async(dispatcher) { converter.execSafe(param) }
    }

    // Without a dispatcher, the coroutine inherits the scope's context.
    return scope.async { converter.execSafe(param) }
}

@JvmStatic
@JvmOverloads
fun <Result> lazyTask(
    converter: UseCase<Unit, Result>,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = dispatcherFor<Unit, Result>(converter),
): LoadRequest<Result> {
    // The dispatcher default is evaluated when lazyTask is called, but createTask, and with it the
    // JobLauncher, runs only when LoadRequest invokes this lambda.
    return LoadRequest<Result> { createTask(converter, scope, dispatcher) }
}
}
