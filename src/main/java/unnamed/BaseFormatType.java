/*
 * Toolbar entry with a fixed icon and label whose resolve and execute both produce a new
 * FileInfoFragment, the latter handing it to the consumer. Every instance is equal to every other
 * and shares the class hash, so collections treat them as one entry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BaseFormatType extends BaseEntry {

    /**
     * Returned by createDescriptor; stays null until assigned from outside.
     */
    public FeatureKey factory;

    public BaseFormatType() {
        super(DrawableIds.drawableLowerZ, StringIds.fileInfoLabel);
    }

    @Override
    public FileInfoFragment resolve(final PageState state) {
        state.getClass();
        return new FileInfoFragment();
    }

    @Override
    public FeatureKey createDescriptor() {
        return this.factory;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality depends only on type, matching the class-based hashCode below.
        return obj instanceof BaseFormatType;
    }

    @Override
    public void execute(final ExplorerFragment fragment, final Function1<? super ToolbarItemBase, Unit> consumer) {
        fragment.getClass();
        consumer.getClass();
        consumer.invoke(new FileInfoFragment());
    }

    @Override
    public int hashCode() {
        return BaseFormatType.class.hashCode();
    }
}
