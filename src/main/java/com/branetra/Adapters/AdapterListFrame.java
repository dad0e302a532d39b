/*
 * Supplies a two-column grid of eighteen fixed frame drawables. Each cell is sized from the screen
 * width and made 1.4 times as tall. Tapping a frame passes its drawable id to
 * MainActivity.SetFramePhotoOnApp and then finishes the activity held in mContext. The item list
 * is filled once in the constructor, so getCount, getItem, getItemId and getView all read the same
 * entries.
 */
package com.branetra.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvora.naturalphotoframes.MainActivity;
import com.pelvora.naturalphotoframes.R;
import com.branetra.Utils.MyMethod;

import java.util.ArrayList;
import java.util.List;

public class AdapterListFrame extends BaseAdapter {
	/**
	 * Used both to inflate rows and, in the click handler, to finish the screen, so it must be an
	 * Activity or that cast throws ClassCastException.
	 */
	Context mContext;

	private List<Item> items = new ArrayList<Item>();
	
	private LayoutInflater inflater;
	
	public Activity activity;

	
	public AdapterListFrame(Activity activity, Context context) {
		this.mContext = context;
		this.activity = activity;
		
		inflater = LayoutInflater.from(context);

		// Grid order follows insertion order, so position 0 shows big1 and position 17 shows
		// big18.
		items.add(new Item(R.drawable.big1));
		items.add(new Item(R.drawable.big2));
		items.add(new Item(R.drawable.big3));
		items.add(new Item(R.drawable.big4));
		items.add(new Item(R.drawable.big5));
		items.add(new Item(R.drawable.big6));
		items.add(new Item(R.drawable.big7));
		items.add(new Item(R.drawable.big8));
		items.add(new Item(R.drawable.big9));
		items.add(new Item(R.drawable.big10));
		items.add(new Item(R.drawable.big11));
		items.add(new Item(R.drawable.big12));
		items.add(new Item(R.drawable.big13));	
		items.add(new Item(R.drawable.big14));	
		items.add(new Item(R.drawable.big15));	
		items.add(new Item(R.drawable.big16));	
		items.add(new Item(R.drawable.big17));	
		items.add(new Item(R.drawable.big18));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The drawable resource id doubles as the row id, so each frame keeps a stable id as long
		// as no drawable is listed twice.
		return items.get(i).drawableId;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View v = view;
		ImageView picture;
		if (v == null) {
			v = inflater.inflate(R.layout.gridview_item_frame, viewGroup, false);

			// The picture view is cached as a keyed tag on a newly inflated row, so recycled rows
			// skip that lookup; rel_item_gv is still found on every call.
			v.setTag(R.id.picture, v.findViewById(R.id.picture));
		}
		RelativeLayout rel_item_gv=(RelativeLayout)v.findViewById(R.id.rel_item_gv);
		picture = (ImageView) v.getTag(R.id.picture);

		final Item item = (Item) getItem(i);
		
		// Two columns, item height is 140% of its width
		int widthItem = (int) ((MyMethod.getScreenSize(activity)[0] - MyMethod.convertDpToPixel(
				0, mContext)*2)/2);
		// For example, if getScreenSize(activity)[0] is 1080 and the 0 dp margin adds nothing,
		// widthItem is 540 and heightItem is 540*140/100 = 756. Multiplying before dividing keeps
		// the integer result exact.
		int heightItem = widthItem * 140/100;
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				widthItem, heightItem);
		rel_item_gv.setLayoutParams(param);
		
		picture.setImageResource(item.drawableId);
		// A fresh listener is attached on every bind so a recycled row always captures the current
		// position's item rather than an earlier one.
		picture.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The chosen id reaches MainActivity through a static call before this screen
				// closes, so the caller sees the selection once it resumes.
				MainActivity.SetFramePhotoOnApp(item.drawableId);
				((Activity) mContext).finish();
			}
		});
		return v;
	}

	/**
	 * Wraps one drawable resource id; the field is final, so an entry cannot change after the list
	 * is built.
	 */
	private class Item {
		final int drawableId;
		Item(int drawableId) {
			this.drawableId = drawableId;
		}
	}
}
