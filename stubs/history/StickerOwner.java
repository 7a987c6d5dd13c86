// Stand-in for the photo editor library's editor as the drawing layer's owner.
package history;

import app.ui.listeners.ViewChangeListener;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class StickerOwner implements ViewChangeListener {
    public final PhotoEditorView photoEditorView;
    public final RemovedViewBin removedBin;

    public StickerOwner(PhotoEditorView photoEditorView, RemovedViewBin removedBin) {
        this.photoEditorView = photoEditorView;
        this.removedBin = removedBin;
    }
}
