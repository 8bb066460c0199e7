/*
 * Describes a call whose declaration is "ADVIEWER" and name is "ON_MUTE_CHANGE", with one Boolean
 * parameter holding the constructor's value; getParameters returns the stored array itself.
 */
package unnamed;

public final class MuteChangeEvent implements MethodInfo {
  public final String source;

  public final String eventName;

  public final Object[] parameters;

  public MuteChangeEvent(boolean value) {
     source = "ADVIEWER";
     eventName = "ON_MUTE_CHANGE";
     parameters = new Object[]{Boolean.valueOf(value)};
  }

  @Override
  public String getDeclaration() {
    return source;
  }

  @Override
  public String getName() {
    return eventName;
  }

  @Override
  public Object[] getParameters() {
    return parameters;
  }
}
