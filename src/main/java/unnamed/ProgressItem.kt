/*
 * A TextStyleSpan scaled by ScaleFactors.scaleFor(scaleLevel) that also keeps two counters for its
 * owning ParagraphMark; both start at -1 unless given.
 */
package unnamed

public class ProgressItem constructor(
    scaleLevel: Int,
    private val owner: ParagraphMark<*>,
    currentIndex: Int = -1,
    itemCount: Int = -1
) : TextStyleSpan(ScaleFactors.scaleFor(scaleLevel), true, null, null, null), CounterController {
    private var position: Int
    private var size: Int

    init {
        this.position = currentIndex
        this.size = itemCount
    }

    /**
     * setCount writes position and setIndex writes size, so getCount returns position and getIndex
     * returns size.
     */
    override fun setCount(position: Int) {
        this.position = position
    }

    override fun getCount(): Int {
        return position
    }

    override fun setIndex(size: Int) {
        this.size = size
    }

    override fun getIndex(): Int {
        return size
    }

    override fun getController(): ParagraphMark<*> {
        return owner
    }
}
