/*
 * Holds a byte table whose length must fit the table bits in its parameters.
 */
package unnamed;

public class PackedTable extends KeyBase {
  public final byte[] table;

  public PackedTable(TableParameters tableParameters, byte[] table) {
    super(false, tableParameters);
    // The table needs 14 bits for each of 2^tableBits entries, in bytes: tableBits 3 gives 8
    // entries and 14 bytes.
    if (table.length != ((1 << tableParameters.getTableBits()) * 14) / 8) {
      Failures.fail("'H' has invalid length");
      throw null;
    }

    this.table = ByteArrays.copyOf(table);
  }

  public byte[] getTable() {
    return ByteArrays.copyOf(this.table);
  }
}
