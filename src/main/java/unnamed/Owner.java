package unnamed;

/**
 * What an editor part works on (OwnerHolder.getOwner): the editor, selection and scroll owners
 * (EditorOwner, SelectionOwner, ScrollOwner) each extend it.
 */
public interface Owner {
}
