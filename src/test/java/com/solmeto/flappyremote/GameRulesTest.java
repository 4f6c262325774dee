/*
 * Checks game rules away from the touch flow: GameManager's collision check against given pipe
 * rectangles, PipeManager's spawning and recycling, ScoreRenderer's saving of the best score, and
 * which bitmaps the saved skin index selects. The collision tests feed the manager segments and
 * bird bounds through its board callbacks and read its private state by reflection. The pipe test
 * runs PipeManager for 600 updates and records everything its listener receives.
 */
package com.solmeto.flappyremote;

import static com.solmeto.flappyremote.MainActivityTest.field;
import static com.solmeto.flappyremote.MainActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.BoardListener;
import app.game.DimenIds;
import app.game.GameState;
import app.game.ViewIds;
import app.game2.Bird;
import app.game2.Pipe;
import app.game2.PipeManager;
import app.game2.ScoreRenderer;
import app.prefs.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aHitNeedsOverlapAndWithCollisionsDisabledOnlyTheFallEndsARound() throws Exception {
        MainActivity activity = StartApp.launch();
        GameManager game = activity.findViewById(ViewIds.game_manager);
        // Each clear box only touches a column or fits the gap exactly. 200..236 starts where the
        // columns end at x 200, 64..100 ends where they begin, and y 400..600 matches the gap, so
        // an edge contact is not a hit.
        Rect[] clear = {new Rect(200, 300, 236, 336), new Rect(64, 700, 100, 736), new Rect(120, 400, 156, 600)};
        // Each hit overlaps a column by one pixel. Top 399 reaches into the upper column, which
        // ends at 400, and bottom 601 reaches into the lower column, which starts at 600.
        Rect[] hits = {new Rect(120, 399, 156, 435), new Rect(120, 565, 156, 601)};
        for (Rect bird : clear) {
            assertEquals(GameState.INITIAL, check(game, bird));
        }
        for (Rect bird : hits) {
            assertEquals(GameState.GAME_OVER, check(game, bird));
            // A tap after game over puts the game back to INITIAL before the next box is checked.
            StartApp.tap(activity, game, 0, 0);
        }
        // The flag is static, so the finally block restores it for every later test in the
        // process.
        GameManager.collisionsDisabled = true;
        try {
            for (Rect bird : hits) {
                assertEquals(GameState.INITIAL, check(game, bird));
            }
            // With collisions off, a bird far below the screen still ends the round.
            assertEquals(GameState.GAME_OVER, check(game, new Rect(120, 5000, 156, 5036)));
        } finally {
            GameManager.collisionsDisabled = false;
        }
    }

    /** The state after a check of the bird against columns over x 100..200 with a gap at y 400..600. */
    private static Object check(GameManager game, Rect bird) throws Exception {
        // The listener takes an ArrayList, so the fixed-size Arrays.asList is copied into one. The
        // lower column is listed first.
        game.onPipeSegments(null, new ArrayList<>(Arrays.asList(new Rect(100, 600, 200, 2000), new Rect(100, 0, 200, 400))));
        game.onBoundsChanged(bird);
        // Called directly without a frame, so only the segments and bounds given above decide the
        // state.
        game.checkCollisions();
        return field(game, "state");
    }

    @Test
    public void pipesComeInAtTheSpawnSpacingAndEachScoresOnceAsItLeaves() {
        Map<Pipe, Integer> lastLeft = new HashMap<>();
        Map<Pipe, Integer> scored = new HashMap<>();
        PipeManager pipes = new PipeManager(context, 1280, 720, new BoardListener() {
            public void onPipeRecycled(Pipe pipe) {
                scored.merge(pipe, 1, Integer::sum);
            }

            public void onPipeSegments(Pipe pipe, ArrayList rects) {
                // A pipe must send no more segments once it has been recycled and scored.
                assertFalse(scored.containsKey(pipe));
                // Keeps each pipe's latest left edge, taken from its first segment.
                lastLeft.put(pipe, ((Rect) rects.get(0)).left);
            }

            public void onBoundsChanged(Rect boundary) {
            }
        });
        for (int i = 0; i < 600; i++) {
            pipes.update();
        }
        int step = (int) context.getResources().getDimension(DimenIds.dimen13);
        int spacing = (int) context.getResources().getDimension(DimenIds.dimen10);
        assertTrue(scored.size() > 2);
        // Every recycled pipe scored exactly once.
        assertTrue(scored.values().stream().allMatch(times -> times == 1));
        int[] onScreen = lastLeft.keySet().stream().filter(pipe -> !scored.containsKey(pipe))
                .mapToInt(lastLeft::get).sorted().toArray();
        // The newest pipe lies within one spacing plus one step of the right edge at 720, so
        // spawning has kept up.
        assertTrue(onScreen[onScreen.length - 1] > 720 - spacing - step);
        for (int i = 1; i < onScreen.length; i++) {
            int gap = onScreen[i] - onScreen[i - 1];
            // Neighbours must lie more than the spacing apart and at most one step beyond it. For
            // example, with a spacing of 300 and a step of 8, gaps from 301 to 308 pass.
            assertTrue(gap + " apart", gap > spacing && gap <= spacing + step);
        }
    }

    @Test
    public void theBestScoreIsKeptOnATieOrALowerScore() {
        SharedPreferences prefs = context.getSharedPreferences("FlappyRemote", Context.MODE_PRIVATE);
        prefs.edit().putInt("score_pref", 5).commit();
        ScoreRenderer renderer = new ScoreRenderer(context, 1280, 720);
        // The stored best is 5. Score 3 keeps 5, the tie at 5 keeps 5, and 7 overwrites it with 7.
        for (int score : new int[] {3, 5, 7}) {
            renderer.setScore(score);
            // After this call the preference holds the higher of the renderer's score and the
            // stored best.
            renderer.loadBestScore(prefs);
            assertEquals(Math.max(score, 5), prefs.getInt("score_pref", 0));
        }
    }

    @Test
    public void theSavedSkinChoosesThePipeBirdAndDigitBitmaps() {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each row holds a skin index, a pipe colour and a bird colour that must appear in the
        // frame. Index 2 draws like index 0, and only skin 1 also paints the colour 0xFF643200.
        for (int[] skin : new int[][] {{0, 0xFF28A028, 0xFFFAC800}, {1, 0xFF785014, 0xFFFF7800}, {2, 0xFF28A028, 0xFFFAC800}, {7, 0xFF149696, 0xFFB4FF3C}}) {
            PrefsUtil.getPreferences(context).edit().putInt("key_original_bitmap", skin[0]).commit();
            // The canvas is repainted with the sky colour each round, so pixels left from the
            // previous skin cannot satisfy the checks.
            canvas.drawColor(0xFF96FFFF);
            // New objects are built each round after the preference is written, so each one sees
            // that round's skin.
            new Pipe(context, 1280, 360, null).draw(canvas);
            new Bird(context, 1280, null).draw(canvas);
            ScoreRenderer score = new ScoreRenderer(context, 1280, 720);
            score.draw(canvas);
            assertNotNull(find(bitmap, skin[1]));
            assertNotNull(find(bitmap, skin[2]));
            assertEquals(skin[0] == 1, find(bitmap, 0xFF643200) != null);
        }
    }
}
