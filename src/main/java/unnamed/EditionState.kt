package unnamed

data class EditionState(
    val code: Int,
    val state: EditionStatus,
    val extra: Descriptor? = null,
    val purchase: Item? = null,
    val message: String? = null
) {
    override fun toString(): String =
        "EditionState(code=" + code + ", state=" + state + "" + extra + ", purchase=" + purchase + ", msg=" + message + ")"

    companion object {

    }
}
