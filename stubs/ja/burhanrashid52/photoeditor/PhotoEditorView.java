// Stand-in for the photo editor library's editor view: the source image with a drawing layer over it.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.listeners.DrawingView;

public final class PhotoEditorView extends RelativeLayout {
    private final ImageView source;
    private final DrawingView drawingView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setAdjustViewBounds(true);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only the image and the brush layer are added, whereas the library's view also holds a
        // filter layer.
        drawingView = new DrawingView(context);
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public DrawingView getDrawingView() {
        return drawingView;
    }
}
