/*
 * Registers a handler with the TextRenderer so that each ContentHost it reports receives a linker
 * built from linkMask. The linkEnabled flag chooses between LinkAll, which finds links with
 * LinkifyHelper, and LinkMasked, which uses Android's Linkify; both then share the same
 * span-insertion path. ofMask always yields the LinkMasked variant.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

/**
 * Turns the matches of a Linkify mask in rendered text into link spans.
 */
public class Priority extends NoOpTextListener {
  public final int linkMask;
  public final boolean linkEnabled;

  public Priority(int linkMask, boolean linkEnabled) {
    this.linkMask = linkMask;
    this.linkEnabled = linkEnabled;
  }

  public static boolean isLinkEnabled(Priority priority) {
    return priority.linkEnabled;
  }

  public static int getLinkMask(Priority priority) {
    return priority.linkMask;
  }

  public static Priority ofMask( int linkMask) {
    boolean linkEnabled = false;
    return new Priority(linkMask, linkEnabled);
  }

  @Override
  public void subscribe(final TextRenderer.Subscriber subscriber) {
    // The handler reads linkEnabled and linkMask only when an event arrives, through the enclosing
    // instance.
    subscriber.subscribeType(ContentHost.class, new TextRenderer.EventHandler<ContentHost>() {
      @Override
      public void onEvent(ContentHost host) {
        if (Priority.this.linkEnabled) {
          host.setLinker((ContentHost.Linker)(new LinkAll(Priority.this.linkMask)));
        } else {
          host.setLinker((ContentHost.Linker)(new LinkMasked(Priority.this.linkMask)));
        }

      }
    });
  }

  public static class LinkMasked implements ContentHost.Linker {
    public final int mask;

    public LinkMasked(int mask) {
      this.mask = mask;
    }

    public boolean addLinks(Spannable spannable, int linkMask) {
      return Linkify.addLinks(spannable, linkMask);
    }

    @Override
    public void insertLinks(ContentRenderer renderer, String text, int offset) {
      // With no resolver registered for NavigationLink nothing is linked and the text stays plain.
      ResolverLookup resolver = (ResolverLookup)renderer.getRenderState().getResolvers().get(NavigationLink.class);
      if (resolver != null) {
        SpannableStringBuilder spannable = new SpannableStringBuilder((CharSequence)text);
        // addLinks is the override point and reports whether any link was found, so text with no
        // matches stops here.
        if (this.addLinks((Spannable)spannable, this.mask)) {
          int length = spannable.length();
          URLSpan[] spans = (URLSpan[])spannable.getSpans(0, length, URLSpan.class);
          if (spans != null && spans.length > 0) {
            KeyValueStore2 content = renderer.getLayoutConfig();
            ContentBuilder builder = renderer.builder();
            int index = 0;

            for(int count = spans.length; index < count; ++index) {
              URLSpan span = spans[index];
              // The same layout config object receives each span's URL just before resolving, so
              // every resolve call sees the URL of the current span.
              IntConverter.INSTANCE.put(content, span.getURL());
              // Span positions are relative to text, so offset moves them into the renderer's
              // coordinates; a link at 3..10 with offset 20 is added at 23..30.
              ContentBuilder.addSpan(builder, resolver.resolve(renderer.getRenderState(), content), spannable.getSpanStart(span) + offset, spannable.getSpanEnd(span) + offset);
            }

          }
        }
      }
    }
  }

  /**
   * Differs from LinkMasked only in the helper that adds the spans; the mask and insertion logic
   * are inherited.
   */
  public static class LinkAll extends LinkMasked {
    public LinkAll(int linkMask) {
      super(linkMask);
    }

    @Override
    public boolean addLinks(Spannable spannable, int linkMask) {
      return LinkifyHelper.addLinks(spannable, linkMask);
    }
  }
}
