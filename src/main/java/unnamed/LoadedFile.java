package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

import kotlin.Unit;

/**
 * One entry of the font list: a name to show, the path of its font file (null for the built-in
 * typeface) and the converter that loads its typeface.
 */
public abstract class LoadedFile {
    public final String name;
    public final String path;
    public final boolean deleteOnZeroReferences;

    public LoadedFile(String name, String path, boolean deleteOnZeroReferences) {
        this.name = name;
        this.path = path;
        this.deleteOnZeroReferences = deleteOnZeroReferences;
    }

    public abstract Converter4<Unit, Typeface> createConverter();

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }

    /**
     * True for the font the editor settings name (the built-in typeface while they name none).
     */
    public final boolean isCurrent() {
        return Objects.equals(MmkvConfigStore.getImportValue().getFontPath(), path);
    }
}
