/*
 * A final screen type that adds nothing of its own to BaseScreen.
 */
package unnamed;

public final class BlankScreen extends BaseScreen {
}
