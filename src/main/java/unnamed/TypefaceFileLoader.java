/*
 * Loads a Typeface from a file: the converter it creates ignores its Unit input and calls
 * Typeface.createFromFile on the stored file each time it runs.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.File;

import kotlin.Unit;

/**
 * Typeface loading from file
 */

public class TypefaceFileLoader extends LoadedFile {
    public final File file;


    @Override
    public Converter4<Unit, Typeface> createConverter() {
        return new Converter4<Unit, Typeface>() {
            @Override
            public Typeface convert(Unit unit) {
                return Typeface.createFromFile(TypefaceFileLoader.this.getFile());
            }
        };
    }

    public TypefaceFileLoader(File file, boolean deleteOnZeroReferences) {
        // The name and canonical path passed up both come from the file, and
        // deleteOnZeroReferences is forwarded unchanged.
        super(file.getName(), FileUtils.getCanonicalPathOf(file), deleteOnZeroReferences);
        if (file == null) {
            throw new NullPointerException("file");
        }
        this.file = file;
    }

    public final File getFile() {
        return file;
    }

}
