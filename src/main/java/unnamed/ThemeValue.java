/*
 * Pairs a light and a dark int with a mode and a Resources predicate, and picks one of the ints
 * from a dark-preference flag. The Companion builds the instances. create uses mode 0 with a given
 * predicate, or with a night-mode check through create$default. ofNever uses mode 1 with a
 * predicate that always returns false, and ofAlways uses mode 2 with the same value on both sides.
 * resolveValue yields 0 for mode 0 and otherwise acts like pickValue. Nothing here calls the
 * stored predicate.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThemeValue {
  public static final Companion Companion = new Companion(null);
  public final int lightValue;
  public final int darkValue;
  public final Function1<Resources, Boolean> predicate;
  public final int mode;

  public ThemeValue(int lightValue, int darkValue, int mode, Function1<? super Resources, Boolean> predicate) {
    this.lightValue = lightValue;
    this.darkValue = darkValue;
    this.mode = mode;
    this.predicate = (Function1<Resources, Boolean>) predicate;
  }

  public ThemeValue(int lightValue, int darkValue, int mode, Function1 predicate, DefaultConstructorMarker marker) {
    this(lightValue, darkValue, mode, predicate);
  }

  public final int getDarkValue() {
    return this.darkValue;
  }

  public final Function1<Resources, Boolean> getPredicate() {
    return this.predicate;
  }

  public final int getMode() {
    return this.mode;
  }

  public final int resolveValue(boolean prefersDark) {
    // values made with mode 0 resolve to nothing
    if (this.getMode() == 0) {
      return 0;
    }
    return prefersDark ? this.darkValue : this.lightValue;
  }

  public final int pickValue(boolean prefersDark) {
    return prefersDark ? this.darkValue : this.lightValue;
  }

  /**
   * Delegates to ofNever, so the result has mode 1 and an always-false predicate.
   */
  public static final ThemeValue of(int lightValue, int darkValue) {
    return Companion.ofNever(lightValue, darkValue);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
        this();
    }

    public final ThemeValue create(int lightValue, int darkValue, Function1<? super Resources, Boolean> predicate) {
        return new ThemeValue(lightValue, darkValue, 0, predicate, null);
    }

    public static ThemeValue create$default(Companion companion, int lightValue, int darkValue, Function1 function1, int mask, Object object) {
        // Bit 4 of mask marks the predicate argument as omitted; then the night-mode check
        // replaces it. For example, mask 4 ignores function1 entirely.
        return companion.create(lightValue, darkValue, (mask & 4) != 0 ? it -> isNightMode(it) : function1);
    }

    public static boolean isNightMode(Resources resources) {
        // Only the night bits of uiMode count, so both undefined and NO give false.
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public final ThemeValue ofNever(int lightValue, int darkValue) {
        return new ThemeValue(lightValue, darkValue, 1, (Function1<Resources, Boolean>) it -> alwaysFalse(it), null);
    }

    public static boolean alwaysFalse(Resources resources) {
        return false;
    }

    public final ThemeValue ofAlways(int value) {
        return new ThemeValue(value, value, 2, (Function1<Resources, Boolean>) it -> alwaysTrue(it), null);
    }

    public static boolean alwaysTrue(Resources resources) {
        return true;
    }
  }
}
