/*
 * Exposes a ViewGroup's children as FileTree sequences built on a live index iterator. Every
 * iteration starts a fresh childIterator, and the descendants sequence nests these through
 * DescendantsMapper, which yields null for views that are not groups.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupKt {
    /**
     * @return a sequence over the child views.
     */
    public static final FileTree<View> getChildrenSequence(final ViewGroup viewGroup) {
        return new FileTree<View>() {

            @Override
            public Iterator<View> iterator() {
                return ViewGroupKt.childIterator(viewGroup);
            }
        };
    }

    /**
     * @return a sequence over the children of this [ViewGroup], each followed by its own descendants.
     */
    public static final FileTree<View> getDescendantsSequence(final ViewGroup viewGroup) {
        return new FileTree<View>() {

            @Override
            public Iterator<View> iterator() {

                final Iterator<View> flatteningIterator = new NestedIterator<>(
                        ViewGroupKt.getChildrenSequence(viewGroup).iterator(),
                        DescendantsMapper.INSTANCE
                );

                return flatteningIterator;
            }
        };
    }

    /**
     * The iterator reads the live child count on every hasNext, so children added or removed
     * during iteration change what is visited.
     */
    public static final Iterator<View> childIterator(final ViewGroup viewGroup) {
        class ChildIterator implements Iterator<View>, KMappedMarker {
            public int index;

            @Override
            public View next() {
                final View result = viewGroup.getChildAt(index++);
                if (result == null) {
                    throw new IndexOutOfBoundsException();
                }
                return result;
            }

            @Override
            public boolean hasNext() {
                return index < viewGroup.getChildCount();
            }

            @Override
            public void remove() {
                // Stepping the index back makes the next call return the child that moved into the
                // freed slot: with children A, B and C, after next returns A, remove drops A and
                // next returns B.
                viewGroup.removeViewAt(--index);
            }
        }

        return new ChildIterator();
    }
}
