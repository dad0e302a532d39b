/*
 * Drives PhotoView with synthetic touch events in a 100 by 100 layout and reads the photo's place
 * from its image matrix; over-drag carries over between gestures until an UP releases it.
 */
package com.branetra.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    private PhotoView view;

    @Before
    public void setUp() {
        view = new PhotoView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 100);
        // shown 100 x 400: its top goes from 0 to -300, and 25 past either border at most
        view.setImageBitmap(Bitmap.createBitmap(50, 200, Bitmap.Config.ARGB_8888));
    }

    private float drag(float... ys) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        return photoTop();
    }

    private float release() {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 0, 0));
        return photoTop();
    }

    private float photoTop() {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // The Y translation is photoTop plus the effect's overScroll, as placePhoto adds both.
        return values[Matrix.MTRANS_Y];
    }

    @Test
    public void dragWithinTheBorderFollowsTheFinger() {
        assertEquals(-50, drag(300, 250), 0.01);
        // The second gesture starts from -50: 20 down gives -30, and release leaves it there, as
        // nothing was over-dragged.
        assertEquals(-30, drag(0, 20), 0.01);
        assertEquals(-30, release(), 0.01);
    }

    @Test
    public void rubberBandFollowsPastTheBorderLessAndLessAndComesBack() {
        view.setOverScrollEffect(OverScrollEnum.RUBBER_BAND);
        // 80 past the top border with a maximum of 25 gives 80 * 25 / (80 + 25), about 19.
        float top = drag(0, 80);
        assertTrue(top > 0 && top < 80);
        // Over-drag is kept from the last gesture, so this reaches 10000 past the border: about
        // 24.9.
        float further = drag(80, 10000);
        assertTrue(further > top && further < 25);
        assertEquals(0, release(), 0.01);
        // Pulling 100, then 200 past the bottom gives -20, then -200 * 25 / 225, about -22.2,
        // below -300.
        float bottom = drag(400, 0, -100);
        assertTrue(bottom < -300 && bottom > -325);
        assertEquals(-300, release(), 0.01);
    }

    @Test
    public void glowKeepsThePhotoAtItsBorderWhileItIsPulled() {
        assertEquals(0, drag(0, 80), 0.01);
        assertEquals(80, view.overScrollEffect.getTotalOverScroll(), 0.01);
        assertEquals(0, release(), 0.01);
        assertEquals(0, view.overScrollEffect.getTotalOverScroll(), 0.01);
    }

    @Test
    public void photoNoTallerThanTheViewStays() {
        view.setImageBitmap(Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888));
        // Scaled to 100 by 80 the photo fits the view, so drag leaves it at 0.
        assertEquals(0, drag(50, 0, 90), 0.01);
    }
}
