/*
 * Escapes text through a delegate while copying %XX triplets with hexadecimal digits of either
 * case unchanged, so already-encoded input is not encoded twice.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A {@link StringTransformer} that applies its delegate to everything except already percent-encoded triplets.
 */
public final class PercentEncodedEscaper extends StringTransformer {
  // Matches any percent-encoded triplet.
  public static final Pattern PERCENT_TRIPLET_PATTERN = Pattern.compile("%[0-9A-Fa-f]{2}");

  public final StringTransformer delegate;

  public PercentEncodedEscaper(StringTransformer delegate) {
    // A null delegate is rejected; throw null raises NullPointerException in case fail returns
    // normally.
    if (delegate == null) {
      NullChecks.fail("Escaper cannot be null");
      throw null;
    }
    this.delegate = delegate;
  }

  @Override
  public String transform(String s) {
    // Null and "" come back as given, without calling the delegate.
    if (s == null || s.isEmpty()) {
      return s;
    }

    Matcher matcher = PERCENT_TRIPLET_PATTERN.matcher(s);
    StringBuilder sb = new StringBuilder();
    int start = 0;

    // Example: "a b%20c" becomes delegate("a b") + "%20" + delegate("c"); for "%20%41" the
    // delegate receives empty strings between the triplets.
    while (matcher.find()) {
      sb.append(delegate.transform(s.substring(start, matcher.start())));
      sb.append(s.substring(matcher.start(), matcher.end()));
      start = matcher.end();
    }

    // The tail after the last triplet is transformed only if any text remains.
    if (start < s.length()) {
      sb.append(delegate.transform(s.substring(start)));
    }

    return sb.toString();
  }
}
