package unnamed;

/**
 * Adapts SpanContext to ParentNode by wrapping it in StateWrapper, so the converter can read the
 * current span and attach a new one. unwrap throws ClassCastException for input that wrap did not
 * create.
 */
public class WrapperFactory implements Converter5 {

    public static SpanContext unwrap(ParentNode input) {
        return ((StateWrapper) input).getState();
    }

    public static ParentNode wrap(SpanContext state) {
        return new StateWrapper(state);
    }

    @Override
    public ParentNode getInput() {
        return wrap(SpanContext.empty());
    }


    @Override
    public ContextRef convert(ParentNode input) {
        return SpanContextUtil.getCurrentSpan(unwrap(input));
    }


    @Override
    public ParentNode apply(ParentNode input, ContextRef ref) {
        SpanContext base = unwrap(input);
        return wrap(SpanContextUtil.withSpan(base, ref));
    }
}
