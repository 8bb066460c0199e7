/*
 * Keeps ParagraphSegments by index in a concurrent map alongside the base adapter's storage, and
 * getItem reads only this map. trimCache drops entries more than two versions behind and empties
 * their marks lists.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ItemCacheAdapter(list: List<SpanChangeListener<*>>) : SourceListAdapter(list) {
    val cache = MapCache<Int, ParagraphSegment>(ConcurrentHashMap())

    fun recycleItem(it: ParagraphSegment) {
        val marks = it.marks
        if (marks is MutableList<*>) {
            marks.clear()
        }
    }

    override fun getItem(index: Int): ParagraphSegment? {
        return cache.get(index)
    }
    
    override fun putItem(index: Int, item: ParagraphSegment) {
        super.putItem(index, item)
        cache.put(index, item)
    }

    override fun trimCache(scopeVersion: Int?) {
        super.trimCache(scopeVersion)

        if (scopeVersion == null) {
            cache.clear()
        } else if (scopeVersion > 2) {
            // drop entries that are more than two versions behind
            val iter = cache.keys().iterator()
            while (iter.hasNext()) {
                val it = iter.next()
                val item = cache.get(it) ?: continue
                // For example, with scopeVersion 5 an item at version 2 is dropped (5-2=3), while
                // one at version 3 stays. A scopeVersion of 2 or less keeps everything.
                if (scopeVersion - item.version.get() > 2) {
                    cache.remove(it)
                    recycleItem(item)
                }
            }
        }
    }

    companion object {}
}
