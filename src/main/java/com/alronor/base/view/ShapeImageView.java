/*
 * An image view that draws its drawable clipped to a star, triangle, heart or circle, chosen by
 * the shapeType attribute, and draws up to two ring borders around it for round. onDraw converts
 * the drawable to a bitmap and derives a radius from the view's smaller side minus any border
 * space. It draws the borders straight onto the view canvas, then hands the bitmap and radius to
 * createShapedBitmap. That method center-crops and scales the bitmap to a 2*radius square, paints
 * the mask shape, and draws the image over it with SRC_IN. onDraw then draws the result centered.
 */
package com.alronor.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.alronor.android.media.ImageUtils;

import lib.base.res.Styleable;

/**
 * 变形结果
 */

public class ShapeImageView extends AppCompatImageView {
    /**
     * Stroke width in pixels of each border ring, read from the borderSize attribute with a
     * default of 0.
     */
    private int borderSize = 0;

    private Context context;

    private int inBorderColor = 0;

    /**
     * Marks an unset border color and is the default passed to getColor. An explicitly set color
     * with the same int value is also treated as unset.
     */
    private int noColor = -1;

    private String shapeType;

    private int viewHeight = 0;

    private int viewWidth = 0;

    private int outBorderColor = 0;

    public ShapeImageView(Context context) {
        super(context);
        this.context = context;
    }

    private float toRadians(int degree) {
        return (float) (degree * Math.PI / 180.0D);
    }

    private void setAttributes(AttributeSet attrs) {
        // Only the two- and three-argument constructors call this. With the one-argument
        // constructor shapeType stays null, so the image is drawn as a circle.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, Styleable.ShapeImageView);
        borderSize = typedArray.getDimensionPixelSize(Styleable.ShapeImageView_borderSize, 0);
        inBorderColor = typedArray.getColor(Styleable.ShapeImageView_inBorderColor, noColor);
        outBorderColor = typedArray.getColor(Styleable.ShapeImageView_outBorderColor, noColor);
        shapeType = typedArray.getString(Styleable.ShapeImageView_shapeType);
        typedArray.recycle();
    }

    private void drawBorder(Canvas canvas, int radius, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderSize);
        // The ring is centered on the view, and the stroke straddles the radius, so half the
        // border width lies on each side of it.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }

    private Bitmap createShapedBitmap(Bitmap bitmap, int radius) {
        int size = 2 * radius;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Center-crops to a square of the shorter side. For example, a 200x300 bitmap keeps rows
        // 50 to 249 as a 200x200 square.
        if (h > w) {
            bitmap = Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w);
        } else if (h < w) {
            bitmap = Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h);
        }

        // Scaled to exactly size x size so the mask coordinates below, all between 0 and size,
        // line up with the image.
        if (bitmap.getWidth() != size || bitmap.getHeight() != size) {
            bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        }

        Bitmap clippedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clippedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        float portionOfStar;
        double innerRadius;
        // outerAngle is 36 degrees and portionOfStar is 18. The path runs through ten points that
        // alternate between tips on the radius and inner corners at innerRadius, starting at the
        // top tip.
        if ("star".equals(shapeType)) {
            final float outerAngle = this.toRadians(36);
            portionOfStar = outerAngle / 2.0F;
            innerRadius = (float) (Math.sin(portionOfStar) * radius / Math.cos(outerAngle));
            Path path = new Path();
            path.moveTo((float) (radius * Math.cos(portionOfStar)), 0.0F);
            path.lineTo((float) (radius * Math.cos(portionOfStar) + innerRadius * Math.sin(outerAngle)), (float) (radius - Math.sin(portionOfStar) * radius));
            path.lineTo((float) (2.0D * radius * Math.cos(portionOfStar)), (float) (radius - Math.sin(portionOfStar) * radius));
            path.lineTo((float) (radius * Math.cos(portionOfStar) + innerRadius * Math.cos(portionOfStar)), (float) (radius + innerRadius * Math.sin(portionOfStar)));
            path.lineTo((float) (radius * Math.cos(portionOfStar) + radius * Math.sin(outerAngle)), (float) (radius + radius * Math.cos(outerAngle)));
            path.lineTo((float) (radius * Math.cos(portionOfStar)), (float) (radius + innerRadius));
            path.lineTo((float) (radius * Math.cos(portionOfStar) - radius * Math.sin(outerAngle)), (float) (radius + radius * Math.cos(outerAngle)));
            path.lineTo((float) (radius * Math.cos(portionOfStar) - innerRadius * Math.cos(portionOfStar)), (float) (radius + innerRadius * Math.sin(portionOfStar)));
            path.lineTo(0.0F, (float) (radius - Math.sin(portionOfStar) * radius));
            path.lineTo((float) (radius * Math.cos(portionOfStar) - innerRadius * Math.sin(outerAngle)), (float) (radius - Math.sin(portionOfStar) * radius));
            path.close();
            canvas.drawPath(path, paint);
        } else if ("triangle".equals(shapeType)) {
            // The triangle points downward, running from top-left to bottom middle to top-right.
            Path path = new Path();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(size / 2, size);
            path.lineTo(size, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
        } else if ("heart".equals(shapeType)) {
            Path path = new Path();
            // Two quadratic curves run from (size/2, size/5) to the bottom middle and back,
            // bending toward the top corners, and form the heart outline.
            path.moveTo(size / 2, size / 5);
            path.quadTo(size, 0.0F, size / 2, size / 1.0F);
            path.quadTo(0.0F, 0.0F, size / 2, size / 5);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            // Any other shapeType, including null and round, gets a circle that fills the square.
            canvas.drawCircle(clippedBitmap.getWidth() / 2, clippedBitmap.getHeight() / 2, clippedBitmap.getWidth() / 2, paint);
        }

        // SRC_IN keeps the image's pixels only where the mask was painted, using the mask's alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return clippedBitmap;
    }

    /**
     * Draws nothing for a missing drawable, a zero-sized view or a nine-patch. Any other drawable
     * is drawn into a bitmap first. ImageView's own drawing is never called.
     */
    protected void onDraw(Canvas canvas) {
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            if (this.getWidth() != 0) {
                if (this.getHeight() != 0) {
                    Bitmap originalBitmap = null;
                    this.measure(0, 0);
                    // This is an exact class match, so subclasses of NinePatchDrawable are still
                    // drawn.
                    if (drawable.getClass() == NinePatchDrawable.class) {
                        return;
                    }

                    Bitmap b = ImageUtils.drawableToBitmap(drawable);
                    originalBitmap = b.copy(Bitmap.Config.ARGB_8888, true);
                    viewWidth = this.getWidth();
                    viewHeight = this.getHeight();
                    int radius;
                    // Borders are drawn only for round. Other shapes take half the smaller side as
                    // radius and ignore the border colors.
                    if ("round".equals(shapeType)) {
                        if (inBorderColor != noColor && outBorderColor != noColor) {
                            // With both colors the image shrinks by two border widths. For
                            // example, a 200x240 view with borderSize 10 gives radius 80. The
                            // inner ring then sits at 85, covering 80 to 90, and the outer ring at
                            // 95, covering 90 to 100, which is the view's edge.
                            radius = (viewWidth >= viewHeight ? viewHeight : viewWidth) / 2 - borderSize * 2;
                            this.drawBorder(canvas, radius + borderSize / 2, inBorderColor);
                            this.drawBorder(canvas, radius + borderSize + borderSize / 2, outBorderColor);
                        } else if (inBorderColor != noColor && outBorderColor == noColor) {
                            // With a single color, room is left for one ring just outside the
                            // image.
                            radius = (viewWidth >= viewHeight ? viewHeight : viewWidth) / 2 - borderSize;
                            this.drawBorder(canvas, radius + borderSize / 2, inBorderColor);
                        } else if (inBorderColor == noColor && outBorderColor != noColor) {
                            radius = (viewWidth >= viewHeight ? viewHeight : viewWidth) / 2 - borderSize;
                            this.drawBorder(canvas, radius + borderSize / 2, outBorderColor);
                        } else {
                            radius = (viewWidth >= viewHeight ? viewHeight : viewWidth) / 2;
                        }
                    } else {
                        radius = (viewWidth >= viewHeight ? viewHeight : viewWidth) / 2;
                    }

                    Bitmap shapedBitmap = this.createShapedBitmap(originalBitmap, radius);
                    // The offsets place the 2*radius square at the view's center.
                    canvas.drawBitmap(shapedBitmap, viewWidth / 2 - radius, viewHeight / 2 - radius, null);
                }
            }
        }
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setAttributes(attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setAttributes(attrs);
    }
}
