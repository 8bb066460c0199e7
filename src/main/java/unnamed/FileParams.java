/*
 * Value holder that pairs a directory with a file name, with equals, hashCode and toString all
 * based on both fields. Two instances are equal when both their directories and their names
 * compare equal.
 */
package unnamed;

import java.io.File;

import androidx.annotation.NonNull;

public final class FileParams {
    public final File dir;
    public final String name;

    public FileParams(File dir, String name) {
        super();
        this.dir = dir;
        this.name = name;
    }

    public File getDir() {
        return this.dir;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal, and the same instance always is.
        if (obj == null) {
            return false;
        } else {
            boolean result;
            if (this == obj) {
                result = true;
            } else {
                // The labeled blocks reduce to a single test: the result is true only when obj is
                // a FileParams and both dir and name match under objectsEqual.
                outer:
                {
                    boolean matches;
                    inner:
                    {
                        if (obj instanceof FileParams) {
                            FileParams other = (FileParams) obj;
                            if (KotlinStubsKt.objectsEqual(this.dir, other.dir) &&
                                    KotlinStubsKt.objectsEqual(this.name, other.name)) {
                                matches = true;
                                break inner;
                            }
                        }

                        matches = false;
                    }

                    if (!matches) {
                        result = false;
                        break outer;
                    }

                    result = true;
                }
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hash codes with the multiplier 31, so instances with equal dir and name
        // get equal hash codes, as equals requires.
        return this.dir.hashCode() * 31 + this.name.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "FileParams(dir=" + this.dir + ", name=" + this.name + ")";
    }
}
