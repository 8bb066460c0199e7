package unnamed

class NotesWidget(source: StringListSource<MmkvStorage>, i: Int) : PrefsWidgetBase<MmkvStorage>(source, String.format("notes_widget_%d_", *kotlin.Array(1) { i })) {
    companion object

    var showTitle by BooleanPref(this, StringCodec.decode(byteArrayOf()), false)

    var preview by BooleanPref(this, StringCodec.decode(byteArrayOf()), true)

    var quantity by IntPref(this, StringCodec.decode(byteArrayOf()), 10)
}
