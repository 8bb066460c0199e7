/*
 * Bundles five read-only values (touch coordinates, progress, swipe edge and frame time in
 * milliseconds), which are set once in init either directly or unpacked from a uy6 event, and
 * printed by toString.
 */
package unnamed

class BackEventData(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int, frameTimeMillis: Long) {
    val swipeEdge: Int
    val touchX: Float
    val touchY: Float
    val progress: Float
    val frameTimeMillis: Long

    /**
     * Maps the uy6 accessors by position: case__3 to touchX, else__3 to touchY, new__3 to
     * progress, try__3 to swipeEdge and for__4 to frameTimeMillis.
     */
    constructor(event: uy6) : this(event.case__3(), event.else__3(), event.new__3(), event.try__3(), event.for__4())

    init {
        this.touchX = touchX
        this.touchY = touchY
        this.progress = progress
        this.frameTimeMillis = frameTimeMillis
        this.swipeEdge = swipeEdge
    }

    override fun toString(): String {
        return ("BackEventCompat("
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + ", frameTimeMillis=" + frameTimeMillis
                + ")")
    }

    companion object
}
