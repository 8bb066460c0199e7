package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TextSuggestionSettings extends SourcedScreen implements FlagProvider {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(TextSuggestionSettings.class, "textSuggestionCrashCount", "getTextSuggestionCrashCount()I", 0),
            new PropertyReference1Impl(TextSuggestionSettings.class, "noTextSuggestion", "getNoTextSuggestion()Z", 0),
            new PropertyReference1Impl(TextSuggestionSettings.class, "resetEditorStateWhenImeClosed", "getResetEditorStateWhenImeClosed()Z", 0)};
    public static final TextSuggestionSettings INSTANCE = new TextSuggestionSettings();
    public static final IntPreference textSuggestionCrashCountProperty;
    public static final String noTextSuggestionName;
    public static final BooleanPreference noTextSuggestionProperty;
    public static final BooleanPreference resetEditorStateProperty;

    static {
        textSuggestionCrashCountProperty = new IntPreference(INSTANCE, StringDecoder.decode(new byte[]{}), 0);
        noTextSuggestionName = StringDecoder.decode(new byte[]{});
        noTextSuggestionProperty = new BooleanPreference(INSTANCE, noTextSuggestionName, false);
        resetEditorStateProperty = new BooleanPreference(INSTANCE, StringDecoder.decode(new byte[]{}), false);
    }

    public TextSuggestionSettings() {
        super(ProductTier.DEBUG);
    }

    public final int getTextSuggestionCrashCount() {
        return ((Number) textSuggestionCrashCountProperty.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setTextSuggestionCrashCount(int count) {
        textSuggestionCrashCountProperty.setValue(this, $$delegatedProperties[0], count);
    }

    public final boolean getNoTextSuggestion() {
        return ((Boolean) noTextSuggestionProperty.getValue(this, $$delegatedProperties[1])).booleanValue();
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
        if (contains(noTextSuggestionName)) {
            return getNoTextSuggestion();
        }
        return getTextSuggestionCrashCount() >= 2;
    }

    public final boolean getResetEditorStateWhenImeClosed() {
        return ((Boolean) resetEditorStateProperty.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void incrementCrashCount() {
        setTextSuggestionCrashCount(getTextSuggestionCrashCount() + 1);
    }

    @Override
    public boolean getFlag(int key, boolean defaultValue) {
        return FlagProvider.super.getFlag(key, defaultValue);
    }
}
