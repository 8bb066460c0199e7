/*
 * Pairs a width and height Dimension; UNSPECIFIED leaves both Undefined.
 */
package unnamed

data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        val UNSPECIFIED = Size(
            width = Dimension.Undefined,
            height = Dimension.Undefined
        )
    }
}
