/*
 * onSpansChanged checks each reported range with Companion.isRule. On a match it adds a
 * ParagraphMark that names this plugin as both listener and factory. createController later wraps
 * that mark in a BarLeadingMarginSpan. The plugin is also its own rule group.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

/**
 * Matches thematic break lines made of exactly three dashes.
 */
public final class ThematicBreakPlugin implements SpanChangeListener<Unit>, ContentFactory<Unit>, InlineRuleGroup<Unit> {
  public static final ThematicBreakPlugin.Companion Companion = new ThematicBreakPlugin.Companion(null);
  /**
   * rule is the plugin itself, so getContentFactory returns this.
   */
  public final InlineRuleGroup<Unit> rule = this;

  @Override
  public void onSpansChanged(CharSequence input, int begin, int end, MarkdownConfig config, List<ParagraphMark<Unit>> tokens, List<ParagraphMark<Unit>> scopes) {
    input.getClass();
    config.getClass();
    tokens.getClass();
    scopes.getClass();
    if (ThematicBreakPlugin.Companion.isRule(input, begin, end)) {
      // The mark runs from 0 to end - begin, which is always 3 when isRule has matched.
      tokens.add(new ParagraphMark(this, this, Unit.INSTANCE, 0, end - begin));
    }
  }

  @Override
  public InlineRuleGroup<Unit> getContentFactory() {
    return rule;
  }

  @Override
  public BarLeadingMarginSpan createController(MarkdownRenderer renderer, MarkdownConfig config, ParagraphMark<Unit> mark, IntRange range) {
    renderer.getClass();
    config.getClass();
    mark.getClass();
    range.getClass();
    return new BarLeadingMarginSpan(mark);
  }

  public static final class Companion {
    /**
     * Any range whose length is not exactly 3 is rejected before a character is read, so no index
     * past the range is touched. "---" from 0 to 3 gives true; "--*" or "----" gives false.
     */
    public final boolean isRule(CharSequence tokens, int inplace, int end) {
      tokens.getClass();
      int len = end - inplace;
      if (len != 3) {
        return false;
      } else {
        char c = tokens.charAt(inplace);
        if (c == '-' && tokens.charAt(inplace + 1) == '-' && tokens.charAt(inplace + 2) == '-') {
          return true;
        } else {
          return false;
        }
      }
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
