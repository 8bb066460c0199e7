/*
 * Initializer that looks up the ServiceDescriptor, turns it into a name with ServiceNames.describe
 * and wraps that name in a GatewayUrl.
 */
package unnamed

class ServiceNameThunk(
    private val services: ServiceRegistry2,
) : Initializer {
    override fun invoke(): Any? = GatewayUrl.of(getServiceName())

    fun getServiceName(): String =
        ServiceNames.describe(services.getService(ServiceKey("", ServiceDescriptor::class)) as ServiceDescriptor)

}
