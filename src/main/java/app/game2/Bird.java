/*
 * A sprite whose vertical motion the game drives: start sets an upward speed, each update adds
 * gravity to the speed and the speed to y, then hands the listener a new bounds rectangle, and
 * draw stretches the skin bitmap into that same rectangle. The x position and size stay fixed;
 * only y and speed change, and resume swaps the bitmap when the saved skin changes.
 */
package app.game2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.BoardListener;
import app.game.DimenIds;
import app.game.DrawableIds;
import app.prefs.PrefsUtil;

/**
 * The bird: start flaps it upward, and each update step applies gravity, moves it and reports its
 * bounds to the listener.
 */
public class Bird {
    private final BoardListener listener;
    private final int x, size;
    private final float flapSpeed, gravity;
    private float y, speed;
    private Bitmap bitmap;

    public Bird(Context context, int screenHeight, BoardListener listener) {
        this.listener = listener;
        Resources resources = context.getResources();
        x = (int) resources.getDimension(DimenIds.dimen1);
        size = (int) resources.getDimension(DimenIds.dimen2);
        flapSpeed = resources.getDimension(DimenIds.dimen3);
        gravity = resources.getDimension(DimenIds.dimen4);
        // Starts in the middle of the screen.
        y = (screenHeight - size) / 2f;
        // Loads the bitmap now so draw has one before any later resume; y above starts at 450 for
        // screenHeight 1000 and size 100, centring the bird's box.
        resume(context);
    }

    public void start() {
        // Canvas y grows downward, so a negative speed moves the bird up; each start resets the
        // speed rather than adding to it.
        speed = -flapSpeed;
    }

    /**
     * Ends the climb at a crash; the bird then only falls.
     */
    public void stop() {
        // A rising bird (negative speed) is cut to 0 and starts falling under gravity; a falling
        // one keeps its speed.
        speed = Math.max(speed, 0);
    }

    public void update() {
        // Gravity is added before moving: with gravity 2 and speed -10, speed becomes -8 and y
        // drops by 8.
        speed += gravity;
        y += speed;
        // Each step passes a new Rect built from the just-moved y, so the listener sees the
        // position that will be drawn.
        listener.onBoundsChanged(getBounds());
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, getBounds(), null);
    }

    private Rect getBounds() {
        // y is truncated to int here, so fractional movement shows only once it crosses a whole
        // pixel.
        return new Rect(x, (int) y, x + size, (int) y + size);
    }

    /**
     * Loads the bitmap of the saved skin, chosen as Pipe.loadBitmap chooses the pipe's.
     */
    public void resume(Context context) {
        int id;
        // A missing key reads as 0 and falls to the default, as do 2 and any number outside 1 to
        // 7.
        switch (PrefsUtil.getPreferences(context).getInt("key_original_bitmap", 0)) {
            case 1:
                id = DrawableIds.drawable18;
                break;
            case 3:
                id = DrawableIds.drawable19;
                break;
            case 4:
                id = DrawableIds.drawable20;
                break;
            case 5:
                id = DrawableIds.drawable21;
                break;
            case 6:
                id = DrawableIds.drawable22;
                break;
            case 7:
                id = DrawableIds.drawable23;
                break;
            default:
                id = DrawableIds.drawable24;
        }
        bitmap = BitmapFactory.decodeResource(context.getResources(), id);
    }
}
