/*
 * Parses pipe-delimited tables into a TableHead and TableBody tree under a RootBlock.
 * TableStartRule starts a table when the paragraph so far is one line containing a pipe and the
 * current line is a delimiter row with at least as many alignments as header cells, then creates a
 * TableParser from those alignments and headers. tryStart accepts only lines that contain a pipe,
 * onText drops the first text it receives and stores the rest, and onMessage builds the header row
 * and one body row per stored line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableParser extends NoOpListener {
  public final RootBlock root;
  public final List<TableCell.Alignment> alignments;
  public final List<String> headerCells;
  public final List<CharSequence> rows;
  public boolean skipHeader;

  public static List parseAlignmentLine(CharSequence line) {
    return TableParser.parseAlignments(line);
  }
  
  public static List splitCells(CharSequence row) {
    return TableParser.splitRow(row);
  }

  public static TableCell.Alignment alignmentOf(boolean left, boolean right) {
    // Left adds 8 and right adds 4, so both give 12 for CENTER, left alone 8 for LEFT, right alone
    // 4 for RIGHT, and neither 0 for null, meaning no alignment.
    int i = (left ? 8 : 0) + (right ? 4 : 0);
    if (i == 12) {
      return TableCell.Alignment.CENTER;
    }
    return i != 8 ? (i != 4 ? null : TableCell.Alignment.RIGHT) : TableCell.Alignment.LEFT;
  }
  
  // Parses a delimiter row such as "| :--- | ---: |"; returns null if the line is not one.
  public static List<TableCell.Alignment> parseAlignments(CharSequence source) {
    List<TableCell.Alignment> alignments = new ArrayList<>();
    boolean pipe = false;
    int pipes = 0;
    int i = 0;

    while (i < source.length()) {
      char p = source.charAt(i);
      // Tab and space are skipped; 45 is '-', 58 is ':' and 124 is '|'.
      if (p == 9 || p == 32) {
        i++;
      } else if (p == 45 || p == 58) {
        // A second dash run with no pipe since the previous one, as in '--- ---', rejects the
        // line.
        if (pipes == 0 && !alignments.isEmpty()) return null;
        boolean left = p == 58;
        if (left) i++;
        boolean dash = false;
        while (i < source.length() && source.charAt(i) == 45) {
          dash = true;
          i++;
        }
        // A colon without a following dash, such as ':|', is not a delimiter cell.
        if (!dash) return null;
        boolean right = i < source.length() && source.charAt(i) == 58;
        if (right) i++;
        
        alignments.add(alignmentOf(left, right));
        pipes = 0;
      } else if (p == 124) {
        i++;
        pipes++;
        pipe = true;
        if (pipes > 1) return null;
      } else {
        return null;
      }
    }
    // Tracing '| :--- | ---: |' gives [LEFT, RIGHT]; a line of dashes with no pipe at all returns
    // null.
    return pipe ? alignments : null;
  }

  // Splits a row on '|', treating "\|" as a literal pipe.
  public static List<String> splitRow(CharSequence source) {
    String s = source.toString().trim();
    if (s.startsWith("|")) {
      s = s.substring(1);
    }
    StringBuilder current = new StringBuilder();
    List<String> cells = new ArrayList<>();
    int i = 0;
    while (i < s.length()) {
      char p = s.charAt(i);
      // A backslash followed by '|' appends just the pipe and skips past it; any other backslash
      // is kept as it is.
      if (p == 92) {
        int index = i + 1;
        i = index < s.length() && s.charAt(index) == 124 ? index : i;
        current.append(s.charAt(i));
      } else if (p == 124) {
        cells.add(current.toString());
        current.setLength(0);
      } else {
        current.append(p);
      }
      i++;
    }
    // A trailing '|' leaves current empty, so no empty last cell is added: '| a | b\|c |' yields
    // [' a ', ' b|c '].
    if (current.length() > 0) {
      cells.add(current.toString());
    }
    return cells;
  }  

  public TableParser(List<TableCell.Alignment> alignments, List<String> headers) {
    this.root = new RootBlock();
    this.rows = new ArrayList<>();
    this.skipHeader = true;

    this.alignments = alignments;
    this.headerCells = headers;
  }

  @Override
  public Block2 getRoot() {
    return root;
  }
  
  public final TableCell buildCell(String text, int index, ErrorHandler errorHandler) {
    TableCell cell = new TableCell();
    // Cells past the end of alignments keep whatever alignment TableCell starts with.
    if (index < alignments.size()) {
      cell.setAlignment(alignments.get(index));  
    }
    // Only the trimmed text reaches the handler, so spaces around a cell's content never do.
    errorHandler.onError(text.trim(), cell);
    return cell;
  }

  @Override
  public void onText(CharSequence text) {
    // The first text received is dropped; the rest are kept in arrival order as body rows.
    if (skipHeader) {
      skipHeader = false;
    } else {
      rows.add(text);
    }
  }

  @Override
  public void onMessage(ErrorHandler errorHandler) {
    int size = headerCells.size();
    TreeNode3 head = new TableHead();
    root.appendChild(head);

    TreeNode3 headRow = new TableRow();
    head.appendChild(headRow);
    
    for (int i = 0; i < size; i++) {
      TableCell cell = buildCell(headerCells.get(i), i, errorHandler);
      cell.setHeader(true);
      headRow.appendChild(cell);
    }
    
    TreeNode3 body = null;
    for (CharSequence row : rows) {
      List<String> cells = splitRow(row);
      TreeNode3 rowNode = new TableRow();
      
      for (int i = 0; i < size; i++) {
        // The header cell count fixes the column count: short rows are padded with empty cells and
        // extra cells are ignored.
        rowNode.appendChild(buildCell(i < cells.size() ? cells.get(i) : "", i, errorHandler));
      }
      
      // The body is created on the first row, so a table with no rows gets a head but no
      // TableBody.
      if (body == null) {
        body = new TableBody();
        root.appendChild(body);
      }
      
      body.appendChild(rowNode);
    }
  }

  @Override
  public BlockStart tryStart(ParserState state) {
    return state.getLine().toString().contains("|") ? BlockStart.at(state.getIndex()) : BlockStart.none();
  }

  @Override
  public boolean isBusy() {
    return true;
  }


  public static class TableStartRule extends BlockRule {   
    @Override
    public Condition2 parseBlock(ParserState state, ParagraphState context) {
      CharSequence line = state.getLine();
      CharSequence content = context.getContent();
      // The header must be a single-line paragraph containing a pipe; no content, or content
      // spanning lines, means no table.
      if (content == null 
        || !content.toString().contains("|") 
        || content.toString().contains("\n")) return Condition2.empty();

      List alignments = parseAlignmentLine(line.subSequence(state.getIndex(), line.length()));
      if (alignments == null || alignments.isEmpty()) return Condition2.empty();

      List headerCells = splitCells(content);
      // More header cells than alignments rejects the table; fewer is allowed, and the extra
      // alignments go unused because rows are cut to the header count.
      if (alignments.size() < headerCells.size()) {
        return Condition2.empty();
      } else {         
        return Condition2.allOf(new TableParser(alignments, headerCells)).atMost(state.getIndex()).not();
      }
    }
  }
}
