/*
 * Lists three operations, each pairing a string resource id with its OperationHandler. toString
 * looks the id up in the current resources on every call rather than storing the text. allModes
 * returns a new array holding all three.
 */
package unnamed;

public enum OperationOption {
    HEAD(Strings.head, new HeadOperation()),
    SCROLL_TO_END(Strings.scrollToEnd, new ScrollToEndOperation()),
    SHOW_LABEL(Strings.showLabel, new ShowLabelOperation());


    public final int resId;
    public final OperationHandler handler;

    OperationOption(int resId, OperationHandler handler) {
        this.resId = resId;
        this.handler = handler;
    }

    public static OperationOption[] allModes() {
        return new OperationOption[]{HEAD,SCROLL_TO_END,SHOW_LABEL};
    }



    @Override
    public String toString(){
        return Localization.getCurrentResources().getString(resId);
    }

    public OperationHandler getHandler() {
        return handler;
    }
}
