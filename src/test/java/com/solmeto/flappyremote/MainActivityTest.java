/*
 * Drives the launched MainActivity the way a player would. Frames are stepped through StartApp and
 * taps are sent through the window. Results are read from the pixels of a bitmap the game draws
 * into, from GameManager's private fields via reflection, from Robolectric's media player shadows
 * and from the stubs' static counters. Each test gets a fresh activity, bitmap and canvas from
 * launch, and enableCollisions resets the static collision switch that some tests turn off. The
 * field and find helpers are shared with GameRulesTest and SkinAndSettingsTest.
 */
package com.solmeto.flappyremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.game.GameState;
import app.game.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Exact ARGB colours the game paints, used to locate things in a frame; a pixel must match one
     * bit for bit to be found.
     */
    static final int SKY = 0xFF96FFFF, SUN = 0xFFFFE600, BIRD = 0xFFFAC800, SETTINGS = 0xFF3C3CA0,
            PIPE = 0xFF28A028, SIGN = 0xFFC80000, WHITE = 0xFFFFFFFF;
    private int formsShownBefore;
    private MainActivity activity;
    private GameManager game;
    private Bitmap frame;
    private Canvas canvas;

    @Before
    public void launch() {
        // The counter is read before launching, so the test counts only what this launch adds.
        formsShownBefore = y3.b_2.shownCount;
        activity = StartApp.launch();
        game = activity.findViewById(ViewIds.game_manager);
        // Sized to the game surface, which has been laid out by the time launch returns.
        frame = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(frame);
    }

    @After
    public void enableCollisions() {
        GameManager.collisionsDisabled = false;
    }

    @Test
    public void startShowsTheSceneRequestsTheBannerAndAsksConsentOnce() {
        StartApp.frame(game, canvas);
        for (int color : new int[] {SKY, SUN, BIRD, SETTINGS}) {
            assertNotNull(find(frame, color));
        }
        // No pipe is drawn before the first tap.
        assertNull(find(frame, PIPE));
        assertNotNull(((AdView) activity.findViewById(ViewIds.ad_view_main)).getRequest());
        assertEquals(formsShownBefore + 1, y3.b_2.shownCount);
    }

    @Test
    public void tapsStartAndFlapAndEachPipeThatLeavesScores() throws Exception {
        GameManager.collisionsDisabled = true;
        tapCentre();
        assertEquals(GameState.PLAYING, field(game, "state"));
        assertTrue(playing("startSound") && playing("flapSound"));
        StartApp.frame(game, canvas);
        int top = ((Rect) field(game, "birdBounds")).top;
        StartApp.frame(game, canvas);
        // A smaller top means the flap lifted the bird between the two frames.
        assertTrue(((Rect) field(game, "birdBounds")).top < top);
        // The first pipe pixel found lies in the rightmost tenth of the surface, so pipes enter
        // from the right.
        assertTrue(find(frame, PIPE).x >= game.getWidth() * 9 / 10);
        // A tap every 30 frames keeps the bird aloft until a pipe leaves and scores. Collisions
        // are off, so no pipe can end the round first.
        for (int frames = 1; (int) field(game, "score") == 0; frames++) {
            if (frames % 30 == 0) {
                tapCentre();
            }
            StartApp.frame(game, canvas);
        }
        assertTrue(playing("scoreSound"));
        assertNotNull(find(frame, WHITE));
    }

    @Test
    public void fallingBelowTheScreenEndsTheRoundAndABeatenBestIsSaved() throws Exception {
        tapCentre();
        // Two recycled pipes give a score of 2 without flying past any pipe, and that score must
        // be saved as the new best.
        game.onPipeRecycled(null);
        game.onPipeRecycled(null);
        while (field(game, "state") != GameState.GAME_OVER) {
            StartApp.frame(game, canvas);
        }
        assertTrue(playing("crashSound"));
        // The jingle is delayed: it is not playing at game over, and after 300 ms of looper time
        // it is.
        assertFalse(playing("gameOverJingle"));
        int top = ((Rect) field(game, "birdBounds")).top;
        StartApp.frame(game, canvas);
        // After game over the bird keeps falling with each frame.
        assertTrue(((Rect) field(game, "birdBounds")).top > top);
        assertNotNull(find(frame, SIGN));
        assertEquals(2, activity.getSharedPreferences("FlappyRemote", Context.MODE_PRIVATE).getInt("score_pref", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(playing("gameOverJingle"));
    }

    @Test
    public void aboutThreeGameOversInTenShowAnInterstitial() {
        // The stub's counter is static, so earlier tests in the process may have raised it; only
        // the difference is checked.
        int shownBefore = InterstitialAd.shownCount;
        for (int i = 0; i < 1000; i++) {
            game.showInterstitialAd();
        }
        int shown = InterstitialAd.shownCount - shownBefore;
        // About three in ten of 1000 calls is near 300; the range from 220 to 380 leaves 80 either
        // way.
        assertTrue(shown + " shown", shown > 220 && shown < 380);
    }

    @Test
    public void aTapAfterGameOverStartsANewRoundAtZero() throws Exception {
        tapCentre();
        game.onPipeRecycled(null);
        while (field(game, "state") != GameState.GAME_OVER) {
            StartApp.frame(game, canvas);
        }
        tapCentre();
        // The first tap after game over only resets the round to zero; a second tap starts play.
        assertEquals(GameState.INITIAL, field(game, "state"));
        assertEquals(0, field(game, "score"));
        tapCentre();
        assertEquals(GameState.PLAYING, field(game, "state"));
    }

    @Test
    public void theSettingsButtonAndTheSunOpenTheirScreensAndTheOldScreenReleasesItsSounds() throws Exception {
        StartApp.frame(game, canvas);
        Point button = find(frame, SETTINGS);
        StartApp.tap(activity, game, button.x, button.y);
        // The shadow queues started activities, so each tap's intent is taken in order.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Point sun = find(frame, SUN);
        StartApp.tap(activity, game, sun.x, sun.y);
        assertEquals(SkinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling the main looper runs the pending work that destroys MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        for (String sound : new String[] {"flapSound", "scoreSound", "crashSound", "startSound", "gameOverJingle"}) {
            // END is the shadow's state after release.
            assertEquals(sound, ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) field(game, sound)).getState());
        }
    }

    private void tapCentre() {
        StartApp.tap(activity, game, game.getWidth() / 2f, game.getHeight() / 2f);
    }

    private boolean playing(String sound) throws Exception {
        return ((MediaPlayer) field(game, sound)).isPlaying();
    }

    /**
     * getDeclaredField looks only at the target's own class, so a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The first pixel of the colour, row by row, or null. */
    static Point find(Bitmap bitmap, int color) {
        // Reads every pixel one by one, so a colour that is absent costs width times height reads.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }
}
