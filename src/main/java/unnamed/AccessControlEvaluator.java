package unnamed;

import org.slf4j.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccessControlEvaluator extends AbstractHttpMethod {

    public static final Logger3 LOG = LoggerFactory.getLogger(AccessControlEvaluator.class);

    public AccessControlEvaluator(Context3 resolver) {
        super(resolver, AclHandler.class);
    }

    /**
     * Check what priviledges are currently granted to the currently logged in user on the given
     * closest item.
     *
     * If no ACL methods are found for the closest item
     * then move up through parent hierarchy until an item is found which has ACL methods.
     *
     * @param user                - the currently logged in user
     * @param closestItem         - the item closest to, or at, the item being accessed.
     * @param request             - passed on to the ACL methods
     * @return the granted privileges, or null if none were found and there is no logged in user
     */
    public Set<Privileges.Privilege> checkAccess(Object user, Item closestItem, io.milton.http.case_ request) {
        Set<Privileges.Privilege> privs = collectPermissions(user, closestItem, request);
        if( privs != null ) {
            return privs;
        }
        // okay, walk up the path until we get to an item which has ACL methods
        Item parent = closestItem.parent();
        while (parent != null) {
            privs = collectPermissions(user, parent, request);
            if( privs != null ) {
                return privs;
            }
            parent = parent.parent();
        }

        if( user != null ) {
            LOG.info("No explicit AccessControl annotation found, so defaulting to full access for logged in user");
            privs = new HashSet<>();
            privs.add(Privileges.Privilege.ALL);
            return privs;
        } else {
            // no annotations were found and no explicit AccessControl annotation found
            return privs;
        }
    }

    /*
     *
     * @return - the list of granted privileges, or null if no ACL methods were found or they failed
     */
    public Set<Privileges.Privilege> collectPermissions(Object user, Item handledBy, io.milton.http.case_ request) {
        Set<Privileges.Privilege> set = EnumSet.noneOf(Privileges.Privilege.class);
        Class source = handledBy.resource().getClass();
        List<AnnotatedMethodInfo> list = findAnnotatedMethods(source);
        if( list.isEmpty() ) {
            LOG.warnMessage("No ACL methods were found");
            return null;
        } else {
            // found some AccessControl annotations
            try {
                for (AnnotatedMethodInfo annotatedMethodInfo : list) {
                    Method method = annotatedMethodInfo.method;
                    Object instanceOfsource = annotatedMethodInfo.receiver;
                    invokeAclMethod(method, instanceOfsource, set, user, handledBy, request);
                }
            } catch (Exception ex) {
                ErrorLogger.rethrow(ex);
                return null;
            }
            return set;
        }
    }

    public final Privileges.Privilege getRequiredPrivilege(io.milton.http.final_ method, Item handledBy) {
        AnnotatedMethodInfo annotatedMethodInfo = resolver.methodFinder.findMethod(handledBy, method, io.milton.http.const_.return__2().getParams());
        if( annotatedMethodInfo == null ) {
            return null;
        } else {
            Method mWithAnno = annotatedMethodInfo.method;
            BindableMethod anno = mWithAnno.getAnnotation(BindableMethod.class);
            if( anno != null ) {
                return anno.requiredPriviledge();
            } else {
                return null;
            }
        }
    }

    public Privileges.Privilege resolvePermission(Item handledBy, final io.milton.http.final_.new_ methodType, io.milton.http.final_ method) {
        Privileges.Privilege requiredPermission = Privileges.Privilege.READ_CONTENT; // default
        if (methodType.equals(io.milton.http.final_.new_.POST)) {
            Privileges.Privilege reqPriv = getRequiredPrivilege(method, handledBy);
            if( reqPriv == null ) {
                // default to READ_CONTENT if not specfied
                reqPriv = Privileges.Privilege.READ_CONTENT;
            }
            requiredPermission = reqPriv;
        } else if (methodType == io.milton.http.final_.new_.ACL) {
            requiredPermission = Privileges.Privilege.READ_ACL;
        } else if (methodType == io.milton.http.final_.new_.UNLOCK) {
            requiredPermission = Privileges.Privilege.UNLOCK;
        } else if (methodType == io.milton.http.final_.new_.PROPFIND) {
            requiredPermission = Privileges.Privilege.READ_PROPERTIES;
        } else if (methodType.isWrite) {
            requiredPermission = Privileges.Privilege.WRITE_CONTENT;
        }
        return requiredPermission;
    }

    public final void invokeAclMethod(Method method, Object instanceOfsource, Set<Privileges.Privilege> grantedPrivileges, Object currentUser, Item resourceHandlerHelper,  io.milton.http.case_ request) throws IllegalAccessException, InvocationTargetException {
        Object currentUser2 = currentUser;
        if( currentUser != null && currentUser instanceof Item ) {
            currentUser2 = ((Item)currentUser).resource();
        }
        int numArgs = method.getParameterTypes().length;
        if( numArgs >= 2 ) {
            if(currentUser2 != null) { // only do class check if there IS a current user
                Class type2 = method.getParameterTypes()[1];
                if(!type2.isAssignableFrom(currentUser2.getClass())) {
                    LOG.errorWith("ACL method second arg {} is not assignable from current user type {}", type2, currentUser2.getClass());
                    return;
                }
            }
            Object[] args = resolver.buildArguments(resourceHandlerHelper, currentUser2, true, method, currentUser, resourceHandlerHelper, request);
            Object o = method.invoke(instanceOfsource, args);
            if (o != null) {
                if (o instanceof Collection) {
                    Collection col = (Collection) o;
                    for (Object k : col) {
                        if (k instanceof Privileges.Privilege) {
                            Privileges.Privilege p = (Privileges.Privilege) k;
                            grantedPrivileges.add(p);
                        }
                    }
                } else if (o instanceof Privileges.Privilege) {
                    Privileges.Privilege p = (Privileges.Privilege) o;
                    grantedPrivileges.add(p);
                }
            }
        }
    }

}
