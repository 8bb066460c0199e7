package unnamed;

public class TypedBinding extends BaseBinder {
    public static final Logger7 logger = LoggerProvider.getLogger(TypedBinding.class);

    public TypedBinding(ContextHolder2 requestContext) {
        super(requestContext, BindingTarget.class);
    }
}
