/*
 * Supplies the upsert SQL for the Preference table and binds one item: its key as parameter 1, and
 * its value as parameter 2, or NULL when absent.
 */
package unnamed

class PreferenceInsertAdapter : ItemWriter<PreferenceItem>() {
    override fun getEncoding(): String {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
    }

    override fun writeItem(statement: SqlStatement, item: PreferenceItem) {
        statement.bindText(1, item.key)

        val long_value = item.value
        if (long_value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, long_value)
        }
    }
}
