/*
 * Receiver of ErrorReport values, with a console listener that prints each report and, when
 * enabled, the stack trace of its error.
 */
package unnamed;

/** @noinspection ALL*/
public interface ErrorListener {
  void onError(ErrorReport info);

  final class PrintingErrorListener
    implements ErrorListener {
    public final boolean printStack;

    public PrintingErrorListener(boolean printStack) {
      this.printStack = printStack;
    }

    @Override
    public void onError(ErrorReport info) {
      System.out.println(info);
      // The trace is printed only when printStack is true and the report holds an error; the
      // no-argument constructor turns printing off.
      if (this.printStack &&
        info.getError() != null) {
        info.getError()
          .printStackTrace();
      }
    }

    public PrintingErrorListener() {
      this(false);
    }
  }
}
