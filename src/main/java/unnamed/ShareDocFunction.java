package unnamed;

import kotlin.Unit;

public final class ShareDocFunction extends ReflectionReference implements UnaryFunction {
    public ShareDocFunction(Object obj) {
        // Refers to the static shareWithDoc bridge, with the presenter as receiver.
        super(1, obj, PrintFragmentPresenter.class, "shareWithDoc", "shareWithDoc(Lcore/writer/util/printer/FilePrinterAdapter$FileDoc;)V", 0);
    }

    public final void invoke(FilePrinterAdapter.FileDoc p0) {
        // getClass serves as a null check: a null doc throws NullPointerException here.
        p0.getClass();
        PrintFragmentPresenter.shareWithDoc((PrintFragmentPresenter) this.receiver, p0);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((FilePrinterAdapter.FileDoc) p0);
        return Unit.INSTANCE;
    }
}
