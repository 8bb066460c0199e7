package unnamed;

import android.os.Bundle;

import kotlin.Unit;

public final class ContentFragment extends TaskDialog<Book> {
    @Override
    public boolean isAllowed(String s)
    {
        // A name is accepted only when it passes the default file-name check and the parent's own
        // check.
        return FileUtilsKt.isValidFileNameDefault(s, false, 1, null) && super.isAllowed(s);
    }

    @Override
    public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState)
    {
        super.configureBuilder(builder, savedInstanceState);
        builder.setTitleRes(R.string.content_dialog_title);
    }

    @Override
    public UseCase<Unit, Book> startTask(String newCode)
    {
        return TaskExtKt.simplify(new FileLoader(), newCode);
    }

    public static final class Factory {
        public Factory()
        {
        }


        public final ContentFragment newInstance()
        {
            // An empty bundle is still attached, so getArguments() on a fragment from this factory
            // is never null.
            Bundle args = new Bundle(1);
            var fragment = new ContentFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
    public static final Factory FACTORY = new Factory();

}
