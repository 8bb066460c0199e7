/*
 * Builds a periodic work request from a worker class and a repeat interval. The Builder stores the
 * interval in milliseconds on its work spec when it is created. buildRequest then checks the spec
 * and constructs the request from the builder's id, work spec and tags.
 */
package unnamed

import androidx.work.ListenableWorker
import java.util.concurrent.TimeUnit

class PeriodicWorkRequest(builder: Builder) :
    WorkRequest(
        builder.id,
        builder.workSpec,
        builder.tags,
    ) {
    companion object

    class Builder(
        workerClass: Class<out ListenableWorker>,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
    ) : WorkRequest.Builder<Builder, PeriodicWorkRequest>(workerClass) {
        init {
            // The interval is stored in milliseconds, so 15 with TimeUnit.MINUTES becomes 900000.
            workSpec.setPeriodic(repeatIntervalTimeUnit.toMillis(repeatInterval))
        }

        /**
         * Returns this builder as the concrete Builder type named as the first type argument of
         * the base builder.
         */
        override fun self(): Builder = this

        override fun buildRequest(): PeriodicWorkRequest? {
            // Backoff criteria with a device-idle constraint are rejected first, then any expedited
            // work. In both cases null is returned if Preconditions2.fail returns.
            if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle()) {
                Preconditions2
                    .fail(
                        "Cannot set backoff criteria on an idle mode job",
                    )
            } else {
                if (!workSpec.expedited) {
                    return PeriodicWorkRequest(this)
                }
                Preconditions2.fail("PeriodicWorkRequests cannot be expedited")
            }
            return null
        }
    }
}
