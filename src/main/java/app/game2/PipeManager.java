/*
 * Spawns and advances the pipes of a round. It starts with one pipe and adds another at startX
 * after enough scrolling. Each update moves them all, and the pipes' collision boxes and recycling
 * notices are relayed to the BoardListener, with recycled pipes dropped from the list.
 */
package app.game2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

import app.game.BoardListener;
import app.game.DimenIds;

public class PipeManager implements PipeCallback {
    private final ArrayList<Pipe> pipes;
    private final int height, startX, spawnDistance, scrollStep;
    private final BoardListener listener;
    private final Resources resources;
    private final Context context;
    private int spawnCounter = 0;

    public PipeManager(Context context, int i, int j, BoardListener listener) {
        this.pipes = new ArrayList<>();
        this.context = context;
        resources = context.getResources();
        height = i;
        startX = j;
        this.listener = listener;
        spawnDistance = (int) resources.getDimension(DimenIds.dimen10);
        // Same dimension as Pipe's speed, so spawnCounter tracks how far pipes have moved; e.g.
        // spawnDistance 500 and step 12 spawn on every 42nd update (504 > 500).
        scrollStep = (int) resources.getDimension(DimenIds.dimen13);
        pipes.add(new Pipe(context, i, j, this));
    }

    @Override
    public void onPipeSegments(Pipe pipe, ArrayList<Rect> arrayList) {
        listener.onPipeSegments(pipe, arrayList);
    }

    @Override
    public void onPipeRecycled(Pipe pipe) {
        // Runs inside pipe.move() during update's loop; update iterates a copy so this removal
        // does not throw ConcurrentModificationException.
        pipes.remove(pipe);
        listener.onPipeRecycled(pipe);
    }

    public void draw(Canvas canvas) {
        for (Pipe pipe : pipes) {
            pipe.draw(canvas);
        }
    }

    public void update() {
        spawnCounter += scrollStep;
        // Add a new pipe when cumulative scroll exceeds spawnDistance
        if (spawnCounter > spawnDistance) {
            spawnCounter = 0;
            pipes.add(new Pipe(context, height, startX, this));
        }
        // Move pipes
        for (Pipe pipe : new ArrayList<>(pipes)) {
            pipe.move();
        }
    }
}
