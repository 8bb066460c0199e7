/*
 * Resolves editor theme screens: implementations give fallback, feature and normal screens and
 * bind a chosen option. The companion picks a default screen from settings and day mode, or maps a
 * theme mode to a resolver.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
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
         // When the theme follows the app, day mode takes SessionProvider4's fallback and night
         // mode takes NightModeResolver's; otherwise SessionStateFactory's fallback is used
         // whatever isDayMode is.
         if (EditorSettings.INSTANCE.isThemeFollowApp()) {
            if (isDayMode) {
               return SessionProvider4.INSTANCE.resolveFallbackScreen();
            }
            return NightModeResolver.INSTANCE.resolveFallbackScreen();
         }
         return SessionStateFactory.INSTANCE.resolveFallbackScreen();
      }

      public final ScreenResolverFactory toPrivacyResolver(ThemeMode mode) {
         // The three fixed modes map to shared singleton resolvers, a book selection gets a new
         // OptionalRecordProvider on each call, and any other mode throws
         // NoWhenBranchMatchedException.
         if (Intrinsics.areEqual(mode, ThemeMode.FixedTheme.instance)) {
            return SessionStateFactory.INSTANCE;
         }
         if (Intrinsics.areEqual(mode, ThemeMode.DayTheme.instance)) {
            return SessionProvider4.INSTANCE;
         }
         if (Intrinsics.areEqual(mode, ThemeMode.NightTheme.instance)) {
            return NightModeResolver.INSTANCE;
         }
         if (mode instanceof ThemeMode.BookSelection) {
            return new OptionalRecordProvider((ThemeMode.BookSelection)mode);
         }
         throw new NoWhenBranchMatchedException();
      }
   }
}
