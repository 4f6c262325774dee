/*
 * Decodes the button bitmap and places a square of the configured size once at construction; draw
 * stretches the bitmap into it and isTouched hit-tests a touch against the same square.
 */
package app.game2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.game.DimenIds;
import app.game.DrawableIds;

/**
 * The settings button, centred across the screen at three quarters of its height.
 */
public class SettingsButton {
    private final Bitmap bitmap;
    private final Rect bounds;

    public SettingsButton(Context context, int screenHeight, int screenWidth) {
        Resources resources = context.getResources();
        bitmap = BitmapFactory.decodeResource(resources, DrawableIds.drawable13);
        int size = (int) resources.getDimension(DimenIds.dimen15);
        bounds = new Rect(0, 0, size, size);
        // For a 1080 by 1920 screen and size 200, the square's left is 440 and its top 1440 - 100
        // = 1340.
        bounds.offsetTo((screenWidth - size) / 2, screenHeight * 3 / 4 - size / 2);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, bounds, null);
    }

    public boolean isTouched(MotionEvent event) {
        // Coordinates are truncated to int, and Rect.contains excludes the right and bottom edges,
        // so a touch at x = left + size misses.
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
