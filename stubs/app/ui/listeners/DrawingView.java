// Stand-in for the photo editor library's brush layer: its stroke history and owner.
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import java.util.Stack;

public final class DrawingView extends View {
    public final Stack<Object> undoStack = new Stack<>();
    public final Stack<Object> redoStack = new Stack<>();
    public ViewChangeListener listener;

    public DrawingView(Context context) {
        super(context);
    }
}
