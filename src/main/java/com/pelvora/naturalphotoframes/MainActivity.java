/*
 * Shows a photo the user picks together with a frame image. The photo button opens a system
 * chooser for any image, and onActivityResult decodes the chosen content into a bitmap for
 * photoView. The frame button opens ListFrameGridViewActivity. A drawable id stored in the static
 * frameId through SetFramePhotoOnApp is applied to imgFrame in onResume.
 */
package com.pelvora.naturalphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.branetra.View.PhotoView;

import java.io.FileNotFoundException;

public class MainActivity extends Activity {
	public static final int ACTION_PICK_PHOTO = 1;
	// the frame chosen in ListFrameGridViewActivity, shown when this screen comes back
	static int frameId = 0;
	PhotoView photoView;
	ImageView imgFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_main);
		photoView = (PhotoView) findViewById(R.id.photo_view);
		imgFrame = (ImageView) findViewById(R.id.img_frame);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Zero means no frame id has been stored yet, so imgFrame keeps whatever the layout gave
		// it; onResume also runs when this screen returns to the front, so a newly stored id shows
		// then.
		if (frameId != 0) {
			imgFrame.setImageResource(frameId);
		}
	}

	/**
	 * Static so it can be called without an instance of this activity; the value takes effect at
	 * the next onResume.
	 */
	public static void SetFramePhotoOnApp(int drawableId) {
		frameId = drawableId;
	}

	// on click button: choose a photo
	public void btn_main_photo(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, ACTION_PICK_PHOTO);
	}

	// on click button: choose a frame
	public void btn_main_frame(View v) {
		startActivity(new Intent(MainActivity.this, ListFrameGridViewActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and a missing result intent are all ignored.
		if (requestCode == ACTION_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			try {
				photoView.setImageBitmap(BitmapFactory.decodeStream(getContentResolver()
						.openInputStream(data.getData())));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
