// Stand-in for the Play services task success continuation.
package functions;

public interface Func1 {
    Object apply(Object value);
}
