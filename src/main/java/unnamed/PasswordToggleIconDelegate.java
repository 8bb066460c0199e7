/*
 * Drives a text field's end icon that switches its text between masked and plain. attachEditText
 * stores the field, and each method that works on the text needs that field. A click swaps the
 * transformation between a PasswordTransformationMethod and none, puts the cursor back and
 * refreshes the icon. setUp masks a field whose input type is a password variation, and tearDown
 * always masks again. The icon counts as checked while the text is shown plain.
 */
package unnamed;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleIconDelegate extends TextFieldBase {

    public int iconRes;
    public EditText editText;
    public final View.OnClickListener onIconClick;

    public PasswordToggleIconDelegate(com.google.android.material.textfield.for_ textInputLayout, int passwordToggleDrawable) {
        super(textInputLayout);

        // The default icon stays unless the constructor gets a non-zero drawable id.
        iconRes = DrawableIds.defaultPasswordToggle;

        onIconClick = view -> {
            // Clicks do nothing until a field has been attached.
            if (editText == null) {
                return;
            }

            // Changing the transformation method can move the cursor, so the selection end is
            // saved first and restored afterwards. getSelectionEnd returns -1 when there is no
            // selection, and that case is skipped.
            int selection = editText.getSelectionEnd();

            if (isPasswordVisible()) {
                editText.setTransformationMethod(null);
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (selection >= 0) {
                editText.setSelection(selection);
            }

            updateIcon();
        };

        if (passwordToggleDrawable != 0) {
            iconRes = passwordToggleDrawable;
        }
    }

    public static boolean isPasswordInputType(EditText editText) {
        // A null field gives false. The whole input type must equal one of the four variation
        // values exactly for a match.
        return editText != null
                && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }

    @Override
    public int getIconResId() {
        return iconRes;
    }

    /**
     * True only when a field is attached and its text is masked by a PasswordTransformationMethod.
     */
    public final boolean isPasswordVisible() {
        return editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    @Override
    public View.OnClickListener getIconClickListener() {
        return onIconClick;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Refreshes the icon before each edit, so its state keeps up with the field.
        updateIcon();
    }

    @Override
    public void setUp() {
        // A null or non-password field fails this check, and then nothing changes.
        if (isPasswordInputType(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public boolean isChecked() {
        return !isPasswordVisible();
    }

    @Override
    public void tearDown() {
        if (editText != null) {
            // Masks the field no matter what its input type is.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void attachEditText(final EditText editText) {
        this.editText = editText;

        updateIcon();
    }

    @Override
    public int getContentDescriptionResId() {
        return StringIds.passwordToggleDescription;
    }
}
