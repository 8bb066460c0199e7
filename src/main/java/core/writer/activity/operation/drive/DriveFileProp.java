/*
 * Holds a file's id, name, label list, MIME type and modified-time string, and carries them
 * through an Android Parcel.
 */
package core.writer.activity.operation.drive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DriveFileProp implements Parcelable {

    public String fileId;
    public String fileName;
    public ArrayList<String> labels;
    public String mimeType;
    public String modifiedTime;

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getFileId() {
        return fileId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (fileId, fileName, labels, mimeType, modifiedTime) must match the read
     * order in the Parcel constructor; swapping either side puts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        // A null list is written as null and read back as null by createStringArrayList.
        dest.writeStringList(this.labels);
        dest.writeString(this.mimeType);
        dest.writeString(this.modifiedTime);
    }

    /**
     * Leaves every field null until it is set directly.
     */
    public DriveFileProp() {
    }

    public DriveFileProp(Parcel in) {

        this.fileId = in.readString();
        this.fileName = in.readString();
        this.labels = in.createStringArrayList();
        this.mimeType = in.readString();
        this.modifiedTime = in.readString();
    }

    /**
     * Parcelable requires this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DriveFileProp> CREATOR = new Creator<DriveFileProp>() {

        @Override
        public DriveFileProp createFromParcel(Parcel source) {
            return new DriveFileProp(source);
        }

        @Override
        public DriveFileProp[] newArray(int size) {
            return new DriveFileProp[size];
        }
    };
}
