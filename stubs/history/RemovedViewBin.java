// Stand-in for the photo editor library's view state and sticker. As view state: views is the
// list of added views, extra the stack of removed ones, currentView the selected sticker. As a
// sticker: views is its root view (image and close button, shown while it is selected), extra its
// image, canvas where it sits.
package history;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.EditCanvas;
import app.ui.listeners.ImageLayer;
import app.ui.listeners.ToolClickListener;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.Stack;

public final class RemovedViewBin {
    public Object views;
    public Object extra;
    public Object currentView;
    public EditCanvas canvas;

    public RemovedViewBin() {
        views = new ArrayList<>();
        extra = new Stack<>();
    }

    public RemovedViewBin(PhotoEditorView editorView, ImageLayer layer, RemovedViewBin state, EditCanvas canvas) {
        Context context = editorView.getContext();
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(wrap, wrap);
        imageParams.topMargin = 40;
        root.addView(image, imageParams);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.RED);
        close.setOnClickListener(new ToolClickListener(0, this));
        root.addView(close, new FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP | Gravity.END));
        select(root, true);
        root.setOnTouchListener(layer);
        this.views = root;
        this.extra = image;
        this.canvas = canvas;
    }

    /** Frames the sticker and shows its close control, or clears both. */
    public static void select(View sticker, boolean selected) {
        sticker.setBackground(selected ? frame() : null);
        ((ViewGroup) sticker).getChildAt(1).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /** The frame around the selected sticker. */
    public static Drawable frame() {
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(3, Color.YELLOW);
        return frame;
    }
}
