/*
 * A sprite that update moves one pixel left per call and wraps to the right edge once it has fully
 * left the screen; draw and isTouched use the same moving rectangle, so a touch is tested where
 * the sun is drawn now.
 */
package app.game2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.game.DimenIds;
import app.game.DrawableIds;

/**
 * The sun over the sky: it drifts left a pixel each step and comes back in at the right edge.
 */
public class Sun {
    private final Bitmap bitmap;
    private final Rect bounds;
    private final int width;

    public Sun(Resources resources, int screenWidth, int screenHeight) {
        width = screenWidth;
        bitmap = BitmapFactory.decodeResource(resources, DrawableIds.drawable36);
        int size = (int) resources.getDimension(DimenIds.dimen5);
        bounds = new Rect(0, 0, size, size);
        // Starts at three quarters of the width and an eighth of the height, e.g. left 810 and top
        // 240 on a 1080 by 1920 screen.
        bounds.offsetTo(screenWidth * 3 / 4, screenHeight / 8);
    }

    public void update() {
        bounds.offset(-1, 0);
        // The wrap waits until the right edge reaches 0, so the sun is fully off screen; with size
        // 100 the left edge then sits at -100 and jumps to width.
        if (bounds.right <= 0) {
            bounds.offsetTo(width, bounds.top);
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, bounds, null);
    }

    public boolean isTouched(MotionEvent event) {
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
