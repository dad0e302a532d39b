package com.branetra.View;

import android.graphics.Canvas;

/**
 * The photo follows the finger past its border, ever more slowly the further it goes, never beyond maxOverScroll
 */
public class RubberBandOverScroll implements OverScrollInterface {

    private float totalOverScroll;

    @Override
    public float calculate(float overScrollSoFar, float remainingOverScroll, float maxOverScroll) {
        float overDrag = overScrollSoFar + remainingOverScroll;
        // With m = |max|, the offset is overDrag*m/(|overDrag|+m): nearly 1:1 when small, tending
        // to m. E.g. m 25 and drag 80 give 19.05, and drag 10000 gives 24.94.
        totalOverScroll = overDrag * Math.abs(maxOverScroll) / (Math.abs(overDrag) + Math.abs(maxOverScroll));
        return totalOverScroll;
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Draws nothing, and PhotoView draws the photo at the returned offset.
        return true;
    }

    @Override
    public float getTotalOverScroll() {
        return totalOverScroll;
    }

    @Override
    public void overScrollEnded() {
        totalOverScroll = 0;
    }
}
