/*
 * Wraps a ChangeEvent.Builder, forwarding add and set calls unchanged and exposing the builder's
 * ids as a new IdList.
 */
package unnamed

import java.util.Objects

class DataBuilderWrapper(val builder: ChangeEvent.Builder) {
    fun addItem(item: AdDataResult) {
        builder.addItem(item)
    }
    fun addKeyword(keyword: Keyword) {
        builder.addKeyword(keyword)
    }
    fun addField(field: DeviceInfo) {
        builder.addField(field)
    }
    fun build() = builder.build()
    fun setName(name: String) {
        builder.setName(name)
    }
    fun addAll(ids: IdList<*>, data: Iterable<*>) {
        builder.addAll(data)
    }
    fun addOption(option: Option) {
        builder.addOption(option)
    }

    fun getIds(): IdList<*> {
        val rawIds = builder.getIds()
        // Throws NullPointerException when the builder returns null ids, instead of wrapping a
        // null.
        val ids = Objects.requireNonNull(rawIds)
        return IdList(ids)
    }

    companion object {
        fun of(builder: ChangeEvent.Builder) = DataBuilderWrapper(builder)
    }
}
