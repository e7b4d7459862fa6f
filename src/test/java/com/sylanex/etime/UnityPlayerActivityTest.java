/*
 * Robolectric tests for the game-host activity's Unity entry points. Every answer to Unity is read
 * from the "Unity" log as "object.method(argument)", and SDK calls are read from the
 * "SuperPlatform" log. The tests fix the required order: login needs init first, the capability
 * flags change after init, and logout exits at once or waits for a confirmation dialog depending
 * on whether someone is logged in.
 */
package com.sylanex.etime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import cn.mibetia.supersdk.open.SuperPlatform;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts with a freshly
     * resumed activity and no SDK state.
     */
    private final UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);

    /**
     * What the activity sent to Unity, one "object.method(argument)" each.
     */
    private static List<String> sent() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String last() {
        List<String> messages = sent();
        // This throws IndexOutOfBoundsException if nothing has been sent yet.
        return messages.get(messages.size() - 1);
    }

    @Test
    public void unityPlayerIsTheContentAndHoldsTheFocus() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The UnityPlayer is the content's only child and must hold focus.
        assertTrue(content.getChildAt(0).isFocused());
    }

    @Test
    public void sdkInitReportsSuccess() {
        activity.SDKInit();
        assertEquals("SDKManager.OnSDKInit(true)", last());
    }

    @Test
    public void sdkLoginNeedsInitThenSendsTheInfoAndARoleLogin() {
        activity.SDKLogin();
        // Login before init fails.
        assertTrue(last().startsWith("Login.OnLoginFail("));

        activity.SDKInit();
        activity.SDKLogin();
        // A limit of -1 keeps empty trailing parts, so the six lines include the closing ")" line
        // on its own.
        String[] info = last().split("\n", -1);
        assertEquals(6, info.length);
        assertEquals("Login.OnLoginSuccess(YOUR_APP_ID", info[0]);
        assertEquals("1", info[3]);
        assertEquals("false", info[4]);
        assertEquals(")", info[5]);
        // A successful login also logs exactly one role-login event, action 1.
        assertEquals(1, ShadowLog.getLogsForTag("SuperPlatform").stream()
                .filter(item -> item.msg.startsWith("collectData action=1 ")).count());

        // An account switch started on the SDK singleton is reported to Unity with the new account
        // info.
        SuperPlatform.getInstance().switchAccount(activity);
        assertTrue(last().startsWith("SDKManager.OnSwitchAccountSuccess(YOUR_APP_ID\n"));
    }

    @Test
    public void sdkLogoutExitsAtOnceOrAfterTheConfirmDialog() {
        // Without a login, logout sends ExitGame at once.
        activity.SDKLogout();
        assertEquals("SDKManager.ExitGame()", last());

        activity.SDKInit();
        activity.SDKLogin();
        int count = sent().size();
        activity.SDKLogout();
        // When logged in, nothing is sent until the dialog is confirmed.
        assertEquals(count, sent().size());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SDKManager.ExitGame()", last());
        // The activity stays open. Only the ExitGame message goes to Unity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void capabilitiesFollowInit() {
        activity.HasPlatform();
        activity.HasSwitchAccount();
        activity.SDKInit();
        activity.HasPlatform();
        activity.HasSwitchAccount();
        List<String> messages = sent();
        // Index 2 is skipped because it holds init's OnSDKInit(true). Before init both flags are
        // 0, and after it both are 1.
        assertEquals("Login.OnHasPlatform(0)", messages.get(0));
        assertEquals("Login.OnHasSwitchAccount(0)", messages.get(1));
        assertEquals("Login.OnHasPlatform(1)", messages.get(3));
        assertEquals("Login.OnHasSwitchAccount(1)", messages.get(4));
    }

    @Test
    public void macAddressIsUpperCaseHexPairs() {
        // The pattern accepts one or more uppercase hex pairs joined by colons.
        assertTrue(activity.GetMacAddress().matches("([0-9A-F]{2}:)*[0-9A-F]{2}"));
    }

    @Test
    public void backIsIgnored() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
