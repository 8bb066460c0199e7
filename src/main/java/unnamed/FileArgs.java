package unnamed;

import android.graphics.pdf.PdfRenderer;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.print.PrintAttributes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

/**
 * A PDF file made ready for the print manager: the job takes the file's name, its pages are the
 * file's pages and the printer receives the file's bytes.
 */
public final class FileArgs extends PdfPrintAdapter {
    public final Params params;

    public FileArgs(Params params) {
        super(kotlin.io.FilesKt.getNameWithoutExtension(params.getFile()));
        this.params = params;
    }

    /** Hands on the file as the document, or null when its pages cannot be read. */
    @Override
    public void prepareWriter(PrintAttributes attrs, UnaryFunction<? super PdfDocumentSource, Unit> callback) {
        final File file = params.getFile();
        final int pageCount;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException unreadable) {
            callback.invoke(null);
            return;
        }
        callback.invoke(new PdfDocumentSource() {
            @Override
            public int getPageCount() {
                return pageCount;
            }

            @Override
            public void write(FileOutputStream s) {
                try (FileInputStream in = new FileInputStream(file)) {
                    FileTextReader.copyStream(s, in);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** The document to print: a PDF file. */
    public static final class Params implements Parcelable {
        public final File file;

        public Params(File file) {
            this.file = file;
        }

        public final File getFile() {
            return this.file;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.file);
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params((File) source.readSerializable());
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }
}
