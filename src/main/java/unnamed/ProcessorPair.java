/*
 * Option pairing a terrain and a theme, labelled with the terrain's string, the theme's text color
 * and the terrain's icon. createUseCase asks the theme's renderer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProcessorPair extends NamedOption3 {
  public final Terrain terrain;

  public final PaperTheme theme;

  public ProcessorPair(Terrain terrain, PaperTheme theme) {
    super(terrain.toString(), theme.getTextColor2(), terrain.getIcon());
    this.terrain = terrain;
    this.theme = theme;
  }

  public ProcessorPair(Terrain terrain, PaperTheme theme, int mask, DefaultConstructorMarker marker) {
    // Bit 2 of mask substitutes the terrain's default theme: mask 2 ignores theme, mask 0 keeps
    // it.
    this(terrain, (mask & 2) != 0 ? terrain.getDefaultTheme() : theme);
  }

  public final Terrain getTerrain() {
    return this.terrain;
  }

  public final PaperTheme getTheme() {
    return this.theme;
  }

  public UseCase<Unit, DrawableItem> createUseCase(boolean air) {
    return this.theme.getRenderer().create(air);
  }

}
