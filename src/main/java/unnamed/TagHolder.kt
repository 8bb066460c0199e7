/*
 * Each instance exposes the simple name of its runtime class as tag.
 */
package unnamed

class TagHolder {

    val tag: String = this::class.java.simpleName

    companion object

}
