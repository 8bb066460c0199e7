/*
 * Decides how a TextView gets emoji support: through an EmojiTransformationMethod that wraps its
 * transformation method, and through an EmojiInputFilter added to its filters. The outer class
 * forwards every call to one helper that is chosen once, in the constructor. The enabled helper
 * holds the flag and edits the TextView. The disabled helper checks on each call whether
 * EmojiCompat is configured. If it is not, the disabled helper leaves the method and filters as
 * they are and only records the flag.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final HelperBase helper;

    /**
     * When forceEnabled is false, DisabledHelper is chosen, which still builds an EnabledHelper
     * inside. It only lets that helper act once EmojiCompat is configured.
     */
    public EmojiTextViewHelper(TextView textView, boolean forceEnabled) {
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");
        if (!forceEnabled) {
            this.helper = new DisabledHelper(textView);
            return;
        }
        this.helper = new EnabledHelper(textView);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return this.helper.wrapTransformationMethod(method);
    }

    public InputFilter[] applyFilters(InputFilter[] filters) {
        return this.helper.applyFilters(filters);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public void refresh(boolean update) {
        this.helper.refresh(update);
    }

    /**
     * Both subclasses override every method here, so these bodies are never used through the outer
     * class.
     */
    public static class HelperBase {
        public void setEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            throw null;
        }

        public InputFilter[] applyFilters(InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void refresh(boolean update) {
            throw null;
        }
    }

    /**
     * Each call asks isDisabled again, so the same instance starts applying emoji handling once
     * EmojiCompat gets configured.
     */
    public static class DisabledHelper extends HelperBase {
        public final EnabledHelper enabledHelper;

        public DisabledHelper(TextView textView) {
            this.enabledHelper = new EnabledHelper(textView);
        }

        public final boolean isDisabled() {
            return !androidx.emoji2.text.EmojiCompat.isConfigured();
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (this.isDisabled()) {
                // While EmojiCompat is not configured, only the flag is stored. The TextView keeps
                // its current method and filters until a later setEnabled or refresh.
                this.enabledHelper.setEnabledUnsafe(enabled);
            } else {
                this.enabledHelper.setEnabled(enabled);
            }

        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            if (this.isDisabled()) {
                return method;
            } else {
                return this.enabledHelper.wrapTransformationMethod(method);
            }
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            if (this.isDisabled()) {
                return filters;
            } else {
                return this.enabledHelper.applyFilters(filters);
            }
        }

        @Override
        public boolean isEnabled() {
            // Reports the stored flag whether or not EmojiCompat is configured.
            return this.enabledHelper.isEnabled();
        }

        @Override
        public void refresh(boolean update) {
            // Before configuration a refresh does nothing, so a flag stored by setEnabledUnsafe
            // only reaches the TextView after configuration.
            if (!this.isDisabled()) {
                this.enabledHelper.refresh(update);
            }

        }
    }

    /**
     * Owns a single EmojiInputFilter instance. That instance is the one added to filters and
     * checked for by identity. Emoji handling starts enabled.
     */
    public static class EnabledHelper extends HelperBase {
        public final TextView textView;
        public final EmojiInputFilter filter;
        public boolean enabled;

        public EnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.filter = new EmojiInputFilter(textView);
        }

        /**
         * Presence is tested by identity with this helper's own filter. For [A, B] the result is a
         * new array [A, B, filter]. If the filter is already there, the same array comes back, so
         * repeated calls never stack it.
         */
        public final InputFilter[] addEmojiFilter(InputFilter[] filters) {
            int i = 0;
            int length;
            for (length = filters.length; i < length; ++i) {
                if (filters[i] == this.filter) {
                    return filters;
                }
            }

            InputFilter[] result = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, result, 0, length);
            result[length] = this.filter;
            return result;
        }

        /**
         * Removes every EmojiInputFilter, not only this helper's instance, and keeps the order of
         * the rest. For [A, E1, B, E2], positions 1 and 3 are dropped, giving [A, B]. With none
         * present, the input array itself is returned.
         */
        public final InputFilter[] removeEmojiFilters(InputFilter[] filters) {
            int target = 0;
            SparseArray<InputFilter> emojiFilters;
            if ((emojiFilters = this.getEmojiFilters(filters)).size() == 0) {
                return filters;
            } else {
                int length = filters.length;
                InputFilter[] result = new InputFilter[filters.length - emojiFilters.size()];
                int i = 0;

                for(int end = length; i < end; ++i) {
                    if (emojiFilters.indexOfKey(i) < 0) {
                        result[target] = filters[i];
                        ++target;
                    }
                }

                return result;
            }
        }

        /**
         * Keys are array positions, so removeEmojiFilters can skip those indices while copying.
         */
        public final SparseArray<InputFilter> getEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> result = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    result.put(i, inputFilter);
                }
            }
            return result;
        }

        /**
         * A method that is already wrapped comes back unchanged, which avoids double wrapping.
         * Password transformations are never wrapped. A null method is not an instance of either
         * type, so it gets wrapped.
         */
        public final TransformationMethod wrapIfNeeded(TransformationMethod method) {
            if (method instanceof EmojiTransformationMethod) {
                return method;
            } else {
                return method instanceof PasswordTransformationMethod ? method : new EmojiTransformationMethod(method);
            }
        }

        public final TransformationMethod unwrapTransformationMethod(TransformationMethod method) {
            return method instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod)method).getDelegate() : method;
        }

        /**
         * Reads, changes and writes back the TextView's filter array. applyFilters returns either
         * the same array or a new one, and never edits the old one in place.
         */
        public final void updateFilters() {
            InputFilter[] current = this.textView.getFilters();
            InputFilter[] updated = this.applyFilters(current);
            this.textView.setFilters(updated);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The flag must be set first, because both update steps read it to choose between
            // wrapping and unwrapping.
            this.enabled = enabled;
            this.updateTransformationMethod();
            this.updateFilters();
        }

        /**
         * Changes only the flag and does not touch the TextView.
         */
        public void setEnabledUnsafe(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            return this.enabled ? this.wrapIfNeeded(method) : this.unwrapTransformationMethod(method);
        }

        public void updateTransformationMethod() {
            TransformationMethod method = this.wrapTransformationMethod(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(method);
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            return !this.enabled ? this.removeEmojiFilters(filters) : this.addEmojiFilter(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public void refresh(boolean update) {
            // Only the transformation method is reapplied; filters are left alone. With update
            // false, nothing happens.
            if (update) {
                this.updateTransformationMethod();
                return;
            }
        }
    }
}
