/*
 * Builds localized strings from resource ids through LocaleResourceCache. A resource text is
 * paired with a caller text, and both are fed to a shared two-argument format,
 * StringIds.pairFormat or StringIds.lineFormat. The mask-taking entry points reset flags to false
 * before delegating, and the checked variants reject a null text before reaching the shared
 * formatters.
 */
package unnamed;

public final class Strings3 {
    public static final String formatInt(int resId) {
        return LocaleResourceCache.getCurrentResources().getString(resId);
    }

    public static String formatWithDefaults(int resId, int objId, boolean unquoted, boolean fallbackEnabled, int mask, Object thisArg) {
        // Bit 2 of mask resets the first flag and bit 4 resets the second; thisArg is unused.
        // unquoted reaches formatWithLines as useLabelishPrefix, and fallbackEnabled reaches it as
        // prioritizeOverride.
        if ((mask & 2) != 0) {
            unquoted = false;
        }
        if ((mask & 4) != 0) {
            fallbackEnabled = false;
        }
        return formatIndexed(resId, objId, unquoted, fallbackEnabled);
    }

    public static String formatWithDefaultFlags(int resId, String overrideText, boolean prioritizeOverride, boolean useLabelishPrefix, int mask, Object thisArg) {
        if ((mask & 2) != 0) {
            prioritizeOverride = false;
        }
        if ((mask & 4) != 0) {
            useLabelishPrefix = false;
        }
        return formatChecked(resId, overrideText, prioritizeOverride, useLabelishPrefix);
    }

    public static final String formatPrefixed(int resId, String overrideText, boolean prioritizeOverride) {
        overrideText.getClass();
        return formatPair(resId, overrideText, prioritizeOverride);
    }

    public static final String formatPair(int resId, String overrideText, boolean prioritizeOverride) {
        String resText = LocaleResourceCache.getCurrentResources().getString(resId);
        if (overrideText == null) {
            overrideText = "";
        }
        // With prioritizeOverride set, the caller text is the first format argument; otherwise the
        // resource text is. A null caller text counts as empty.
        String staticLabel = prioritizeOverride ? overrideText : resText;
        String staticValue = prioritizeOverride ? resText : overrideText;
        return LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.pairFormat, staticLabel, staticValue);
    }

    public static final String formatIndexed(int resId, int objId, boolean useLabelishPrefix, boolean prioritizeOverride) {
        String labelText = LocaleResourceCache.getCurrentResources().getString(objId);
        return formatWithLines(resId, labelText, useLabelishPrefix, prioritizeOverride);
    }

    public static final String formatWithLines(int resId, String overrideText, boolean useLabelishPrefix, boolean prioritizeOverride) {
        String staticTemplate = LocaleResourceCache.getCurrentResources().getString(resId);
        if (overrideText == null) {
            overrideText = "";
        }
        // When prioritizeOverride is false the two texts swap. For example, resource "Title" and
        // text "x" with useLabelishPrefix give ("Title", "\nx"), while true gives ("x",
        // "\nTitle"). An empty second text gets no newline.
        if (!prioritizeOverride) {
            String tmp = overrideText;
            overrideText = staticTemplate;
            staticTemplate = tmp;
        }
        if (staticTemplate.length() > 0 && useLabelishPrefix) {
            staticTemplate = "\n" + staticTemplate;
        }
        String staticPrefix = overrideText;
        String staticSuffix = staticTemplate;
        return LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.lineFormat, staticPrefix, staticSuffix);
    }

    public static final String formatChecked(int resId, String overrideText, boolean prioritizeOverride, boolean useLabelishPrefix) {
        // getClass rejects null, so the null-to-empty fallback in formatWithLines matters only for
        // formatIndexed and for direct callers.
        overrideText.getClass();
        return formatWithLines(resId, overrideText, useLabelishPrefix, prioritizeOverride);
    }
}
