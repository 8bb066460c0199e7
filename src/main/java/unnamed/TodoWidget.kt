package unnamed

class TodoWidget(
    store: StringListSource<MmkvPreferences>,
    id: Int
) : SettingsGroup<MmkvPreferences>(
    store,
    String.format("todo_widget_%d_", id)
) {
    var quantity: Int by IntPreference(this, byteArrayOf().decodeToString(), 10)
    var showDone: Boolean by BooleanPreference(this, byteArrayOf().decodeToString(), false)

    override fun toString(): String {
        return super.toString()
    }

    companion object
}
