/*
 * Declares abstract getters for keyword labels, two of which default to null, plus helpers that
 * fill a %s or %S placeholder with the formatted switchSettings value read from MmkvConfigStore.
 * formatOrDefault adds fallbacks on top of formatTemplate.
 */
package unnamed

abstract class StringResolver2 {

    abstract fun getBreakText(): String

    abstract fun getCaseText(): String

    abstract fun getCatchText(): String

    abstract fun getClassText(): String

    abstract fun getConstText(): String

    fun formatOrDefault(templateResId: String?, default: String): String {
        // The fallback has three steps. For example, a null templateResId formats to null, so
        // default is formatted instead; if that also comes out null or empty, default is returned
        // as is.
        return formatTemplate(templateResId).takeUnless { it.isNullOrEmpty() }
            ?: formatTemplate(default).takeUnless { it.isNullOrEmpty() }
            ?: default
    }

    abstract fun getElseText(): String

    abstract fun getFinalText(): String

    fun formatTemplate(templateResId: String?): String? {
        // Null or empty input is returned unchanged, so formatOrDefault treats it as missing and
        // falls back.
        if (templateResId.isNullOrEmpty()) return templateResId

        // %s is checked before %S, so the %S branch is reached only for templates without a
        // lowercase %s.
        return if (templateResId.contains("%s")) {
            templateResId.format(
                ValueFormatter.format(MmkvConfigStore.getPublicValue().switchSettings.value),
            )
        } else if (templateResId.contains("%S")) {
            // 大写 %S：替换为 %s，并填入小写的值。
            val normalized = templateResId.replace("%S", "%s")
            normalized.format(
                ValueFormatter.format(MmkvConfigStore.getPublicValue().switchSettings.value)
                    .lowercase(),
            )
        } else {
            // A template with neither placeholder is returned untouched with no format call, so a
            // literal % in it stays as written.
            templateResId
        }
    }

    abstract fun getGotoText(): String

    abstract fun getImportText(): String

    abstract fun getNativeText(): String

    abstract fun getNewText(): String

    abstract fun getPublicText(): String

    abstract fun getReturnText(): String

    abstract fun getStaticText(): String

    /**
     * These labels are optional: subclasses that don't override them return null.
     */
    open fun getSuperText(): String? = null

    abstract fun getSwitchText(): String

    abstract fun getThisText(): String

    open fun getThrowText(): String? = null

    abstract fun getThrowsText(): String

    abstract fun getTryText(): String

    abstract fun getWhileText(): String

    companion object
}
