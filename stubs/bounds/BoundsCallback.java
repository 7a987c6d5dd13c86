// Stand-in for RecyclerView's ViewBoundsCheck.Callback: parent and child edge positions.
package bounds;

import android.view.View;

public interface BoundsCallback {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
