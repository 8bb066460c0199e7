/*
 * Converts names to and from a prefixed form: formatPrimary returns the trimmed result of
 * extractAfter with the prefix, or null when that is empty, and formatSecondary prepends the
 * prefix.
 */
package unnamed

class PrefixNameResolver(
    private val prefix: String,
) : FileNameFormatter {
    override fun formatPrimary(
        format: Session,
        name: String,
    ): String? {
        val result = name.extractAfter(
            separator = prefix,
        ).trim()

        if (result.isEmpty()) {
            return null
        }
        return result
    }

    override fun formatSecondary(
        format: Session,
        name: String,
    ): String {
        return prefix + name
    }
}
