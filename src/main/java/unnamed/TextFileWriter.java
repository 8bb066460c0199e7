package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import core.kit.CoreApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.io.ByteStreamsKt;

/**
 * Writes one file: text, a bitmap or another stream's bytes. The parent folder is made first; the
 * listener hears of each write that succeeded or failed, with the tag as its message.
 */
public final class TextFileWriter {
    public final File file;
    public Listener listener;
    public Object msg;
    public Charset charset;

    public interface Listener {
        default void onFileModified(TextFileWriter writer, File dest) {
        }

        default void onFileModifyFailed(TextFileWriter writer, File dest, Throwable error) {
        }
    }

    private interface Body {
        void writeTo(OutputStream out) throws IOException;
    }

    public TextFileWriter(File file) {
        file.getClass();
        this.file = file;
    }

    public final TextFileWriter withLogger(Listener listener) {
        this.listener = listener;
        return this;
    }

    public final TextFileWriter withTag(Object msg) {
        this.msg = msg;
        return this;
    }

    public final Object getMsg() {
        return msg;
    }

    /** Without a charset the text is written in the platform's default one, as FileTextReader reads it. */
    public final TextFileWriter charset(Charset charset) {
        this.charset = charset;
        return this;
    }

    public final void write(CharSequence text) {
        text.getClass();
        Charset cs = charset != null ? charset : Charset.defaultCharset();
        run(out -> out.write(text.toString().getBytes(cs)));
    }

    public final void write(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        bitmap.getClass();
        format.getClass();
        run(out -> {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Bitmap not compressed as " + format + ": " + file);
            }
        });
    }

    /** Copies the content behind the uri (through the app's content resolver) into the file. */
    public final void write(Uri uri) {
        uri.getClass();
        run(out -> {
            InputStream in = CoreApp.Companion.getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            try (InputStream source = in) {
                ByteStreamsKt.copyTo(source, out, 8192);
            }
        });
    }

    /** Copies the stream's remaining bytes into the file; the stream stays open. */
    public final void writeFrom(InputStream in) {
        in.getClass();
        run(out -> ByteStreamsKt.copyTo(in, out, 8192));
    }

    public final void writeFrom(File source) {
        source.getClass();
        run(out -> {
            try (InputStream in = new FileInputStream(source)) {
                ByteStreamsKt.copyTo(in, out, 8192);
            }
        });
    }

    private void run(Body body) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Could not create " + parent);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                body.writeTo(out);
            }
        } catch (Throwable error) {
            if (listener != null) {
                listener.onFileModifyFailed(this, file, error);
            }
            throw sneakyThrow(error);
        }
        if (listener != null) {
            listener.onFileModified(this, file);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
