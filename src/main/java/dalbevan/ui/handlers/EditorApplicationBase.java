package dalbevan.ui.handlers;

import android.app.Application;

/**
 * Base class for the application.
 */
public abstract class EditorApplicationBase extends Application {
    /**
     * As a static final constant, 0 is inlined into every class that reads it.
     */
    public static final int defaultMode = 0;
}
