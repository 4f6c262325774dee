/*
 * Receives each pipe's collision rectangles per move and its removal once offscreen.
 */
package app.game2;

import android.graphics.Rect;

import java.util.ArrayList;

public interface PipeCallback {
    void onPipeSegments(Pipe pipe, ArrayList<Rect> segments);
    void onPipeRecycled(Pipe pipe);
}
