package unnamed;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * An Enum with an associated numeric value.
 * <p/>
 * This interface also comes with a set of utility methods for working with EnumWithValue instances.
 * @param <E> The enum type
 */
public interface EnumWithValue<E extends Enum<E>> {

    /** Returns the numeric value. */
    long getValue();

    class EnumWithValueUtils {

        /**
         * Returns an EnumSet containing all enum values with values set in the given bitmask.
         *
         * @param bitmask Bitmask representing a list of enum values.
         * @param enumClass Class representing the enum class. This class should implement
         *        {@link EnumWithValue}.
         */
        public static <E extends Enum<E>> EnumSet<E> toEnumSet(long bitmask, Class<E> enumClass) {
            // Rejects non-EnumWithValue classes before the unchecked casts below. If
            // ArgumentChecks.fail returns, this method returns null.
            if (!EnumWithValue.class.isAssignableFrom(enumClass)) {
                ArgumentChecks.fail("Can only be used with EnumWithValue enums.");
                return null;
            }
            // Returns an empty set, not null, when no bits match.
            EnumSet<E> set = EnumSet.noneOf(enumClass);
            // A constant is included when any of its bits is set, so a partial overlap counts.
            // Bitmask 0b0110 includes constants valued 0b0010, 0b0100 and 0b0011.
            for (var constant : enumClass.getEnumConstants()) {
                var enumObj = (EnumWithValue<?>) constant;
                if (EnumWithValueUtils.hasFlag(bitmask, enumObj)) {
                    set.add(constant);
                }
            }
            return set;
        }

        /**
         * Converts a list of EnumWithValue into a bitmask.
         */
        public static <E extends Enum<E>> long toBitmask(Collection<E> enums) {
            // ORs the values together, so an empty collection gives 0. A single element that is
            // not an EnumWithValue makes the whole result 0.
            long bitmask = 0;
            for (var e : enums) {
                if (e instanceof EnumWithValue) {
                    var ewv = (EnumWithValue<?>) e;
                    bitmask |= ewv.getValue();
                } else {
                    ArgumentChecks.fail("Can only be used with EnumWithValue enums.");
                    return 0;
                }
            }
            return bitmask;
        }

        /**
         * Returns the first given argument that is not null.
         */
        public static <E extends Enum<E>> E firstNonNull(E first, E second) {
            return first != null ? first : second;
        }

        /**
         * Converts a numeric value to the matching enum constant.
         * @param value The value to look up.
         * @param enumClass The enum class to convert to.
         * @param defaultTo Default value to return if no constant has the value.
         * @return Enum value corresponding to the value...or defaultTo.
         */
        public static <E extends EnumWithValue<?>> E fromValue(long value, Class<E> enumClass, E defaultTo) {
            // If several constants share a value, the first in declaration order wins.
            for (E e : enumClass.getEnumConstants()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return defaultTo;
        }

        /**
         * Returns either the given set if it's not null, or an empty set.
         */
        @SuppressWarnings("unchecked")
        public static <E extends Enum<E>> Set<E> orEmptySet(Set<E> set, Class<E> clazz) {
            // A non-null set is handed back as the same instance, not a copy.
            return (set == null) ? EnumSet.noneOf(clazz) : set;
        }

        /**
         * A constant whose value is 0 never matches.
         */
        public static <E extends EnumWithValue<?>> boolean hasFlag(long bits,
                                                                   E enumObj) {
            return (bits & enumObj.getValue()) > 0;
        }
    }
}
