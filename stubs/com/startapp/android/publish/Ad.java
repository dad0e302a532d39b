// Stand-in for StartApp's Ad: no ad network is behind it.
package com.startapp.android.publish;

public class Ad {
}
