/*
 * Renders markdown styles into the host's Editable as spans. update filters requests, keeps a span
 * set borrowed from the current request, and launches a coroutine that cancels and joins the
 * previous render, calls render, and applies the result through host.setOnChange. applySpans
 * reconciles the result with the CounterController spans already present: spans that still match
 * are kept, missing ones are added, and the rest are removed.
 */
package unnamed

import android.os.SystemClock
import android.text.Editable
import android.text.Spanned
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

abstract class MarkdownRenderer(val host: ActivityEventHandler2) {

  @Volatile
  private var lastRequestedId: Int? = null
  private var spanSet: SpanSet? = null
  private var job: Job? = null

  open val scope: CoroutineScope
    get() = host.helper

  fun update(
    id: Int,
    request: RenderRequest?,
    force: Boolean = false,
    priority: Int? = null,
    payload: Any? = null
  ) {
    request ?: return
    val startTime = SystemClock.elapsedRealtime()
    if (!host.handleKey(id, request)) return

    // The host must accept the id and request, and a repeat of the last accepted id is ignored
    // unless force is true, so calling update(3, r) twice renders only once.
    if (!force && lastRequestedId == id) return

    val config = host.superHelper ?: return
    var spans = spanSet
    when {
      // The span set is kept for as long as the same request object, compared by identity, keeps
      // coming; a different request releases the old set before borrowing a new one.
      spans == null -> spans = request.borrowSpanSet().also { spanSet = it }
      spans.request !== request -> {
        spans.release()
        spans = request.borrowSpanSet().also { spanSet = it }
      }
    }

    val oldJob = job
    // This is set before the render runs, so a repeat of this id is dropped even while its render
    // is still pending.
    lastRequestedId = id
    job = host.helper.launch {
      try {
        // Priority 1 waits DELAY_MS before rendering, and a newer update can cancel it during that
        // wait.
        if (priority == 1) delay(DELAY_MS.milliseconds)

        val editable = host.editable
        oldJob?.cancelAndJoin()
        if (editable == null) return@launch
        val result = render(id, spans, editable, config)

        // Applying is deferred to host.setOnChange, where handleKey is checked again because the
        // request may have been rejected in the meantime.
        host.setOnChange {
          // Re-validate before applying
          if (!host.handleKey(id, request)) return@setOnChange

          applySpans(editable, result, config)
          host.onEvent(id, request, result, payload)
        }
      } catch (e: OutOfMemoryError) {
        CrashHandler.INSTANCE.reportCrash(e, null)
      } finally {
        // Clear job only if it still points at this coroutine, since a newer update may already
        // have replaced it.
        if (job === coroutineContext[Job]) job = null
      }
    }
  }

  abstract suspend fun render(
    revision: Int,
    config: SpanSet,
    canvas: Editable,
    info: MarkdownConfig
  ): PreRenderedResult


  fun applySpans(editable: Editable, result: PreRenderedResult, config: MarkdownConfig) {
    val startTime = SystemClock.elapsedRealtime()

    val existingSpans = editable.getSpans(0, editable.length, CounterController::class.java)
      ?.toMutableList()

    // 1. Record where each existing span currently sits
    existingSpans?.forEach {
      // count and index are overwritten with each span's current start and end, and
      // findMatchingSpan compares against them.
      it.count = editable.getSpanStart(it)
      it.index = editable.getSpanEnd(it)
    }

    // 2. Apply new spans, claiming existing ones that still match
    result.items.forEach { (range, parsed) ->
      parsed.marks.forEach { token ->
        applyStyle(range, config, token, existingSpans, editable)
      }
    }

    // 3. Cleanup: Any spans left in 'existingSpans' are stale (formerly existing but not matching now)
    existingSpans?.forEach { editable.removeSpan(it) }
  }


  fun applyStyle(
    range: IntRange,
    config: MarkdownConfig,
    token: ParagraphMark<*>,
    existingSpans: MutableList<CounterController>?,
    editable: Editable
  ) {
    @Suppress("UNCHECKED_CAST")
    val style = token.maker.contentFactory as InlineRuleGroup<Any?>
    @Suppress("UNCHECKED_CAST")
    val mark = token as ParagraphMark<Any?>

    val existing = findMatchingSpan(range, token, existingSpans)
    if (existing != null) {
      if (style.isExclusive()){
        val secondary = findMatchingSpan(range, token, existingSpans)
      }
      return
    }

    val span = style.createController(this, config, mark, range) ?: return

    // Offsets are relative to the item's range: a range of 10..30 with relativeStart 2 and
    // relativeEnd 7 gives a span from 12 to 17.
    val start = range.first + token.relativeStart
    val end = range.first + token.relativeEnd

    editable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    if (style.isExclusive()){
      // Exclusive styles add a second span over the same bounds.
      val extra = style.createSecondary(this, config, mark, range) ?: return
      editable.setSpan(extra, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  // Helper to find match safely
  fun findMatchingSpan(
    range: IntRange,
    token: ParagraphMark<*>,
    existing: MutableList<CounterController>?
  ): CounterController? {
    if (existing.isNullOrEmpty()) return null

    // The first span with equal absolute bounds, marker and data wins; removing it keeps a second
    // identical token from claiming the same span.
    val iterator = existing.iterator()
    while (iterator.hasNext()) {
      val span = iterator.next()
      if (range.first + token.relativeStart == span.count &&
        range.first + token.relativeEnd == span.index &&
        token.marker == span.controller.marker &&
        token.data == span.controller.data
      ) {
        iterator.remove() // Claimed! Don't delete at step 3
        return span
      }
    }
    return null
  }

  fun removeRenderSpans(editable: Editable) {
    editable.getSpans(0, editable.length, CounterController::class.java)?.forEach {
      // MarkerSpan spans stay here; removeMarkerSpans deals with those.
      if (it !is MarkerSpan) {
        editable.removeSpan(it)
      }
    }
  }

  fun onImageReady(span: Any): Boolean {
    val editable = host.editable ?: return false
    // A negative start or end means span is no longer in the text, so the image is reported as not
    // applied.
    val start = editable.getSpanStart(span).takeIf { it >= 0 } ?: return false
    val end = editable.getSpanEnd(span).takeIf { it >= 0 } ?: return false
    editable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return true
  }

  /**
   * Removes every [MarkerSpan] from [editable].
   */
  fun removeMarkerSpans(editable: Editable) {
    editable.getSpans(0, editable.length, MarkerSpan::class.java)?.forEach(editable::removeSpan)
  }

  companion object {
    /**
     * Milliseconds that a priority 1 update waits before rendering.
     */
    private const val DELAY_MS = 1000L
  }
}
