/*
 * Builds work requests. A builder fills a Message6 work spec and a tag set. build() checks the
 * limits on expedited work, fills in or trims the trace tag and returns the request made by the
 * subclass. Afterwards it gives the builder a new random id, so a builder reused for another build
 * starts from a new id.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.TimeUnit
import androidx.work.Data

abstract class WorkRequest(open val id: UUID, val workSpec: Message6, val tags: Set<String>) {
    abstract class WorkRequestBuilder<B : WorkRequestBuilder<B, *>, W : WorkRequest>(val workerClass: Class<out androidx.work.ListenableWorker>) {
        /**
         * Random until setId or build replaces it; the first spec is made from this id and the
         * worker's class name.
         */
        private var idValue: UUID = UUID.randomUUID()
        var backoffCriteriaSet: Boolean = false
            private set
        var workSpec: Message6 = Message6(idValue.toString(), workerClass.name)
            private set
        /**
         * The worker's class name is always the first tag.
         */
        val tags: MutableSet<String> = mutableSetOf(workerClass.name)

        val id: UUID get() = idValue

        fun setBackoffCriteria(backoffPolicy: BackoffPolicy, duration: Long, timeUnit: TimeUnit): B {
            backoffCriteriaSet = true
            workSpec.backoffPolicy = backoffPolicy
            // The delay is kept in milliseconds; e.g. 30 SECONDS gives 30000.
            workSpec.backoffDelayDuration = timeUnit.toMillis(duration)
            return self()
        }

        abstract fun buildRequest(): W

        fun setConstraints(constraints: Constraints): B {
            workSpec.constraints = constraints
            return self()
        }

        fun setId(uuid: UUID): B {
            idValue = uuid
            // A new spec is made from the uuid and the current spec, so the id in the spec stays
            // the same as idValue.
            workSpec = Message6(uuid.toString(), workSpec)
            return self()
        }

        fun setOutOfQuotaPolicy(policy: Data): B {
            workSpec.outOfQuotaPolicy = policy
            return self()
        }

        fun addTag(s: String): B {
            tags.add(s)
            return self()
        }

        abstract fun self(): B

        fun build(): W? {
            // The subclass builds the request before the checks and before the id reset below.
            val ozb1 = buildRequest()
            val constraints = workSpec.constraints
            // Expedited work may only use network and storage constraints
            val i = if (constraints.hasContentUriTriggers || constraints.isBatteryNotLow || constraints.isRequiresCharging || constraints.isRequiresDeviceIdle) 1 else 0
            // An expedited spec fails if it has any constraint other than network or storage, or a
            // positive initial delay; failure returns null.
            if (workSpec.expedited) {
                if (i != 0) {
                    ArgumentChecks.fail("Expedited jobs only support network and storage constraints")
                    return null
                } else if (workSpec.initialDelay > 0) {
                    ArgumentChecks.fail("Expedited jobs cannot be delayed")
                    return null
                }
            }
            var s = workSpec.traceTag
            if (s == null) {
                workSpec.traceTag = WorkRequest.workerNameToTag(workSpec.workerClassName)
            } else if (s.length > 127) {
                workSpec.traceTag = s.take(127)
            }
            val uuid = UUID.randomUUID()
            setId(uuid)
            return ozb1
        }
    }

    companion object WorkRequestCompanion {
        fun workerNameToTag(s: String): String {
            return simpleTagName(s)
        }

        fun simpleTagName(s: String): String {
            val list = s.split(".")
            // Keeps the text after the last dot, capped at 127 characters; e.g. a.b.SyncWorker
            // gives SyncWorker.
            val s1: String = if (list.size == 1) list[0] else list.last()
            if (s1.length <= 127) {
                return s1
            }
            return s1.take(127)
        }
    }

    val stringId: String
        get() {
            return id.toString()
        }
}
