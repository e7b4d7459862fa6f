/*
 * Robolectric tests for the welcome screen. Two radio groups choose a preset (portrait, landscape
 * or custom) and an environment. The presets fill in fixed app id, sign key and packet id values
 * and lock the fields. Custom mode unlocks them and overlays any non-blank lines from an init file
 * in external storage. The enter button sends the trimmed values and the environment's debug mode
 * to OwnActivity and finishes. The log button asks for the overlay permission before it shows a
 * floating bubble window.
 */
package cn.mibetia.supersdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylanex.etime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts from a freshly
     * resumed welcome screen.
     */
    private final WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * The enabled state is checked on the app-id and packet-id fields only, not on the sign-key
     * field.
     */
    private void assertFields(String appId, String signKey, String packetId, boolean enabled) {
        assertEquals(appId, text(R.drawable.super_cw_uncheck_iv));
        assertEquals(signKey, text(R.drawable.super_shape_dialog_bg));
        assertEquals(packetId, text(R.drawable.super_shape_btn_forbidden));
        assertEquals(enabled, activity.findViewById(R.drawable.super_cw_uncheck_iv).isEnabled());
        assertEquals(enabled, activity.findViewById(R.drawable.super_shape_btn_forbidden).isEnabled());
    }

    private void writeInitFile(String content) throws Exception {
        // The screen reads this path when custom mode is checked. mkdirs makes sure the write
        // can't fail on a missing folder.
        File file = new File(Environment.getExternalStorageDirectory(), "supersdk/test/init.txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Writes the init file, then enters custom mode again from the given preset.
     */
    private void customFrom(int preset, String initFile) throws Exception {
        // The file is written before custom mode is checked again because it is read at that
        // moment. Checking the preset first resets the fields to that preset's values.
        writeInitFile(initFile);
        check(preset);
        check(R.drawable.super_shape_convert_bg);
    }

    private void check(int id) {
        ((RadioButton) activity.findViewById(id)).performClick();
    }

    @Test
    public void opensWithThePortraitPresetAndTheTestEnvironment() {
        RadioGroup presets = activity.findViewById(R.drawable.super_shape_cw_btn_forbidden);
        RadioGroup environments = activity.findViewById(R.drawable.super_selector_btn);
        assertEquals(R.drawable.super_shape_convert_steps_ring, presets.getCheckedRadioButtonId());
        assertEquals(R.drawable.super_selector_cw_btn, environments.getCheckedRadioButtonId());
        // Preset values are shown with the editable fields disabled.
        assertFields("YOUR_APP_ID_PORT", "YOUR_SIGN_KEY_PORT", "10000", false);
    }

    @Test
    public void landscapePresetFillsTheLandscapeValues() {
        check(R.drawable.super_shape_convert_steps_line);
        assertFields("YOUR_APP_ID_LAND", "YOUR_SIGN_KEY_LAND", "10000", false);
    }

    @Test
    public void customModeEnablesTheFieldsAndReadsTheInitFile() throws Exception {
        check(R.drawable.super_shape_convert_bg);
        // With no init file written, custom mode keeps the preset's values and only enables the
        // fields.
        assertFields("YOUR_APP_ID_PORT", "YOUR_SIGN_KEY_PORT", "10000", true);

        customFrom(R.drawable.super_shape_convert_steps_ring, "app1\nkey1\n20000\n");
        // The file's lines map in order to app id, sign key and packet id.
        assertFields("app1", "key1", "20000", true);

        customFrom(R.drawable.super_shape_convert_steps_ring, "app2\n\n30000\n");
        // A blank line keeps the preset value for that field, here the portrait sign key.
        assertFields("app2", "YOUR_SIGN_KEY_PORT", "30000", true);

        customFrom(R.drawable.super_shape_convert_steps_line, "");
        // An empty file changes nothing, so the landscape preset's values stay.
        assertFields("YOUR_APP_ID_LAND", "YOUR_SIGN_KEY_LAND", "10000", true);
    }

    @Test
    public void enterSendsTheTrimmedValuesAndTheFormalModeThenFinishes() {
        // Checking the formal environment gives DEBUG_MODE 1, compared with 0 for the default test
        // environment.
        check(R.drawable.super_loading_rotate);
        check(R.drawable.super_shape_convert_bg);
        ((EditText) activity.findViewById(R.drawable.super_cw_uncheck_iv)).setText("  myApp ");
        activity.findViewById(R.drawable.super_float_user_center).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("myApp", intent.getStringExtra("APP_ID"));
        assertEquals("YOUR_SIGN_KEY_PORT", intent.getStringExtra("SIGN_KEY"));
        assertEquals("10000", intent.getStringExtra("PACKET_ID"));
        assertEquals(1, intent.getIntExtra("DEBUG_MODE", -1));
        assertEquals("YOUR_APP_KEY", intent.getStringExtra("APP_KEY"));
        // The welcome screen finishes itself after starting the demo.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logButtonAsksForTheOverlayPermissionThenShowsTheBubble() {
        // With overlays denied, the button opens the overlay-permission settings for a result and
        // shows no toast.
        ShadowSettings.setCanDrawOverlays(false);
        int windows = windows();
        activity.findViewById(R.drawable.super_shape_cw_input_bar).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertNull(ShadowToast.getTextOfLatestToast());

        ShadowSettings.setCanDrawOverlays(true);
        // Returning from settings with the permission granted adds exactly one window, the bubble.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(windows + 1, windows());

        // Once the permission is held, the button only toasts and starts nothing.
        activity.findViewById(R.drawable.super_shape_cw_input_bar).performClick();
        assertEquals("已授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Counts the views held by the application's window manager, which is where the bubble window
     * is added.
     */
    private int windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(
                activity.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews().size();
    }

    @Test
    public void backIsIgnored() {
        // Back is overridden so that it doesn't finish the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
