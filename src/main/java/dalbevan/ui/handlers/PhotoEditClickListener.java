/*
 * Dispatches PhotoEditScreen button presses by a fixed type. Type 0 starts a cropping gallery pick
 * once camera and image-read permissions are granted, 1 rebuilds the horizontal tool strip, 2
 * undoes the last edit and any other value redoes it. Undo and redo share the EditCanvas history:
 * removedBin.views is a list of applied views with the newest last, and removedBin.extra is a
 * stack of undone views. Drawing views take a separate path through their own stroke stacks and
 * the StickerOwner behind their listener.
 */
package dalbevan.ui.handlers;

import editing.EditorState;

import app.ui.listeners.DrawingView;
import app.ui.listeners.EditCanvas;
import app.ui.listeners.ViewChangeListener;

import history.RemovedViewBin;
import history.StickerOwner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormefen.jokerfaceeditor.Activities.PhotoEditScreen;

import java.util.ArrayList;
import java.util.Stack;

import compat.PermissionHelper;
import adapters.ToolAdapter;
import adapters.ToolItem;
import source.ImageSource;
import picker.PickerRequest;

/**
 * Handles multi-purpose click actions in PhotoEditScreen.
 */
public final class PhotoEditClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; 0, 1 and 2 pick their own branch, and every other value,
     * negatives included, falls to redo.
     */
    public final int type;
    
    public final PhotoEditScreen screen;

    public PhotoEditClickListener(PhotoEditScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                int cameraState = PermissionHelper.checkPermission(screen, "android.permission.CAMERA");
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33 (TIRAMISU) image access is checked through READ_MEDIA_IMAGES; lower
                // versions check READ_EXTERNAL_STORAGE instead.
                int storageState = sdkInt >= Build.VERSION_CODES.TIRAMISU
                        ? PermissionHelper.checkPermission(screen, "android.permission.READ_MEDIA_IMAGES")
                        : PermissionHelper.checkPermission(screen, "android.permission.READ_EXTERNAL_STORAGE");
                // The pick starts only when both are granted. Any other state counts as missing.
                if (cameraState == PackageManager.PERMISSION_GRANTED && storageState == PackageManager.PERMISSION_GRANTED) {
                    PickerRequest request = new PickerRequest(screen);
                    request.source = ImageSource.GALLERY;
                    request.crop = true;
                    request.start(102);
                } else {
                    // Request only the permissions that are still missing
                    ArrayList<String> missing = new ArrayList<>();
                    // With the camera denied and storage granted, for example, only CAMERA is
                    // added and requested.
                    if (PermissionHelper.checkPermission(screen, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        missing.add("android.permission.CAMERA");
                    }
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        if (PermissionHelper.checkPermission(screen, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            missing.add("android.permission.READ_MEDIA_IMAGES");
                        }
                    } else if (PermissionHelper.checkPermission(screen, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        missing.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    if (!missing.isEmpty()) {
                        // Runs only when at least one permission name was collected, and passes
                        // request code 112.
                        PermissionHelper.requestPermissions(screen, missing.toArray(new String[0]), 112);
                    }
                }
                break;
            }
            case 1: {
                // The screen is reset first and the save and share buttons are then shown; each
                // view field is skipped when null.
                screen.resetViews();
                ImageView imageView = screen.saveIconButton;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                ImageView imageView2 = screen.shareButton;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                // A fresh list replaces any earlier tool items, so repeated presses do not pile up
                // duplicates. The adapter is given this same list object.
                screen.toolItems = new ArrayList<>();
                Context applicationContext = screen.getApplicationContext();
                ArrayList arrayList = screen.toolItems;
                ToolAdapter toolAdapter = new ToolAdapter();
                toolAdapter.context = applicationContext;
                toolAdapter.items = arrayList;
                RecyclerView recyclerView2 = screen.toolRecycler;
                if (recyclerView2 != null) {
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not
                    // reversed, so the tools run left to right.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(screen.getApplicationContext(), 0, false));
                }
                RecyclerView recyclerView3 = screen.toolRecycler;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(toolAdapter);
                }
                // The items are added after the adapter is attached, into the list the adapter
                // already holds, and they keep this order.
                screen.toolItems.add(new ToolItem("Face", 2131165245));
                screen.toolItems.add(new ToolItem("Animal", 2131165363));
                screen.toolItems.add(new ToolItem("Text", 2131165571));
                screen.toolItems.add(new ToolItem("Mask", 2131165466));
                screen.toolItems.add(new ToolItem("Emoji", 2131165394));
                break;
            }
            case 2: {
                EditorState editorState = screen.photoEditor;
                EditCanvas editCanvas = editorState.editCanvas;
                RemovedViewBin removedViewBin = editCanvas.removedBin;
                // Undo acts only when the history list is non-empty, and it takes its last
                // element, the newest entry.
                if (((ArrayList) removedViewBin.views).size() > 0) {
                    ArrayList arrayList = (ArrayList) removedViewBin.views;
                    View view = (View) arrayList.get(arrayList.size() - 1);
                    // A drawing on top is undone one stroke at a time. One path moves from
                    // undoStack to redoStack and the view redraws.
                    if (view instanceof DrawingView) {
                        DrawingView drawingView = (DrawingView) view;
                        if (!drawingView.undoStack.isEmpty()) {
                            drawingView.redoStack.push(drawingView.undoStack.pop());
                            drawingView.invalidate();
                        }
                        ViewChangeListener viewChangeListener = drawingView.listener;
                        if (viewChangeListener != null) {
                            // The listener must be a StickerOwner, or this cast throws
                            // ClassCastException.
                            StickerOwner photoEditorImpl = (StickerOwner) viewChangeListener;
                            RemovedViewBin removedViewBin2 = photoEditorImpl.removedBin;
                            ArrayList arrayList2 = (ArrayList) removedViewBin2.views;
                            if (arrayList2.size() > 0) {
                                View removeDrawView = (View) arrayList2.remove(arrayList2.size() - 1);
                                // The owner's newest view leaves its PhotoEditorView unless it is
                                // a DrawingView. It goes onto the owner's undone stack either way,
                                // where redo looks for it.
                                if (!(removeDrawView instanceof DrawingView)) {
                                    photoEditorImpl.photoEditorView.removeView(removeDrawView);
                                }
                                ((Stack) removedViewBin2.extra).push(removeDrawView);
                            }
                        }
                        // Returning skips the generic removal below, so the drawing view stays in
                        // the EditCanvas container.
                        return;
                    }
                    // Example: with history [A, B] and B a sticker, B leaves the list and the
                    // container and goes onto the stack, which leaves [A] and stack [B].
                    arrayList.remove(arrayList.size() - 1);
                    ViewGroup viewContainer = editCanvas.container;
                    viewContainer.removeView(view);
                    // Keep the removed view on the redo stack
                    ((Stack) removedViewBin.extra).push(view);
                }
                break;
            }
            default: {
                EditorState editorState2 = screen.photoEditor;
                EditCanvas editCanvas2 = editorState2.editCanvas;
                RemovedViewBin removedViewBin3 = editCanvas2.removedBin;
                // Redo first peeks instead of popping, because a DrawingView on top stays on this
                // stack and is redone stroke by stroke.
                Stack stack = (Stack) removedViewBin3.extra;
                if (stack.size() > 0) {
                    View view2 = (View) stack.get(stack.size() - 1);
                    if (view2 instanceof DrawingView) {
                        DrawingView drawingView2 = (DrawingView) view2;
                        // One stroke moves back from redoStack to undoStack. With redoStack empty
                        // nothing is redrawn, but the owner's bookkeeping below still runs.
                        if (!drawingView2.redoStack.isEmpty()) {
                            drawingView2.undoStack.push(drawingView2.redoStack.pop());
                            drawingView2.invalidate();
                        }
                        ViewChangeListener viewChangeListener2 = drawingView2.listener;
                        if (viewChangeListener2 != null) {
                            StickerOwner photoEditorImpl2 = (StickerOwner) viewChangeListener2;
                            RemovedViewBin removedViewBin4 = photoEditorImpl2.removedBin;
                            Stack stack2 = (Stack) removedViewBin4.extra;
                            if (stack2.size() > 0) {
                                // The popped value is discarded; drawingView2 itself is what gets
                                // appended to the owner's view list.
                                stack2.pop();
                            }
                            // Add back to the view list for undo
                            ((ArrayList) removedViewBin4.views).add(drawingView2);
                        }
                        return;
                    }
                    // Continuing the undo example, B is popped, added back to the container
                    // without explicit layout params and appended, so the list is [A, B] again.
                    stack.pop();
                    ViewGroup viewContainer2 = editCanvas2.container;
                    viewContainer2.addView(view2);
                    // Add back to the view list for undo tracking
                    ((ArrayList) removedViewBin3.views).add(view2);
                }
                break;
            }
        }
    }
}
