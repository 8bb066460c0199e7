/*
 * A property-reference object whose get() looks up the simple class name of the receiver it was
 * built with, through ObjectDescriptions.simpleClassName.
 */
package unnamed;

public final class ClassSimpleNameReference extends bo6 {
    public ClassSimpleNameReference(Object receiver) {
        super(receiver, ObjectDescriptions.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public Object get() {
        return ObjectDescriptions.simpleClassName(this.receiver);
    }
}
