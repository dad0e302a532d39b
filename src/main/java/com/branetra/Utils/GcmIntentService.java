/*
 * Handles push messages on IntentService's worker thread. onHandleIntent reads the "message" extra
 * as a JSON object and drops it unless its app_id equals R.string.app_id. It then branches on the
 * type field to post one notification. SPAM and VIEW_PIC end in sendNotification, which opens
 * MainActivity in a fresh task. LINK ends in sendNotificationLink, which opens the given link with
 * an ACTION_VIEW intent. Every notification uses NOTIFICATION_ID, so each new message replaces the
 * one currently shown. Unknown types, other app ids and malformed JSON post nothing. When handling
 * finishes, the wakeful intent is completed.
 */
package com.branetra.Utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.pelvora.naturalphotoframes.MainActivity;
import com.pelvora.naturalphotoframes.R;
import com.branetra.Objects.ItemImage;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends IntentService {
    String TAG="GCM";

    /**
     * Compared against the payload's "type" string; a type matching none of the three is ignored
     * without a notification.
     */
    public static String TYPE_VIEW_PIC = "VIEW_PIC";
    public static String TYPE_SPAM = "SPAM";
    public static String TYPE_LINK = "LINK";

    /**
     * A single fixed id, so at most one notification from this service is visible at a time.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;

    
    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	// The intent must carry extras, because isEmpty is called on the result directly.
    	Bundle extras = intent.getExtras();
    	GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
    	// GoogleCloudMessaging classifies the intent; only regular messages are parsed below,
    	// while other kinds such as send errors fall through to completing the intent.
    	String messageType = gcm.getMessageType(intent);
    	
    	if (!extras.isEmpty()) {
    		if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {		
	    		String messageIntent = extras.getString("message");
	    		
	    		try {
	    			// The payload must be a JSON object with string keys type, message, app_id and
	    			// title. A missing key throws JSONException, which is caught below, so nothing
	    			// is shown.
	    			JSONObject json = new JSONObject(messageIntent);
	    			String type = json.getString("type");
	    			String message = json.getString("message");
	    			String appId = json.getString("app_id");
	    			String title = json.getString("title");
	    			// Only handle messages addressed to this app
	    			if (getResources().getString(R.string.app_id).equals(appId)) {
	    				if (TYPE_SPAM.equals(type)) {
	    					sendNotification(message, title);
	    				} else if (TYPE_VIEW_PIC.equals(type)) {
	    					// VIEW_PIC also needs a "data" object with all six keys read here; any
	    					// missing one aborts the whole message through the JSONException path.
	    					JSONObject jItem = json.getJSONObject("data");
	    					
	    					String id = jItem.getString("pic_id");
	    					String name = jItem.getString("pic_name");
	    					String link = jItem.getString("pic_link");
	    					String menuName = jItem.getString("menu_name");
	    					String menuId = jItem.getString("menu_id");
	    					String filter = jItem.getString("menu_filter");
	    					
	    					ItemImage itemClip = new ItemImage("", "", "");
	    					itemClip.setId(id);
	    					itemClip.setName(name);
	    					itemClip.setLink(link);
	    					
	    					// The menu fields and the built ItemImage are handed over, but
	    					// sendNotificationClip passes only message and title on.
	    					sendNotificationClip(message, itemClip, title, menuId, menuName, filter);
	    				} else if (TYPE_LINK.equals(type)) {
	    					// LINK adds a top-level "link" key alongside the four common ones.
	    					String link = json.getString("link");
	    					sendNotificationLink(message, link, title);
	    				}
	    			}
	    		} catch (JSONException e) {
	    			e.printStackTrace();
	    		}
		        
		        Log.d(TAG, "Received: " + extras.toString());
		    }
    	}
    	
        // Tells GcmBroadcastReceiver that work for this intent is done so the wake lock it took
        // can be released; this runs after every branch above.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Posts the same notification as SPAM, by delegating to sendNotification with only the message
     * and title.
     */
    private void sendNotificationClip(String msg, ItemImage itemClip, String title, String menuId, String menuName, String filter) {
    	mNotificationManager = (NotificationManager)
    		this.getSystemService(Context.NOTIFICATION_SERVICE);
    	Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    	if(alarmSound == null) {
		    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			if(alarmSound == null) {
			    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}
		}
    	sendNotification(msg, title);
    }
    
    private void sendNotification(String msg, String title) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if(alarmSound == null) {
		    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			if(alarmSound == null) {
			    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}
		}
        
        
		// CLEAR_TASK combined with NEW_TASK starts MainActivity as the only activity in its task,
		// so tapping the notification drops any back stack.
		Intent intent = new Intent(GcmIntentService.this, MainActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    
    	// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent and
    	// creates a new one for this notification.
    	PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
	    	intent, PendingIntent.FLAG_CANCEL_CURRENT);
        
        final NotificationCompat.Builder mBuilder =
	                new NotificationCompat.Builder(this)
	        		.setSmallIcon(R.drawable.ic_launcher)
	        		.setContentTitle(title)
	        		.setStyle(new NotificationCompat.BigTextStyle()
	        			.bigText(msg))
	        		.setContentText(msg)
					.setContentIntent(contentIntent);

        Notification mNotification = mBuilder.build();
        
        // AUTO_CANCEL removes the notification once it is tapped; DEFAULT_VIBRATE adds the
        // system's default vibration to it.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		mNotification.defaults |= Notification.DEFAULT_VIBRATE;
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }
    
    private void sendNotificationLink(String message, String link, String title) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if(alarmSound == null) {
		    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			if(alarmSound == null) {
			    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}
		}
        
        
        // The link is parsed without checks; tapping hands it to whichever activity handles VIEW
        // for that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    	
    	PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
	    	intent, PendingIntent.FLAG_CANCEL_CURRENT);
    	
        
        final NotificationCompat.Builder mBuilder =
	                new NotificationCompat.Builder(this)
	        		.setSmallIcon(R.drawable.ic_launcher)
	        		.setContentTitle(title)
	        		.setStyle(new NotificationCompat.BigTextStyle()
	        			.bigText(message))
	        		.setContentText(message)
					.setContentIntent(contentIntent);

        Notification mNotification = mBuilder.build();
        
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		mNotification.defaults |= Notification.DEFAULT_VIBRATE;
		// This shares NOTIFICATION_ID with sendNotification, so a link notification replaces a
		// picture or spam notification and vice versa.
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }
}
