/*
 * Abstract source of many text fields, with helpers that insert the session's language tag into
 * templates. formatIfNeeded fills a %s placeholder with the tag from
 * LocaleUtils.toCompatLanguageTag, or a %S placeholder with its lower-case form. resolveOrDefault
 * formats the template and falls back to the formatted default when the result is null or empty.
 * Subclasses supply the texts through the abstract getters.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public abstract class TextTemplateResolver {
    public static final Companion Companion = new Companion(null);

    // Fills "%s" with the current language tag, or "%S" with its lower-case form
    public final String formatIfNeeded(String text) {
        // Checked before %S, so only texts without a lower-case %s reach the second branch; null
        // or empty text is returned unchanged.
        if (text != null && text.length() != 0 && StringsKt.contains(text, "%s", false)) {
            return String.format(text, Arrays.copyOf(new Object[]{LocaleUtils.toCompatLanguageTag(PreferenceHolder.getSession().getLanguageSettings().getLocale())}, 1));
        } else if (text != null && text.length() != 0 && StringsKt.contains(text, "%S", false)) {
            Object[] args = new Object[]{LocaleUtils.toCompatLanguageTag(PreferenceHolder.getSession().getLanguageSettings().getLocale()).toLowerCase(Locale.ROOT)};
            args[0].getClass();
            // %S is rewritten to %s before formatting because Java's %S would upper-case the
            // argument. Example: "Help (%S)" with tag "pt-BR" gives "Help (pt-br)".
            return String.format(StringsKt.replace(text, "%S", "%s", false), Arrays.copyOf(args, 1));
        } else {
            return text;
        }
    }

    /**
     * defaultVal must be non-null. Example: a null template with default "Docs %s" and tag "de"
     * gives "Docs de". The raw defaultVal is returned only when formatting it yields an empty
     * string.
     */
    public final String resolveOrDefault(String template, String defaultVal) {
        defaultVal.getClass();
        String formattedTemplate = this.formatIfNeeded(template);
        if (formattedTemplate != null && formattedTemplate.length() != 0) {
            return formattedTemplate;
        } else {
            String formattedDefault = this.formatIfNeeded(defaultVal);
            return formattedDefault != null && formattedDefault.length() != 0 ? formattedDefault : defaultVal;
        }
    }

    /**
     * This and getHint return null unless a subclass overrides them.
     */
    public String getFallbackText() {
        return null;
    }

    public String getHint() {
        return null;
    }

    public abstract String getTryText();

    public abstract String getStaticLabel();

    public abstract String getPublicLabel();

    public abstract String getSummary();

    public abstract String getDefaultValue();

    public abstract String getWhileText();

    public abstract String getIconName();

    public abstract String getPlaceholder();

    public abstract String getReturnText();

    public abstract String getErrorText();

    public abstract String getImportPath();

    public abstract String getSwitchText();

    public abstract String getKeyName();

    public abstract String getNativeName();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getThrowsText();

    public abstract String getFinalLabel();

    public abstract String getCategory();

    public abstract String getThisLabel();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
