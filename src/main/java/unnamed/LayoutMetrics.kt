/*
 * Holds mutable float positions, sizes and radii plus a right-to-left flag, all zero or false
 * until a caller assigns them.
 */
package unnamed

data class LayoutMetrics(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f,
    var topHeight: Float = 0f,
    var topRadius: Float = 0f,
    var blockRadius: Float = 0f,
    var sideLeft: Float = 0f,
    var sideRight: Float = 0f,
    var mainLeft: Float = 0f,
    var mainRight: Float = 0f,
    var mainWidth: Float = 0f,
    var mainHeight: Float = 0f,
    var isRtl: Boolean = false,
)
