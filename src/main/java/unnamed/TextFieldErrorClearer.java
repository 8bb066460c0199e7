/*
 * Implements clearError by calling the inherited textField's n method with null.
 */
package unnamed;

public class TextFieldErrorClearer extends TextFieldBase {

    public TextFieldErrorClearer(com.google.android.material.textfield.for_ textField) {
        super(textField);
    }

    @Override
    public void clearError() {
        textField.n(null);
    }

}
