/*
 * Reads a file for a background task and packs the results into a parcelable Result. It holds the
 * raw content read by FileDataUtil, the file's name and modification time, and its text decoded by
 * a TextReader set to the charset detected for that file. The file is therefore read once for each
 * of the two paths.
 */
package core.writer.task;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.data.AppSettings;
import common.app.util.file.FileDataUtil;
import common.app.util.file.reader.TextReader;
import common.app.util.file.reader.TextReaders;
import common.base.task.BackgroundTask;
import common.base.util.file.FileUtil;

import java.io.File;
import java.nio.charset.Charset;

public class ReadConvertDataTask extends BackgroundTask<File, ReadConvertDataTask.Result> {
    @Override
    public Result doInBackground(File file) {
        String content = FileDataUtil.readContent(file);
        String name = FileUtil.getName(file);
        long lastModified = file.lastModified();
        // The charset must be detected and set on the reader before readText, so the text is
        // decoded with it.
        Charset charset = AppSettings.getFileConfig().getCharsetDetector().detect(file);
        TextReader reader = TextReaders.open(file);
        reader.setCharset(charset);
        String text = reader.readText();

        return new Result(file, content, name, lastModified, text);
    }

    public static class Result implements Parcelable {
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public File file;
        public String content;
        public String name;
        public long lastModified;
        public String text;

        public Result(File file, String content, String name, long lastModified, String text) {
            this.file = file;
            this.content = content;
            this.name = name;
            this.lastModified = lastModified;
            this.text = text;
        }

        public String getContent() {
            return content;
        }

        public String getText() {
            return text;
        }

        public long getLastModified() {
            return lastModified;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            // No file descriptors are carried, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in this order and Result(Parcel) reads them back in the same
            // order, so changing one without the other shifts every later field. The File goes
            // through writeSerializable because File implements Serializable.
            dest.writeSerializable(file);
            dest.writeString(content);
            dest.writeString(name);
            dest.writeLong(lastModified);
            dest.writeString(text);
        }

        /**
         * Rebuilds a Result from a parcel written by writeToParcel, with the File coming back
         * through readSerializable.
         */
        public Result(Parcel in) {
            file = (File) in.readSerializable();
            content = in.readString();
            name = in.readString();
            lastModified = in.readLong();
            text = in.readString();
        }
    }
}
