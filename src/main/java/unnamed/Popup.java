/*
 * Contract for something that can be shown and hidden and that reports whether it is showing.
 */
package unnamed;

public interface Popup {

	public boolean isShowing();

	public void show();

	public void hide();

}
