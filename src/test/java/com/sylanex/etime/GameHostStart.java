/*
 * Plays the Unity side of the game host under Robolectric, calling the activity's Unity-facing
 * methods in the order a game would. The methods answer through UnityPlayer.UnitySendMessage,
 * which shows up in the log tag "Unity". Before each call, call prints the messages sent since the
 * previous one, so each output block belongs to the call above it. The logout step may show a
 * confirm dialog, which is tapped so that the final exit message is printed too.
 */
package com.sylanex.etime;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The game host's start: launches UnityPlayerActivity and does Unity's part, calling its methods as
 * a Unity script would and printing what each sends back through UnityPlayer.UnitySendMessage.
 * Run with: mvn -q test -Dtest=GameHostStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostStart {

    /**
     * The index of the next unprinted message in the "Unity" log. It lasts across calls, so each
     * message is printed once.
     */
    private int printed;

    @Test
    public void start() {
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // mUnityPlayer is reached directly because the test is in the activity's package.
        System.out.println("== content: " + activity.mUnityPlayer.getClass().getName());
        call("SDKInit");
        activity.SDKInit();
        call("HasPlatform");
        activity.HasPlatform();
        call("HasSwitchAccount");
        activity.HasSwitchAccount();
        call("SDKLogin");
        activity.SDKLogin();
        call("GetMacAddress");
        // GetMacAddress returns its value instead of sending a message, so its result is printed
        // here.
        System.out.println("  returns " + activity.GetMacAddress());
        call("SDKLogout");
        activity.SDKLogout();
        // When logged in, logout asks first. No dialog, or one that isn't showing, means the exit
        // message was sent already.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog \"" + Shadows.shadowOf(dialog).getTitle() + "\", the player taps 确定");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs the work posted by the tap, so the exit message is logged before the
            // last flush.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // A null call only flushes the remaining messages and names no further call.
        call(null);
    }

    /**
     * Prints what was sent to Unity since the last call, then names the next call.
     */
    private void call(String method) {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
        for (; printed < sent.size(); printed++) {
            System.out.println("  UnitySendMessage " + sent.get(printed).msg.replace("\n", "\\n"));
        }
        if (method != null) {
            System.out.println("Unity calls " + method + "()");
        }
    }
}
