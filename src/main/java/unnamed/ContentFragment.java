/*
 * Dialog that takes a text code and accepts it only when the ViewUtils text check and the base
 * dialog's own check both pass. The accepted code is turned into a task by wrapping a new
 * BookCreateTask with TaskExtKt.simplify. Instances come from FACTORY, which attaches an empty
 * argument bundle.
 */
package unnamed;

import android.os.Bundle;

import core.writer.R;

import kotlin.Unit;

public final class ContentFragment extends TaskDialog<FileRef> {
    @Override
    public boolean isAcceptable(String s)
    {
        // The && short-circuits, so the base check runs only after the text check passes.
        return ViewUtils.isValidText$default(s, false, 1, null) && super.isAcceptable(s);
    }

    @Override
    public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState)
    {
        super.configureBuilder(builder, savedInstanceState);
        builder.setTitleRes(R.string.content_dialog_title);
    }

    @Override
    public UseCase<Unit, FileRef> createTask(String newCode)
    {
        return TaskExtKt.simplify(new BookCreateTask(), newCode);
    }

    public static final class Factory {
        public Factory()
        {
        }


        public final ContentFragment newInstance()
        {
            Bundle args = new Bundle(1);
            var fragment = new ContentFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
    public static final Factory FACTORY = new Factory();

}
