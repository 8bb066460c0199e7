package unnamed;

import androidx.annotation.NonNull;

public final class BetaModes {

    /**
     * Determines whether the supplied {@link ReaderFragment} is locked and its events
     * are a {@link ModeProvider} in the beta release channel.
     *
     * @param fragment the {@link ReaderFragment} to analyze. Must not be {@code null}.
     * @return {@code true} if the fragment is marked as beta; otherwise, {@code false}.
     */
    public static final boolean isBetaMode(@NonNull ReaderFragment fragment) {
        // An unlocked fragment is never beta, whatever its events are.
        if (!fragment.isLocked()) return false;
        ActionContext requestChain = fragment.events();
        // Events that are null or of any other ActionContext type give a null mode, and so false.
        ModeProvider channelRequest = (requestChain instanceof ModeProvider) ? (ModeProvider) requestChain : null;
        EditorMode mode = channelRequest != null ? channelRequest.getMode() : null;
        return mode == EditorMode.BETA;
    }
}
