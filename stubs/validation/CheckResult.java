// Stand-in for Room's ValidationResult: whether a schema check passed, and why not.
package validation;

public class CheckResult {
    public final boolean valid;
    public final String message;

    public CheckResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
