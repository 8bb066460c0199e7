/*
 * A log store that takes records of a long and a tag and returns its contents as bytes or text.
 */
package unnamed;

public interface RecordFile {
    void clear();

    byte[] getLogBytes();

    String getLogText();

    void writeRecord(long when, String tag);

    void flush();
}
