package dalbevan.ui.handlers;

import editing.EditorState;

import app.ui.listeners.EditCanvas;
import app.ui.listeners.ImageLayer;

import history.RemovedViewBin;

import adapters.StickerAdapter;
import models.ResourceRef;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tormefen.jokerfaceeditor.Activities.CreatePhotoViewActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles multiple click actions with configurable types.
 * This class can be used to handle different click actions based on the provided action type.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * type selects the branch in onClick. 0 expects target to be a Dialog and payload a
     * CreatePhotoViewActivity. Any other value expects a StickerAdapter and a ResourceRef. A
     * mismatched pair fails with ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                CreatePhotoViewActivity activity = (CreatePhotoViewActivity) payload;
                // The "uriImage" extra may be absent. In that case no file is deleted, but the
                // activity still finishes.
                String imagePath = activity.getIntent().getStringExtra("uriImage");
                File file = imagePath != null ? new File(imagePath) : null;
                if (file != null) {
                    file.delete();
                }
                Toast.makeText(activity, activity.getString(2131820783), Toast.LENGTH_SHORT).show();
                // RESULT_OK is sent with an empty Intent before the activity finishes.
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                return;
            default:
                StickerAdapter adapter = (StickerAdapter) target;
                ResourceRef sticker = (ResourceRef) payload;
                EditorState editorState = adapter.editor;
                // sticker.resourceId is used as a drawable resource id, resolved through the adapter's
                // context.
                Bitmap decodeResource = BitmapFactory.decodeResource(adapter.context.getResources(), sticker.resourceId);
                PhotoEditorView photoEditorView = editorState.photoEditorView;
                ImageView imageView = editorState.imageView;
                RemovedViewBin removedViewBin = editorState.removedBin;
                ImageLayer imageLayer = new ImageLayer(photoEditorView, imageView, removedViewBin);
                EditCanvas editCanvas = editorState.editCanvas;
                // Holds the new sticker view and its image view
                RemovedViewBin layer = new RemovedViewBin(editorState.photoEditorView, imageLayer, removedViewBin, editCanvas);
                ImageView imageView2 = (ImageView) layer.extra;
                if (imageView2 != null) {
                    imageView2.setImageBitmap(decodeResource);
                }
                editorState.secondaryCanvas.reset();
                // Both sizes are wrap-content, and CENTER_IN_PARENT centres the sticker in the
                // container.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                View layerView = (View) layer.views;
                editCanvas.container.addView(layerView, layoutParams);
                RemovedViewBin removedViewBin2 = editCanvas.removedBin;
                ((ArrayList) removedViewBin2.views).add(layerView);
                removedViewBin.currentView = layerView;
                // The sticker grid is hidden once the sticker is placed.
                adapter.recyclerView.setVisibility(View.GONE);
                return;
        }
    }
}
