// Stand-in for the photo editor library's builder: the views the editor works on.
package setup;

import android.app.Activity;
import android.widget.ImageView;

import app.ui.listeners.DrawingView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class EditorBuilder {
    public Activity activity;
    public PhotoEditorView editorView;
    public ImageView source;
    public DrawingView drawingView;

    public EditorBuilder(int kind, boolean pinchTextScalable) {
    }
}
