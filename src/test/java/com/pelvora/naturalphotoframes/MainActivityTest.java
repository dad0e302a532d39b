/*
 * Runs the main screen's two pickers and the frame list under Robolectric: a frame chosen from
 * ListFrameGridViewActivity's grid shows on MainActivity, a photo picked through
 * ACTION_GET_CONTENT fills photo_view while a cancelled pick leaves it as it was, and the list's
 * back button closes it.
 */
package com.pelvora.naturalphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.branetra.Utils.MyMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void chosenFrameShowsOnTheMainScreen() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		main.findViewById(R.id.btn_main_frame).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ListFrameGridViewActivity.class.getName(), intent.getComponent().getClassName());
		// Pausing the main screen while the list runs, and resuming it after the pick, mirrors the
		// return from the started activity.
		controller.pause();

		ListFrameGridViewActivity list = Robolectric.buildActivity(ListFrameGridViewActivity.class, intent)
				.setup().get();
		GridView grid = (GridView) list.findViewById(R.id.gridview);
		assertEquals(18, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(4, null, grid);
		ViewGroup.LayoutParams params = cell.findViewById(R.id.rel_item_gv).getLayoutParams();
		int width = MyMethod.getScreenSize(list)[0] / 2;
		assertEquals(width, params.width);
		// Each cell is half the screen wide and 1.4 times as tall in integer arithmetic, e.g. a
		// width of 240 gives 240 * 140 / 100 = 336.
		assertEquals(width * 140 / 100, params.height);
		// Clicking the cell's picture ends the list; the frame at position 4 is the one expected
		// on the main screen.
		cell.findViewById(R.id.picture).performClick();
		assertTrue(list.isFinishing());

		controller.resume();
		ImageView frame = (ImageView) main.findViewById(R.id.img_frame);
		// getCreatedFromResId tells which drawable resource the frame's drawable came from.
		assertEquals(R.drawable.big5, shadowOf(frame.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void pickedPhotoShowsAndACancelledPickChangesNothing() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_main_photo).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());

		// A cancelled result with no data leaves photo_view empty.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		ImageView photo = (ImageView) main.findViewById(R.id.photo_view);
		assertNull(photo.getDrawable());

		File file = File.createTempFile("photo", ".png");
		// A real 30 by 70 PNG on disk lets the activity decode the picked file; the height shows
		// the bitmap read is the one written.
		ImageIO.write(new BufferedImage(30, 70, BufferedImage.TYPE_INT_RGB), "png", file);
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Drawable picked = photo.getDrawable();
		assertEquals(70, ((BitmapDrawable) picked).getBitmap().getHeight());

		// A later cancel keeps the very same drawable, not just an equal one.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertSame(picked, photo.getDrawable());
	}

	@Test
	public void backButtonClosesTheFrameList() {
		ListFrameGridViewActivity list = Robolectric.buildActivity(ListFrameGridViewActivity.class).setup().get();
		list.findViewById(R.id.btn_lst_frame).performClick();
		assertTrue(list.isFinishing());
	}
}
