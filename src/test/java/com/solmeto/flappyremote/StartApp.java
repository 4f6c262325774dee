/*
 * Besides its own runnable test, provides the launch, frame and tap helpers the other tests use to
 * drive MainActivity without a real game thread. Each frame advances the main looper's fake clock
 * by 16 ms, so work posted with a delay comes due in step with game updates.
 */
package com.solmeto.flappyremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.game.ViewIds;

/**
 * Starts the app on Robolectric's phone: launches MainActivity as the launcher does, gives the game
 * surface its frames as GameThread does, taps the screen's centre -Dtaps times, some frames apart,
 * and writes the window with the game's last frame to target/screen.png.
 * Run with: mvn test -Dtest=StartApp -Dtaps=3
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final int FRAMES_BETWEEN_TAPS = 20;

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        GameManager game = activity.findViewById(ViewIds.game_manager);
        Bitmap frame = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        // The loop runs taps + 1 times: the first pass only draws frames, then each tap is
        // followed by 20 frames. With -Dtaps=3 that makes 80 frames.
        for (int tap = 0; tap <= Integer.getInteger("taps", 0); tap++) {
            if (tap > 0) {
                tap(activity, game, game.getWidth() / 2f, game.getHeight() / 2f);
            }
            for (int i = 0; i < FRAMES_BETWEEN_TAPS; i++) {
                frame(game, canvas);
            }
        }
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas screenCanvas = new Canvas(screen);
        // The game draws only into the test's bitmap, so that frame is laid over the window's
        // drawing at the surface's offset.
        window.draw(screenCanvas);
        int[] at = new int[2];
        game.getLocationInWindow(at);
        screenCanvas.drawBitmap(frame, at[0], at[1], null);
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }

    /** Launches MainActivity as the launcher does, with sounds that last 300 ms. */
    static MainActivity launch() {
        // Every media source reports a 300 ms length with no preparation delay, so a started sound
        // stops once 300 ms of looper time have passed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, post-create, resume and visible, so the views are laid out by
        // the time this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** One pass of GameThread.run: a step and a drawn frame, then the rest of the frame time. */
    static void frame(GameManager game, Canvas canvas) {
        game.updateGame();
        game.draw(canvas);
        // 16 ms is about one frame at 60 per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** A tap at (x, y) on the game surface, sent through the window. */
    static void tap(Activity activity, GameManager game, float x, float y) {
        int[] at = new int[2];
        // Touch coordinates are window-relative, so the surface's offset is added.
        game.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp, making a tap with no duration.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x + at[0], y + at[1], 0));
        }
    }
}
