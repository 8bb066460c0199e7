/*
 * Worker that applies the saved editor theme when it runs. applyThemeSettings first sets the
 * display mode. It then reads the "use_custom_editor_theme" preference: when it is set, the
 * "custom_editor_theme" string set is parsed by applyThemeEntries into a new PaperTheme. Otherwise
 * the "preset_theme_mode" string is mapped to a PresetTheme by themeModeFromName. Either result is
 * wrapped in an EditorThemeOption, applied through ThemeRepository, and then the preferences flag
 * is cleared. parseEnumOrDefault turns stored strings into enum constants, by ordinal or by name.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class ThemeConfigApplier extends BaseWorker {
   public static final ThemeConfigApplier.Companion Companion = new ThemeConfigApplier.Companion((DefaultConstructorMarker)null);

   /**
    * Returns defaultValue when the class has no enum constants. For example, with constants A, B,
    * C: "1" gives B, "5" and "-1" are out of range and give the default, "B" matches by name, and
    * "x" matches nothing and gives the default.
    */
   public final <T extends Enum<?>> T parseEnumOrDefault(String s, Class<T> clazz, T defaultValue) {
      T[] values = clazz.getEnumConstants();
      if (values != null && values.length != 0) {
         // a numeric value is taken as the ordinal, anything else is matched by name
         Integer ord = JsonParser2.toIntOrNull(s);
         if (ord == null) {
            T value = null;
            int count = values.length;

            for(int i = 0; i < count; ++i) {
               T enumValue = values[i];
               // A constant matches if either its name() or its toString() equals the string
               // exactly, with case counted; the first match in declaration order wins.
               if (Intrinsics.areEqual(enumValue.name(), s) || Intrinsics.areEqual(enumValue.toString(), s)) {
                  value = enumValue;
                  break;
               }
            }

            return value == null ? defaultValue : value;
         } else {
            int index = ord.intValue();
            return index >= 0 && index < values.length ? values[index] : defaultValue;
         }
      } else {
         return defaultValue;
      }
   }

   /**
    * Each entry is "key:value". It is split at the first colon, and the value is written to the
    * matching theme field. For example, "bgImgAlpha:128" sets bgImgAlpha to 128. Entries with no
    * colon, an empty key, an empty value or an unknown key are skipped, and entries are handled in
    * the set's iteration order.
    */
   public final void applyThemeEntries(PaperTheme theme, Set<String> entries) {
      Iterator<String> iterator = entries.iterator();

      while(iterator.hasNext()) {
         String entry = iterator.next();
         // Only the first colon splits, so a value may itself contain colons: "bgImg:a:b" gives
         // key "bgImg" and value "a:b".
         int sep = StringsJVM.indexOf(entry, ":", 0, false, 6, null);
         if (sep >= 0) {
            String key = entry.substring(0, sep);
            int valueStart = sep + 1;
            String value = valueStart < entry.length() ? entry.substring(valueStart) : null;
            if (key.length() != 0 && value != null && value.length() != 0) {
               Float floatValue;
               // Keys are matched by hash first, and each case then checks equals, because
               // different strings can share a hash.
               switch (key.hashCode()) {
                  case -1391565537:
                     if (key.equals("bgType")) {
                        theme.setBackgroundType(this.parseEnumOrDefault(value, EditorThemeOptionType.class, theme.getBackgroundType()));
                     }
                     break;
                  case -1072426558:
                     if (key.equals("gradientBaseColor")) {
                        Integer intValue = JsonParser2.toIntOrNull(value);
                        // A value that is not an integer keeps the theme's current gradient base
                        // color; the other integer keys follow the same rule.
                        theme.setGradientBaseColor(intValue != null ? intValue : theme.getGradientBaseColor());
                     }
                     break;
                  case -1063571914:
                     if (key.equals("textColor")) {
                        Integer intValue = JsonParser2.toIntOrNull(value);
                        theme.setTextColor(intValue != null ? intValue : theme.getTextColor2());
                     }
                     break;
                  case -928240947:
                     if (key.equals("aspectCenter")) {
                        floatValue = FloatParser.parseFloatOrNull(value);
                        // An unparsable aspectCenter falls back to 0.5, not to the current value.
                        float aspectCenter = floatValue != null ? floatValue : 0.5F;
                        theme.setAspectCenter(aspectCenter);
                     }
                     break;
                  case -603699757:
                     if (key.equals("topBarStyle")) {
                        theme.setTopBarStyle(this.parseEnumOrDefault(value, TopBarStyle.class, theme.getTopBarStyle2()));
                     }
                     break;
                  case -204859874:
                     if (key.equals("bgColor")) {
                        Integer intValue = JsonParser2.toIntOrNull(value);
                        theme.setBgColor(intValue != null ? intValue : theme.getBgColor2());
                     }
                     break;
                  case -108485059:
                     if (key.equals("previewCenter")) {
                        floatValue = FloatParser.parseFloatOrNull(value);
                        // An unparsable previewCenter falls back to -1.0.
                        float previewCenter = floatValue != null ? floatValue : -1.0F;
                        theme.setPreviewCenter(previewCenter);
                     }
                     break;
                  case -76729704:
                     if (key.equals("gradientEndColor")) {
                        Integer intValue = JsonParser2.toIntOrNull(value);
                        theme.setGradientEndColor(intValue != null ? intValue : theme.getGradientEndColor());
                     }
                     break;
                  case 74245824:
                     if (key.equals("bgImgAlpha")) {
                        Integer intValue = JsonParser2.toIntOrNull(value);
                        theme.setBgImgAlpha(intValue != null ? intValue : theme.getBgImgAlpha2());
                     }
                     break;
                  case 93647166:
                     // A value of "null", in any letter case, is ignored and leaves the background
                     // image unchanged.
                     if (key.equals("bgImg") && !StringsKt.equals("null", value, true)) {
                        theme.setBgImg(value);
                     }
                     break;
                  case 93655579:
                     if (key.equals("bgRes")) {
                        theme.setBgRes(this.parseEnumOrDefault(value, BackgroundResource.class, theme.getBgRes2()));
                     }
                     break;
                  case 451536138:
                     if (key.equals("topButtonStyle")) {
                        theme.setTopButtonStyle(this.parseEnumOrDefault(value, TopButtonStyle.class, theme.getTopButtonStyle2()));
                     }
                     break;
                  case 795967345:
                     if (key.equals("gradientStartColor")) {
                        Integer intValue = JsonParser2.toIntOrNull(value);
                        theme.setGradientStartColor(intValue != null ? intValue : theme.getGradientStartColor());
                     }
                     break;
                  case 986366616:
                     if (key.equals("bottomPanelStyle")) {
                        theme.setBottomPanelStyle(this.parseEnumOrDefault(value, BottomPanelStyle.class, theme.getBottomPanelStyle2()));
                     }
                     break;
                  case 1473546100:
                     if (key.equals("bgImgBaseColor")) {
                        Integer intValue = JsonParser2.toIntOrNull(value);
                        theme.setBgImgBaseColor(intValue != null ? intValue : theme.getBgImgBaseColor2());
                     }
                     break;
                  case 1610947147:
                     if (key.equals("lightStatusBar")) {
                        // Boolean.parseBoolean gives true only for "true", ignoring case; any
                        // other value turns the light status bar off.
                        theme.setLightStatusBar(Boolean.parseBoolean(value));
                     }
               }
            }
         }
      }

   }

   @Override
   public Object applyThemeSettings(Unit unit, Continuation<? super Unit> continuation) {
      // The display mode is set before preferences are read, whichever branch runs below.
      DisplayModeManager.Companion.getInstance().setMode(1);
      ContentSource preferences = AppPreferences.getPreferences().get();
      if (prefs2.getBoolean(preferences, "use_custom_editor_theme", false, 2, (Object)null)) {
         Set entries = PreferenceSets.getStringSetWithDefault$default(preferences, "custom_editor_theme", (Set)null, 2, (Object)null);
         // A missing or empty set applies nothing and leaves the flag as it was.
         if (entries != null && !entries.isEmpty()) {
            PaperTheme themePrefs = new PaperTheme();
            this.applyThemeEntries(themePrefs, entries);
            EditorThemeOption themeOption = new EditorThemeOption((PresetTheme)null, themePrefs);
            ThemeRepository.INSTANCE.apply(themeOption);
            // The flag is cleared only after a theme has been applied.
            AppPreferences.getPreferences().setFlag(false);
         }

      } else {
         String modeString = prefs2.getString(preferences, "preset_theme_mode", (String)null, 2, (Object)null);
         PresetTheme mode = this.themeModeFromName(modeString);
         // A missing or unknown preset name applies nothing and leaves the flag untouched.
         if (mode != null) {
            EditorThemeOption themeOption = new EditorThemeOption(mode, (PaperTheme)null, 2, (DefaultConstructorMarker)null);
            ThemeRepository.INSTANCE.apply(themeOption);
            AppPreferences.getPreferences().setFlag(false);
         }

      }

      // All the work above runs without suspending, so the continuation is never used.
      return Unit.INSTANCE;
   }

   /**
    * Names are matched case-sensitively. "MOUNTAINS_V2" maps to MOUNTAINS, and the other names map
    * to the constant of the same name. Null or any other string gives null.
    */
   public final PresetTheme themeModeFromName(String name) {
      if (name != null) {
         switch (name) {
            case "DEFAULT":
               return PresetTheme.DEFAULT;
            case "MOUNTAINS_V2":
               return PresetTheme.MOUNTAINS;
            case "SEA":
               return PresetTheme.SEA;
            case "CITY":
               return PresetTheme.CITY;
            case "SNOW":
               return PresetTheme.SNOW;
            case "BLACK":
               return PresetTheme.BLACK;
            case "NIGHT":
               return PresetTheme.NIGHT;
            case "STARS":
               return PresetTheme.STARS;
            case "WHITE":
               return PresetTheme.WHITE;
            case "BONFIRE":
               return PresetTheme.BONFIRE;
            case "DESERT":
               return PresetTheme.DESERT;
         }
      }

      return null;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
