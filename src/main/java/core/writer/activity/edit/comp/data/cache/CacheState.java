/*
 * Parcelable snapshot of a cached document: its id, file path, revision number and text content.
 * The setters return the same instance, so a state can be built in one chain, and Android rebuilds
 * it from a Parcel through CREATOR.
 */
package core.writer.activity.edit.comp.data.cache;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheState implements Parcelable {
    /*
     *
     * Public Field
     *
     */
    public String documentId;
    public String filePath;
    public int revision;
    public String content;


    /**
     * Leaves every string null and revision at 0.
     */
    public CacheState() {
    }


    /*
     *
     * Public Method
     *
     */
    public String getDocumentId() {
        return documentId;
    }

    public int getRevision() {
        return revision;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getContent() {
        return content;
    }

    public CacheState setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public CacheState setRevision(int revision) {
        this.revision = revision;
        return this;
    }

    public CacheState setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public CacheState setContent(String content) {
        this.content = content;
        return this;
    }


    /*
     *
     * Parcelable Method
     *
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and the Parcel constructor reads them back in the same
        // order. Changing one order without the other would put values into the wrong fields.
        dest.writeString(this.documentId);
        dest.writeString(this.filePath);
        dest.writeInt(this.revision);
        dest.writeString(this.content);
    }

    public CacheState(Parcel in) {
        // Null strings survive the round trip, since writeString and readString carry null.
        this.documentId = in.readString();
        this.filePath = in.readString();
        this.revision = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<CacheState> CREATOR = new Creator<CacheState>() {
        @Override
        public CacheState createFromParcel(Parcel source) {
            return new CacheState(source);
        }

        @Override
        public CacheState[] newArray(int size) {
            // Used by Android when it unpacks an array of states.
            return new CacheState[size];
        }
    };
}
