/*
 * An immutable value holding a speech wrapper, its content and an int stamp, exposed through three
 * interface getters. equals, hashCode and toString all cover these three fields, so two bundles
 * with the same wrapper and content but different stamps are unequal and usually hash differently.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SpeechBundle implements Provider6, ContentHolder, Counter4 {
    public final TextToSpeechWrapper speech;

    public final SpeechContent content;

    public final int stamp;

    @NonNull
    @Override
    public TextToSpeechWrapper get() {
        return this.speech;
    }

    @NonNull
    @Override
    public SpeechContent getContent() {
        return this.content;
    }

    @Override
    public int getCount() {
        return this.stamp;
    }

    public SpeechBundle(@NonNull TextToSpeechWrapper speech, @NonNull SpeechContent content, int stamp) {
        super();

        this.speech = speech;
        this.content = content;
        this.stamp = stamp;
    }

    @NonNull
    @Override
    public String toString() {
        return "SpeechBundle(speech=" + this.speech + ", content=" + this.content + ", stamp=" + this.stamp + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix, (speech * 31 + content) * 31 + stamp; with hashes 2
        // and 3 and stamp 4, the result is (2 * 31 + 3) * 31 + 4 = 2019.
        int result = this.speech.hashCode();
        result = result * 31 + this.content.hashCode();
        return result * 31 + Integer.hashCode(this.stamp);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance short-circuits to true; otherwise only a SpeechBundle with equal
        // speech, content and stamp matches.
        if (this != other) {
            if (other instanceof SpeechBundle) {
                SpeechBundle bundle = (SpeechBundle) other;
                if (Objects2.equals(this.speech, bundle.speech) && Objects2.equals(this.content, bundle.content) && this.stamp == bundle.stamp) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
