/*
 * Adds clickable URLSpans for web URLs, email addresses, phone numbers and map addresses to a
 * Spannable. From API 28 on, addLinks hands everything to Linkify. Below that it clears old
 * URLSpans, lets Linkify add phone links, and gathers URL, email and address matches into LinkSpan
 * records. It prunes overlaps with removeOverlaps, which also folds the phone spans already in the
 * text into the list. Only then does it turn the surviving new records into spans.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextLinkifier {
  public static final String[] EMPTY_STRING_ARRAY = new String[0];

  // Orders by start ascending; for equal starts the longer link comes first.
  public static final Comparator<LinkSpan> SPAN_ORDER =
      (LinkSpan a, LinkSpan b) -> {
        if (a.start < b.start) return -1;
        if (a.start > b.start) return 1;
        return Integer.compare(b.end, a.end);
      };

  /**
   * Below API 28 the search falls back to FallbackAddressFinder; gatherAddressLinks calls this on
   * each remaining suffix of the text.
   */
  public static String findAddress(String address) {
    return Build.VERSION.SDK_INT >= 28
        ? WebView.findAddress(address)
        : FallbackAddressFinder.find(address);
  }

  public static boolean canFindAddress() {
    return Build.VERSION.SDK_INT >= 28;
  }

  /**
   * Returns true when any link, new or already in the text, survives pruning. Below API 28 a zero
   * mask returns false without touching existing spans.
   */
  public static boolean addLinks(Spannable text, int mask) {
    // From API 28 on the platform implementation is used as is.
    if (canFindAddress()) {
      return Linkify.addLinks(text, mask);
    } else if (mask == 0) {
      return false;
    } else {
      // Existing URLSpans are removed first, so running this twice does not stack spans and stale
      // links disappear.
      URLSpan[] old = text.getSpans(0, text.length(), URLSpan.class);

      for (int i = old.length - 1; i >= 0; --i) {
        text.removeSpan(old[i]);
      }

      // The platform links phone numbers straight into the text; removeOverlaps later reads them
      // back as LinkSpans with span set.
      if ((mask & Linkify.PHONE_NUMBERS) != 0) {
        Linkify.addLinks(text, Linkify.PHONE_NUMBERS);
      }

      ArrayList<LinkSpan> links = new ArrayList<>();
      Pattern pattern;
      String[] schemas;
      if ((mask & Linkify.WEB_URLS) != 0) {
        pattern = LinkPatterns.WEB_URL;
        schemas = new String[] {"http://", "https://", "rtsp://"};
        // Linkify.sUrlMatchFilter rejects a match right after an @, so the host part of an email
        // address is not linked as a web URL.
        gatherPatternLinks(links, text, pattern, schemas, Linkify.sUrlMatchFilter, null);
      }

      if ((mask & Linkify.EMAIL_ADDRESSES) != 0) {
        pattern = LinkPatterns.EMAIL_ADDRESS;
        schemas = new String[] {"mailto:"};
        gatherPatternLinks(links, text, pattern, schemas, null, null);
      }

      if ((mask & Linkify.MAP_ADDRESSES) != 0) {
        gatherAddressLinks(links, text);
      }

      removeOverlaps(links, text);
      if (links.size() == 0) {
        return false;
      } else {
        for (LinkSpan link : links) {
          // Only records without a span are new; phone links and other existing spans are already
          // in the text.
          if (link.span == null) {
            applyUrlSpan(link.url, link.start, link.end, text);
          }
        }
        return true;
      }
    }
  }

  // Of two overlapping links the shorter one is dropped; equally long ones are both kept.
  public static void removeOverlaps(ArrayList<LinkSpan> links, Spannable s) {
    // Spans already in the text join the list, so new links are weighed against them too.
    int len = s.length();
    URLSpan[] spans = s.getSpans(0, len, URLSpan.class);

    LinkSpan span;
    for (URLSpan value : spans) {
      span = new LinkSpan();
      span.span = value;
      span.start = s.getSpanStart(span.span);
      span.end = s.getSpanEnd(span.span);
      links.add(span);
    }

    Collections.sort(links, SPAN_ORDER);
    int link_size = links.size();

    int i = 0;

    // After a removal i stays put, so the survivor meets its next neighbour. For example, with
    // [0,10), [2,5) and [4,12): [2,5) lies inside and goes. Then [0,10) and [4,12) partly overlap
    // with lengths 10 and 8, so [4,12) goes.
    while (i < link_size - 1) {
      LinkSpan a = links.get(i);
      LinkSpan b = links.get(i + 1);
      int remove = -1;
      // The sort guarantees a.start <= b.start, so overlap only needs a.end > b.start; touching
      // ranges such as [0,5) and [5,9) are both kept.
      if (a.start <= b.start && a.end > b.start) {
        if (b.end > a.end) {
          if (a.end - a.start > b.end - b.start) {
            remove = i + 1;
          } else if (a.end - a.start < b.end - b.start) {
            remove = i;
          }
        } else {
          remove = i + 1;
        }

        // A dropped link that already exists as a span is also taken out of the text.
        if (remove != -1) {
          URLSpan span1 = links.get(remove).span;
          if (span1 != null) {
            s.removeSpan(span1);
          }

          links.remove(remove);
          --link_size;
        } else {
          ++i;
        }
      } else {
        ++i;
      }
    }
  }

  public static void gatherPatternLinks(
      ArrayList<LinkSpan> links,
      Spannable s,
      Pattern pattern,
      String[] schemes,
      Linkify.MatchFilter matchFilter,
      Linkify.TransformFilter transformFilter) {

    Matcher m = pattern.matcher(s);
    while (m.find()) {
      int start = m.start();
      int end = m.end();
      String url = m.group(0);

      // A match the filter rejects is skipped; an accepted one gets its scheme normalized by
      // applyPrefix.
      if (matchFilter != null && !matchFilter.acceptMatch(s, start, end)) {
        url = null;
      }

      if (url == null) {
        continue;
      }

      LinkSpan span = new LinkSpan();
      url = applyPrefix(url, schemes, m, transformFilter);
      span.url = url;
      span.start = start;
      span.end = end;
      links.add(span);
    }
  }

  /**
   * Finds addresses one after another, each time searching only the text after the previous
   * address.
   */
  public static void gatherAddressLinks(ArrayList<LinkSpan> links, Spannable s) {
    int base = 0;
    String string = s.toString();

    try {
      while (true) {
        String address = findAddress(string);
        if (address == null) {
          return;
        }

        int start = string.indexOf(address);
        if (start < 0) {
          return;
        }

        LinkSpan link = new LinkSpan();
        int end = start + address.length();
        // base is the offset of the remaining string in the full text. For example, an address of
        // length 10 at 3 gives [3,13) and base becomes 13; one of length 5 at 2 in the rest then
        // gives [15,20).
        link.start = base + start;
        base += end;
        link.end = base;
        string = string.substring(end);

        String url;
        try {
          // An address that cannot be encoded is skipped, yet the search still resumes after it,
          // because string was already cut.
          url = URLEncoder.encode(address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          continue;
        }

        // A geo URI with 0,0 coordinates and a query lets a map app search for the address text.
        url = "geo:0,0?q=" + url;
        link.url = url;
        links.add(link);
      }
    } catch (UnsupportedOperationException e) {
    }
  }

  public static String applyPrefix(
      String url, String[] prefixes, Matcher matcher, Linkify.TransformFilter filter) {
    if (filter != null) {
      url = filter.transformUrl(matcher, url);
    }

    boolean hasPrefix = false;
    for (String prefix : prefixes) {
      if (url.regionMatches(true, 0, prefix, 0, prefix.length())) {
        hasPrefix = true;
        if (!url.regionMatches(false, 0, prefix, 0, prefix.length())) {
          url = prefix + url.substring(prefix.length());
        }

        break;
      }
    }

    if (!hasPrefix && prefixes.length > 0) {
      url = prefixes[0] + url;
    }

    return url;
  }

  public static void applyUrlSpan(String url, int start, int end, Spannable text) {
    URLSpan span = new URLSpan(url);
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the link.
    text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * A pending or existing link. Gathered matches set url and the range, while span is set only for
   * URLSpans already in the text.
   */
  public static class LinkSpan {
    public int start;
    public int end;
    public String url;
    public URLSpan span;
  }
}
