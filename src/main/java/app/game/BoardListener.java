/*
 * Declares three callbacks: a recycled Pipe, a Pipe paired with a raw list of colliding pipes, and
 * a changed boundary Rect.
 */
package app.game;

import android.graphics.Rect;

import app.game2.Pipe;

import java.util.ArrayList;

public interface BoardListener {
    public void onPipeRecycled(Pipe pipes);
    public void onPipeSegments(Pipe pipes, ArrayList collidingPipes);
    public void onBoundsChanged(Rect boundary);
}
