/*
 * Runs every line from a reader through a character scanner and adds each result, plus the count
 * for one line feed per line, into a shared LongValue2 total. FileTextLoader hands an instance to
 * forEachLine.
 */
package unnamed;

import java.io.BufferedReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LineCounter
  implements Function1
{
  public final CharSequenceScanner counter;
  public final LongValue2 total;
  
  public LineCounter(LongValue2 total, CharSequenceScanner counter)
  {
    this.total = total;
    this.counter = counter;
  }
  
  // Adds the count of every line plus its line feed to the total.
  public final void consume(BufferedReader reader)
  {
    try
    {
      for (;;)
      {
        String line = reader.readLine();
        // readLine returns null at the end of the stream, and that is the only way out of the
        // loop.
        if (line == null) {
          return;
        }
        this.total.element += this.counter.consumeAll(line);
        // readLine strips the line terminator, so one LF is counted back for each line, whatever
        // ending the file actually used.
        this.total.element += this.counter.consumeAll(LineEnding.LF.getValue());
      }
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  @Override
  public Object invoke(Object reader)
  {
    consume((BufferedReader)reader);
    return Unit.INSTANCE;
  }
  
  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
