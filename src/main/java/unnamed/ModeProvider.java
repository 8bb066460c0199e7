/*
 * Contract for any object that reports its current EditorMode.
 */
package unnamed;

public interface ModeProvider {

    EditorMode getMode();

}
