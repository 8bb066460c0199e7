/*
 * Screen whose getScreenClass names StreamFactory as its component class.
 */
package unnamed

class LongIntMapScreen : BaseScreen() {
    override fun getScreenClass(): Class<out BaseComponent2> {
        return StreamFactory::class.java
    }

    companion object {
    }
}
