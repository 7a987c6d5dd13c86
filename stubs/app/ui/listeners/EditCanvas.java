// Stand-in for the photo editor library's view container: where stickers are added, with their history.
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import history.RemovedViewBin;

public final class EditCanvas {
    public final ViewGroup container;
    public final RemovedViewBin removedBin;

    public EditCanvas(ViewGroup container, RemovedViewBin removedBin) {
        this.container = container;
        this.removedBin = removedBin;
    }

    /** Clears the selected sticker's frame and hides its close control. */
    public void reset() {
        View selected = (View) removedBin.currentView;
        if (selected != null) {
            RemovedViewBin.select(selected, false);
        }
        removedBin.currentView = null;
    }
}
