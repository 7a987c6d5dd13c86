/*
 * An immutable pair of a tool's label and its drawable resource id.
 */
package adapters;

public final class ToolItem {
    public final String name;
    public final int icon;

    public ToolItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
