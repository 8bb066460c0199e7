/*
 * Writes Preference rows: getName returns an insert-or-replace statement, so a row with an
 * existing key overwrites it. writeEntry binds the key to the first placeholder and the long
 * value, or SQL NULL when absent, to the second.
 */
package unnamed;

public final class PreferenceInsertAdapter extends AbstractWriter<Preference2> {

    public PreferenceInsertAdapter() {
    }

    @Override
    public void writeEntry(SqliteStatement2 connection, Preference2 preference) {
        connection.bindText(1, preference.getKey());
        Long value = preference.getValue();
        if (value == null) {
            connection.bindNull(2);
        } else {
            connection.bindLong(2, value);
        }
    }

    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT OR REPLACE ");
        sb.append("INTO `Preference` (`key`,`long_value`) VALUES (?,?)");
        return sb.toString();
    }
}
