// Stand-in for a string-joining helper: appends parts to a builder.
package text;

public class StringUtil {
    public static String join(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
