/*
 * Shows the stored language as the preference title. Selecting the preference opens a
 * single-choice dialog over a fixed list of languages. Picking an entry stores it, applies its
 * locale and recreates the activities so the change takes effect.
 */
package unnamed

class LanguagePreference : BaseFragment3() {

    override val preferenceResId = StringIds.LANGUAGE_PREFERENCE_RES

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, so the title follows the stored value even if it changed while
        // the screen was not visible.
        title = MmkvConfigStore.publicValue.language.toString()
    }

    override fun onPreferenceSelected() {
        super.onPreferenceSelected()
        val value = MmkvConfigStore.publicValue.language
        val items = languages
        // indexOf gives -1 when the stored language is not in the list, and that -1 is passed to
        // the dialog as the checked index.
        val checkedItem = items.indexOf(value)
        DialogBuilder().also {
            it.titleRes = StringIds.TITLE_RES
        }.setSingleChoiceObjects(
            items,
            checkedItem, true, true
        ) {
            // Stored first, so the title read back on the next line and the locale applied below
            // both reflect the new choice.
            MmkvConfigStore.publicValue.language = it
            title = MmkvConfigStore.publicValue.language.toString()
            LocaleUtils.applyLocale(it.locale)
            ActivityLifecycleTracker.recreateAll(requireActivity())
            requireActivity().smoothRecreate()
        }.showOrNull(requireActivity())
    }

    companion object {
        /**
         * Declared as a getter, so every access builds a new list; its order is the order shown in
         * the dialog and the index space used for checkedItem.
         */
        val languages: List<Language>
            get() = listOf(
                Language.SYSTEM,
                Language.ENGLISH,
                Language.SIMPLIFIED_CHINESE,
                Language.TRADITIONAL_CHINESE,
                Language.JAPANESE,
                Language.KOREAN,
                Language.RUSSIAN,
                Language.FRENCH,
                Language.GERMAN,
                Language.ITALIAN,
                Language.SPANISH,
                Language.DANISH,
                Language.DUTCH,
                Language.FINNISH,
                Language.PORTUGUESE,
                Language.POLISH,
                Language.HINDI,
                Language.INDONESIAN,
                Language.THAI,
                Language.FILIPINO,
                Language.MALAY,
                Language.TURKISH,
                Language.UKRAINIAN,
                Language.PERSIAN,
                Language.ARABIC
            )
    }
}
