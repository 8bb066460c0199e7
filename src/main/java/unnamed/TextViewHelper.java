/*
 * Reads whether emoji support is enabled from the AppCompatTextView style attributes and applies
 * that flag to the wrapped helper. Input filters and the transformation method are then wrapped by
 * the helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Forwards every call to one EmojiTextViewHelper built for the same TextView.
 */
public class TextViewHelper {
    public final EmojiTextViewHelper helper;
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextViewHelper(textView, false);
    }

    /**
     * Reads emojiCompatEnabled through the view's context with attributeSet and defStyleAttr and
     * no default style resource. A missing attribute counts as enabled.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray array = this.textView.getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled) ? array.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true) : true;
        } finally {
            array.recycle();
        }
        this.setEmojiEnabled(enabled);
    }

    /**
     * setEnabled and setEmojiEnabled set the same flag on the helper, and isEnabled reads it back.
     */
    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public void setEmojiEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public InputFilter[] wrapFilters(InputFilter[] inputFilterArray) {
        return this.helper.getFilters(inputFilterArray);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return this.helper.wrapTransformationMethod(transformationMethod);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }
}
