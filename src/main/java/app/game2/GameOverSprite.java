/*
 * Decodes the sign bitmap and fixes its rectangle once in the constructor; draw only stretches the
 * bitmap into that rectangle, so a new screen size needs a new instance.
 */
package app.game2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.DimenIds;
import app.game.DrawableIds;

/**
 * The game-over sign, centred across the screen at a third of its height.
 */
public class GameOverSprite {
    private final Bitmap bitmap;
    private final Rect bounds;

    public GameOverSprite(Context context, int screenHeight, int screenWidth) {
        Resources resources = context.getResources();
        bitmap = BitmapFactory.decodeResource(resources, DrawableIds.drawable12);
        int signWidth = (int) resources.getDimension(DimenIds.dimen6);
        int signHeight = (int) resources.getDimension(DimenIds.dimen7);
        bounds = new Rect(0, 0, signWidth, signHeight);
        // Integer division: with a 1080 by 1920 screen and a 600 by 200 sign, the left edge is 240
        // and the top is 640 - 100 = 540.
        bounds.offsetTo((screenWidth - signWidth) / 2, screenHeight / 3 - signHeight / 2);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, bounds, null);
    }
}
