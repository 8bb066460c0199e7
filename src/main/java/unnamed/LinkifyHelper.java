/*
 * Adds clickable URL spans to a Spannable for web links, email, phone numbers and map addresses.
 * On API 28 and above addLinks defers to the platform Linkify. Otherwise it clears old URL spans,
 * lets Linkify add phone spans, and gathers web, email and geo matches as LinkSpec entries. It
 * then prunes overlaps against the spans already in the text and only then sets spans for the
 * surviving new entries.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.webkit.WebView;

import androidx.core.util.PatternsCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkifyHelper {
    public static final String EMPTY_STRINGS[] = new String[0];

    /**
     * True on API 28 and above, where addLinks hands the whole mask to Linkify instead of running
     * its own steps.
     */
    public static boolean hasNativeFindAddress() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static String findAddress(String addr) {
        // The platform's finder, which older versions also hold.
        return WebView.findAddress(addr);
    }

    /**
     * Orders by start ascending and, for equal starts, longer first, e.g. [0,10) before [0,5), so
     * a containing link precedes what it contains.
     */
    public static final Comparator<LinkSpec> SPAN_ORDER = (o1, o2) -> {
        if (o1.start < o2.start)
            return -1;
        else if (o1.start > o2.start)
            return 1;
        else return Integer.compare(o2.end, o1.end);
    };

    public static boolean addLinks(Spannable text, int mask) {
        if (hasNativeFindAddress()) {
            return Linkify.addLinks(text, mask);
        }

        // A zero mask requests nothing, so it returns before any existing span is touched.
        if (mask == 0) {
            return false;
        }

        URLSpan[] old =
            text.getSpans(0, text.length(), URLSpan.class);

        // Existing URLSpans are removed first so old links neither survive nor duplicate new ones.
        for (int i = old.length - 1; i >= 0; i--) {
            text.removeSpan(old[i]);
        }

        // Linkify sets phone spans directly; pruneOverlaps later reads them back as entries with
        // span set.
        if ((mask & Linkify.PHONE_NUMBERS) != 0) {
            Linkify.addLinks(text, Linkify.PHONE_NUMBERS);
        }

        final ArrayList<LinkSpec> links = new ArrayList<LinkSpec>();

        if ((mask & Linkify.WEB_URLS) != 0) {
            gatherPatternMatches(links, text, PatternsCompat.AUTOLINK_WEB_URL,
                new String[] { "http://", "https://", "rtsp://" },
                Linkify.sUrlMatchFilter, null);
        }

        if ((mask & Linkify.EMAIL_ADDRESSES) != 0) {
            gatherPatternMatches(links, text, PatternsCompat.AUTOLINK_EMAIL_ADDRESS,
                new String[] { "mailto:" },
                null, null);
        }

        if ((mask & Linkify.MAP_ADDRESSES) != 0) {
            gatherGeoMatches(links, text);
        }

        // Must run after all gathering, since it merges existing spans into links and decides
        // which survive.
        pruneOverlaps(links, text);

        // links also holds the phone spans read back during pruning, so phone matches alone make
        // this return true.
        if (links.size() == 0) {
            return false;
        }

        for (LinkSpec link: links) {
            // Entries with span set already live in the text; only fresh matches get a new
            // URLSpan.
            if (link.span == null) {
                applyUrlSpan(link.url, link.start, link.end, text);
            }
        }

        return true;
    }

    /**
     * Compares each entry only with its sorted neighbour. When the pair overlaps, a contained
     * second entry or the shorter one is dropped, and equal lengths keep both. After a removal i
     * stays put, so the new neighbour is compared. E.g. a [0,10) and b [5,20): b is longer, so a
     * goes, and its span, if any, is removed from the text.
     */
    public static void pruneOverlaps(ArrayList<LinkSpec> links, Spannable text) {
        Object[] old =
            text.getSpans(0, text.length(), URLSpan.class);

        for (int i = 0; i < old.length; i++) {
            LinkSpec spec = new LinkSpec();
            spec.span = (URLSpan) old[i];
            spec.start = text.getSpanStart(old[i]);
            spec.end = text.getSpanEnd(old[i]);

            links.add(spec);
        }

        Collections.sort(links, SPAN_ORDER);

        int len = links.size();
        int i = 0;

        while (i < len - 1) {
            LinkSpec a = links.get(i);
            LinkSpec b = links.get(i + 1);
            int remove = -1;

            if ((a.start <= b.start) && (a.end > b.start)) {
                if (b.end <= a.end) {
                    remove = i + 1;
                } else if ((a.end - a.start) > (b.end - b.start)) {
                    remove = i + 1;
                } else if ((a.end - a.start) < (b.end - b.start)){
                    remove = i;
                }

                if (remove!=-1) {
                    URLSpan span = links.get(remove).span;
                    if (span!=null) {
                        text.removeSpan(span);
                    }
                    links.remove(remove);
                    len--;
                    continue;
                }
            }

            i++;
        }
    }

    public static void gatherPatternMatches(ArrayList<LinkSpec> links,
                      Spannable text, Pattern p, String[] schemes,
                      Linkify.MatchFilter matchFilter, Linkify.TransformFilter transformFilter) {
        Matcher m = p.matcher(text);

        while (m.find()) {
            int start = m.start();
            int end = m.end();

            String urlPlusWCC = m.group(0);

            // Rejected matches are skipped before any LinkSpec is built; a null filter accepts
            // every match.
            if (matchFilter!=null && !matchFilter.acceptMatch(text, start, end)) {
                continue;
            }

            if (urlPlusWCC!=null) {
                LinkSpec spec = new LinkSpec();
                // These entries keep span null, marking them for addLinks to apply later.
                String url = makeUrl(urlPlusWCC, schemes, m, transformFilter);

                spec.url = url;
                spec.start = start;
                spec.end = end;

                links.add(spec);
            }
        }
    }

    /**
     * Searches the remaining text repeatedly, cutting off everything up to each found address and
     * keeping lastEnd as the offset into the full text.
     */
    public static void gatherGeoMatches(ArrayList<LinkSpec> links,
                                               Spannable text) {
        String content = text.toString();
        int lastEnd = 0;

        while (true) {
            String address;

            try {
                address = findAddress(content);
            } catch (UnsupportedOperationException ignored) {
                return;
            }

            if (address == null)  {
                break;
            }

            int start = content.indexOf(address);

            if (start < 0) {
                break;
            }

            LinkSpec spec = new LinkSpec();
            int length = address.length();
            int end = start + length;

            // Offsets are relative to the trimmed content. E.g. a first address at 4 of length 10
            // gives [4,14) and lastEnd 14. A second at 3 of length 5 in the remainder then gives
            // [17,22).
            spec.start = lastEnd + start;
            lastEnd += end;
            spec.end = lastEnd;

            content = content.substring(end);

            String encodedAddress;

            try {
                encodedAddress = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                // If encoding fails, this address is skipped, but content has already moved past
                // it.
                continue;
            }

            spec.url = "geo:0,0?q=" + encodedAddress;

            links.add(spec);
        }
    }

    public static void applyUrlSpan(String url,
              int start, int end, Spannable text) {
        Object span = new URLSpan(url);
        // Exclusive on both sides, so text typed at either edge does not join the link.
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static String makeUrl(String urlPlusWCC, String[] prefixes,
                           Matcher m, Linkify.TransformFilter filter) {
        String url = urlPlusWCC;

        if (filter!=null) {
            url = filter.transformUrl(m, url);
        }

        boolean hasPrefix = false;

        for (int i = 0; i < prefixes.length; i++) {
            if (url.regionMatches(true, 0, prefixes[i], 0,
                    prefixes[i].length())) {
                hasPrefix = true;

                // Fix capitalization if necessary
                if (!url.regionMatches(false, 0, prefixes[i], 0,
                        prefixes[i].length())) {
                    url = prefixes[i] + url.substring(prefixes[i].length());
                }

                break;
            }
        }

        if (!hasPrefix && prefixes.length > 0) {
            url = prefixes[0] + url;
        }

        return url;
    }

    /**
     * span is null for a fresh match still to be applied and set for a URLSpan already in the
     * text.
     */
    public static class LinkSpec {
        public String url;
        public int start;
        public int end;
        public URLSpan span = null;
    }
}
