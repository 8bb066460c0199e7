/*
 * Holds the texts and options for a biometric prompt and turns them into an androidx PromptInfo.
 * Title and negative button text are always set, and the other options only when non-null, so
 * unset ones keep the builder's defaults. The authenticators mask is given per call, not stored.
 * Equality, hashing and toString cover all six fields.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BiometricParams {
  public CharSequence title;
  public CharSequence negativeButtonText;
  public String subtitle;
  public String description;
  public Boolean confirmationRequired;
  /**
   * Not read by toPromptInfo; it only affects getAddon, equality, hashing and toString.
   */
  public Object addon;

  public final Object getAddon() {
    return this.addon;
  }

  /**
   * A null authenticators argument leaves the builder's allowed authenticators unchanged.
   */
  public final BiometricPrompt.PromptInfo toPromptInfo(Integer authenticators) {
    BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder().setTitle(this.title).setNegativeButtonText(this.negativeButtonText);
    if (this.subtitle != null) {
      builder.setSubtitle(this.subtitle);
    }

    if (this.description != null) {
      builder.setDescription(this.description);
    }

    if (this.confirmationRequired != null) {
      builder.setConfirmationRequired(this.confirmationRequired.booleanValue());
    }

    if (authenticators != null) {
      builder.setAllowedAuthenticators(authenticators.intValue());
    }

    return builder.build();
  }

  public BiometricParams(CharSequence title, CharSequence negativeButtonText, String subtitle, String description, Boolean confirmationRequired, Object addon) {
    super();
    this.title = title;
    this.negativeButtonText = negativeButtonText;
    this.subtitle = subtitle;
    this.description = description;
    this.confirmationRequired = confirmationRequired;
    this.addon = addon;
  }

  // bits of mask mark the optional arguments that take their default (null)
  public BiometricParams(CharSequence title, CharSequence negativeButtonText, String subtitle, String description, Boolean confirmationRequired, Object addon, int mask, DefaultConstructorMarker marker) {
    // Bit 4 clears subtitle, 8 description, 0x10 confirmationRequired and 0x20 addon, while title
    // and negative text are always passed through; for example mask 0x0C keeps only title,
    // negative text, confirmationRequired and addon.
    this(title, negativeButtonText,
        (mask & 4) != 0 ? null : subtitle,
        (mask & 8) != 0 ? null : description,
        (mask & 0x10) != 0 ? null : confirmationRequired,
        (mask & 0x20) != 0 ? null : addon);
  }

  @Override
  public String toString() {
    return "BiometricParams(title=" + this.title + ", negativeBtn=" + this.negativeButtonText + ", subtitle=" + this.subtitle + ", description=" + this.description + ", confirmationRequired=" + this.confirmationRequired + ", addon=" + this.addon + ")";
  }

  @Override
  public int hashCode() {
    // Title and negative text are dereferenced directly and throw NullPointerException if null;
    // each other field adds 0 when null before the next multiply by 31.
    int result = this.title.hashCode();
    result = result * 31 + this.negativeButtonText.hashCode();
    result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
    result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
    result = result * 31 + (this.confirmationRequired == null ? 0 : this.confirmationRequired.hashCode());
    result = result * 31 + (this.addon == null ? 0 : this.addon.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BiometricParams)) {
      return false;
    } else {
      BiometricParams that = (BiometricParams)other;
      // Fields are compared in declaration order, and the first mismatch returns false.
      if (!KotlinStubsKt.objectsEqual(this.title,that.title)) {
        return false;
      } else if (!KotlinStubsKt.objectsEqual(this.negativeButtonText,that.negativeButtonText)) {
        return false;
      } else if (!KotlinStubsKt.objectsEqual(this.subtitle,that.subtitle)) {
        return false;
      } else if (!KotlinStubsKt.objectsEqual(this.description,that.description)) {
        return false;
      } else if (!KotlinStubsKt.objectsEqual(this.confirmationRequired,that.confirmationRequired)) {
        return false;
      } else {
          return KotlinStubsKt.objectsEqual(this.addon, that.addon);
      }
    }
  }
}
