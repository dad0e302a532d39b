/*
 * Checks, under Robolectric, that GcmIntentService turns the JSON in a push's message extra into a
 * notification, and what that notification opens. handle runs the service directly and reads back
 * whatever it posted under NOTIFICATION_ID, null if nothing; opens checks the title and text and
 * returns the intent saved in the notification's PendingIntent.
 */
package com.branetra.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelvora.naturalphotoframes.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static String message(String type, String appId, String more) {
        // Builds the lenient JSON that org.json accepts, with bare keys and single quotes; more is
        // pasted after app_id, so it must start with a comma.
        return "{type:'" + type + "',message:'Hello',title:'News',app_id:'" + appId + "'" + more + "}";
    }

    private Notification handle(Intent intent) {
        // handleIntent runs the service's work synchronously on the test thread.
        Robolectric.buildIntentService(GcmIntentService.class, intent).create().handleIntent();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(GcmIntentService.NOTIFICATION_ID);
    }

    private Notification handle(String message) {
        return handle(new Intent().putExtra("message", message));
    }

    private static Intent opens(Notification notification) {
        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushReachesTheServiceThroughTheRegisteredReceiverAndPostsSpam() {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName())
                .putExtra("message", message("SPAM", "naturalphotoframes", "")));
        // Idling the main looper delivers the broadcast; the receiver's startWakefulService then
        // shows up as the next started service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the started service, so its intent is run through handle by
        // hand.
        Intent opens = opens(handle(started));
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void linkAndViewPicPostTheirNotifications() {
        // A LINK message opens ACTION_VIEW on its link, while VIEW_PIC opens MainActivity.
        Intent opens = opens(handle(message("LINK", "naturalphotoframes", ",link:'http://127.0.0.1/pic'")));
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("http://127.0.0.1/pic", opens.getDataString());

        opens = opens(handle(message("VIEW_PIC", "naturalphotoframes", ",data:{pic_id:'1',pic_name:'Lake',"
                + "pic_link:'l.jpg',menu_name:'Nature',menu_id:'2',menu_filter:'new'}")));
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void anotherAppsMessageOrBadJsonPostsNothing() {
        // A message for a different app_id, or one that is not JSON, posts nothing.
        assertNull(handle(message("SPAM", "another.app", "")));
        assertNull(handle("not json"));
    }
}
