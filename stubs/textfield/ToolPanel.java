// Stand-in for a closable panel: hides the view it holds.
package textfield;

import android.view.View;

public class ToolPanel {
    public View view;

    public ToolPanel(View view) {
        this.view = view;
    }

    public void close() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
