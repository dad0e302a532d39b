// Stand-in for StartApp's Banner: a plain empty View with no ad network behind it.
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {
	public Banner(Activity activity) {
		super(activity);
	}

	public void showBanner() {
	}
}
