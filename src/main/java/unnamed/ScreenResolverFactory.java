package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ScreenResolverFactory {
   Companion COMPANION = Companion.INSTANCE;

   EditorThemeOption resolveFallbackScreen();

   ThemeMode resolveFeatureScreen(boolean flag);

   EditorThemeOption resolveScreen(boolean flag);

   void bindScreen(EditorThemeOption option);

   final class Companion {
      public static final Companion INSTANCE = new Companion();

      public final EditorThemeOption resolveDefaultScreen(boolean isDayMode) {
         if (EditorSettings.INSTANCE.isThemeFollowApp()) {
            if (isDayMode) {
               return SessionProvider4.INSTANCE.resolveFallbackScreen();
            }
            return NightModeResolver.INSTANCE.resolveFallbackScreen();
         }
         return SessionStateFactory.INSTANCE.resolveFallbackScreen();
      }

      public final ScreenResolverFactory toPrivacyResolver(ThemeMode mode) {
         if (Intrinsics.areEqual(mode, ThemeMode.FixedMode.INSTANCE)) {
            return SessionStateFactory.INSTANCE;
         }
         if (Intrinsics.areEqual(mode, ThemeMode.DayMode.INSTANCE)) {
            return SessionProvider4.INSTANCE;
         }
         if (Intrinsics.areEqual(mode, ThemeMode.NightMode.INSTANCE)) {
            return NightModeResolver.INSTANCE;
         }
         if (mode instanceof ThemeMode.BookMode) {
            return new OptionalRecordProvider((ThemeMode.BookMode)mode);
         }
         Errors.fail();
         return null;
      }
   }
}
