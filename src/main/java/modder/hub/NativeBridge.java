/*
 * Resolves the method that clazz declares, given a name, a return type name and parameter type
 * names. The class name is used only in the error. Any failure, such as NoSuchMethodException,
 * passes through undeclared.
 */
package modder.hub;

import java.lang.reflect.Method;

public class NativeBridge {

    /**
     * The method that clazz itself declares with that name, return type and parameter types.
     */
    public static Method findDeclaredMethod(Class clazz, String name, String returnType, String[] parameterTypes) {
        try {
            return ReflectionUtils.findMethod(ReflectionUtils.getClassName(clazz), ReflectionUtils.getDeclaredMethods(clazz), name, returnType, parameterTypes);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
