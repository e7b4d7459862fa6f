/*
 * Startup screen that gathers SDK init parameters (app id, sign key, packet id) plus a test/formal
 * mode and hands them to OwnActivity. One radio group either fills the three fields with the
 * portrait or landscape presets or unlocks them for custom entry. Custom entry can be prefilled
 * from a text file on external storage. The other radio group sets debugMode. A second button
 * checks the log bubble's permission.
 */
package cn.mibetia.supersdk.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.mibetia.supersdk.demo.utils.BaseActivity;
import cn.mibetia.supersdk.demo.utils.FileUtils;
import cn.mibetia.supersdk.demo.utils.StringUtil;

import com.ew.logbubble.LogBubble;
import com.ew.rpt.R;

import java.io.File;
import java.util.List;

/**
 * 首页
 */
public class WelcomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * setParams writes these presets into the fields when the portrait or landscape option is
     * checked; both presets use the same PACKET_ID.
     */
    private static final String APP_ID_PORT = "YOUR_APP_ID_PORT";
    private static final String SIGN_KEY_PORT = "YOUR_SIGN_KEY_PORT";
    private static final String APP_ID_LAND = "YOUR_APP_ID_LAND";
    private static final String SIGN_KEY_LAND = "YOUR_SIGN_KEY_LAND";
    private static final String PACKET_ID = "10000";//渠道ID
    /**
     * Never shown in a field; it is passed unchanged as the APP_KEY extra.
     */
    private static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Stored in debugMode and sent as the DEBUG_MODE extra.
     */
    private static final int DEBUG_MODE_TEST = 0;
    private static final int DEBUG_MODE_FORMAL = 1;

    private RadioGroup initParamsRg;
    private RadioGroup environmentRg;
    private EditText appIdEt;
    private EditText signKeyEt;
    private EditText packetIdEt;
    private Button enterBtn;
    private Button logBtn;

    /**
     * Holds 0 (DEBUG_MODE_TEST) by default, and initEvents also checks the test option explicitly.
     */
    private int debugMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.integer.status_bar_notification_info_maxnum);
        // initViews must run before initEvents because it registers the listeners. The check calls
        // in initEvents then reach onCheckedChanged, which fills the fields with a preset.
        initViews();
        initEvents();
    }

    private void initViews() {
        appIdEt = findViewById(com.sylanex.etime.R.drawable.super_cw_uncheck_iv);
        signKeyEt = findViewById(com.sylanex.etime.R.drawable.super_shape_dialog_bg);
        packetIdEt = findViewById(com.sylanex.etime.R.drawable.super_shape_btn_forbidden);
        initParamsRg = findViewById(com.sylanex.etime.R.drawable.super_shape_cw_btn_forbidden);
        initParamsRg.setOnCheckedChangeListener(this);
        environmentRg = findViewById(com.sylanex.etime.R.drawable.super_selector_btn);
        environmentRg.setOnCheckedChangeListener(this);
        enterBtn = findViewById(com.sylanex.etime.R.drawable.super_float_user_center);
        enterBtn.setOnClickListener(this);
        logBtn = findViewById(com.sylanex.etime.R.drawable.super_shape_cw_input_bar);
        logBtn.setOnClickListener(this);
    }

    private void initEvents() {
        // Picks the preset matching the current orientation, so the fields start filled and
        // locked.
        initParamsRg.check(isPortrait()?com.sylanex.etime.R.drawable.super_shape_convert_steps_ring:com.sylanex.etime.R.drawable.super_shape_convert_steps_line);
        environmentRg.check(com.sylanex.etime.R.drawable.super_selector_cw_btn);
        setEtEnable(false);

        // The bubble is only created when permission is already granted; otherwise logBtn leads
        // the user to the settings screen.
        if (LogBubble.canShowBubble(this)) {
            new LogBubble(getApplication());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LogBubble reports whether it consumed the result; only unconsumed results go to the
        // default handling.
        if (!LogBubble.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener. The checked id alone tells the options apart, so
        // the group argument is not needed.
        switch (checkedId) {
            case com.sylanex.etime.R.drawable.super_shape_convert_steps_ring:
                // 竖屏
                setEtEnable(false);
                setParams(APP_ID_PORT, SIGN_KEY_PORT, PACKET_ID);
                break;
            case com.sylanex.etime.R.drawable.super_shape_convert_steps_line:
                // 横屏
                setEtEnable(false);
                setParams(APP_ID_LAND, SIGN_KEY_LAND, PACKET_ID);
                break;
            case com.sylanex.etime.R.drawable.super_shape_convert_bg:
                // 自定义
                setEtEnable(true);
                break;
            case com.sylanex.etime.R.drawable.super_loading_rotate:
                // 正式
                debugMode = DEBUG_MODE_FORMAL;
                break;
            case com.sylanex.etime.R.drawable.super_selector_cw_btn:
                // 测试
                debugMode = DEBUG_MODE_TEST;
                break;
            default:
                break;
        }
    }

    private void setParams(String appId, String signKey, String packetId) {
        appIdEt.setText(appId);
        signKeyEt.setText(signKey);
        packetIdEt.setText(packetId);
    }

    /**
     * Locking only toggles the fields. Unlocking also tries the init file, whose lines map in
     * order to app id, sign key and packet id. For example, lines "a", "", "c" set the app id to
     * a, keep the sign key and set the packet id to c.
     */
    private void setEtEnable(boolean enable) {
        appIdEt.setEnabled(enable);
        signKeyEt.setEnabled(enable);
        packetIdEt.setEnabled(enable);

        if (!enable) {
            return;
        }

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/supersdk/test/init.txt");
        if (!file.exists()) {
            return;
        }

        List<String> list = FileUtils.readFileToList(file.getAbsolutePath(), "UTF-8");
        // A missing, unreadable or empty file leaves the current field text untouched.
        if (list == null || list.isEmpty()) {
            return;
        }

        if (!StringUtil.isEmpty(list.get(0))) {
            appIdEt.setText(list.get(0));
        }

        // The size checks keep get from going past the list; lines after the third are ignored.
        if (list.size() >= 2 && !StringUtil.isEmpty(list.get(1))) {
            signKeyEt.setText(list.get(1));
        }

        if (list.size() >= 3 && !StringUtil.isEmpty(list.get(2))) {
            packetIdEt.setText(list.get(2));
        }
    }

    @Override
    public void onClick(View v) {
        // Field values are trimmed before sending. finish removes this screen, so going back from
        // OwnActivity does not return here.
        if (v.equals(enterBtn)) {
            Intent intent = new Intent(this, OwnActivity.class);
            intent.putExtra("APP_ID", appIdEt.getText().toString().trim());
            intent.putExtra("SIGN_KEY", signKeyEt.getText().toString().trim());
            intent.putExtra("PACKET_ID", packetIdEt.getText().toString().trim());
            intent.putExtra("DEBUG_MODE", debugMode);
            intent.putExtra("APP_KEY", APP_KEY);
            startActivity(intent);
            finish();
        } else if (v.equals(logBtn)) {
            // If permission is already granted, only a toast is shown; otherwise the permission
            // settings are opened.
            if (LogBubble.canShowBubble(this)) {
                Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show();
            } else {
                LogBubble.gotoSetting(this);
            }
        }
    }

    /**
     * The empty body swallows the back key, so it cannot close this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
