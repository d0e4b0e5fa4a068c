/*
 * Click listener that consumes clicks and does nothing, offered as two shared static instances;
 * its type field only tells them apart and onClick never reads it.
 */
package app.lorvizo.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener receiveFileNoOp;
    public static final NoOpClickListener receivingDataNoOp;
    public final int type;

    static {
        // Both instances are created once when the class loads and can be attached to any number
        // of views.
        receiveFileNoOp = new NoOpClickListener(0);
        receivingDataNoOp = new NoOpClickListener(1);
    }

    public NoOpClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View it) {
        // Consumes the click without any action.
    }
}
