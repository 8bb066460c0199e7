package unnamed;

import android.content.Context;

import java.util.List;

public abstract class TaggedComponent {
    public String tag;

    /**
     * Reading before setTag passes to RuntimeChecks.throwUninitialized instead of returning a tag.
     */
    public final String getTag() {
        String tag = this.tag;
        if (tag != null) {
            return tag;
        } else {
            RuntimeChecks.throwUninitialized("tag");
            return null;
        }
    }

    public abstract void initialize(Context ctx, List<? extends AdObjectBase> objects, LoadListener listener, int from);

    public final void setTag( String value) {
        this.tag = value;
    }
}
