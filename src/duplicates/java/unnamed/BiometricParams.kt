/*
 * Holds prompt settings and turns them into a yq0.case_ through its builder, always passing title
 * and negativeBtn and passing each optional value, including addonId, only when it is non-null.
 */
package unnamed

internal data class BiometricParams(
    var title: CharSequence,
    var negativeBtn: CharSequence,
    var subtitle: String? = null,
    var description: String? = null,
    var confirmationRequired: Boolean? = null,
    var addon : Any? = null,
) {

    fun buildPrompt(addonId: Int?): yq0.case_ {
        val builder = yq0.case_.for_()
            .this__3(title)
            .else__3(negativeBtn)
        subtitle?.let { builder.goto__3(it) }
        description?.let { builder.case__3(it) }
        confirmationRequired?.let { builder.try__3(it) }
        addonId?.let { builder.new__3(it) }
        return builder.for__4()
    }
}
