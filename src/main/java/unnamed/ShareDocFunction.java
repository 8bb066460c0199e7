/*
 * Function object bound to a PrintFragmentPresenter that forwards a FileDoc to shareWithDoc. Its
 * untyped invoke casts the argument and returns Unit, which lets it be stored as the presenter's
 * pendingCallback.
 */
package unnamed;

import kotlin.Unit;

public final class ShareDocFunction extends ReflectionReference implements UnaryFunction {
    public ShareDocFunction(Object receiver) {
        super(1, receiver, PrintFragmentPresenter.class, "shareWithDoc", "shareWithDoc(Lcore/writer/util/printer/FilePrinterAdapter$FileDoc;)V", 0);
    }

    public final void invoke(FilePrinterAdapter.FileDoc doc) {
        // getClass throws NullPointerException on a null doc before the presenter is reached.
        doc.getClass();
        PrintFragmentPresenter.shareWithDoc((PrintFragmentPresenter) this.receiver, doc);
    }

    @Override
    public Object invoke(Object doc) {
        invoke((FilePrinterAdapter.FileDoc) doc);
        return Unit.INSTANCE;
    }
}
