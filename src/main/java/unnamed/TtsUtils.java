/*
 * Helpers for Android TextToSpeech: releasing an engine, switching to a locale only when the
 * engine accepts it, reading the current voice's locale, and building timestamped file names.
 * Exceptions from locale calls are reported through TtsSpeaker and become false or null.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Locale;

public final class TtsUtils {
    public static final void shutdownTts(TextToSpeech textToSpeech) {
        // The listener is cleared first so that stop triggers no progress callbacks, and speech is
        // stopped before shutdown releases the engine.
        textToSpeech.setOnUtteranceProgressListener(null);
        textToSpeech.stop();
        textToSpeech.shutdown();
    }

    public static final boolean setLocaleIfSupported(TextToSpeech textToSpeech, Locale locale) {
        try {
            // 1 = country available, 0 = language available
            int available = textToSpeech.isLanguageAvailable(locale);
            // Any other code, including the negative missing-data and not-supported results,
            // returns false without changing the language.
            if (available != 1 && available != 0) {
                return false;
            }
            int result = textToSpeech.setLanguage(locale);
            // The setLanguage result is checked against the same two accepted codes.
            return result == 1 || result == 0;
        } catch (Exception e) {
            TtsSpeaker.Companion.reportFailure(e, "Failed to set TTS locale to " + locale);
            return false;
        }
    }

    public static final Locale getVoiceLocale(TextToSpeech textToSpeech) {
        Locale locale;
        try {
            Voice voice = textToSpeech.getVoice();
            // getVoice can return null, in which case the locale is null.
            if (voice != null) {
                locale = voice.getLocale();
            } else {
                locale = null;
            }
            return locale;
        } catch (Exception e) {
            TtsSpeaker.Companion.reportFailure(e, "Failed to get locale from TTS " + textToSpeech);
            return null;
        }
    }

    /**
     * Bit 0 of mask marks the extension as omitted, defaulting it to "mp3".
     */
    public static String buildFileName$default(SpeechContent content, String extension, int mask, Object unused) {
        if ((mask & 1) != 0) {
            extension = "mp3";
        }
        return buildFileName(content, extension);
    }

    /**
     * Example: title "Notes" with extension "mp3" gives "Notes_" plus a 14-digit yyyyMMddHHmmss
     * stamp plus ".mp3". A null or empty title drops the prefix and underscore, and a null or
     * empty extension drops the dot.
     */
    public static final String buildFileName(SpeechContent content, String extension) {
        StringBuilder sb = new StringBuilder();
        if (content != null) {
            String title = content.getTitle();
            String nonEmptyTitle = title != null && title.length() != 0 ? title : null;
            if (nonEmptyTitle != null) {
                sb.append(nonEmptyTitle).append("_");
            }
        }
        // The stamp has one-second resolution, so two calls in the same second with the same title
        // produce the same name.
        sb.append(NumberFormats.formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss"));
        if (extension != null && extension.length() != 0) {
            sb.append('.').append(extension);
        }
        return sb.toString();
    }
}
