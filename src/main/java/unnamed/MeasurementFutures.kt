/*
 * Wraps a MeasurementService so its calls return Guava ListenableFutures. Each async method
 * launches the delegate call with async on Dispatchers.Default in a fresh CoroutineScope and
 * converts the Deferred with asListenableFuture. An exception from the delegate therefore fails
 * the returned future instead of being thrown at the call site. Instances come only from
 * Factory.obtain, which yields null when MeasurementService.create returns null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class MeasurementFutures {
    class MeasurementFuturesImpl internal constructor(
        private val delegate: MeasurementService
    ) : MeasurementFutures() {
        fun deleteRegistrations(request: DeletionRequest): ListenableFuture<Unit> =
            throw NullPointerException()

        fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit> =
            throw NullPointerException()

        fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit> =
            throw NullPointerException()

        fun registerWebSourceAsync(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
            // A new scope is built per call, so calls share no scope and no parent job.
            return CoroutineScope(Dispatchers.Default).async {
                delegate.registerWebSource(request)
            }.asListenableFuture()
        }

        /**
         * The Int status comes straight from the delegate and is passed through unchanged.
         */
        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            return CoroutineScope(Dispatchers.Default).async {
                delegate.getMeasurementApiStatus()
            }.asListenableFuture()
        }

        fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                delegate.registerTrigger(trigger)
            }.asListenableFuture()
        }

        /**
         * The source Uri and the optional input event go to registerClick as is; a null inputEvent
         * is forwarded unchanged.
         */
        override fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                delegate.registerClick(attributionSource, inputEvent)
            }.asListenableFuture()
        }
    }

    companion object Factory {

        /**
         * @return an instance of `MeasurementFutures` if one can be obtained, null otherwise
         */
        @JvmStatic
        fun obtain(context: Context): MeasurementFutures? =
            MeasurementService.create(context)?.let { service ->
                MeasurementFuturesImpl(service)
            }
    }

    /**
     * These two abstract members are the only operations available through the base type that
     * obtain returns.
     */
    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>
    abstract fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit>
}
