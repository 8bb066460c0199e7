/*
 * Immutable snapshot of a purchase or edition check: a status code and state, plus an optional
 * item key, purchase and message.
 */
package unnamed

data class EditionState(
    val code: Int,
    val state: EditionStatus,
    val sku: ItemKey? = null,
    val purchase: Item? = null,
    val message: String? = null
) {
    override fun toString(): String =
        "EditionState(code=" + code + ", state=" + state + ", sku=" + sku + ", purchase=" + purchase + ", msg=" + message + ")"

    companion object {

    }
}
