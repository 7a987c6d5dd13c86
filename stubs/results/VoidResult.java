// Stand-in for the Play services "no result" value.
package results;

public enum VoidResult {
    VALUE
}
