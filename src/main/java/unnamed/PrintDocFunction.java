/*
 * Function object bound to a PrintFragmentPresenter that forwards a FileDoc to printWithDoc. Its
 * untyped invoke casts the argument and returns Unit, which lets it be stored as the presenter's
 * pendingCallback.
 */
package unnamed;

import kotlin.Unit;

public final class PrintDocFunction extends ReflectionReference implements UnaryFunction {
    public PrintDocFunction(Object presenter) {
        super(1, presenter, PrintFragmentPresenter.class, "printWithDoc", "printWithDoc(Lcore/writer/util/printer/FilePrinterAdapter$FileDoc;)V", 0);
    }

    public final void invoke(FilePrinterAdapter.FileDoc doc) {
        // getClass throws NullPointerException on a null doc before the presenter is reached.
        doc.getClass();
        PrintFragmentPresenter.printWithDoc((PrintFragmentPresenter) this.receiver, doc);
    }

    @Override
    public Object invoke(Object doc) {
        invoke((FilePrinterAdapter.FileDoc) doc);
        return Unit.INSTANCE;
    }
}
