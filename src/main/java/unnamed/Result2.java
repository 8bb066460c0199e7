/*
 * Abstract base with three nested final classes, each pairing a SpeechContent with one more field.
 * equals, hashCode and toString in every subclass cover both fields. Consumers tell the variants
 * apart with instanceof.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of a task for one SpeechContent: Processing carries progress, Success the output file,
 * Failure the error.
 */
public abstract class Result2 {
    /**
     * Holds no state; it only lets subclasses extend the base.
     */
    public Result2() {
    }

    public static final class Processing extends Result2 {

        public final SpeechContent content;

        public final float percent;

        /**
         * Float.compare is used instead of ==, so two NaN percents count as equal while 0.0f and
         * -0.0f do not, consistent with Float.hashCode below.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Processing)) {
                return false;
            }
            Processing processing = (Processing) other;
            if (!Intrinsics.areEqual(this.content, processing.content)) {
                return false;
            }
            return Float.compare(this.percent, processing.percent) == 0;
        }

        public final float getPercent() {
            return this.percent;
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException when content is null. With percent 0.5f, whose bits are
            // 0x3F000000, the result is content.hashCode() * 31 + 1056964608, wrapping silently on
            // int overflow.
            return this.content.hashCode() * 31 + Float.hashCode(this.percent);
        }

        @Override
        public String toString() {
            return "Processing(content=" + this.content + ", percent=" + this.percent + ")";
        }

        public Processing(SpeechContent content, float percent) {
            this.content = content;
            this.percent = percent;
        }
    }

    public static final class Success extends Result2 {

        public final SpeechContent content;

        public final File target;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.content, success.content)) {
                return false;
            }
            // Intrinsics.areEqual is null-safe and otherwise calls equals, so two targets match
            // when File.equals finds equal abstract pathnames.
            return Intrinsics.areEqual(this.target, success.target);
        }

        public final SpeechContent getContent() {
            return this.content;
        }

        @Override
        public int hashCode() {
            // content and target must both be non-null here, although equals accepts nulls.
            return this.content.hashCode() * 31 + this.target.hashCode();
        }

        public final File getTarget() {
            return this.target;
        }

        @Override
        public String toString() {
            return "Success(content=" + this.content + ", target=" + this.target + ")";
        }

        public Success(SpeechContent content, File target) {
            this.content = content;
            this.target = target;
        }
    }

    public static final class Failure extends Result2 {

        public final SpeechContent content;

        public final Throwable error;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) other;
            if (!Intrinsics.areEqual(this.content, failure.content)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, failure.error);
        }

        @Override
        public int hashCode() {
            // Only error is null-checked: a null error adds 0, so Failure(content, null) still
            // hashes while a null content throws.
            int result = this.content.hashCode() * 31;
            Throwable error = this.error;
            return result + (error == null ? 0 : error.hashCode());
        }

        @Override
        public String toString() {
            // The error is printed under the label "e", not "error".
            return "Failure(content=" + this.content + ", e=" + this.error + ")";
        }

        public Failure(SpeechContent content, Throwable error) {
            this.content = content;
            this.error = error;
        }
    }
}
