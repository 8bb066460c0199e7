/*
 * Lists the four file disposition values with their numeric codes, 0 to 3. Each code is stored in
 * value and returned through the EnumWithValue getValue method.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum FileDisposition implements EnumWithValue<FileDisposition>
{
    FILE_SUPERSEDED(0L),
    FILE_OPENED(1L),
    FILE_CREATED(2L),
    FILE_OVERWRITTEN(3L);

    public long value;

    private FileDisposition(final long value) {
        this.value = value;
    }

    @Override
    public long getValue() {
        return this.value;
    }
}
