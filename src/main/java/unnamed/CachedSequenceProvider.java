package unnamed;

public final class CachedSequenceProvider extends LoadRequestProvider<ItemPresenter, CharSequence> {
    public CachedSequenceProvider(TaskScope scope) {
        super(scope);
    }

    @Override
    public LoadRequest<CharSequence> provide(ItemPresenter holder) {
        LoadRequest<CharSequence> request = holder.getCached();
        if (request == null) {
            LoadRequest small = PreviewChapterTask.Companion.createTask(PreviewChapterTask.delayFlag, getScope(), holder.getSource(), 256, null, 8, null);
            holder.setCached(small);
            request = small;
        }
        return request;
    }
}
