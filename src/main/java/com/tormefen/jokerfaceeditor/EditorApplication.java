package com.tormefen.jokerfaceeditor;

import dalbevan.ui.handlers.EditorApplicationBase;

/**
 * The application class named in the manifest.
 */
public final class EditorApplication extends EditorApplicationBase {
}
