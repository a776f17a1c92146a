package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircularProgressDrawable extends Drawable {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF ovalBounds;
    public RectF arcBounds;
    public float sweepAngle;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Angle 0 points to three o'clock; turning -90 makes the arc start at the top. The turn is
        // undone afterwards, so what the host draws next stays upright.
        canvas.save();
        canvas.rotate(-90.0F, bounds.centerX(), bounds.centerY());
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(this.ovalBounds, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(this.arcBounds, 0.0F, this.sweepAngle, true, this.paint);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Both bounds share one rect, so the inset applies to the oval as well
        this.ovalBounds = this.arcBounds = new RectF(bounds);
        // Half the stroke, rounded: a 5px stroke gives (2.5 + 0.5) -> 3px inset.
        int inset = (int) (this.paint.getStrokeWidth() / 2.0F + 0.5F);
        this.arcBounds.inset(inset, inset);
    }

    @Override
    public boolean onLevelChange(int level) {
        // Level 100 is a full circle; level 25 gives 90 degrees.
        float sweepAngle = level * 360.0F / 100.0F;
        // True only when the angle changed, so a redraw happens only then.
        boolean invalidate = sweepAngle != this.sweepAngle;
        this.sweepAngle = sweepAngle;
        return invalidate;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
