/*
 * Supplies keyword texts from the current profile settings, each with a fixed fallback. Every
 * getter fetches the settings through Services.INSTANCE at call time and passes one setting plus
 * fallback to the inherited formatOrDefault. Getter and setting names are paired crosswise, so
 * editing one setting changes the output of a differently named getter.
 */
package unnamed;

public class FallbackKeywords extends StringResolver2 {

    /**
     * Second argument to every formatOrDefault call; set once in the constructor and shared by all
     * nineteen getters.
     */
    public final String fallback;

    public FallbackKeywords(String fallback) {
        this.fallback = fallback;
    }

    @Override
    public String getBreakText() {
        // Reads getThisText. Because the settings are fetched on each call, a change in the
        // profile store shows up here without building a new FallbackKeywords.
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getThisText(), fallback);
    }

    @Override
    public String getCaseText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getTryText(), fallback);
    }

    @Override
    public String getCatchText() {
        // Reads getBreakText, so the break setting reaches callers through getCatchText rather
        // than getBreakText.
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getBreakText(), fallback);
    }

    @Override
    public String getClassText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getCatchText(), fallback);
    }

    @Override
    public String getConstText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getClassText(), fallback);
    }

    @Override
    public String getElseText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getCaseText(), fallback);
    }

    @Override
    public String getFinalText() {
        // The only getter that reads the setting of its own name.
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getFinalText(), fallback);
    }

    @Override
    public String getGotoText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getElseText(), fallback);
    }

    @Override
    public String getImportText() {
        // Reads getSuperText, a setting no other getter here uses.
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getSuperText(), fallback);
    }

    @Override
    public String getNativeText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getThrowText(), fallback);
    }

    @Override
    public String getNewText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getForText(), fallback);
    }

    @Override
    public String getPublicText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getWhileText(), fallback);
    }

    @Override
    public String getReturnText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getImportText(), fallback);
    }

    @Override
    public String getStaticText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getNativeText(), fallback);
    }

    @Override
    public String getSwitchText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getPublicText(), fallback);
    }

    @Override
    public String getThisText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getGotoText(), fallback);
    }

    @Override
    public String getThrowsText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getReturnText(), fallback);
    }

    @Override
    public String getTryText() {
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getNewText(), fallback);
    }

    @Override
    public String getWhileText() {
        // Reads getConstText; to trace any getter's source, follow its single settings call, since
        // the names do not match.
        return formatOrDefault(Services.INSTANCE.getProfileStore().getSettings().getConstText(), fallback);
    }
}
