/*
 * Immutable key parameters: an alias, which doubles as the title, a key size, an optional spec and
 * a purpose that defaults to ANY.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CryptoKeyParams implements Titled {
    public final String alias;
    public final int keySize;
    public final Object spec;
    public final CryptoServicePurpose purpose;

    public CryptoKeyParams(String alias, int keySize) {
        this(alias, keySize, null, CryptoServicePurpose.ANY);
    }

    public CryptoKeyParams(@NonNull String alias, int keySize, @Nullable Object spec,
                           @NonNull CryptoServicePurpose purpose) {
        this.alias = alias;
        this.keySize = keySize;
        this.spec = spec;
        // A purpose passed in the spec slot is rejected, and throw null ends the branch with a
        // NullPointerException even if Errors.fail returns.
        if (spec instanceof CryptoServicePurpose) {
            Errors.fail("params should not be CryptoServicePurpose");
            throw null;
        }

        this.purpose = purpose;
    }

    @Override
    public String getTitle() {
        return alias;
    }
}
