/*
 * Pairs a CardItem with an AssetFileDescriptor as one AssetSources.Base variant. Both are fixed at
 * construction and are read back directly or through getDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileSource extends AssetSources.Base {
    public final CardItem source;
    public final AssetFileDescriptor descriptor;

    public AssetFileSource(CardItem source, AssetFileDescriptor descriptor) {
        this.source = source;
        this.descriptor = descriptor;
    }

    public final AssetFileDescriptor getDescriptor() {
        return this.descriptor;
    }
}
