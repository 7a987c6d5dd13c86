// Stand-in for the photo editor library's view change listener.
package app.ui.listeners;

public interface ViewChangeListener {
}
