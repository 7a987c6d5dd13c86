// Stand-in for the photo editor library's editor: its views, the added-view history and the
// canvases that add and clear stickers.
package editing;

import android.widget.ImageView;

import app.ui.listeners.EditCanvas;

import history.RemovedViewBin;
import history.StickerOwner;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import setup.EditorBuilder;

public final class EditorState {
    public final PhotoEditorView photoEditorView;
    public final ImageView imageView;
    public final RemovedViewBin removedBin = new RemovedViewBin();
    public final EditCanvas editCanvas;
    public final EditCanvas secondaryCanvas;

    public EditorState(EditorBuilder builder) {
        photoEditorView = builder.editorView;
        imageView = builder.source;
        editCanvas = new EditCanvas(photoEditorView, removedBin);
        secondaryCanvas = new EditCanvas(photoEditorView, removedBin);
        builder.drawingView.listener = new StickerOwner(photoEditorView, removedBin);
    }
}
