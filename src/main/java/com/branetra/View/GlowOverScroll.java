/*
 * Keeps a photo dragged past its border at that border and grows an EdgeEffect glow there instead.
 * calculate feeds each over-drag step to the glow and returns 0, so PhotoView adds no offset;
 * PhotoView's onDraw then lets draw paint the photo and both glows until they fade after
 * overScrollEnded.
 */
package com.branetra.View;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

/**
 * The photo stays at its border while the over-drag pulls an Android EdgeEffect glow at that edge
 */
public class GlowOverScroll implements OverScrollInterface {

    private final PhotoView photoView;
    private final EdgeEffect topGlow;
    private final EdgeEffect bottomGlow;
    private float totalOverScroll;

    public GlowOverScroll(PhotoView photoView) {
        this.photoView = photoView;
        topGlow = new EdgeEffect(photoView.getContext());
        bottomGlow = new EdgeEffect(photoView.getContext());
    }

    @Override
    public float calculate(float overScrollSoFar, float remainingOverScroll, float maxOverScroll) {
        EdgeEffect glow = maxOverScroll > 0 ? topGlow : bottomGlow;
        // onPull takes a fraction of the view's height, and the sign makes pulling further out
        // positive on both sides: 20 more past the bottom of a 100-high view gives -20 * -1 / 100
        // = 0.2.
        glow.onPull(remainingOverScroll * Math.signum(maxOverScroll) / photoView.getHeight());
        totalOverScroll = overScrollSoFar + remainingOverScroll;
        photoView.invalidate();
        return 0;
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (topGlow.isFinished() && bottomGlow.isFinished()) {
            return true;
        }
        // the photo first, then the glow over it
        int width = photoView.getWidth();
        int height = photoView.getHeight();
        int save = canvas.save();
        canvas.concat(photoView.getImageMatrix());
        photoView.getDrawable().draw(canvas);
        canvas.restoreToCount(save);
        topGlow.setSize(width, height);
        boolean glowing = topGlow.draw(canvas);
        save = canvas.save();
        // Rotating 180 degrees about the centre moves the bottom glow, which draws along the top
        // edge, to the bottom.
        canvas.rotate(180, width / 2f, height / 2f);
        bottomGlow.setSize(width, height);
        glowing |= bottomGlow.draw(canvas);
        canvas.restoreToCount(save);
        if (glowing) {
            photoView.postInvalidateOnAnimation();
        }
        // false keeps PhotoView from drawing the photo again over the glow.
        return false;
    }

    @Override
    public float getTotalOverScroll() {
        return totalOverScroll;
    }

    @Override
    public void overScrollEnded() {
        topGlow.onRelease();
        bottomGlow.onRelease();
        totalOverScroll = 0;
        photoView.invalidate();
    }
}
