/*
 * Returns true only when the fragment is locked and its events object is a ModeProvider whose mode
 * is EditorMode.BETA; an unlocked fragment or any other kind of events object gives false.
 */
package unnamed;

public final class BetaProgramCheck {

    public static final boolean isInBetaProgram(OptionsFragment optionsFragment) {
        if (!optionsFragment.isLocked()) {
            return false;
        }
        Object events = optionsFragment.events();
        ModeProvider provider = events instanceof ModeProvider ? (ModeProvider) events : null;
        return (provider != null ? provider.getMode() : null) == EditorMode.BETA;
    }
}
