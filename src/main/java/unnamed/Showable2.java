/*
 * Contract for something that can be shown and hidden, and asked whether it is showing.
 */
package unnamed;

public interface Showable2 {
  public abstract void show();

  public abstract boolean isShowing();

  public abstract void hide();
}
