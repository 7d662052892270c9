/*
 * Linear searches over reflection arrays that the caller has already fetched. Names are compared
 * with MemberInspector.stringEquals, and types are compared by their ReflectionUtils.getClassName
 * strings. The first match wins.
 */
package modder.hub;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CodeStringUtil {

    /**
     * Returns the method whose name, return type name and parameter type names all match.
     * className only names the class in the exception when none does.
     */
    public static Method searchMethod(String className, Method[] methods, String name, String returnType, String[] parameterTypes) throws NoSuchMethodException {
        for (Method method : methods) {
            if (!MemberInspector.stringEquals(MemberInspector.getMethodName(method), name)
                    || !MemberInspector.stringEquals(ReflectionUtils.getClassName(MemberInspector.getReturnType(method)), returnType)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // A length mismatch skips the per-type loop. The loop stops at the first type name
            // that differs, so the names {"int","boolean"} against types (int, long) fail at index
            // 1.
            boolean matches = types.length == parameterTypes.length;
            for (int i = 0; matches && i < types.length; i++) {
                matches = MemberInspector.stringEquals(ReflectionUtils.getClassName(types[i]), parameterTypes[i]);
            }
            if (matches) {
                return method;
            }
        }
        // This exception is also thrown when the methods array is empty.
        throw new NoSuchMethodException(className + "." + name);
    }

    /**
     * Returns the field of that name, or null when there is none.
     */
    public static Field searchField(String className, String name, Field[] fields) {
        for (Field field : fields) {
            if (MemberInspector.stringEquals(ReflectHelper2.getFieldName(field), name)) {
                return field;
            }
        }
        // Unlike searchMethod, a missing field returns null rather than throwing, so callers must
        // check for null.
        return null;
    }
}
