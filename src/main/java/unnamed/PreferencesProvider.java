/*
 * Holds the MmkvPreferences passed to setPreferences and returns it from get, which reports an
 * uninitialized pref if called before it is set.
 */
package unnamed;

public class PreferencesProvider implements StringListSource<MmkvPreferences> {
    public MmkvPreferences pref;

    public void setPreferences(MmkvPreferences pref) {
        this.pref = pref;
    }

    @Override
    public MmkvPreferences get(){
        MmkvPreferences preferences = pref;
        if (preferences != null) {
            return preferences;
        }
        Objects2.throwUninitialized("pref");
        return null;
    }

    @Override
    public String normalize(String s) {
        return StringListSource.super.normalize(s);
    }
}
