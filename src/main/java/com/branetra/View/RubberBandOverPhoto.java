package com.branetra.View;

import android.graphics.Canvas;

/**
 * The photo follows the finger past its border, ever more slowly the further it goes, never beyond maxOverFlip
 */
public class RubberBandOverPhoto implements OverPhotoInterface {

    private float totalOverFlip;

    @Override
    public float calculate(float overFlipSoFar, float remainingOverFlip, float maxOverFlip) {
        float overDrag = overFlipSoFar + remainingOverFlip;
        totalOverFlip = overDrag * Math.abs(maxOverFlip) / (Math.abs(overDrag) + Math.abs(maxOverFlip));
        return totalOverFlip;
    }

    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }

    @Override
    public float getTotalOverFlip() {
        return totalOverFlip;
    }

    @Override
    public void overFlipEnded() {
        totalOverFlip = 0;
    }
}
