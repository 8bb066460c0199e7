package unnamed

class TodoWidget(
    store: PrefsStore<SharedPrefs>,
    id: Int
) : SettingsGroup<SharedPrefs>(
    store,
    String.format("todo_widget_%d_", id)
) {
    var quantity: Int by IntSetting(this, StringCodec.decode(byteArrayOf()), 10)
    var showDone: Boolean by BooleanPreference(this, StringCodec.decode(byteArrayOf()), false)

    override fun toString(): String {
        return super.toString()
    }

    companion object
}
