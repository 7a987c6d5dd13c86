/*
 * A Runnable that, for kind 15 only, clears PhotoEditScreen's backPressedOnce flag, which resets
 * the double back press state. Any other kind does nothing.
 */
package compat;

import com.tormefen.jokerfaceeditor.Activities.PhotoEditScreen;

public final class ExitReset implements Runnable {
    public final int kind;
    public final PhotoEditScreen screen;

    public ExitReset(int kind, PhotoEditScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Kind 15 forgets the first back press.
     */
    @Override
    public final void run() {
        if (kind == 15) {
            screen.backPressedOnce = false;
        }
    }
}
