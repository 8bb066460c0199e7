/*
 * A singleton settings store that keeps a crash counter and two boolean flags as preferences, each
 * backed by a preference object. getShouldDisableTextSuggestion combines them. A stored
 * no-suggestion flag wins. Otherwise suggestions are disabled once incrementCrashCount has raised
 * the counter to 2.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class TextSuggestionSettings extends NamedWorker implements BooleanTeller {
    /**
     * The array indices match the accessors: 0 for the crash count, 1 for the no-suggestion flag
     * and 2 for the reset-editor-state flag.
     */
    public static final KProperty<?>[] $$delegatedProperties = new KProperty[]{
            new MutablePropertyReference1Impl(TextSuggestionSettings.class, "textSuggestionCrashCount", "getTextSuggestionCrashCount()I", 0),
            new MutablePropertyReference1Impl(TextSuggestionSettings.class, "noTextSuggestion", "getNoTextSuggestion()Z", 0),
            new MutablePropertyReference1Impl(TextSuggestionSettings.class, "resetEditorStateWhenImeClosed", "getResetEditorStateWhenImeClosed()Z", 0)};
    public static final TextSuggestionSettings INSTANCE = new TextSuggestionSettings();
    public static final IntPreference textSuggestionCrashCountProperty;
    /**
     * Kept as a field so getShouldDisableTextSuggestion can test whether this key is present in
     * get().
     */
    public static final String noTextSuggestionName;
    public static final BooleanPreference noTextSuggestionProperty;
    public static final BooleanPreference resetEditorStateProperty;

    static {
        // INSTANCE is initialised earlier in textual order, so each preference object receives the
        // non-null singleton.
        textSuggestionCrashCountProperty = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);
        noTextSuggestionName = StringsKt.decodeToString(new byte[]{});
        noTextSuggestionProperty = new BooleanPreference(INSTANCE, noTextSuggestionName, false);
        resetEditorStateProperty = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);
    }

    public TextSuggestionSettings() {
        super(Edition.DEBUG);
    }

    public final int getTextSuggestionCrashCount() {
        return ((Number) textSuggestionCrashCountProperty.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setTextSuggestionCrashCount(int count) {
        textSuggestionCrashCountProperty.setValue(this, $$delegatedProperties[0], count);
    }

    public final boolean getNoTextSuggestion() {
        return noTextSuggestionProperty.getValue(this, $$delegatedProperties[1]).booleanValue();
    }

    public final void setNoTextSuggestion(boolean enabled) {
        noTextSuggestionProperty.setValue(this, $$delegatedProperties[1], enabled);
    }

    public final void setResetEditorStateWhenImeClosed(boolean enabled) {
        resetEditorStateProperty.setValue(this, $$delegatedProperties[2], enabled);
    }

    /**
     * Uses the stored flag when it has been set; otherwise disables suggestions after repeated crashes.
     */
    public final boolean getShouldDisableTextSuggestion() {
        // contains tests presence, not value, so an explicitly stored false keeps suggestions
        // enabled however many crashes were counted.
        if (get().contains(noTextSuggestionName)) {
            return getNoTextSuggestion();
        }
        // The counter preference is created with 0, so it takes two increments to reach this
        // threshold.
        return getTextSuggestionCrashCount() >= 2;
    }

    public final boolean getResetEditorStateWhenImeClosed() {
        return resetEditorStateProperty.getValue(this, $$delegatedProperties[2]).booleanValue();
    }

    public final void incrementCrashCount() {
        // The new value is written back through the delegated setter, so it persists like any
        // other set.
        setTextSuggestionCrashCount(getTextSuggestionCrashCount() + 1);
    }

    @Override
    public boolean tellBooleanValue(int key, boolean defaultValue) {
        // Defers to BooleanTeller's default implementation.
        return BooleanTeller.super.tellBooleanValue(key, defaultValue);
    }
}
