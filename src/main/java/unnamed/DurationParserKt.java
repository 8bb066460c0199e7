/*
 * Turns numbers and text into packed long durations, in which the value is shifted left one bit
 * and the low bit is a unit flag. The flag is 0 for the nanosecond counts that toRawMillis packs
 * and 1 for the millisecond counts that rawInfinityOrFinite packs. parseDuration checks the sign
 * and then picks a parser: parseIsoTime for "P..." text, a fixed "Infinity" result, or
 * parseComponents for forms like "1h 30m". Both parsers add up whole milliseconds and leftover
 * nanoseconds separately, then pack each through durationOf and join them with
 * Duration.fromComponents. On bad input they throw through ArgumentErrorThrower when throwOnError
 * is set and return zero otherwise.
 */
package unnamed;

import kotlin.time.DurationUnit;
import kotlin.text.StringsKt;

public final class DurationParserKt {
   /**
    * Units up to SECONDS always fit as nanoseconds for any int, so they skip the range check; for
    * example 5 SECONDS becomes 5,000,000,000 nanoseconds and is packed with flag 0. Larger units
    * go through durationOf.
    */
   public static final long toDuration(int value, DurationUnit unit) {
      return unit.compareTo(DurationUnit.SECONDS) <= 0 ? toRawMillis(TimeUnitConverter.convertUnits(value, unit, DurationUnit.NANOSECONDS)) : durationOf(value, unit);
   }

   public static final long nanosToMillisRaw(long value) {
      return nanosToMillis(value);
   }

   public static final long millisToDurationRaw(long value) {
      // Takes a millisecond count despite the callee's name; the range choice happens in
      // microsToDurationRaw.
      return microsToDurationRaw(value);
   }

   // Adds two clamped values; infinite values win, and infinities of opposite sign give an invalid marker.
   public static final long saturatingAdd(long first, long second) {
      if (first != 4611686018427387903L && first != -4611686018427387903L) {
         if (second != 4611686018427387903L && second != -4611686018427387903L) {
            // Both values are finite here, so the sum is clamped into the same
            // ±4611686018427387903 band that counts as infinite.
            return RangeUtils2.coerceInLong(first + second, -4611686018427387903L, 4611686018427387903L);
         }
         return second;
      }
      // first is infinite and second is finite, so the infinite value wins unchanged.
      if (-4611686018427387903L < second && second < 4611686018427387903L) {
         return first;
      }
      // The sign bit of the XOR is clear only when both signs match, so two same-signed infinities
      // return first, while for example 4611686018427387903 and -4611686018427387903 fall through
      // to the invalid marker.
      if ((second ^ first) >= 0L) {
         return first;
      }
      return 9223372036854759646L;
   }

   /**
    * Reads the short unit name that starts at index: "d", "h" and "s" need one character, while
    * "us", "ms" and "ns" need two. A lone "m" means minutes; anything else returns null.
    */
   public static final DurationUnit parseUnitShort(String value, int index) {
      char current = value.charAt(index);
      char next = '\0';
      // next stays '\0' when index is the last character, so a trailing "m" resolves to MINUTES
      // and a trailing "u" or "n" resolves to null.
      if (index < StringsKt.getLastIndex(value)) {
         next = value.charAt(index + 1);
      }

      DurationUnit unit;
      if (current != 'd') {
         if (current != 'h') {
            if (current != 's') {
               if (current != 'u') {
                  if (current != 'm') {
                     if (current != 'n') {
                        return null;
                     }

                     if (next != 's') {
                        return null;
                     }

                     unit = DurationUnit.NANOSECONDS;
                  } else if (next == 's') {
                     unit = DurationUnit.MILLISECONDS;
                  } else {
                     unit = DurationUnit.MINUTES;
                  }
               } else {
                  if (next != 's') {
                     return null;
                  }

                  unit = DurationUnit.MICROSECONDS;
               }
            } else {
               unit = DurationUnit.SECONDS;
            }
         } else {
            unit = DurationUnit.HOURS;
         }
      } else {
         unit = DurationUnit.DAYS;
      }

      return unit;
   }

   // The raw form keeps the value shifted left by one bit, the lowest bit being the unit flag.
   public static final long rawDurationOf(long value, int unitFlag) {
      return Duration.Companion.fromRawValue((value << 1) + unitFlag);
   }

   public static final long durationOf(long value, DurationUnit unit) {
      DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
      // maxInUnit is the nanosecond limit expressed in the caller's unit, so one comparison shows
      // whether the value can be held as nanoseconds with flag 0.
      long maxInUnit = TimeUnitConverter.convertUnits(4611686018426999999L, nanosUnit, unit);
      long result;
      if (-maxInUnit <= value && value <= maxInUnit) {
         result = toRawMillis(TimeUnitConverter.convertUnits(value, unit, nanosUnit));
      } else {
         DurationUnit millisUnit = DurationUnit.MILLISECONDS;
         // For MILLISECONDS and larger, the magnitude is scaled and the sign is put back
         // afterwards. The value first goes through maxLong with -9223372036854775807, because
         // Math.abs of Long.MIN_VALUE would still be negative.
         if (unit.compareTo(millisUnit) >= 0) {
            result = rawInfinityOrFinite(SafeMath.sign(value) * DurationScaling.scaleBy(Math.abs(RangeUtils2.maxLong(value, -9223372036854775807L)), unit));
         } else {
            // Nanoseconds and microseconds too large for the nanosecond form are converted down to
            // milliseconds and clamped to the infinite bound before flag 1 is set.
            result = rawInfinityOrFinite(RangeUtils2.coerceInLong(TimeUnitConverter.convertLongUnits(value, unit, millisUnit), -4611686018427387903L, 4611686018427387903L));
         }
      }

      return result;
   }

   public static long parseDurationDefaults(String value, boolean strictIso, boolean throwOnError, int mask, Object marker) {
      // When bit value 4 is set in mask, throwOnError is forced to true; strictIso is passed on as
      // given.
      if ((mask & 4) != 0) {
         throwOnError = true;
      }

      return parseDuration(value, strictIso, throwOnError);
   }

   public static final long parseComponents(String value, int index, boolean hasSign, boolean throwOnError) {
      int length = value.length();
      // Without a leading sign, spaces may separate components. With a sign, spaces are allowed
      // only when the rest is wrapped in parentheses, as in "-(1h 30m)".
      boolean allowSpaces = !hasSign;
      long number = 0L;
      if (hasSign && value.charAt(index) == '(' && value.charAt(length - 1) == ')') {
         // Steps past '(' and shrinks length so that ')' is left out. If the two meet, the
         // parentheses hold nothing and the input fails with "No components".
         index++;
         if (index == --length) {
            if (!throwOnError) {
               return Duration.Companion.getZero();
            }
            ArgumentErrorThrower.fail("No components");
            return 0L;
         }
         allowSpaces = true;
      }
      DurationUnit previousUnit = null;
      long millis = 0L;
      long nanos = 0L;
      boolean first = true;
      while (index < length) {
         if (!first && allowSpaces) {
            // Spaces are skipped only before the second and later components, so leading spaces
            // inside the parentheses are not accepted.
            for (; index < value.length() && value.charAt(index) == ' '; index++) {}
         }
         NumberParseMode mode = NumberParseMode.Companion.defaultFormat();
         int digitIndex;
         if (NumberParseMode.allowsSign(mode)) {
            char signChar = value.charAt(index);
            if (signChar == '+' || signChar == '-') {
               digitIndex = index + 1;
            } else {
               digitIndex = index;
            }
         } else {
            digitIndex = index;
         }
         // Leading zeros are skipped before digits are counted, so "007m" reads as 7 minutes.
         for (; digitIndex < value.length() && value.charAt(digitIndex) == '0'; digitIndex++) {}
         while (digitIndex < value.length()) {
            int digit = value.charAt(digitIndex);
            if (48 > digit || digit >= 58) {
               break;
            }
            digit -= 48;
            // Overflow guard: number may grow only while it is at most overflowLimit, and when it
            // equals the limit the next digit must not exceed lastDigitLimit.
            if (number <= NumberParseMode.overflowLimit(mode)) {
               long limit = NumberParseMode.overflowLimit(mode);
               if (number != limit || digit <= NumberParseMode.lastDigitLimit(mode)) {
                  // The two shifts add 8n and 2n, so this computes number*10 + digit; for example
                  // 12 followed by 3 gives 123.
                  number = digit + ((number << 3) + (number << 1));
                  digitIndex++;
                  continue;
               }
            }
            // the number does not fit: skip its remaining digits and fail
            for (; digitIndex < value.length(); digitIndex++) {
               char skipped = value.charAt(digitIndex);
               if ('0' > skipped || skipped >= ':') {
                  break;
               }
            }
            if (!throwOnError) {
               return Duration.Companion.getZero();
            }
            ArgumentErrorThrower.fail("");
            return 0L;
         }
         // Fails when no digit was read, or when the digits run to the end of the input with no
         // unit after them.
         if (digitIndex == index || digitIndex == length) {
            if (!throwOnError) {
               return Duration.Companion.getZero();
            }
            ArgumentErrorThrower.fail("");
            return 0L;
         }
         // The fraction keeps up to 15 digits as two ints: the first 6 as micros and the next 9 as
         // rest, each padded on the right with zeros. fraction is then the decimal part times
         // 10^15; for example ".5" gives micros 500000, rest 0 and fraction 5×10^14.
         boolean hasFraction = value.charAt(digitIndex) == '.';
         int unitIndex;
         long fraction;
         if (hasFraction) {
            int fractionStart = digitIndex + 1;
            AsciiDigitCheckers digitCheckers = AsciiDigitCheckers.INSTANCE;
            // This end is fractionStart + 6 and caps the micros digits at six.
            int microsEnd = Math.min(digitIndex + 7, value.length());
            int microsIndex = fractionStart;
            int micros = 0;
            for (; microsIndex < microsEnd; microsIndex++) {
               int digit = value.charAt(microsIndex);
               if (48 > digit || digit >= 58) {
                  break;
               }
               digit -= 48;
               micros = (micros << 3) + (micros << 1) + digit;
            }
            int missingMicroDigits = 6 - (microsIndex - fractionStart);
            for (int pad = 0; pad < missingMicroDigits; pad++) {
               micros = (micros << 3) + (micros << 1);
            }
            int restEnd = Math.min(microsIndex + 9, value.length());
            unitIndex = microsIndex;
            int rest = 0;
            for (; unitIndex < restEnd; unitIndex++) {
               int digit = value.charAt(unitIndex);
               if (48 > digit || digit >= 58) {
                  break;
               }
               digit -= 48;
               rest = (rest << 3) + (rest << 1) + digit;
            }
            int missingRestDigits = 9 - (unitIndex - microsIndex);
            for (int pad = 0; pad < missingRestDigits; pad++) {
               rest = (rest << 3) + (rest << 1);
            }
            // Digits beyond the fifteenth are skipped here; for small units they are dropped, and
            // for large units they may still be read later through parseFractionalDuration.
            for (; unitIndex < value.length(); unitIndex++) {
               char skipped = value.charAt(unitIndex);
               if ('0' > skipped || skipped >= ':') {
                  break;
               }
            }
            // Fails when the '.' is not followed by any digit, or when nothing follows the digits
            // to name a unit.
            if (unitIndex == fractionStart || unitIndex == length) {
               if (!throwOnError) {
                  return Duration.Companion.getZero();
               }
               ArgumentErrorThrower.fail("");
               return 0L;
            }
            fraction = micros * 1000000000L + rest;
         } else {
            unitIndex = digitIndex;
            digitIndex = -1;
            fraction = 0L;
         }
         DurationUnit unit = parseUnitShort(value, unitIndex);
         if (unit == null) {
            String message = "Unknown duration unit short name: " + value.charAt(unitIndex);
            if (!throwOnError) {
               return Duration.Companion.getZero();
            }
            ArgumentErrorThrower.fail(message);
            return 0L;
         }
         // DurationUnit is ordered from NANOSECONDS up to DAYS, so each new unit must be strictly
         // smaller than the one before. For example "1m 1h" and "1h 2h" both fail.
         if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
            if (!throwOnError) {
               return Duration.Companion.getZero();
            }
            ArgumentErrorThrower.fail("Unexpected order of duration components");
            return 0L;
         }
         switch (unit) {
            // Microseconds are split into whole milliseconds and a nanosecond remainder; for
            // example 1234 us adds 1 to millis and sets nanos to 234000.
            case MICROSECONDS:
               millis += number / 1000L;
               if (millis <= 4611686018426L) {
                  nanos = number % 1000L * 1000L;
               }
               break;
            case NANOSECONDS:
               // Nanoseconds are split the same way; for example 1234567 ns adds 1 to millis and
               // 234567 to nanos.
               millis += number / 1000000L;
               nanos += number % 1000000L;
               break;
            default:
               // Milliseconds and larger units are scaled by DurationScaling.scaleBy and added
               // with saturatingAdd, so an infinite total stays infinite instead of wrapping.
               millis = saturatingAdd(millis, DurationScaling.scaleBy(number, unit));
               break;
         }
         // Moves past the unit name: two characters for "ms", "us" and "ns", one for the rest.
         index = unitDigitsCount(unit) + unitIndex;
         if (hasFraction) {
            // A component with a fraction must be the last one; for example "1.5h 3m" fails.
            if (index < length) {
               if (!throwOnError) {
                  return Duration.Companion.getZero();
               }
               ArgumentErrorThrower.fail("Fractional component must be last");
               return 0L;
            }
            // digitIndex still points at the '.'. For MINUTES or larger, when the span up to the
            // end of the unit exceeds 15 characters, the decimal text is re-read as a double to
            // keep the digits past the fifteenth. Otherwise the 10^15-scaled fraction is converted
            // with scaledNanos; for example "1.5s" gives 5×10^14 × 1e-6 = 500,000,000 ns.
            nanos += unit.compareTo(DurationUnit.MINUTES) >= 0 && index - digitIndex > 15 ? parseFractionalDuration(value, digitIndex, index - unitDigitsCount(unit), unit)
                  : scaledNanos(fraction, unit);
         }
         previousUnit = unit;
         number = 0L;
         first = false;
      }
      // Each accumulator is packed by durationOf in its own unit before the two are joined.
      return Duration.fromComponents(durationOf(millis, DurationUnit.MILLISECONDS), durationOf(nanos, DurationUnit.NANOSECONDS));
   }

   public static final long toRawMillisValue(long value) {
      return toRawMillis(value);
   }

   public static final long parseDuration(String value, boolean strictIso, boolean throwOnError) {
      if (value.length() == 0) {
         if (!throwOnError) {
            return Duration.Companion.getZero();
         }
         ArgumentErrorThrower.fail("The string is empty");
         return 0L;
      }
      boolean hasSign = false;
      char first = value.charAt(0);
      boolean isNegative;
      int index;
      // A leading '+' or '-' is consumed and sets hasSign; only '-' makes the result negative.
      if (first != '+') {
         isNegative = first == '-';
         index = isNegative ? 1 : 0;
      } else {
         isNegative = false;
         index = 1;
      }
      if (index > 0) {
         hasSign = true;
      }
      // Input made only of a sign has nothing left to parse.
      if (value.length() <= index) {
         if (!throwOnError) {
            return Duration.Companion.getZero();
         }
         ArgumentErrorThrower.fail("No components");
         return 0L;
      }
      long result;
      if (value.charAt(index) == 'P') {
         result = parseIsoTime(value, index + 1, throwOnError);
      } else {
         // In strict mode only the ISO "P" form is accepted.
         if (strictIso) {
            if (!throwOnError) {
               return Duration.Companion.getZero();
            }
            ArgumentErrorThrower.fail("");
            return 0L;
         }
         // The compared length is the larger of the remaining length and 8, so only a remainder
         // that is exactly "Infinity", in any letter case, matches.
         if (StringsKt.regionMatches(value, index, "Infinity", 0, Math.max(value.length() - index, 8), true)) {
            result = Duration.Companion.getInfinite();
         } else {
            result = parseComponents(value, index, hasSign, throwOnError);
         }
      }
      // Zero is not negated, so "-0s" gives the same zero as "0s".
      return isNegative && !Duration.equalsRaw(result, Duration.Companion.getZero()) ? Duration.unaryMinus(result) : result;
   }

   public static final long rawInfinityOrFinite(long value) {
      // Same packing as rawDurationOf with the flag fixed at 1, used for millisecond counts.
      return Duration.Companion.fromRawValue((value << 1) + 1L);
   }

   public static final long addDurationsRaw(long first, long second) {
      return saturatingAdd(first, second);
   }

   public static final long normalizeRaw(long value) {
      return normalizeMillisRaw(value);
   }

   public static final long scaledNanos(long value, DurationUnit unit) {
      // value is a fraction scaled by 10^15, and the factor turns it into nanoseconds of the given
      // unit before rounding; for example 2.5×10^14 in HOURS gives 900,000,000,000 ns, a quarter
      // hour.
      return SafeMath.roundDoubleToLong((double)value * unitToSecondsFactor(unit));
   }

   public static final long fallbackFractionMultiplier(DurationUnit unit) {
      // Returns nanoseconds per minute, hour or day; parseFractionalDuration is the only caller,
      // and it only ever asks for these three units.
      switch (unit) {
         case MINUTES:
            return 60000000000L;
         case HOURS:
            return 3600000000000L;
         case DAYS:
            return 86400000000000L;
         default:
            IllegalStateThrower3.fail("Invalid unit: ", unit, " for fallback fraction multiplier");
            return 0L;
      }
   }

   public static final long rawDurationWithSign(long value, int unitFlag) {
      return rawDurationOf(value, unitFlag);
   }

   public static final long parseFractionalDuration(String value, int start, int end, DurationUnit unit) {
      // The substring starts at the '.', so ".25" in HOURS parses as 0.25 and gives 0.25 ×
      // 3,600,000,000,000 = 900,000,000,000 ns.
      return SafeMath.roundDoubleToLong(Double.parseDouble(value.substring(start, end)) * fallbackFractionMultiplier(unit));
   }

   public static final long parseIsoTime(String value, int index, boolean throwOnError) {
      // index is just past 'P', so "P" alone fails.
      if (index == value.length()) {
         if (!throwOnError) {
            return Duration.Companion.getZero();
         }
         ArgumentErrorThrower.fail("");
         return 0L;
      }
      DurationUnit previousUnit = null;
      long millis = 0L;
      long nanos = 0L;
      boolean inTimePart = false;
      while (index < value.length()) {
         char current = value.charAt(index);
         // 'T' starts the time part. A second 'T', or a 'T' at the end of the input, fails.
         if (current == 'T') {
            if (!inTimePart) {
               index++;
               if (index != value.length()) {
                  inTimePart = true;
                  continue;
               }
            }
            if (!throwOnError) {
               return Duration.Companion.getZero();
            }
            ArgumentErrorThrower.fail("");
            return 0L;
         }
         NumberParseMode mode = NumberParseMode.Companion.isoFormat();
         int sign;
         int digitIndex;
         // In this form each component may carry its own sign, which is applied to that
         // component's value only.
         if (NumberParseMode.allowsSign(mode)) {
            char signChar = value.charAt(index);
            if (signChar == '+') {
               digitIndex = index + 1;
               sign = 1;
            } else if (signChar == '-') {
               digitIndex = index + 1;
               sign = -1;
            } else {
               digitIndex = index;
               sign = 1;
            }
         } else {
            digitIndex = index;
            sign = 1;
         }
         for (; digitIndex < value.length() && value.charAt(digitIndex) == '0'; digitIndex++) {}
         long number = 0L;
         while (true) {
            numberParsed: {
               if (digitIndex < value.length()) {
                  int digit = value.charAt(digitIndex);
                  if (48 <= digit && digit < 58) {
                     digit -= 48;
                     if (number <= NumberParseMode.overflowLimit(mode) && (number != NumberParseMode.overflowLimit(mode) || digit <= NumberParseMode.lastDigitLimit(mode))) {
                        number = (number << 3) + (number << 1) + digit;
                        digitIndex++;
                        continue;
                     }
                     // the number does not fit: skip its remaining digits and saturate
                     for (; digitIndex < value.length(); digitIndex++) {
                        char skipped = value.charAt(digitIndex);
                        if ('0' > skipped || skipped >= ':') {
                           break;
                        }
                     }
                     // After an overflowing number, the component is still accepted when digits
                     // were read and a unit character follows. Its value then saturates to
                     // overflowValue instead of failing.
                     if (digitIndex != value.length() && digitIndex != index + (current != '+' && current != '-' ? 0 : 1)) {
                        number = NumberParseMode.overflowValue(mode);
                        break numberParsed;
                     }
                     if (!throwOnError) {
                        return Duration.Companion.getZero();
                     }
                     ArgumentErrorThrower.fail("");
                     return 0L;
                  }
               }
               // Fails when no digit was read after the optional sign, or when the input ends
               // before a unit.
               if (digitIndex == value.length() || digitIndex == index + (current != '+' && current != '-' ? 0 : 1)) {
                  if (!throwOnError) {
                     return Duration.Companion.getZero();
                  }
                  ArgumentErrorThrower.fail("");
                  return 0L;
               }
            }
            // ISO fractions are accepted only on seconds: the digits must be followed by 'S'. The
            // fraction is then read and split into micros and rest in the same way as in
            // parseComponents.
            if (value.charAt(digitIndex) == '.') {
               int fractionStart = digitIndex + 1;
               AsciiDigitCheckers digitCheckers = AsciiDigitCheckers.INSTANCE;
               digitIndex += 7;
               int microsEnd = Math.min(digitIndex, value.length());
               int microsIndex = fractionStart;
               int micros = 0;
               for (; microsIndex < microsEnd; microsIndex++) {
                  int digit = value.charAt(microsIndex);
                  if (48 > digit || digit >= 58) {
                     break;
                  }
                  digit -= 48;
                  micros = (micros << 3) + (micros << 1) + digit;
               }
               int missingMicroDigits = 6 - (microsIndex - fractionStart);
               for (int pad = 0; pad < missingMicroDigits; pad++) {
                  micros = (micros << 1) + (micros << 3);
               }
               int restEnd = Math.min(microsIndex + 9, value.length());
               digitIndex = microsIndex;
               int rest = 0;
               for (; digitIndex < restEnd; digitIndex++) {
                  int digit = value.charAt(digitIndex);
                  if (48 > digit || digit >= 58) {
                     break;
                  }
                  digit -= 48;
                  rest = (rest << 3) + (rest << 1) + digit;
               }
               int missingRestDigits = 9 - (digitIndex - microsIndex);
               for (int pad = 0; pad < missingRestDigits; pad++) {
                  rest = (rest << 1) + (rest << 3);
               }
               for (; digitIndex < value.length(); digitIndex++) {
                  char skipped = value.charAt(digitIndex);
                  if ('0' > skipped || skipped >= ':') {
                     break;
                  }
               }
               if (digitIndex == fractionStart || digitIndex == value.length() || value.charAt(digitIndex) != 'S') {
                  if (!throwOnError) {
                     return Duration.Companion.getZero();
                  }
                  ArgumentErrorThrower.fail("");
                  return 0L;
               }
               // The fractional seconds become nanoseconds with the component's sign; for example
               // "PT1.5S" sets nanos to 500,000,000, and the whole second is added to millis
               // below.
               nanos = sign * scaledNanos(micros * 1000000000L + rest, DurationUnit.SECONDS);
            }
            // Only uppercase D, H, M and S are recognised; for example "P1Y" fails here as an
            // unknown unit.
            DurationUnit unit = parseIsoUnit(value, digitIndex);
            if (unit == null) {
               String message = "Unknown duration unit short name: " + value.charAt(digitIndex);
               if (!throwOnError) {
                  return Duration.Companion.getZero();
               }
               ArgumentErrorThrower.fail(message);
               return 0L;
            }
            if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
               if (!throwOnError) {
                  return Duration.Companion.getZero();
               }
               ArgumentErrorThrower.fail("Unexpected order of duration components");
               return 0L;
            }
            // Days are allowed only before 'T', and every other unit only after it, so "P1M" fails
            // because 'M' maps to MINUTES. The ordering check means D can only come first, which
            // is why millis can simply be assigned.
            if (unit == DurationUnit.DAYS) {
               if (inTimePart) {
                  if (!throwOnError) {
                     return Duration.Companion.getZero();
                  }
                  ArgumentErrorThrower.fail("");
                  return 0L;
               }
               millis = sign * DurationScaling.scaleBy(number, unit);
            } else {
               if (!inTimePart) {
                  if (!throwOnError) {
                     return Duration.Companion.getZero();
                  }
                  ArgumentErrorThrower.fail("");
                  return 0L;
               }
               millis = saturatingAdd(millis, sign * DurationScaling.scaleBy(number, unit));
               // The marker means two saturated components of opposite sign were added, and that
               // input is rejected.
               if (millis == 9223372036854759646L) {
                  if (!throwOnError) {
                     return Duration.Companion.getZero();
                  }
                  ArgumentErrorThrower.fail("");
                  return 0L;
               }
            }
            previousUnit = unit;
            // Moves past the one-letter unit; the break leaves the number loop so the outer loop
            // reads the next component.
            index = digitIndex + 1;
            break;
         }
      }
      return Duration.fromComponents(durationOf(millis, DurationUnit.MILLISECONDS), durationOf(nanos, DurationUnit.NANOSECONDS));
   }

   public static final double unitToSecondsFactor(DurationUnit unit) {
      // Each factor is nanoseconds per unit divided by 10^15, matching the 10^15-scaled fraction
      // in scaledNanos; for example DAYS gives 86,400,000,000,000 / 10^15 = 0.0864.
      switch (unit) {
         case MICROSECONDS:
            return 1e-12;
         case NANOSECONDS:
            return 1e-15;
         case MILLISECONDS:
            return 1e-09;
         case SECONDS:
            return 1e-06;
         case MINUTES:
            return 6e-05;
         case HOURS:
            return 0.0036;
         case DAYS:
            return 0.0864;
         default:
            UnitErrorThrower.fail("Unknown unit: ", unit);
            return 0.0;
      }
   }

   public static final int unitDigitsCount(DurationUnit unit) {
      // The count is the length of the unit's short name as read by parseUnitShort: two for "us",
      // "ns" and "ms".
      int count;
      switch (unit) {
         case MICROSECONDS:
         case NANOSECONDS:
         case MILLISECONDS:
            count = 2;
            break;
         default:
            count = 1;
      }

      return count;
   }

   public static final DurationUnit parseIsoUnit(String value, int index) {
      char current = value.charAt(index);
      DurationUnit unit;
      if (current != 'D') {
         if (current != 'H') {
            if (current != 'M') {
               if (current != 'S') {
                  unit = null;
               } else {
                  unit = DurationUnit.SECONDS;
               }
            } else {
               unit = DurationUnit.MINUTES;
            }
         } else {
            unit = DurationUnit.HOURS;
         }
      } else {
         unit = DurationUnit.DAYS;
      }

      return unit;
   }

   public static final long microsToDurationRaw(long value) {
      long result;
      // The input is read as milliseconds. Values whose nanosecond form fits are stored as
      // nanoseconds with flag 0; for example 1500 becomes 1,500,000,000 ns. Larger values are
      // clamped and kept as milliseconds with flag 1.
      if (-4611686018426L <= value && value < 4611686018427L) {
         result = toRawMillis(millisToNanos(value));
      } else {
         result = rawInfinityOrFinite(RangeUtils2.coerceInLong(value, -4611686018427387903L, 4611686018427387903L));
      }

      return result;
   }

   public static final long millisToNanos(long value) {
      return value * (long)1000000;
   }

   public static final long millisToNanosRaw(long value) {
      return millisToNanos(value);
   }

   public static final long toRawMillis(long value) {
      return Duration.Companion.fromRawValue(value << 1);
   }

   public static final long nanosToMillis(long value) {
      // Java integer division truncates toward zero, so -1,500,000 ns becomes -1 ms.
      return value / (long)1000000;
   }

   public static final long toRawNanos(long value) {
      // Despite the name, this sets flag 1, the flag used for millisecond counts.
      return rawInfinityOrFinite(value);
   }

   public static final long normalizeMillisRaw(long value) {
      long result;
      // The input is read as nanoseconds. It keeps flag 0 inside the ±4611686018426999999 band;
      // outside it, it is divided down to milliseconds and gets flag 1, with no clamping.
      if (-4611686018426999999L <= value && value < 4611686018427000000L) {
         result = toRawMillis(value);
      } else {
         result = rawInfinityOrFinite(nanosToMillis(value));
      }

      return result;
   }
}
