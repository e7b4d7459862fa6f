/*
 * Robolectric tests for the demo screen. Every screen is reached the way a user reaches it: open
 * drives the welcome screen into custom mode, enters an app id, taps enter, and starts OwnActivity
 * with the intent that was captured. The SDK's effects are read back from the log tag
 * "SuperPlatform", and user feedback is read from the latest toast or dialog. Timed loading is
 * advanced by idling the main looper, so the tests depend on the one-second delay after login or
 * account switch.
 */
package cn.mibetia.supersdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylanex.etime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric resets toasts, dialogs and logs between test methods, but within one test they build
 * up, so "latest" and get(0) refer to that test's history.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnActivityTest {

    /**
     * Opens the demo screen with the intent that the home screen's enter button sends.
     */
    private static OwnActivity open(String appId) {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Checks the custom-mode option so that the app-id field becomes editable before its text
        // is set.
        welcome.findViewById(R.drawable.super_shape_convert_bg).performClick();
        ((EditText) welcome.findViewById(R.drawable.super_cw_uncheck_iv)).setText(appId);
        welcome.findViewById(R.drawable.super_float_user_center).performClick();
        // The welcome screen only records the start request, so the test builds OwnActivity itself
        // from that intent.
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(OwnActivity.class, intent).setup().get();
    }

    private static OwnActivity loggedIn() {
        OwnActivity activity = open("demoApp");
        click(activity, R.id.demo_login_btn);
        // One second of simulated time lets the loading step after login finish, which shows the
        // button container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void click(OwnActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static boolean shown(OwnActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void clickDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work that the dialog click posted to the main looper, so that its effects can
        // be asserted right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the log's order, so get(0) is the first matching SDK call made in the test.
     */
    private static List<String> sdkLog(String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SuperPlatform")) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void openInitialisesTheSdkAndShowsOnlyTheLoginButton() {
        OwnActivity activity = open("demoApp");
        assertEquals("Demo:初始化成功！AppId: demoApp", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.demo_login_btn));
        assertFalse(shown(activity, R.id.demo_loading));
        assertFalse(shown(activity, R.id.demo_container));
        assertFalse(shown(activity, R.id.demo_info));
        // Packet id 10000 comes from the welcome preset, and debugMode is 0 because the test
        // environment is checked by default.
        assertEquals("init appId=demoApp packetId=10000 debugMode=0", sdkLog("init").get(0));

        // An empty app id makes init fail. That screen's toast is now the latest one.
        open("");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Demo:初始化失败: "));
    }

    @Test
    public void loginLoadsThenShowsTheButtonsAndTheInfo() {
        OwnActivity activity = open("demoApp");
        click(activity, R.id.demo_login_btn);
        // Right after the click only the loading tip shows. The container stays hidden until the
        // delay has passed.
        assertEquals("模拟加载数据角色中，请稍候...", ((TextView) activity.findViewById(R.id.demo_tip_title_tv)).getText().toString());
        assertTrue(shown(activity, R.id.demo_loading));
        assertFalse(shown(activity, R.id.demo_container));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(activity, R.id.demo_container));
        assertFalse(shown(activity, R.id.demo_loading));
        // A limit of -1 keeps trailing empty strings. For example, "a\n\n" gives three items, so
        // the count of 6 also covers fields that are empty.
        String[] info = ((TextView) activity.findViewById(R.id.demo_info)).getText().toString().split("\n", -1);
        assertEquals(6, info.length);
        assertEquals("demoApp", info[0]);
        assertFalse(info[2].isEmpty());
    }

    @Test
    public void payTakesOnlyAPositivePrice() {
        OwnActivity activity = loggedIn();
        EditText price = activity.findViewById(R.id.demo_price_et);
        // An empty price and a zero price get the same toast and never reach the SDK, which the
        // empty pay log below confirms.
        for (String rejected : new String[]{"", "0"}) {
            price.setText(rejected);
            click(activity, R.id.demo_pay_btn);
            assertEquals("支付金额", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(sdkLog("pay").isEmpty());

        price.setText("6");
        click(activity, R.id.demo_pay_btn);
        // The asserted productNumber is ten times the price entered: 6 gives 60.
        assertTrue(sdkLog("pay").get(0).matches("pay price=6 .* productNumber=60 .*"));
        assertEquals("Demo:支付失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCenterLogsOutAndSwitchAccountReloads() {
        // The screen from an empty app id never finished init, and there the user-center button
        // only toasts.
        click(open(""), R.id.demo_user_center_btn);
        assertEquals("没有用户中心", ShadowToast.getTextOfLatestToast());

        OwnActivity activity = loggedIn();
        // Switching account shows its own reload tip and then waits the same second as login.
        click(activity, R.id.demo_switch_account_btn);
        assertEquals("模拟重新加载数据角色中，请稍候...", ((TextView) activity.findViewById(R.id.demo_tip_title_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        click(activity, R.id.demo_user_center_btn);
        // Confirming the user-center dialog logs the user out: the login button comes back and the
        // container and info are hidden.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Demo:游戏弹出登入页面", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.demo_login_btn));
        assertFalse(shown(activity, R.id.demo_container));
        assertFalse(shown(activity, R.id.demo_info));
    }

    @Test
    public void collectButtonsSendTheirActions() {
        OwnActivity activity = loggedIn();
        click(activity, R.id.demo_collect_create_role_btn);
        click(activity, R.id.demo_collect_login_role_btn);
        click(activity, R.id.demo_collect_lv_up_btn);
        click(activity, R.id.demo_collect_logout_role_btn);
        List<String> collected = sdkLog("collectData");
        // Action codes are asserted as role create 2, login 1, level up 3 and exit 4, at levels 0,
        // 119, 120 and 120. Only level up carries an ext entry, a numeric lvuptime.
        assertTrue(collected.get(0).matches("collectData action=2 .* level=0 description=role create ext=\\{}"));
        assertTrue(collected.get(1).matches("collectData action=1 .* level=119 description=role login ext=\\{}"));
        assertTrue(collected.get(2).matches("collectData action=3 .* level=120 description=role level up ext=\\{lvuptime=\\d+}"));
        assertTrue(collected.get(3).matches("collectData action=4 .* level=120 description=role exit ext=\\{}"));
    }

    @Test
    public void rewardChecksToastTheSdkAnswer() {
        OwnActivity activity = open("demoApp");
        // Before login the bind check fails with a message. After login both checks toast
        // completion.
        click(activity, R.id.demo_bind_reward_btn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("绑定失败: "));

        activity = loggedIn();
        click(activity, R.id.demo_bind_reward_btn);
        assertEquals("绑定完成: 具体结果请以服务端通知为准", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.demo_verify_reward_btn);
        assertEquals("认证完成: 具体结果请以服务端通知为准", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uuidAndOaidShowInADialog() {
        OwnActivity activity = open("demoApp");
        click(activity, R.id.demo_uuId_Btn);
        ShadowAlertDialog uuid = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals("UUID", uuid.getTitle().toString());
        // 36 is the length of a UUID string in its hyphenated 8-4-4-4-12 form.
        assertEquals(36, uuid.getMessage().length());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());

        click(activity, R.id.demo_oaId_Btn);
        assertEquals("OAID", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void bonusPointsNeedALoggedInUser() {
        // Without a logged-in user the bonus-points button makes no SDK call.
        click(open("demoApp"), R.id.demo_bonus_point_btn);
        assertTrue(sdkLog("showBonusPoints").isEmpty());

        click(loggedIn(), R.id.demo_bonus_point_btn);
        // The backreference \1 requires roleId to equal openId.
        assertTrue(sdkLog("showBonusPoints").get(0).matches("showBonusPoints openId=(\\S+) .* roleId=\\1 .*"));
    }

    @Test
    public void exitConfirmedFinishesAndGoesHome() {
        OwnActivity activity = loggedIn();
        click(activity, R.id.demo_exit_btn);
        // When logged in, exit first asks for confirmation, so the activity keeps running until
        // the dialog is confirmed.
        assertFalse(activity.isFinishing());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // After confirmation the home screen is started in addition to finishing.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        activity = open("demoApp");
        click(activity, R.id.demo_exit_btn);
        // Without a login, exit finishes at once with no dialog.
        assertTrue(activity.isFinishing());
    }
}
