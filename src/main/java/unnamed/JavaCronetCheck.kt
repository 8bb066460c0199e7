/*
 * Reports whether the class named by className can be loaded; by default that is the Java Cronet
 * provider.
 */
package unnamed

class JavaCronetCheck(private val className: String = "org.chromium.net.impl.JavaCronetProvider") {

    fun isAvailable(): Boolean = runCatching { Class.forName(className) }.isSuccess

    companion object
}
