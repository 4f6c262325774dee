/*
 * Runs a fixed-rate loop on its own thread. Each pass locks the SurfaceHolder's canvas, calls
 * gameManager.updateGame() and then draw() while holding the holder's monitor, posts the canvas,
 * and sleeps off what remains of the frame budget. setRunning(true) must come before start(),
 * because run() exits at once while running is false. setRunning(false) stops the loop only after
 * the current pass ends.
 */
package app.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.solmeto.flappyremote.GameManager;

public class GameThread extends Thread {

    private final SurfaceHolder holder;
    private final GameManager gameManager;
    /**
     * Static, so every GameThread instance shares this one reference; two threads running at once
     * would overwrite each other's canvas.
     */
    private static Canvas canvas;
    /**
     * Volatile so that a setRunning call from another thread is seen by the loop's next check.
     */
    private volatile boolean running;
    private final int targetFps = 60;

    public GameThread(SurfaceHolder holder, GameManager gameManager) {
        super();
        this.holder = holder;
        this.gameManager = gameManager;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        long startTime;
        long timeMillis;
        long waitTime;
        // Integer division: 1000 / 60 gives 16 ms, so the loop runs a little faster than 60 passes
        // per second.
        long targetTime = 1000 / targetFps;

        while (running) {
            startTime = System.nanoTime();
            canvas = null;

            try {
                canvas = holder.lockCanvas();
                // Updating and drawing under the holder's monitor keeps other code that also
                // synchronizes on the holder from running in the middle of a frame.
                synchronized (holder) {
                    gameManager.updateGame();
                    gameManager.draw(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // lockCanvas can return null when the surface is not ready; in that case draw got
                // null and there is nothing to post.
                if (canvas != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            timeMillis = (System.nanoTime() - startTime) / 1000000;
            // Example: a 10 ms pass leaves 16 - 10 = 6 ms to sleep; a 20 ms pass gives -4, so the
            // next pass starts immediately.
            waitTime = targetTime - timeMillis;
            try {
                if (waitTime > 0) {
                    sleep(waitTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
