package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Locale;

/**
 * The languages a speech engine offers.
 */
public final class TtsLocales {

    /**
     * The locale of the engine's default voice, or the device's locale when the engine names none.
     */
    public static Locale getDefaultLocale(TextToSpeech tts) {
        Voice voice = tts.getDefaultVoice();
        if (voice != null && voice.getLocale() != null) {
            return voice.getLocale();
        }
        return Locale.getDefault();
    }

    /**
     * True when the engine can speak the locale's language (country and variant may differ).
     */
    public static boolean isLocaleSupported(TextToSpeech tts, Locale locale) {
        return tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE;
    }
}
