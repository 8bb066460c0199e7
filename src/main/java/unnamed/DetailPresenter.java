package unnamed;

public class DetailPresenter extends BaseBinder {
    public static final Logger7 logger = LoggerProvider.getLogger(DetailPresenter.class);

    public DetailPresenter(ContextHolder2 context) {
        // Binds the given context to the DetailScreen class.
        super(context, DetailScreen.class);
    }
}
