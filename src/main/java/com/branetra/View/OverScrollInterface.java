package com.branetra.View;

import android.graphics.Canvas;

/**
 * The main class will activate the different overScroll effects by using this
 */
public interface OverScrollInterface {

    /**
     * Calculate the overScroll distance to apply for the current movement.
     * @param overScrollSoFar The accumulative OverScroll case between the borders
     * @param remainingOverScroll The OverScroll still remaining for the photo to move
     * @param maxOverScroll The maximum OverScroll allowed by this photo to the current side
     * @return The manipulated overScroll distance to be used in the main method handler
     */
    float calculate(float overScrollSoFar, float remainingOverScroll, float maxOverScroll);

    /**
     * Special handling of the view being drawn, some of the effects need situational drawing like Glow
     * @param canvas The Canvas to draw on
     * @return whether the caller should still do the actual photo drawing
     */
    boolean draw(Canvas canvas);

    /**
     * @return The Total available OverScroll distance permitted by the overScroll effect
     */
    float getTotalOverScroll();

    /**
     * A callback method when the user finished dragging the photo
     */
    void overScrollEnded();
}
