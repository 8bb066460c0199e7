/*
 * When the layout loads, takes the items from the host PageContext and has subclasses populate
 * them in rows of five.
 */
package unnamed

abstract class ListFragmentBase : BaseLayoutDelegate() {

    companion object Companion
    
    override fun onLayoutLoaded() {
        super.onLayoutLoaded()
        val pageContext = getHostFragment()
            ?: run {
                Errors3.fail("Required value was null.")
                return
            }
        val items = pageContext.getItems()
            ?: run {
                Errors3.fail("Required value was null.")
                return
            }
        val list = items
        // The row count is the ceiling of size / 5, but never below one: 12 items give 2 + 1 = 3
        // rows, and 0 items give 0, which is raised to 1.
        val rowCount = if (list.size <= 0) 0 else (list.size / 5) + if (list.size % 5 > 0) 1 else 0
        populate(pageContext, items, rowCount.coerceAtLeast(1))
    }

    fun getHostFragment(): PageContext? = getOwner() as? PageContext

    abstract fun populate(pageContext: PageContext, items: List<Item2>, rows: Int)
}
