/*
 * Positionable AlphaTextSpan over source; end offset and flags default to -1.
 */
package unnamed

class SpanSizeConfig(source: ItemType<*>,
                     startOffset: Int,
                     endOffset: Int = -1,
                     flags: Int = -1) :
        AlphaTextSpan(source, startOffset, endOffset, flags),
        Positionable
