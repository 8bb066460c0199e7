/*
 * Singleton facade that forwards each call to one shared TtsSpeaker built with a
 * CacheFileProvider, exposing its state, error LiveData and options under session-style names.
 * resolveSession splits a package name into a result code and a SpeechContent. It returns the
 * content only for code 0 and shows a localized toast for the known failure codes.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class WebSessionRepository {

	public static final WebSessionRepository INSTANCE = new WebSessionRepository();

	public final TtsSpeaker repository = new TtsSpeaker(new CacheFileProvider());

	public void refresh() {
		// Forwards to pauseSpeech on the shared speaker; clearCache forwards to resumeSpeech.
		repository.pauseSpeech();
	}

	public void clearCache() {
		repository.resumeSpeech();
	}

	public LiveData<IdleStateEnum> getConnectionLiveData() {
		return repository.getStateLiveData();
	}

	public IdleStateEnum getConnectionState() {
		return repository.getCurrentState();
	}

	public LiveData<Result2> getStatusLiveData() {
		return repository.getErrorLiveData();
	}

	public boolean isSessionValid(SpeechContent session) {
		// Throws NullPointerException for a null session before the speaker is asked.
		session.getClass();
		return repository.hasVoice(session);
	}

	public boolean isActive() {
		return repository.isSpeaking();
	}

	public ImportResult getCache() {
		return repository.getSpeechOptions();
	}

	public TextToSpeechWrapper getSettings() {
		return repository.getSpeechConfig();
	}

	// Default-argument bridge: bit 2 of the mask means flags was not given.
	public static SpeechContent resolveSessionDefault(WebSessionRepository repository, String packageName, int flags, int mask, Object marker) {
		// Bit 2 set means flags was omitted, so the engine's longest input is used. The
		// marker argument is ignored.
		if ((mask & 2) != 0) {
            flags = TtsSpeaker.getMaxInputLength();
		}
		return repository.resolveSession(packageName, flags);
	}

	// Shows an error message and returns null unless parsing succeeded.
	public final SpeechContent resolveSession(String packageName, int flags) {
        // split returns a code and content pair; the content is used only when the code is 0.
        kotlin.Pair<Integer, SpeechContent> parsed = SpeechContent.companion.split(packageName, flags);
        int resultCode = parsed.getFirst();
		SpeechContent session = parsed.getSecond();
		// The codes map to messages: -1 shows parseError, 1 and 3 both show rejectedError, and 2
		// shows deniedError. Any other code returns null with no toast.
		switch (resultCode) {
			case -1:
				ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.parseError, null, 0, 6, null);
				return null;
			case 0:
				return session;
			case 1:
				ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.rejectedError, null, 0, 6, null);
				return null;
			case 2:
				ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.deniedError, null, 0, 6, null);
				return null;
			case 3:
				ResourceToaster.showToastDefault(LocaleResourceCache.getCurrentResources(), StringIds.rejectedError, null, 0, 6, null);
				return null;
			default:
                return null;
		}
	}

}
