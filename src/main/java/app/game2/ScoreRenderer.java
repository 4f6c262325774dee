/*
 * Draws the score either with digit bitmaps or with outlined text; the mode is fixed at
 * construction by whether the stored skin preference equals 1. Until loadBestScore is called, draw
 * shows the current score centred near the top. After it, draw switches to a results layout with
 * Score and Best labels and values side by side at three-quarter height. loadBestScore also saves
 * the score as the new best when it beats the stored one, and setScore records the value the next
 * draw shows.
 */
package app.game2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;

import app.game.FontIds;
import app.game.DrawableIds;
import app.prefs.PrefsUtil;

public class ScoreRenderer {

    private final HashMap<Integer, Bitmap> digitBitmaps;
    private final int width;
    /**
     * Same resource as digit 0; its width and height serve as the cell size for every digit in the
     * layout math.
     */
    private Bitmap zeroDigit;

    private Bitmap leftLabel;
    private Bitmap rightLabel;
    /**
     * Scratch rectangle overwritten by each getTextBounds call, so each measurement must come
     * right before the drawing that uses it.
     */
    private Rect textBounds;
    private Paint fillPaint;
    private Paint strokePaint;
    private int bestScore;
    private final int height;
    private int score;
    /**
     * Set by loadBestScore and never cleared in this class; it selects the results layout in draw.
     */
    private boolean loaded = false;
    private boolean bitmapMode = true;

    public ScoreRenderer(Context context, int i, int j) {
        digitBitmaps = new HashMap<>();
        height = i;
        width = j;
        // Only preference value 1 selects bitmap mode. The bitmap fields stay null in text mode
        // and the paint fields stay null in bitmap mode, so draw must branch on bitmapMode before
        // touching either.
        bitmapMode = PrefsUtil.getPreferences(context).getInt("key_original_bitmap", 0) == 1;
        if (bitmapMode) {
            leftLabel = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable9);
            rightLabel = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable17);
            zeroDigit = BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable16);
            digitBitmaps.put(0, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable16));
            digitBitmaps.put(1, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable41));
            digitBitmaps.put(2, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable15));
            digitBitmaps.put(3, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable14));
            digitBitmaps.put(4, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable35));
            digitBitmaps.put(5, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable34));
            digitBitmaps.put(6, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable11));
            digitBitmaps.put(7, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable10));
            digitBitmaps.put(8, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable33));
            digitBitmaps.put(9, BitmapFactory.decodeResource(context.getResources(), DrawableIds.drawable40));
        } else {
            textBounds = new Rect();
            Typeface bold = Typeface.create(ResourcesCompat.getFont(context, FontIds.game_font), Typeface.BOLD);
            strokePaint = new Paint();
            // -16777216 is opaque black (0xFF000000) and fillPaint's -1 is opaque white; both
            // paints share size and bold typeface, so bounds measured with strokePaint fit the
            // fill text too.
            strokePaint.setColor(-16777216);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(5.0f);
            strokePaint.setTextSize(80.0f);
            strokePaint.setTypeface(bold);
            strokePaint.setAntiAlias(true);
            fillPaint = new Paint();
            fillPaint.setColor(-1);
            fillPaint.setTextSize(80.0f);
            fillPaint.setTypeface(bold);
            fillPaint.setAntiAlias(true);
        }
    }

    // Convert a number to an ArrayList of digit bitmaps
    private ArrayList<Bitmap> toDigitBitmaps(int i) {
        ArrayList<Bitmap> digits = new ArrayList<>();
        // Zero needs its own case because the loop below runs only for positive values; a negative
        // number yields an empty list and nothing is drawn.
        if (i == 0) {
            digits.add(zeroDigit);
        }
        // Digits come out least significant first: 305 gives 5, 0, 3, and the reversal below turns
        // that into 3, 0, 5.
        while (i > 0) {
            int digit = i % 10;
            i /= 10;
            digits.add(digitBitmaps.get(digit));
        }
        ArrayList<Bitmap> result = new ArrayList<>();
        for (int j = digits.size() - 1; j >= 0; j--) {
            result.add(digits.get(j));
        }
        return result;
    }

    public void loadBestScore(SharedPreferences sharedPreferences) {
        loaded = true;
        bestScore = sharedPreferences.getInt("score_pref", 0);
        // If the current score is better, save it as the new best
        if (bestScore < score) {
            // apply writes the new best in the background; bestScore is also updated in memory so
            // draw shows it at once.
            sharedPreferences.edit().putInt("score_pref", score).apply();
            bestScore = score;
        }
    }

    public void draw(Canvas canvas) {
        if (!loaded) {
            if (bitmapMode) {
                ArrayList<Bitmap> digits = toDigitBitmaps(score);
                for (int i = 0; i < digits.size(); i++) {
                    // Centres the row on width/2: width 1080 and 3 digits of 50 px give x 465,
                    // 515, 565. The y of height/4 is the bitmap's top edge.
                    int scoreX = (width / 2) - ((digits.size() * zeroDigit.getWidth()) / 2) + (zeroDigit.getWidth() * i);
                    canvas.drawBitmap(digits.get(i), scoreX, height / 4, null);
                }
            } else {
                String scoreStr = String.valueOf(score);
                strokePaint.getTextBounds(scoreStr, 0, scoreStr.length(), textBounds);
                int scoreX = (width / 2) - (textBounds.width() / 2);
                // Stroke is drawn first so the fill covers its inner half, leaving a dark outline;
                // y here is the text baseline.
                canvas.drawText(String.valueOf(score), scoreX, height / 4, strokePaint);
                canvas.drawText(String.valueOf(score), scoreX, height / 4, fillPaint);
            }
        } else {
            if (bitmapMode) {
                ArrayList<Bitmap> scoreDigits = toDigitBitmaps(score);
                ArrayList<Bitmap> bestDigits = toDigitBitmaps(bestScore);
                // Draw 'Score' label and digits
                canvas.drawBitmap(leftLabel, (width / 4) - (leftLabel.getWidth() / 2), ((3 * height) / 4) - zeroDigit.getHeight() - leftLabel.getHeight(), null);
                for (int i = 0; i < scoreDigits.size(); i++) {
                    // Right-aligns the score so its last digit ends at width/4: width 1080 and 2
                    // digits of 50 px start at 170 and 220, ending at 270. The label above is
                    // centred on width/4, one digit height plus its own height above 3h/4.
                    int scoreX = width / 4 - (scoreDigits.size() * zeroDigit.getWidth()) + (zeroDigit.getWidth() * i);
                    canvas.drawBitmap(scoreDigits.get(i), scoreX, (3 * height) / 4, null);
                }
                // Draw 'Best' label and digits
                canvas.drawBitmap(rightLabel, ((3 * width) / 4) - (rightLabel.getWidth() / 2), ((3 * height) / 4) - zeroDigit.getHeight() - rightLabel.getHeight(), null);
                for (int i = 0; i < bestDigits.size(); i++) {
                    // Same right alignment as the score, against 3*width/4 for the best score.
                    int bestX = (3 * width) / 4 - (bestDigits.size() * zeroDigit.getWidth()) + (zeroDigit.getWidth() * i);
                    canvas.drawBitmap(bestDigits.get(i), bestX, (3 * height) / 4, null);
                }
            } else {
                strokePaint.getTextBounds("Score", 0, 5, textBounds);
                // The label baseline sits two label heights above 3h/4, leaving room for the value
                // drawn at 3h/4.
                canvas.drawText("Score", (width / 4) - (textBounds.width() / 2), ((3 * height) / 4) - textBounds.height() - textBounds.height(), strokePaint);
                canvas.drawText("Score", (width / 4) - (textBounds.width() / 2), ((3 * height) / 4) - textBounds.height() - textBounds.height(), fillPaint);
                String scoreStr2 = String.valueOf(score);
                strokePaint.getTextBounds(scoreStr2, 0, scoreStr2.length(), textBounds);
                // The value ends near width/4 rather than centring on it, matching the bitmap
                // layout.
                int scoreX2 = (width / 4) - textBounds.width();
                canvas.drawText(scoreStr2, scoreX2, (3 * height) / 4, strokePaint);
                canvas.drawText(scoreStr2, scoreX2, (3 * height) / 4, fillPaint);

                // Draw 'Best' label and score
                strokePaint.getTextBounds("Best", 0, 4, textBounds);
                canvas.drawText("Best", ((3 * width) / 4) - (textBounds.width() / 2), ((3 * height) / 4) - textBounds.height() - textBounds.height(), strokePaint);
                canvas.drawText("Best", ((3 * width) / 4) - (textBounds.width() / 2), ((3 * height) / 4) - textBounds.height() - textBounds.height(), fillPaint);
                String bestStr = String.valueOf(bestScore);
                // Measured again because textBounds still holds the Best label's size.
                strokePaint.getTextBounds(bestStr, 0, bestStr.length(), textBounds);
                int bestX2 = ((3 * width) / 4) - textBounds.width();
                canvas.drawText(bestStr, bestX2, (3 * height) / 4, strokePaint);
                canvas.drawText(bestStr, bestX2, (3 * height) / 4, fillPaint);
            }
        }
    }

    public void setScore(int i) {
        score = i;
    }
}
