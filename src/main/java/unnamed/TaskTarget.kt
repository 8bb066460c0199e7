/*
 * Base for targets that build a UseCase giving an optional CanvasItem. type and theme are
 * lateinit, so reading them before they are assigned throws.
 */
package unnamed

abstract class TaskTarget {

    lateinit var type: StyleKeys

    lateinit var theme: ThemeConfig

    abstract fun build(reverse: Boolean = false): UseCase<Unit, CanvasItem?>

    open fun accepts(node: CanvasItem): Boolean {
        return false
    }

    open fun getDefault(): CanvasItem? {
        return null
    }

    abstract val name: String

    companion object {
        /**
         * Объединяет строковые представления значений через "_"
         * */
        @JvmStatic
        fun join(vararg os: Any?): String {
            val sb = StringBuilder()
            for (o in os) {
                // The separator goes only between values and nulls print as "null", so join("a",
                // null, 1) gives "a_null_1".
                if (sb.isNotEmpty()) {
                    sb.append("_")
                }
                sb.append(o)
            }
            return sb.toString()
        }

    }

}
