/*
 * Runs a tap-to-fly game on a SurfaceView through three states, INITIAL, PLAYING and GAME_OVER,
 * and each state picks what updateGame advances, what draw paints and what a touch does. A
 * GameThread built with this view and its holder is started when the surface is created and is
 * stopped and joined when the surface is destroyed. The bird and the pipe manager get this view as
 * their listener and report back through the BoardListener callbacks, which keep the bird's bounds
 * and each pipe's segment rectangles in fields. During PLAYING each draw tests those rectangles
 * and the screen bottom, and a hit ends the round; a later touch rebuilds every game object for a
 * new round.
 */
package com.solmeto.flappyremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.game.BoardListener;
import app.game.GameState;
import app.game.GameThread;
import app.game.RawIds;
import app.game.TextAppearanceIds;

import app.game2.GameOverSprite;
import app.game2.Bird;
import app.game2.SettingsButton;
import app.game2.Pipe;
import app.game2.PipeManager;
import app.game2.ScoreRenderer;
import app.game2.Sun;

/**
 * Acts as its own surface callback, so the thread's lifetime follows the surface, and as the
 * listener that Bird and PipeManager report to.
 */
public class GameManager extends SurfaceView implements SurfaceHolder.Callback, BoardListener {
    /**
     * *********************************************
     * ATTRIBUTES
     * *********************************************
     */
    public GameThread gameThread;
    /**
     * Read by draw, onTouchEvent and updateGame, and written only by onTouchEvent and
     * checkCollisions.
     */
    private GameState state = GameState.INITIAL;
    private PipeManager pipeManager;
    private Bird bird;
    private SettingsButton settingsButton;
    private Sun sun;
    /**
     * Maps each Pipe on screen to the list of two Rects last reported for it; checkCollisions
     * reads index 0 and index 1 of each list.
     */
    private HashMap pipeRects = new HashMap();
    /**
     * Grows by one each time a pipe is recycled, and goes back to 0 when initGameObjects runs.
     */
    private int score;
    private ScoreRenderer scoreBoard;
    private GameOverSprite gameOverView;

    private MediaPlayer flapSound;
    private MediaPlayer scoreSound;
    private MediaPlayer crashSound;
    private MediaPlayer startSound;
    private MediaPlayer gameOverJingle;

    /**
     * Replaced by each onBoundsChanged call; it stays an empty Rect until the bird first reports
     * its bounds.
     */
    private Rect birdBounds;
    /**
     * Filled once in the constructor and used as the screen size for every game object and for the
     * bottom edge in checkCollisions.
     */
    private final DisplayMetrics displayMetrics;
    /**
     * Static, so it holds for every instance; when true only the pipe tests are skipped, and
     * falling past the screen bottom still ends the round.
     */
    public static boolean collisionsDisabled;

    /**
     * *********************************************
     * INIT
     * *********************************************
     */

    public GameManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sounds are created before initGameObjects, and a later initGameObjects call does not
        // touch them, so one set of players serves every round.
        loadSounds();
        getHolder().addCallback(this);
        this.gameThread = new GameThread(getHolder(), this);
        displayMetrics = new DisplayMetrics();
        // The cast needs this view's context to be an Activity.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Needs displayMetrics to be filled first, because every object is sized from the screen
        // width and height.
        initGameObjects();
    }

    /**
     * Builds fresh objects for a round and drops the old pipe rectangles and bounds, so nothing
     * from the last round can cause a collision.
     */
    private void initGameObjects() {
        score = 0;
        birdBounds = new Rect();
        pipeRects = new HashMap();
        bird = new Bird(this.getContext(), displayMetrics.heightPixels, this);
        sun = new Sun(getResources(), displayMetrics.widthPixels, displayMetrics.heightPixels);
        pipeManager = new PipeManager(this.getContext(), displayMetrics.heightPixels, displayMetrics.widthPixels, this);
        gameOverView = new GameOverSprite(this.getContext(), displayMetrics.heightPixels, displayMetrics.widthPixels);
        settingsButton = new SettingsButton(this.getContext(), displayMetrics.heightPixels, displayMetrics.widthPixels);
        scoreBoard = new ScoreRenderer(this.getContext(), displayMetrics.heightPixels, displayMetrics.widthPixels);
    }

    private void loadSounds() {
        scoreSound = MediaPlayer.create(this.getContext(), RawIds.score);
        startSound = MediaPlayer.create(this.getContext(), RawIds.start);
        gameOverJingle = MediaPlayer.create(this.getContext(), RawIds.game_over);

        crashSound = MediaPlayer.create(this.getContext(), RawIds.crash);
        flapSound = MediaPlayer.create(this.getContext(), RawIds.flap);
    }

    /**
     * Each view creates its own players, so they are released when it leaves the window, as when
     * the sun recreates the activity.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // All five players are released together, so none of them can be used after this view is
        // detached.
        for (MediaPlayer sound : new MediaPlayer[] {scoreSound, startSound, gameOverJingle, crashSound, flapSound}) {
            sound.release();
        }
    }

    /**
     * Its MediaPlayer parameter matches the completion listener signature, so it can be set on
     * crashSound and start the jingle once the crash sound ends.
     */
    private void playGameOverJingle(MediaPlayer mp) {
        gameOverJingle.start();
    }

    private void openSkinScreen() {
        Intent i = new Intent(getContext(), SkinActivity.class);
        getContext().startActivity(i);
    }

    private void openSettingsScreen() {
        Intent i = new Intent(getContext(), SettingsActivity.class);
        getContext().startActivity(i);
    }

    /**
     * Touch events arrive on the UI thread, so runOnUiThread runs openSkinScreen right away, and
     * the skin screen is started before recreate rebuilds this activity.
     */
    private void restartActivity() {
        ((Activity) GameManager.this.getContext()).runOnUiThread(this::openSkinScreen);
        ((Activity) GameManager.this.getContext()).recreate();
    }

    @Override
    public void onPipeSegments(Pipe pipe, ArrayList rects) {
        // Putting the pipe again replaces its old list, so each pipe keeps only the rectangles
        // from its latest report.
        pipeRects.remove(pipe);
        pipeRects.put(pipe, rects);
    }

    @Override
    public void onPipeRecycled(Pipe pipe) {
        // A recycled pipe leaves the map, so it is no longer tested, and each recycle counts one
        // point and plays the score sound.
        pipeRects.remove(pipe);
        scoreBoard.setScore(++score);
        scoreSound.start();
    }

    @Override
    public void onBoundsChanged(Rect birdBounds) {
        this.birdBounds = birdBounds;
    }

    /**
     * *********************************************
     * FRAME
     * *********************************************
     */

    @Override
    public void draw(Canvas canvas) {
        if (canvas != null) {
            super.draw(canvas);
            // Fills the whole canvas with the sky color first, so each frame paints over the last
            // one before the sun and the sprites are drawn.
            canvas.drawRGB(150, 255, 255);
            sun.draw(canvas);
            switch (this.state) {
                case INITIAL:
                    bird.draw(canvas);
                    settingsButton.draw(canvas);
                    break;

                case PLAYING:
                    bird.draw(canvas);
                    pipeManager.draw(canvas);
                    scoreBoard.draw(canvas);
                    // Collision is tested once per drawn frame, and only in PLAYING; after a hit
                    // the state is GAME_OVER, so the end-of-round steps run once.
                    checkCollisions();
                    break;

                // The pipes and the bird stay on screen under the game-over sprite and the score.
                case GAME_OVER:
                    bird.draw(canvas);
                    pipeManager.draw(canvas);
                    gameOverView.draw(canvas);
                    scoreBoard.draw(canvas);
                    break;
            }
        }
    }

    public void checkCollisions() {
        // Reaching below the screen bottom counts as a crash before any pipe is tested; for
        // example, on a 1920 pixel tall screen a bottom of 1921 ends the round.
        boolean collision = this.birdBounds.bottom > displayMetrics.heightPixels;
        if (!collision) {
            collision = false;
            if (!collisionsDisabled) {
                // Every pipe is tested, and the loop does not stop at the first hit.
                for (Iterator it = pipeRects.keySet().iterator(); it.hasNext(); ) {
                    Pipe pipe = (Pipe) it.next();
                    Rect topRect = ((Rect) ((List) this.pipeRects.get(pipe)).get(0));
                    Rect bottomRect = ((Rect) ((List) this.pipeRects.get(pipe)).get(1));
                    // Both tests need the bird to overlap the rectangle horizontally; the first
                    // then needs the bird's bottom below the top of rectangle 0, and the second
                    // needs the bird's top above the bottom of rectangle 1.
                    if ((this.birdBounds.right > topRect.left && this.birdBounds.left < topRect.right && this.birdBounds.bottom > topRect.top)
                            || (this.birdBounds.right > bottomRect.left && this.birdBounds.left < bottomRect.right && this.birdBounds.top < bottomRect.bottom)) {
                        collision = true;
                    }
                }
            }
        }
        if (collision) {
            this.state = GameState.GAME_OVER;
            this.bird.stop();
            // The best score is read from the same "FlappyRemote" preferences file that
            // SkinActivity reads "score_pref" from.
            scoreBoard.loadBestScore(getContext().getSharedPreferences("FlappyRemote", Context.MODE_PRIVATE));
            crashSound.start();
            // The listener is set after start and chains the jingle to the end of the crash sound.
            crashSound.setOnCompletionListener(GameManager.this::playGameOverJingle);
            showInterstitialAd();
        }
    }

    public void showInterstitialAd() {
        Random r = new Random();
        // nextInt(10) returns 0 to 9, and only 0, 1 and 2 pass the test below, so about three
        // rounds in ten request an ad.
        int i = r.nextInt(10);
        if (i<3) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(getContext(), getContext().getString(TextAppearanceIds.interstitial_ad_unit_id), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    // Handle the error
                                    super.onAdFailedToLoad(adError);
                                    Log.e("InterstitialAd" , adError.toString());
                                }
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    super.onAdLoaded(interstitialAd);
                                    Log.e("InterstitialAd", "onAdLoaded");
                                    // The ad is shown as soon as it loads, over the activity that
                                    // holds this view.
                                    interstitialAd.show((Activity) getContext());
                                }
                            });
                }
            });
        }
    }

    /**
     * Called from MainActivity.onResume; the null check covers a call made before initGameObjects
     * has built the bird.
     */
    public void resumeGame() {
        if (bird != null) {
            bird.resume(getContext());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (this.state) {
            case INITIAL:
                // The sun is tested before the settings button, so a touch on both restarts the
                // activity.
                if (sun.isTouched(event)) {
                    Log.e("EVENT", "Sun !!");
                    restartActivity();
                } else if (settingsButton.isTouched(event)) {
                    Log.e("EVENT", "Settings !!");
                    ((Activity) GameManager.this.getContext()).runOnUiThread(this::openSettingsScreen);
                } else {
                    // Any other touch in INITIAL starts play: the bird gets its first flap, the
                    // flap and start sounds play, and the state moves to PLAYING.
                    Log.e("EVENT", "Play !!");
                    bird.start();
                    flapSound.start();
                    this.state = GameState.PLAYING;
                    startSound.start();
                }
                break;

            case PLAYING:
                bird.start();
                flapSound.start();
                break;

            // After a crash, a touch anywhere but the sun resets the score, the pipes and the bird
            // and goes back to INITIAL, where the next touch starts a new round.
            case GAME_OVER:
                if (sun.isTouched(event)) {
                    Log.e("EVENT", "Sun !!");
                    restartActivity();
                } else {
                    initGameObjects();
                    this.state = GameState.INITIAL;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * The sun only moves in INITIAL and PLAYING, and in GAME_OVER only the bird keeps updating, so
     * the pipes stay frozen where the crash happened.
     */
    public void updateGame() {
        switch (this.state) {
            case INITIAL:
                sun.update();
                break;

            case PLAYING:
                sun.update();
                bird.update();
                pipeManager.update();
                break;

            case GAME_OVER:
                bird.update();
                break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("SURFACE", "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Java thread cannot be started twice, so a new GameThread is built when the old one has
        // terminated, as after a surface destroyed and created again.
        this.gameThread = this.gameThread.getState().equals(Thread.State.TERMINATED) ? new GameThread(holder, this) : this.gameThread;
        this.gameThread.setRunning(true);
        this.gameThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("SURFACE", "surfaceDestroyed");
        boolean retry = true;
        // The loop retries after an interrupt until join returns, so the method only returns once
        // the thread has ended and no longer draws on the surface.
        while (retry) {
            try {
                this.gameThread.setRunning(false);
                this.gameThread.join();
                retry = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
