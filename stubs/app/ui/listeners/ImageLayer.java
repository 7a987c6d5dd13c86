// Stand-in for the photo editor library's sticker touch listener: a touch selects the sticker
// (framing it and showing its close control) and a drag moves it.
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import history.RemovedViewBin;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ImageLayer implements View.OnTouchListener {
    public final RemovedViewBin state;
    private float lastX;
    private float lastY;

    public ImageLayer(PhotoEditorView parent, ImageView source, RemovedViewBin state) {
        this.state = state;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View selected = (View) state.currentView;
            if (selected != null && selected != view) {
                RemovedViewBin.select(selected, false);
            }
            RemovedViewBin.select(view, true);
            state.currentView = view;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
