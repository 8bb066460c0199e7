/*
 * Wraps a TextToSpeech engine and remembers the pitch, speech rate and language last chosen. Pitch
 * and rate are sent to the engine and then recorded. The language is checked against the
 * TtsLocales helpers and only stored in the field, not passed to the engine.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class TextToSpeechWrapper {
    public final TextToSpeech tts;
    /**
     * Mirror the values last sent to the engine, starting at 1.0, the normal pitch and rate.
     */
    public float pitch;
    public float speechRate;
    /**
     * Null until setLanguage is called.
     */
    public Locale language;

    public TextToSpeechWrapper(TextToSpeech textToSpeech) {
        this.tts = textToSpeech;
        pitch = 1.0f;
        speechRate = 1.0f;
    }

    public final Set<Locale> getAvailableLanguages() {
        Set<Locale> result;
        try {
            // Failures are reported to CrashHandler, and a null or failed lookup yields an empty
            // LinkedHashSet, so callers never get null.
            result = tts.getAvailableLanguages();
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "Failed to get available languages from speech");
            result = null;
        }
        if (result == null) {
            result = new LinkedHashSet<>();
        }
        return result;
    }

    public final Locale getDefaultLanguage() {
        return TtsLocales.getDefaultLocale(tts);
    }

    public final void setLanguage(Locale locale) {
        // Falls back to the engine's default when the locale is missing or unsupported
        this.language = locale == null || !TtsLocales.isLocaleSupported(tts, locale) ? TtsLocales.getDefaultLocale(tts) : locale;
    }

    public final void setPitch(float newPitch) {
        tts.setPitch(newPitch);
        pitch = newPitch;
    }

    public final void setSpeechRate(float newRate) {
        tts.setSpeechRate(newRate);
        speechRate = newRate;
    }

    public final TextToSpeech getTts() {
        return this.tts;
    }
}
