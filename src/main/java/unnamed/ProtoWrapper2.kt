/*
 * Forwards each getter and setter straight to a wrapped Entry.Builder, with create as the only way
 * to construct it. Setters change the shared builder itself, so anyone else holding it sees the
 * changes. build returns the builder's Entry.
 */
package unnamed

class ProtoWrapper2 private constructor(private val builder: Entry.Builder) {

    companion object {
        fun create(builder: Entry.Builder): ProtoWrapper2 = ProtoWrapper2(builder)
    }

    fun getRatio(): Float = builder.getRatio()

    fun setRatio(e: Float) {
        builder.setRatio(e)
    }

    fun getCount(): Int = builder.getCount()

    fun setCount(count: Int) {
        builder.setCount(count)
    }

    fun getSize(): Int = builder.getSize()

    fun setSize(size: Int) {
        builder.setSize(size)
    }

    fun getSpacing(): Float = builder.getSpacing()

    fun setSpacing(e: Float) {
        builder.setSpacing(e)
    }

    fun getColor(): Int = builder.getColor()

    fun setColor(color: Int) {
        builder.setColor(color)
    }

    fun setEnabled(value: Boolean) {
        builder.setEnabled(value)
    }

    fun build(): Entry {
        val result = builder.build()
        return result
    }

}
