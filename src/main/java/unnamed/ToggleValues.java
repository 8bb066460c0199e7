/*
 * Tracks a pair of int values that swap roles when the object is reversed. Defaults come through
 * setDefaults, optional overrides through setOverride, and the getters read the working copies
 * alternateValueTemp and normalValueTemp. Integer.MIN_VALUE means unset throughout, and an unset
 * override falls back to its default.
 */
package unnamed;

public class ToggleValues {
    /**
     * alternateValue and currentValue hold the overrides; MIN_VALUE means no override is set.
     */
    public int alternateValue;
    public int alternateValueTemp;
    public int currentValue;
    public boolean hasSharedPreferences;
    public boolean inverted;
    public int normalDefaultValue;
    public int normalValueTemp;
    public int spidermanDefaultValue;

    public ToggleValues() {
        this.normalDefaultValue = 0;
        this.spidermanDefaultValue = 0;
        this.alternateValue = Integer.MIN_VALUE;
        this.currentValue = Integer.MIN_VALUE;
    }

    public int getValue() {
        // When inverted, getValue returns the reverse copy, and getAlternateValue returns the
        // other copy.
        return this.inverted ? this.normalValueTemp : this.alternateValueTemp;
    }

    public void setReversed(boolean inverse) {
        if (inverse != this.inverted) {
            // Example: with currentValue 5, alternateValue unset and defaults 1 and 2, reversing
            // to true sets alternateValueTemp to 5 and normalValueTemp to 2, so getValue then
            // returns 2.
            this.inverted = inverse;
            if (this.hasSharedPreferences) {
                int forward;
                int reverse;
                if (inverse) {
                    forward = this.currentValue;
                    if (forward == Integer.MIN_VALUE) {
                        forward = this.normalDefaultValue;
                    }
                    this.alternateValueTemp = forward;
                    reverse = this.alternateValue;
                    if (reverse == Integer.MIN_VALUE) {
                        reverse = this.spidermanDefaultValue;
                    }
                    this.normalValueTemp = reverse;
                    return;
                }
                forward = this.alternateValue;
                if (forward == Integer.MIN_VALUE) {
                    forward = this.normalDefaultValue;
                }
                this.alternateValueTemp = forward;
                reverse = this.currentValue;
                if (reverse == Integer.MIN_VALUE) {
                    reverse = this.spidermanDefaultValue;
                }
                this.normalValueTemp = reverse;
                return;
            }
            // Without overrides, both copies reset to the defaults in either direction.
            this.alternateValueTemp = this.normalDefaultValue;
            this.normalValueTemp = this.spidermanDefaultValue;
        }
    }

    public int getAlternateValue() {
        return this.inverted ? this.alternateValueTemp : this.normalValueTemp;
    }

    public void setDefaults(int normalDefault, int spidermanDefault) {
        // Leaves override mode, so the next setReversed uses only defaults. A MIN_VALUE argument
        // keeps the previous default and its copy.
        this.hasSharedPreferences = false;
        if (normalDefault != Integer.MIN_VALUE) {
            this.normalDefaultValue = normalDefault;
            this.alternateValueTemp = normalDefault;
        }
        if (spidermanDefault != Integer.MIN_VALUE) {
            this.spidermanDefaultValue = spidermanDefault;
            this.normalValueTemp = spidermanDefault;
        }
    }

    public void setOverride(int value, int spidermanValue) {
        this.alternateValue = value;
        this.currentValue = spidermanValue;
        this.hasSharedPreferences = true;
        // Which copy each value updates depends on orientation, mirroring setReversed. A MIN_VALUE
        // argument is stored as unset but leaves its copy unchanged.
        if (this.inverted) {
            if (spidermanValue != Integer.MIN_VALUE) {
                this.alternateValueTemp = spidermanValue;
            }
            if (value != Integer.MIN_VALUE) {
                this.normalValueTemp = value;
                return;
            }
            return;
        }
        if (value != Integer.MIN_VALUE) {
            this.alternateValueTemp = value;
        }
        if (spidermanValue != Integer.MIN_VALUE) {
            this.normalValueTemp = spidermanValue;
        }
    }

    public int getForwardValue() {
        return this.alternateValueTemp;
    }

    public int getReverseValue() {
        return this.normalValueTemp;
    }
}
