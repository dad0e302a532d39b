// Stand-in for StartApp's NativeAdDetails: no ad network is behind it.
package com.startapp.android.publish.nativead;

public interface NativeAdDetails {
}
