/*
 * Abstract file-backed asset with a kind, name and file; create builds a LocalFileSource from
 * those three values.
 */
package unnamed;

import java.io.File;

public abstract class LocalAsset {
    public static LocalAsset create(FileKind type, String name, File file) {
        return new LocalFileSource(type, name, file);
    }


    public abstract FileKind getType();

    public abstract String getName();

    public abstract File getFile();

}
