/*
 * Base for handlers that implement an interface by reflection: createProxy builds a proxy for
 * getTargetClass, and every call on that proxy is invoked on this handler object. The Method
 * belongs to the interface, so a subclass must itself implement that interface for
 * method.invoke(this, ...) to succeed.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class ProxyInvocationHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] arguments) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(this, arguments);
    }

    public Object createProxy() throws ClassNotFoundException {
        return Proxy.newProxyInstance(getTargetClass().getClassLoader(), new Class<?>[]{getTargetClass()}, this);
    }

    public abstract Class<?> getTargetClass() throws ClassNotFoundException;
}
