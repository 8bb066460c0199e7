/*
 * Settings for one notes widget stored under the prefix "notes_widget_<i>_", for example
 * "notes_widget_3_". The defaults are title hidden, preview shown and quantity 10.
 */
package unnamed

class NotesWidget(source: StringListSource<MmkvPreferences>, i: Int) : SettingsGroup<MmkvPreferences>(source, String.format("notes_widget_%d_", *kotlin.Array(1) { i })) {
    companion object

    var showTitle by BooleanPreference(this, byteArrayOf().decodeToString(), false)

    var preview by BooleanPreference(this, byteArrayOf().decodeToString(), true)

    var quantity by IntPreference(this, byteArrayOf().decodeToString(), 10)
}
