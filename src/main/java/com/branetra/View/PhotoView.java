package com.branetra.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the photo at the view's width. A photo taller than the view is dragged up and down
 * within its border, and past it through the selected overScroll effect
 */
public class PhotoView extends ImageView {

    /**
     * Package-private so PhotoViewTest can read getTotalOverScroll.
     */
    OverScrollInterface overScrollEffect;
    private float lastY;
    // the photo's top, from 0 down to getHeight() - the photo's height: its border
    private float photoTop;
    // how far the finger went past the border, and how far the effect places the photo past it
    private float overDrag;
    private float overScroll;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes ImageView draw with the matrix placePhoto sets.
        setScaleType(ScaleType.MATRIX);
        // Set before any touch or draw, since both call the effect without a null check.
        setOverScrollEffect(OverScrollEnum.GLOW);
    }

    public void setOverScrollEffect(OverScrollEnum mode) {
        overScrollEffect = OverScrollFactory.create(this, mode);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new photo is shown from its top.
        photoTop = 0;
        placePhoto();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width decides the scale, so the photo is placed again from its top.
        photoTop = 0;
        placePhoto();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the start point is recorded. Moves are applied as differences from the last
                // y.
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture drops all over-drag, so placePhoto puts the photo back at its
                // border.
                overScrollEffect.overScrollEnded();
                overDrag = 0;
                overScroll = 0;
                placePhoto();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The effect may draw the photo itself and return false to skip the ImageView drawing.
        if (overScrollEffect.draw(canvas)) {
            super.onDraw(canvas);
        }
    }

    private void drag(float distance) {
        Drawable photo = getDrawable();
        if (photo == null) {
            return;
        }
        // The lowest top the photo may reach: the view height minus the photo's height at view
        // width. E.g. a 50x200 photo in a 100x100 view is 400 tall, giving -300.
        float minTop = getHeight() - photo.getIntrinsicHeight() * getWidth() / (float) photo.getIntrinsicWidth();
        if (minTop >= 0) {
            // no taller than the view: nothing to drag
            return;
        }
        // Where the finger would put the top, counting the over-drag still held past the border.
        float position = photoTop + overDrag + distance;
        float overDragSoFar = overDrag;
        // The top is clamped into [minTop, 0], and the rest is over-drag. E.g. top -10 dragged
        // down 30 gives top 0 and over-drag 20.
        photoTop = Math.max(minTop, Math.min(0, position));
        overDrag = position - photoTop;
        // Back within the border, so there is no offset from the effect.
        if (overDrag == 0) {
            overScroll = 0;
        } else {
            // past the top border the photo goes down, past the bottom one up
            float maxOverScroll = (overDrag > 0 ? 1 : -1) * getHeight() / 4f;
            // Passes the over-drag held before this move and this move's share of it.
            overScroll = overScrollEffect.calculate(overDragSoFar, overDrag - overDragSoFar, maxOverScroll);
        }
        placePhoto();
    }

    private void placePhoto() {
        Drawable photo = getDrawable();
        if (photo == null || photo.getIntrinsicWidth() <= 0) {
            return;
        }
        // Fits the photo to the view width, and the height follows its aspect ratio.
        float scale = getWidth() / (float) photo.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Translating after scaling keeps the shift in view pixels.
        matrix.postTranslate(0, photoTop + overScroll);
        setImageMatrix(matrix);
    }
}
