/*
 * Feature flags, each off by default, with a bit mask taken from its position:
 * DUPLICATE_PROPERTIES 1, SCALARS_AS_OBJECTS 2, UNTYPED_SCALARS 4, EXACT_FLOATS 8.
 */
package unnamed;

public enum YamlFeature implements StatusCounter
{
  DUPLICATE_PROPERTIES(false),
  SCALARS_AS_OBJECTS(false),
  UNTYPED_SCALARS(false),
  EXACT_FLOATS(false);
  
  public final boolean _defaultState;
  public final int _mask;
  
  private YamlFeature(boolean paramBoolean)
  {
    _defaultState = paramBoolean;
    // Masks come from ordinal, so reordering the constants changes them.
    _mask = (1 << ordinal());
  }
  
  @Override
  public int getCount()
  {
    return _mask;
  }
  
  @Override
  public boolean isReady()
  {
    return _defaultState;
  }
}
