/*
 * Abstract subclass of PopupPresenter that declares nothing beyond what it inherits.
 */
package unnamed;

public abstract class BaseResult extends PopupPresenter {
}
