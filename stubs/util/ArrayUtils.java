// Stand-in for Kotlin's null checks: each throws NullPointerException naming the null value.
package util;

public final class ArrayUtils {
    public static void checkNotNull(Object value) {
        requireNonNull(value);
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullExpression(String expression, Object value) {
        checkNotNullValue(expression, value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            // Names only the parameter; Kotlin's message also names the calling class and method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
