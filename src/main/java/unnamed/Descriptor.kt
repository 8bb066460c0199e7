/*
 * Named, typed filter with visibility defaulting to PRO; it applies to items listing its name and
 * matches ad specs with equal name and type.
 */
package unnamed

class Descriptor(
    override val name: String,
    override val type: ProductType,
    val visibility: Visibility = Visibility.PRO
) : Filter2 {

    fun appliesTo(item: Item): Boolean = item.enabledNames().contains(name)

    override fun toString(): String = "$type: $name: $visibility"
    fun matches(spec: AbstractAdSpec): Boolean {
        return this.name == spec.options.name && this.type == spec.options.type
    }
}
