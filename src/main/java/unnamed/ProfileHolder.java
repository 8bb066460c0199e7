/*
 * Singleton facade over one TtsSpeaker repository. Speech control and state queries are forwarded
 * to it unchanged. parseResult turns text into SpeechContent and maps each failure code to an
 * error toast.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class ProfileHolder {
   public static final ProfileHolder INSTANCE = new ProfileHolder();
   /**
    * Built once with a new FilePathResolver; every forwarding method below shares this instance.
    */
   public final TtsSpeaker repository = new TtsSpeaker(new FilePathResolver());

   // Default-argument bridge: bit 2 of the mask selects the speaker's default mode
   public static SpeechContent parseResult$default(ProfileHolder holder, String text, int flags, int mask, Object marker) {
      if ((mask & 2) != 0) {
         flags = TtsSpeaker.Companion.getDefaultMode();
      }

      return holder.parseResult(text, flags);
   }

   public void resumeSpeech() {
      repository.resumeSpeech();
   }

   public LiveData<Result2> getErrorLiveData() {
      return repository.getErrorLiveData();
   }

   public void pauseSpeech() {
      repository.pauseSpeech();
   }

   public IdleStateEnum getCurrentState() {
      return repository.getCurrentState();
   }

   public boolean hasVoice(SpeechContent content) {
      return repository.hasVoice(content);
   }

   public boolean isSpeaking() {
      return repository.isSpeaking();
   }

   public TextToSpeechWrapper getSpeechConfig() {
      return repository.getSpeechConfig();
   }

   public final SpeechContent parseResult(String text, int flags) {
      // parseWithCode returns a status code paired with content. Only code 0 returns the content;
      // -1, 1, 2 and 3 each show an error toast, and any other code falls through silently.
      Pair3<Integer, SpeechContent> result = SpeechContent.Companion.parseWithCode(text, flags);
      int code = ((Number) result.getFirst()).intValue();
      SpeechContent content = result.getSecondValue();
      switch (code) {
         case -1:
            ResourceToaster.showToast(AppContext2.getInstance(), R.string.error_not_found, null, 0, 6, null);
            break;
         case 0:
            return content;
         case 1:
         // Codes 1 and 3 share the same synthesis error message.
         case 3:
            ResourceToaster.showToast(AppContext2.getInstance(), R.string.error_synthesis, null, 0, 6, null);
            break;
         case 2:
            ResourceToaster.showToast(AppContext2.getInstance(), R.string.error_too_long, null, 0, 6, null);
      }

      // Reached for every non-zero code, so callers must handle a null result.
      return null;
   }

   public ImportResult getSpeechOptions() {
      return repository.getSpeechOptions();
   }

   /**
    * LiveData counterpart of getCurrentState, for observers of state changes.
    */
   public LiveData<IdleStateEnum> getStateLiveData() {
      return repository.getStateLiveData();
   }
}
