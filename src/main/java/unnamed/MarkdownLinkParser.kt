/*
 * Finds inline Markdown images of the form ![alt](target) in a character range and turns them into
 * DelimiterTokens. The companion scanner walks the characters once and tracks the positions of
 * '!', '[', ']' and '(' plus a parenthesis depth. It reports each complete image through a
 * five-int callback. collectMatches uses that callback to resolve image paths and append tokens,
 * while findLinkStart uses it to stop at the first image.
 */
package unnamed

/**
 * Arguments are the positions of '!', '[', ']', '(' and the closing ')', in that order; returning
 * true stops the scan.
 */
typealias LinkScanCallback = FiveArgFunction<in Int, in Int, in Int, in Int, in Int, Boolean>

private fun addMatch(
    sequence: CharSequence,
    config: MarkdownConfig,
    parser: MarkdownLinkParser,
    offset: Int,
    tokens: MutableList<DelimiterToken<ImageMark>>,
    start: Int,
    iStart: Int,
    iEnd: Int,
    aStart: Int,
    end: Int
): Boolean {
    // The end index is inclusive, so the text runs from '!' through ')'; for "![a](b)" starting at
    // 0 that is indices 0..6.
    val text = sequence.subSequence(start, end + 1).toString()
    // When no image path can be extracted, the match is dropped and scanning still continues.
    val imagePath = ImageLinkResolver.extractImagePath(config.dir, text) ?: return false
    val resolvedUrl = ImageLinkResolver.resolveUrl(imagePath, config)
    val data = ImageMark(text, imagePath, resolvedUrl)
    // Positions are stored relative to offset, which collectMatches sets to the scan start, so a
    // match at 10..16 scanned from 10 is stored as 0..7.
    tokens.add(
        DelimiterToken(parser, parser, data, start - offset, end + 1 - offset)
    )
    return false
}

abstract class MarkdownLinkParser : SpanChangeListener<ImageMark>, InlineRuleGroup<ImageMark> {

    override fun collectMatches(
        sequence: CharSequence,
        start: Int,
        end: Int,
        config: MarkdownConfig,
        matches: MutableList<DelimiterToken<ImageMark>>,
        newMatches: MutableList<DelimiterToken<ImageMark>>
    ) {
        // Only entries appended after this index come from this scan; earlier entries in matches
        // belong to previous calls.
        val size = matches.size
        scanBrackets(sequence, start, end, FiveArgFunction { imageStart, bracketStart, bracketEnd, parenStart, imageEnd ->
            addMatch(
                sequence, config, this@MarkdownLinkParser, start, matches,
                imageStart, bracketStart, bracketEnd, parenStart, imageEnd
            )
        })
        // Copy the matches added by this scan
        for (index in size until matches.size) {
            newMatches.add(matches[index])
        }
    }

    companion object LinkScanner {
        /**
         * Returning true makes scanBrackets stop after the first complete image, so only that
         * image's '!' position is kept.
         */
        private fun storeElement(box: IntBox, element: Int, startBracket: Int, endBracket: Int, startParen: Int, endParen: Int): Boolean {
            box.element = element
            return true
        }

        fun scanBrackets(sequence: CharSequence, start: Int, end: Int, callback: LinkScanCallback) {
            var startBracket = -1
            var endBracket = -1
            var startParen = -1
            var endParen = -1
            var parenDepth = 0

            // A '[', ']' or '(' that fails its check, a newline, and a ')' whose callback returns
            // false all fall through to the reset below; other characters keep the current state.
            for (i in start until end) {
                when (sequence[i]) {
                    '!' -> {
                        // New image start, reset state in case of nested/malformed
                        startBracket = i
                        endBracket = -1
                        startParen = -1
                        endParen = -1
                        parenDepth = 0
                        continue
                    }

                    '[' -> if (startBracket != -1 && i - startBracket == 1) {
                        endBracket = i
                        continue
                    }

                    ']' -> if (startBracket != -1 && endBracket - startBracket == 1 && i > endBracket) {
                        startParen = i
                        continue
                    }

                    '(' -> if (startBracket != -1 && endBracket - startBracket == 1 && startParen > endBracket && i > startParen) {
                        parenDepth++
                        if (parenDepth == 1 && endParen == -1 && i - startParen == 1)
                            endParen = i
                        continue
                    }

                    ')' -> {
                        // A ')' before the structure is complete is skipped without resetting, so
                        // "![a] (b)" never matches, because its endParen stays -1.
                        if (startBracket == -1 || endBracket - startBracket != 1 || startParen <= endBracket ||
                            endParen - startParen != 1 || i <= endParen
                        ) continue
                        // For "![a](b(c)d)" the ')' at 8 only lowers the depth from 2 to 1, and
                        // the ')' at 10 reports (0,1,3,4,10).
                        if (parenDepth > 1) {
                            parenDepth--
                            continue
                        }
                        if (callback.invoke(startBracket, endBracket, startParen, endParen, i)) return
                    }

                    // Single-line assumption, fail on newline
                    '\n', '\r' -> {}

                    else -> continue
                }
                startBracket = -1
                endBracket = -1
                startParen = -1
                endParen = -1
                parenDepth = 0
            }
        }

        // Returns the position of the first image's '!', or -1 if there is none
        fun findLinkStart(sequence: CharSequence, start: Int, end: Int): Int {
            val box = IntBox()
            box.element = -1
            scanBrackets(sequence, start, end, FiveArgFunction { element, startBracket, endBracket, startParen, endParen ->
                storeElement(box, element, startBracket, endBracket, startParen, endParen)
            })
            return box.element
        }
    }
}
