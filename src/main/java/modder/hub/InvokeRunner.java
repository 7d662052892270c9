/*
 * Routes reflective access through one integer id. member(id) maps the id to a class name and a
 * member signature, and StringUtil.loadClass loads the class. The length of the row decides
 * between reading a field and calling a method. A field is matched among the class's declared
 * fields and read from the target. A method is matched by name, return type and parameter type
 * names through ReflectHelper2, then invoked with args. Both are made accessible first. Any
 * throwable, including the called method's own, leaves unchanged and undeclared.
 */
package modder.hub;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The one call dispatcher. Each id names a field, read from the target, or a method, called on
 * the target with the given arguments; a static member ignores the target.
 */
public class InvokeRunner {

    /**
     * Form with no target and no arguments, for static members.
     */
    public static Object invoke(int id) {
        return invoke(id, null, new Object[0]);
    }

    /**
     * Form with a target but no arguments, for example a field read or a no-argument instance
     * call.
     */
    public static Object invoke(int id, Object target) {
        return invoke(id, target, new Object[0]);
    }

    /**
     * args must fit the parameter list of the row's method. A field row ignores args.
     */
    public static Object invoke(int id, Object target, Object[] args) {
        try {
            // A field is {class, name}; a method is {class, name, return type, parameter types...}.
            String[] member = member(id);
            Class<?> clazz = StringUtil.loadClass(member[0]);
            // Two entries mean a field. Three or more mean a method, and exactly three means a
            // method with no parameters.
            if (member.length == 2) {
                Field field = (Field) ReflectionUtils.findField(member[0], member[1], MemberInspector.getDeclaredFields(clazz));
                field.setAccessible(true);
                // For a static field, target may be null. A primitive field value comes back
                // boxed.
                return field.get(target);
            }
            // The parameter types are the entries from index 3 on. For
            // {"java.lang.Math","pow","double","double","double"} they are {"double","double"},
            // and for the three-entry finish row they are an empty array.
            Method method = (Method) ReflectHelper2.findDeclaredMethod(clazz, member[1], member[2], Arrays.copyOfRange(member, 3, member.length));
            method.setAccessible(true);
            try {
                return ReflectionUtils.invokeMethod(method, target, args);
            } catch (InvocationTargetException e) {
                // The called method's own exception comes out as itself.
                throw ReflectHelper2.getInvocationTarget(e);
            }
        } catch (Throwable thrown) {
            // Every failure leaves here unchanged, including the IllegalArgumentException for an
            // unknown id, which InvokeRunnerTest expects.
            throw rethrow(thrown);
        }
    }

    /**
     * Each call builds a fresh array, so callers cannot alter the table. Type names use the
     * Class.getName form: "int" for a primitive and "[S" for short[].
     */
    private static String[] member(int id) {
        switch (id) {
            case 1723: return new String[]{"modder.hub.ConfigMap", "cipherTable"};
            case 74521: return new String[]{"modder.hub.CrashReporter", "lookupTable"};
            case 91194: return new String[]{"modder.hub.CrashReporter", "application"};
            case 85650: return new String[]{"modder.hub.SketchLayoutBinding", "root"};
            case 46246: return new String[]{"modder.hub.AnimationEndListener", "isDarkMode"};
            case 94514: return new String[]{"modder.hub.AnimationEndListener", "overlay"};
            case 78016: return new String[]{"modder.hub.AnimationEndListener", "activity"};
            case 23686: return new String[]{"modder.hub.AnimatorSetEndListener", "animatorSet"};
            case 30437: return new String[]{"modder.hub.DelayedViewRunner", "imageView"};
            case 50896: return new String[]{"modder.hub.DelayedViewRunner", "rootView"};
            case 29936: return new String[]{"modder.hub.DelayedViewRunner", "activity"};
            case 74371: return new String[]{"modder.hub.ReflectHelper2", "decodeFirstString", "java.lang.String"};
            case 68098: return new String[]{"modder.hub.ReflectHelper2", "decodeSecondString", "java.lang.String"};
            case 95202: return new String[]{"modder.hub.StringUtil", "hash", "int", "java.lang.Object"};
            case 75664: return new String[]{"modder.hub.SketchLayoutBinding", "inflate", "modder.hub.SketchLayoutBinding", "android.view.LayoutInflater", "android.view.ViewGroup", "boolean"};
            case 48455: return new String[]{"modder.hub.SketchLayoutBinding", "bind", "modder.hub.SketchLayoutBinding", "android.view.View"};
            case 29343: return new String[]{"android.view.LayoutInflater", "inflate", "android.view.View", "int", "android.view.ViewGroup", "boolean"};
            case 49592: return new String[]{"android.view.ViewGroup", "addView", "void", "android.view.View"};
            case 2903: return new String[]{"modder.hub.ImmersiveOverlay", "clearWindowFlags", "void"};
            case 75126: return new String[]{"android.app.Activity", "finish", "void"};
            case 62916: return new String[]{"android.animation.AnimatorSet", "start", "void"};
            // This row is how DelayedViewRunner reaches MainActivity.showDialog. Renaming that
            // method or changing its parameters means updating this row, because the match is by
            // name and type strings.
            case 81316: return new String[]{"com.my.newproject11.MainActivity", "showDialog", "void", "android.widget.ImageView", "android.widget.LinearLayout", "android.app.Activity"};
            case 78836: return new String[]{"java.lang.Double", "doubleValue", "double"};
            case 24236: return new String[]{"java.lang.Math", "pow", "double", "double", "double"};
            case 59906: return new String[]{"java.lang.Math", "cos", "double", "double"};
            case 3513: return new String[]{"java.lang.Integer", "intValue", "int"};
            // put is listed with Object types because, after erasure, HashMap.put takes (Object,
            // Object) and returns Object.
            case 17964: return new String[]{"java.util.HashMap", "put", "java.lang.Object", "java.lang.Object", "java.lang.Object"};
            case 73611: return new String[]{"modder.hub.ReflectionUtils", "decodeShorts", "java.lang.String", "[S", "int", "int", "int"};
            case 82087: return new String[]{"modder.hub.StringFlags", "decodeShorts", "java.lang.String", "[S", "int", "int", "int"};
            case 69450: return new String[]{"modder.hub.MemberInspector", "decodeShorts", "java.lang.String", "[S", "int", "int", "int"};
            case 4816: return new String[]{"modder.hub.ReflectHelper2", "decodeShorts", "java.lang.String", "[S", "int", "int", "int"};
            // This row and the next name ContextWrapper, not the Activity or Application passed as
            // target. The target only has to be an instance of that class.
            case 60882: return new String[]{"android.content.ContextWrapper", "getApplicationContext", "android.content.Context"};
            case 37140: return new String[]{"android.content.ContextWrapper", "startActivity", "void", "android.content.Intent"};
            case 8882: return new String[]{"android.content.Intent", "setFlags", "android.content.Intent", "int"};
            case 42054: return new String[]{"android.content.Intent", "putExtra", "android.content.Intent", "java.lang.String", "java.lang.String"};
            case 27417: return new String[]{"android.util.Log", "getStackTraceString", "java.lang.String", "java.lang.Throwable"};
            case 81319: return new String[]{"android.os.Process", "myPid", "int"};
            case 30009: return new String[]{"android.os.Process", "killProcess", "void", "int"};
            // CrashReportTest blocks this call with a SecurityException and expects it to arrive
            // unchanged.
            case 99038: return new String[]{"java.lang.System", "exit", "void", "int"};
            // Any id not listed here is an error, for example id 1 in InvokeRunnerTest.
            default: throw new IllegalArgumentException("Unknown call id " + id);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so checked exceptions leave without being declared.
        throw (T) thrown;
    }
}
