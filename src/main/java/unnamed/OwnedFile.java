/*
 * Typeface file loader for a file held by a FileOwner. The superclass receives owner.getOwner(),
 * while getOwner returns the FileOwner itself.
 */
package unnamed;

import java.io.File;

public class OwnedFile extends TypefaceFileLoader {

    public final FileOwner owner;

    public OwnedFile(FileOwner owner, File file) {
        super(file, owner.getOwner());
        this.owner = owner;
    }

    public final FileOwner getOwner() {
        return owner;
    }
}
