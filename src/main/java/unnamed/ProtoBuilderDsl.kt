/*
 * Wraps a ProtoMessage builder so that callers add events and filters and then build. Instances
 * are created only through the companion's invoke, which reads like a constructor call.
 */
package unnamed

public class ProtoBuilderDsl private constructor(
    private val builder: ProtoMessage.Builder,
) {

    public fun build(): ProtoMessage {
        return builder.build()
    }

    public fun addEvent(deviceInfo: DeviceInfo) {
        builder.event(deviceInfo)
    }

    public fun addFilter(adDataResult: AdDataResult) {
        builder.filter(adDataResult)
    }

    public companion object Assembly {
        public operator fun invoke(builder: ProtoMessage.Builder): ProtoBuilderDsl {
            return ProtoBuilderDsl(builder)
        }
    }
}
