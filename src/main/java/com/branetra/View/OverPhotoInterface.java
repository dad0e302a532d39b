package com.branetra.View;

import android.graphics.Canvas;

/**
 * The main class will activate the different overPhoto effects by using this
 */
public interface OverPhotoInterface {

    /**
     * Calculate the overFlip distance to apply for the current movement.
     * @param overFlipSoFar The accumulative OverFlip case between the borders
     * @param remainingOverFlip The OverFlip still remaining for the photo to move
     * @param maxOverFlip The maximum OverFlip allowed by this photo to the current side
     * @return The manipulated overFlip distance to be used in the main method handler
     */
    float calculate(float overFlipSoFar, float remainingOverFlip, float maxOverFlip);

    /**
     * Special handling of the view being drawn, some of the effects need situational drawing like Glow
     * @param canvas The Canvas to draw on
     * @return whether the caller should still do the actual photo drawing
     */
    boolean draw(Canvas canvas);

    /**
     * @return The Total available OverFlip distance permitted by the overFlip effect
     */
    float getTotalOverFlip();

    /**
     * A callback method when the user finished dragging the photo
     */
    void overFlipEnded();
}
