/*
 * Immutable value grouping a note's File with its time, title and content strings, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

import java.io.File;

public final class NoteData {
    public final File file;
    public final String time;
    public final String title;
    public final String content;

    public NoteData(File file, String time, String title, String content) {

        this.file = file;
        this.time = time;
        this.title = title;
        this.content = content;
    }
    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise fields are compared in the order file,
        // time, title, content and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof unnamed.NoteData)) {
                return false;
            } else {
                NoteData note = (NoteData) other;
                if (!KotlinStubsKt.objectsEqual(this.file, note.file)) {
                    return false;
                } else if (!KotlinStubsKt.objectsEqual(this.time, note.time)) {
                    return false;
                } else if (!KotlinStubsKt.objectsEqual(this.title, note.title)) {
                    return false;
                } else {
                    return KotlinStubsKt.objectsEqual(this.content, note.content);
                }
            }
        } else {
            return true;
        }
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public int hashCode() {
        // 31-multiplier fold over the four fields, all of which must be non-null here; field
        // hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.file.hashCode() * 31 + this.time.hashCode()) * 31 + this.title.hashCode()) * 31 + this.content.hashCode();
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public String toString() {
        // The label reads Note, not the class name.
        return "Note(file=" + this.file + ", time=" + this.time + ", title=" + this.title + ", content=" + this.content + ")";
    }
}
