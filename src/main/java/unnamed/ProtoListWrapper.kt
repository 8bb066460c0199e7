/*
 * Wraps a gt2.Builder so its item list can be read as an ItemList, changed through addAll and
 * clear extensions that write straight to the builder, and finally turned into a gt2 with build.
 */
package unnamed

import java.util.Objects

internal class ProtoListWrapper private constructor(private val builder: gt2.Builder) {

    val items: ItemList<gt2.ItemX>
        get() = ItemList(Objects.requireNonNull(builder.getItemList()))

    fun ItemList<gt2.ItemX>.addAll(values: Iterable<gt2.ItemX>) {
        builder.addAllItems(values)
    }

    fun ItemList<gt2.ItemX>.clear() {
        builder.clearItems()
    }

    fun build(): gt2 {
        return builder.build()
    }

    companion object {
        fun create(builder: gt2.Builder): ProtoListWrapper {
            return ProtoListWrapper(builder)
        }
    }
}
