/*
 * Chooses how the editor theme is handled for a theme mode. Each strategy supplies a default
 * layout option, a layout and a screen for a dark flag, and a way to set the layout. The companion
 * maps a ThemeMode to its strategy and picks a default layout from the editor settings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract interface ScreenStrategy
{
  public static final Companion COMPANION = Companion.$$INSTANCE;
  
  public abstract EditorThemeOption getDefault();
  
  public abstract EditorThemeOption getLayout(boolean dark);
  
  public abstract ThemeMode getScreen(boolean dark);
  
  public abstract void setLayout(EditorThemeOption option);
  
  public static final class Companion
  {
    public static final Companion $$INSTANCE = new Companion();
    
    public final EditorThemeOption pickLayout(boolean dark)
    {
      EditorSettings settings = EditorSettings.INSTANCE;
      // With the follow-app setting on, the dark flag chooses between two strategies' defaults;
      // with it off, the fixed strategy's default is used.
      if (settings.getThemeFollowApp2())
      {
        if (dark) {
          return DayStrategy.INSTANCE.getDefault();
        }
        return SessionProvider2.INSTANCE.getDefault();
      }
      return FixedStrategy.INSTANCE.getDefault();
    }
    
    public final ScreenStrategy fromScreen(ThemeMode mode)
    {
      if (Intrinsics.areEqual(mode, ThemeMode.FixedTheme.instance)) {
        return FixedStrategy.INSTANCE;
      }
      if (Intrinsics.areEqual(mode, ThemeMode.DayTheme.instance)) {
        return DayStrategy.INSTANCE;
      }
      if (Intrinsics.areEqual(mode, ThemeMode.NightTheme.instance)) {
        return SessionProvider2.INSTANCE;
      }
      // A BookSelection mode is an instance rather than a shared singleton, so it gets a new
      // HandleProvider wrapping it.
      if ((mode instanceof ThemeMode.BookSelection)) {
        return new HandleProvider((ThemeMode.BookSelection)mode);
      }
      // Every theme mode is handled above.
      Exhaustive.fail();
      return null;
    }
  }
}
