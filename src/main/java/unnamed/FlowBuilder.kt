package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs converter with a Unit param. When dispatcher is null it runs in the caller's coroutine
 * context, without switching.
 */
suspend fun <T> execSafeWith(
    converter: Converter4<Unit, T>,
    dispatcher: TaskDispatcher2?,
): Outcome4<T> {
    return if (dispatcher != null) {
        executeInContextSuspend(dispatcher = dispatcher) { execSafe(converter, Unit) }
    } else {
        execSafe(converter, Unit)
    }
}

fun <Param, Result> dispatcherFor(converter: Converter4<Param, Result>): TaskDispatcher2 {
    val invocation = unwrap(converter)
    if (invocation is DispatcherHolder) {
        return invocation.getDispatcher()
    }
    // Dispatcher order: the unwrapped converter's own dispatcher if it is a DispatcherHolder, then
    // Converter4.dispatcher, then the default transition.
    return Converter4.dispatcher ?: Constants.getDefaultTransition()
}

fun <Result> runInBackground(converter: Converter4<Unit, Result>): AwaitableValue<Outcome4<Result>> {
    val dispatcher = dispatcherFor<Unit, Result>(converter)
    return launchInScope<Outcome4<Result>>(
        scope = SharedScope.sharedFlow,
        context = dispatcher,
        block = {
            execSafe<Unit, Result>(converter, Unit)
        },
    )
}

/**
 * Wraps a [Converter4<Unit, Result>] into a [Tasker].
 */
fun <Result> wrapTask(converter: Converter4<Unit, Result>): Tasker<Result> {
    return Tasker(converter)
}

fun <Result> createTask(
    converter: Converter4<Unit, Result>,
    scope: CoroutineScope,
    dispatcher: TaskDispatcher2 = dispatcherFor<Unit, Result>(converter),
): JobLauncher<Result> {
    Converter4.getCachedTask()
    return JobLauncher(
        scope = scope,
        converter = converter,
        dispatcher = dispatcher,
    )
}

fun <Param, Result> asAsyncDeferred(
    converter: Converter4<Param, Result>,
    scope: CoroutineScope,
    param: Param,
    dispatcher: TaskDispatcher2? = null,
): AwaitableValue<Outcome4<Result>> {
    if (dispatcher != null) {
        return launchInScope<Outcome4<Result>>(
            scope = scope,
            context = dispatcher,
            block = { execSafe<Param, Result>(converter, param) },
        )
    }

    // With no dispatcher given, the job runs on the scope's own context.
    return launchInScope<Outcome4<Result>>(
        scope = scope,
        block = { execSafe<Param, Result>(converter, param) },
    )
}

fun <Result> lazyTask(
    converter: Converter4<Unit, Result>,
    scope: CoroutineScope,
    dispatcher: TaskDispatcher2 = dispatcherFor<Unit, Result>(converter),
): LoadRequest<Result> {
    // The JobLauncher is built only when the LoadRequest invokes this lambda. The default
    // dispatcher is still resolved when lazyTask is called.
    return LoadRequest<Result> { createTask(converter, scope, dispatcher) }
}
