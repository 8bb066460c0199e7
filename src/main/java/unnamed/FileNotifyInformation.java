/*
 * Decodes one entry of a file-change notification list from an SMB buffer. The fields are read in
 * wire order: the next-entry offset, an action code mapped to FileAction, and a byte length,
 * followed by the name itself.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class FileNotifyInformation {
    public int nextEntryOffset;
    public FileAction action;
    public String fileName;

    public void decode(Buffer<?> buffer) {
        nextEntryOffset = buffer.f();
        action = zj3.for_.goto__3(buffer.d(), FileAction.class, null);
        long fileNameLength = buffer.d();
        // The length is in bytes, while the name is read as UTF-16 code units of two bytes each.
        // For example, a length of 10 reads 5 characters.
        fileName = buffer.implements__2(TextCharsets.UTF_16, (int)fileNameLength / 2);
    }

    public FileAction getAction() {
        return action;
    }

    public int getNextEntryOffset() {
        return nextEntryOffset;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return "FileNotifyInformation{" +
                "action=" + action +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
