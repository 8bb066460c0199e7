/*
 * Decides whether a character range opens a list item: optional leading spaces or tabs, then a
 * marker, then at least one blank, then some content before the range end.
 */
package unnamed

internal class ListItemMatcher {

  companion object {

    fun isListItemStart(
      script: CharSequence, iStart: Int, iEnd: Int, unordered: Boolean = true
    ): Boolean {
      // Fewer than three characters cannot hold marker, blank and content, so "- a" is the
      // shortest match.
      if (iEnd - iStart < 3) return false
      var iMarkerStart = iStart
      while (iMarkerStart < iEnd) {
        val ch = script[iMarkerStart]
        if (ch != ' ' && ch != '\t') break
        iMarkerStart++
      }
      if (iMarkerStart < 0 || iMarkerStart < iStart || iMarkerStart >= iEnd) return false
      val charCode = script.getOrNull(iMarkerStart)
      // With unordered true only '-' is accepted here; with false '-', '*' and '+' are. Numbered
      // markers fall to the next branch in both modes.
      if (unordered && charCode != null && charCode == '-' || !unordered &&
        charCode != null && "-*+".contains(charCode, false)
      ) { // '-', '*', '+'
        var iPrefixEnd = -1
        for (i in (iMarkerStart + 1) until iEnd) {
          val c = script[i]
          if (c != ' ' && c != '\t') {
            iPrefixEnd = i
            break
          }
        }
        // The first non-blank must sit at least two past the marker, so "-a" fails while "- a"
        // passes.
        if (iPrefixEnd < iMarkerStart + 2 || iPrefixEnd >= iEnd) return false
      } else if (charCode != null && charCode >= '0' && charCode < ':') { // '0-9'
        var i = iMarkerStart + 1
        while (i < iEnd) {
          val c = script[i]
          // ':' follows '9', so this stops at the first non-digit.
          if (c < '0' || c >= ':') break
          i++
        }
        val iDigitEnd = i
        if (iDigitEnd < iMarkerStart + 1) return false
        val chPunct = script.getOrNull(iDigitEnd)
        if (chPunct == null || chPunct != '.') return false
        var iPrefixEnd = -1
        for (i in (iDigitEnd + 1) until iEnd) {
          val c = script[i]
          if (c != ' ' && c != '\t') {
            iPrefixEnd = i
            break
          }
        }
        // For "12. x" the digits end at 2, '.' is there, and content starts at 4, which meets the
        // two-past minimum.
        if (iPrefixEnd < iDigitEnd + 2 || iPrefixEnd >= iEnd) return false
      } else return false
      return true
    }

  }

}
