/*
 * Late-initialised holder for an MmkvStorage. setPrefs must be called before get; otherwise get
 * throws an uninitialized-property exception naming "pref".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class PrefsHolder implements StringListSource<MmkvStorage> {
    public MmkvStorage prefs;

    @Override
    public String normalize(String value) {
        // Delegates to the interface's default normalisation without changing it.
        return StringListSource.super.normalize(value);
    }

    @Override
    public MmkvStorage get() {
        MmkvStorage it = this.prefs;
        // Throws rather than returning null, so callers can rely on a non-null result.
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            return null;
        }
        return it;
    }

    public void setPrefs(MmkvStorage mMKVPref) {
        Intrinsics.checkNotNullParameter(mMKVPref, "pref");
        prefs = mMKVPref;
    }
}
