/*
 * Passes every argument straight through to ReflectedMemberBase and adds no behavior of its own.
 */
package unnamed;

public class ReflectedMember extends ReflectedMemberBase {
    public ReflectedMember(Object owner, Class declaringClass, String memberType, String methodSignature, int accessMode) {
        super(owner, declaringClass, memberType, methodSignature, accessMode);
    }
}
