// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags: compares child edges with parent edges.
package bounds;

public class BoundsState {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    // Bit 0: greater, bit 1: equal, bit 2: less.
    static int compare(int a, int b) {
        return a > b ? 1 : a == b ? 2 : 4;
    }

    static boolean allows(int flags, int shift, int a, int b) {
        int group = (flags >> shift) & 0xF;
        return group == 0 || (group & compare(a, b)) != 0;
    }

    public boolean matches() {
        return allows(flags, 0, childStart, parentStart)
            && allows(flags, 4, childStart, parentEnd)
            && allows(flags, 8, childEnd, parentStart)
            && allows(flags, 12, childEnd, parentEnd);
    }
}
