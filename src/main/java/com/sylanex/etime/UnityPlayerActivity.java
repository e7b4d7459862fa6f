/*
 * Runs a Unity player as the whole screen of one Android activity and connects it to the
 * SuperPlatform SDK singleton for init, login, account switching, payment, rewards, stats
 * reporting and exit. Every lifecycle, result, permission and intent callback is forwarded to both
 * the Unity player and SuperPlatform, and input events are sent to Unity. Two paths call the SDK:
 * the demo buttons routed through onClick update local views and toasts, and public methods such
 * as SDKInit and SDKLogin report results to Unity through UnitySendMessage. Both paths share
 * mUserInfo, which login and switch callbacks set and the role getters, info text and bonus points
 * read.
 */
package com.sylanex.etime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.mibetia.supersdk.demo.utils.BaseActivity;
import cn.mibetia.supersdk.open.BonusConfig;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperPlatform;
import cn.mibetia.supersdk.open.SuperRewardListener;

import com.unity3d.player.UnityPlayer;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, so every demo button registered in initViews is dispatched
 * through the single onClick switch on the view id.
 */
public class UnityPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate, and every lifecycle and input override below uses it, so it must exist
     * before any of them runs.
     */
    protected UnityPlayer mUnityPlayer;

    private static final String TAG = "Watch_MainActivity";

    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * The three platform parameters that SDKInit sends; the demo screen gives doSDKInit its own.
     */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY"; // 平台参数-授权密钥
    public static final String PACKET_ID = "YOUR_PACKET_ID";

    private View containerView;
    private View loadingView;
    private TextView titleTv;
    private TextView infoTv;
    private EditText priceEt;
    private Button loginBtn;
    /**
     * Login state shared by both the demo and the Unity flows: a login or switch success sets it,
     * and a switch notice clears it to null, which makes the role getters fall back to "Unknown".
     */
    private SuperLogin mUserInfo;

    /**
     * The title feature is requested before super.onCreate and before any content view is set.
     * SuperPlatform is registered before the UnityPlayer replaces the content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initEvents();

        // The UnityPlayer becomes the sole content view and takes focus so that key input reaches
        // it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    private void initData(Bundle savedInstanceState) {
    }

    private void initEvents() {
        SuperPlatform.getInstance().onCreate(this);
    }

    /**
     * Looks up the demo views and registers this activity as the click listener for each demo
     * button; the show and hide helpers below use these fields.
     */
    protected void initViews() {
        containerView = findViewById(R.id.demo_container);
        loadingView = findViewById(R.id.demo_loading);
        titleTv = findViewById(R.id.demo_tip_title_tv);
        infoTv = findViewById(R.id.demo_info);
        priceEt = findViewById(R.id.demo_price_et);
        loginBtn = findViewById(R.id.demo_login_btn);
        loginBtn.setOnClickListener(this);
        findViewById(R.id.demo_user_center_btn).setOnClickListener(this);
        findViewById(R.id.demo_switch_account_btn).setOnClickListener(this);
        findViewById(R.id.demo_pay_btn).setOnClickListener(this);
        findViewById(R.id.demo_collect_create_role_btn).setOnClickListener(this);
        findViewById(R.id.demo_collect_login_role_btn).setOnClickListener(this);
        findViewById(R.id.demo_collect_lv_up_btn).setOnClickListener(this);
        findViewById(R.id.demo_collect_logout_role_btn).setOnClickListener(this);
        findViewById(R.id.demo_bind_reward_btn).setOnClickListener(this);
        findViewById(R.id.demo_verify_reward_btn).setOnClickListener(this);
        findViewById(R.id.demo_exit_btn).setOnClickListener(this);
        findViewById(R.id.demo_uuId_Btn).setOnClickListener(this);
        findViewById(R.id.demo_oaId_Btn).setOnClickListener(this);
        findViewById(R.id.demo_bonus_point_btn).setOnClickListener(this);
    }

    /**
     * Demo init path: on success it shows the login button via showLoginViews; on failure it only
     * shows the message.
     */
    protected void doSDKInit(InitInfo initInfo) {
        SuperPlatform.getInstance().init(this, initInfo, new SuperInitListener() {
            @Override
            public void onSuccess() {
                showToast("Demo:初始化成功！AppId: " + SuperPlatform.getInstance().getAppId(UnityPlayerActivity.this));
                showLoginViews();
            }

            @Override
            public void onFail(String msg) {
                showToast("Demo:初始化失败: " + msg);
            }
        });
    }

    /**
     * Demo login path. Success stores the user and runs the delayed loading view; a switch notice
     * clears the user and returns to the login button; a switch success stores the new user and
     * reloads with the switch title.
     */
    protected void doSDKLogin() {
        SuperPlatform.getInstance().login(this, new SuperLoginListener() {
            @Override
            public void onLoginFail(String msg) {
                showToast("Demo:登入失败 msg = " + msg);
            }

            @Override
            public void onLoginCancel() {
                showToast("Demo:取消登入");
            }

            @Override
            public void onLoginSuccess(SuperLogin superLoginInfo) {
                mUserInfo = superLoginInfo;
                showToast("Demo:登入成功\n加载数据角色！");
                showUserView(false);
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                mUserInfo = null;
                showToast("Demo:游戏弹出登入页面");
                showLoginViews();
            }

            @Override
            public void onSwitchAccountSuccess(SuperLogin superLoginInfo) {
                mUserInfo = superLoginInfo;
                showToast("切换帐号成功\n先释放旧角色，再重新加载游戏角色！");
                showUserView(true);
            }
        });
    }

    // 游戏按钮监听事件

    private void doSDKBindReward() {
        // Sends fixed role and server id strings; the completion toast defers the real outcome to
        // the server-side notification, so onCompleted does not report success.
        SuperPlatform.getInstance().checkBindReward(this, "角色Id",
                "服务器Id", new SuperRewardListener() {
                    @Override
                    public void onFail(String msg) {
                        showToast("绑定失败: " + msg);
                    }

                    @Override
                    public void onCompleted(String roleId, String descripiton) {
                        showToast("绑定完成: 具体结果请以服务端通知为准");
                    }
                });
    }

    /**
     * Reads the amount from priceEt; empty or non-numeric text, or a number too large for an int,
     * makes parseInt throw, leaving price at 0.
     */
    private void doSDKPay() {
        int price = 0;
        try {
            price = Integer.parseInt(priceEt.getText().toString());
        } catch (Exception e) {
        }
        // Zero and negative amounts, including the failed-parse case, stop here before any pay
        // call is made.
        if (price <= 0) {
            showToast("支付金额");
            return;
        }
        // For example, typing "12" gives a PayInfo with price 12 and product number 120.
        PayInfo payInfo = getPayInfo(price);
        SuperPlatform.getInstance().pay(this, payInfo, new SuperPayListener() {

            @Override
            public void onComplete() {

                showToast("Demo:支付完成！");
            }

            @Override
            public void onFail(String msg) {
                showToast("Demo:支付失败！");
            }

            @Override
            public void onCancel() {
                showToast("Demo:取消支付！");

            }
        });

    }

    private void doSDKVerifyReward() {
        SuperPlatform.getInstance().checkAuthReward(this, "角色Id",
                "服务器Id", new SuperRewardListener() {
                    @Override
                    public void onFail(String msg) {
                        showToast("认证失败: " + msg);
                    }

                    @Override
                    public void onCompleted(String roleId, String descripiton) {
                        showToast("认证完成: 具体结果请以服务端通知为准");
                    }
                });
    }

    private String getServerId() {
        return "Unknown";
    }

    private String getServerName() {
        return "Unknown";
    }

    /**
     * Uses the SDK open id as the role id; before login or after a switch notice it is "Unknown".
     */
    private String getRoleId() {
        if (mUserInfo != null) {
            return mUserInfo.getOpenId();
        }
        return "Unknown";
    }

    private String getRoleName() {
        if (mUserInfo != null) {
            return mUserInfo.getUsername();
        }
        return "Unknown";
    }

    // 统计数据: 2 create role, 3 level up, 4 exit, anything else role login
    private CollectInfo getCollectInfo(int action) {
        // Position in the switch does not matter for default: 3 and 4 still match their own cases,
        // and any other value, such as 1, builds the type 1 "role login" record with 119.
        Map<String, String> extInfo = new HashMap<>();
        CollectInfo collectInfo = null;
        switch (action) {
            case 2:
                collectInfo = new CollectInfo(2,
                        getServerId(), getServerName(), getRoleId(),
                        getRoleName(), 0, "role create", extInfo);
                break;
            default:
                collectInfo = new CollectInfo(1,
                        getServerId(), getServerName(), getRoleId(),
                        getRoleName(), 119, "role login", extInfo);
                break;
            case 3:
                // Only the level-up record carries an extra entry, the current time in
                // milliseconds as a string.
                extInfo.put("lvuptime", String.valueOf(System.currentTimeMillis()));
                collectInfo = new CollectInfo(3,
                        getServerId(), getServerName(), getRoleId(),
                        getRoleName(), 120, "role level up", extInfo);
                break;
            case 4:
                collectInfo = new CollectInfo(4,
                        getServerId(), getServerName(), getRoleId(),
                        getRoleName(), 120, "role exit", extInfo);
                break;
        }

        return collectInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so that results from screens the SDK starts for a result reach it.
        SuperPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Joins six values with newlines: app id, tp uid, open id, area id, the authenticated flag and
     * birthday. A null login gives an empty string, and that string is what Unity receives on
     * login and switch success.
     */
    private String getInfoContent(SuperLogin superLoginInfo) {
        if (superLoginInfo == null) {
            return "";
        }
        return SuperPlatform.getInstance().getAppId(this) + "\n" +
                SuperPlatform.getInstance().getTpUid() + "\n" +
                superLoginInfo.getOpenId() + "\n" +
                superLoginInfo.getAreaId() + "\n" +
                superLoginInfo.isAuthenticated() + "\n" + superLoginInfo.getBirthday();
    }

    /**
     * Fixed product id, server id and custom info; the product number is ten times the price.
     */
    private PayInfo getPayInfo(int price) {
        PayInfo superPayInfo = new PayInfo();
        superPayInfo.setPrice(price);
        superPayInfo.setProductId("ProductId01");
        superPayInfo.setServerId("1");
        superPayInfo.setProductName("元宝");
        superPayInfo.setProductNumber(price * 10);
        superPayInfo.setCutsomInfo("20130412191122-001-001");
        return superPayInfo;
    }

    /**
     * Shows only the login button and hides the loading view, the container and the info text; it
     * runs on the UI thread because SDK callbacks may arrive off it.
     */
    private void showLoginViews() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginBtn.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                containerView.setVisibility(View.GONE);
                hideInfoView();
            }
        });
    }

    private void hideInfoView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                infoTv.setText("");
                infoTv.setVisibility(View.GONE);
            }
        });
    }

    private void showInfoView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                infoTv.setText(getInfoContent(mUserInfo));
                infoTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the loading view and title at once, then after 1000 ms on the main looper shows the
     * container and info. showInfoView reads mUserInfo when it runs, not when this method is
     * called.
     */
    private void showUserView(final boolean isSwitchAccount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginBtn.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                containerView.setVisibility(View.GONE);
                if (isSwitchAccount) {
                    titleTv.setText("模拟重新加载数据角色中，请稍候...");
                } else {
                    titleTv.setText("模拟加载数据角色中，请稍候...");
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loginBtn.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        containerView.setVisibility(View.VISIBLE);
                        showInfoView();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The four collect buttons map to action codes 2 create, 1 login, 3 level up and 4 exit
        // for getCollectInfo.
        switch (v.getId()) {
            case R.id.demo_login_btn:
                doSDKLogin();
                break;
            case R.id.demo_pay_btn:
                doSDKPay();
                break;
            case R.id.demo_bind_reward_btn:
                doSDKBindReward();
                break;
            case R.id.demo_verify_reward_btn:
                doSDKVerifyReward();
                break;
            case R.id.demo_user_center_btn:
                if (SuperPlatform.getInstance().isHasPlatform()) {
                    SuperPlatform.getInstance().enterPlatform(this);
                } else {
                    showToast("没有用户中心");
                }
                break;
            case R.id.demo_switch_account_btn:
                if (SuperPlatform.getInstance().isHasSwitchAccount()) {
                    SuperPlatform.getInstance().switchAccount(this);
                } else {
                    showToast("没有切换账号");
                }
                break;

            case R.id.demo_collect_create_role_btn:
                SuperPlatform.getInstance().collectData(this, getCollectInfo(2));
                break;
            case R.id.demo_collect_login_role_btn:
                SuperPlatform.getInstance().collectData(this, getCollectInfo(1));
                break;
            case R.id.demo_collect_lv_up_btn:
                SuperPlatform.getInstance().collectData(this, getCollectInfo(3));
                break;
            case R.id.demo_collect_logout_role_btn:
                SuperPlatform.getInstance().collectData(this, getCollectInfo(4));
                break;
            case R.id.demo_exit_btn:
                showExitDialog();
                break;
            case R.id.demo_uuId_Btn:
                showOneBtnDialog("UUID", SuperPlatform.getInstance().getSdkUUID(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.demo_oaId_Btn:
                showOneBtnDialog("OAID", SuperPlatform.getInstance().getOAID(this), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.demo_bonus_point_btn:
                showBonusPoints();
                break;
        }
    }

    /**
     * Does nothing without a logged-in user. The login record is built only to reuse its server
     * and role fields; with a user present its role id equals the open id.
     */
    private void showBonusPoints(){
        if(mUserInfo==null){
            return;
        }
        CollectInfo info= getCollectInfo(1);
        BonusConfig config=new BonusConfig();
        config.setOpenId(mUserInfo.getOpenId());
        config.setServerId(info.getServerId());
        config.setServerName(info.getServerName());
        config.setRoleId(info.getRoleId());
        config.setRoleName(info.getRoleName());
        SuperPlatform.getInstance().showBonusPoints(this,config);
    }

    // Quit Unity
    @Override
    protected void onDestroy()
    {

        // Unity is torn down before super.onDestroy, and the SDK is told last.
        mUnityPlayer.destroy();
        super.onDestroy();
        SuperPlatform.getInstance().onDestroy(this);
    }

    @Override
    protected void onStop()
    {

        super.onStop();
        mUnityPlayer.stop();
        SuperPlatform.getInstance().onStop(this);
    }

    // Pause Unity
    @Override
    protected void onPause()
    {

        super.onPause();
        mUnityPlayer.pause();
        SuperPlatform.getInstance().onPause(this);
    }

    // This ensures the layout will be correct.
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Resume Unity
    @Override
    protected void onResume()
    {

        super.onResume();
        mUnityPlayer.resume();
        SuperPlatform.getInstance().onResume(this);
    }

    // Start Unity
    @Override
    protected void onStart()
    {

        super.onStart();
        mUnityPlayer.start();
        SuperPlatform.getInstance().onStart(this);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        SuperPlatform.getInstance().onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        setIntent(intent);
        SuperPlatform.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SuperPlatform.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // Low Memory Unity
    @Override
    public void onLowMemory()
    {

        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical level is forwarded to Unity; other levels go only to the
        // superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event) { if (event.getAction() == KeyEvent.ACTION_MULTIPLE) { return mUnityPlayer.injectEvent(event); }return super.dispatchKeyEvent(event); }

    /**
     * dispatchKeyEvent sends ACTION_MULTIPLE events straight to Unity and lets others through
     * super, which reaches these handlers; they return Unity's result and never call super, so
     * Activity's default key handling does not run.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * Finishes this activity, then starts the home screen in a new task so the user lands on the
     * launcher.
     */
    protected void ExitGame() {
        finish();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * The demo exit path: the SDK either exits at once or asks the game to show its own confirm
     * dialog; both ways lead to SuperPlatform.exit and then ExitGame, and the negative button only
     * closes the dialog.
     */
    public void showExitDialog()
    {
        SuperPlatform.getInstance().logout(this, new SuperLogoutListener() {
            @Override
            public void onGameExit() {
                SuperPlatform.getInstance().exit(UnityPlayerActivity.this);
                ExitGame();
            }

            @Override
            public void onGamePopExitDialog() {
                new AlertDialog.Builder(UnityPlayerActivity.this)
                        .setTitle("游戏自带退出框")
                        .setCancelable(false)
                        .setMessage("您确定要退出游戏吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SuperPlatform.getInstance().exit(UnityPlayerActivity.this);
                                ExitGame();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create()
                        .show();
            }
        });
    }

    /**
     * Tries the "eth1" interface, then "wlan0". It returns the fixed fallback string when neither
     * exists, when there is no hardware address, or on SocketException.
     */
    public String GetMacAddress() {
        NetworkInterface networkInterface = null;
        try {
            networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }

            if (networkInterface == null) {
                return "02:00:00:00:00:02";
            }

            byte[] hardwareAddr = networkInterface.getHardwareAddress();
            if (hardwareAddr == null) {
                return "02:00:00:00:00:02";
            }

            // Each byte becomes two uppercase hex digits and a colon; bytes 0x0A, 0x1B give
            // "0A:1B:", and the last colon is removed to give "0A:1B". An empty byte array returns
            // an empty string.
            StringBuffer macAddress = new StringBuffer();
            for (byte b : hardwareAddr) {
                macAddress.append(String.format("%02X:",b));
            }

            if (macAddress.length() > 0) {
                macAddress.deleteCharAt(macAddress.length() - 1);
            }

            return macAddress.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:02";
    }

    @Override
    public void onBackPressed()
    {
        // the back key does nothing
    }


    public void SDKInit()
    {
        // Uses this class's app id, sign key and packet id, and reports the result to Unity
        // instead of updating the demo views.
        InitInfo initInfo = new InitInfo();
        initInfo.setAppId(APP_ID);
        initInfo.setSignKey(SIGN_KEY);
        initInfo.setPacketId(PACKET_ID);
        // Unity's OnSDKInit gets "true" on success or the failure message on the same method, so
        // the Unity side tells them apart by the text.
        SuperPlatform.getInstance().init(this, initInfo, new SuperInitListener() {
            @Override
            public void onSuccess() {
                UnityPlayer.UnitySendMessage("SDKManager","OnSDKInit","true");
            }

            @Override
            public void onFail(String msg) {
                UnityPlayer.UnitySendMessage("SDKManager","OnSDKInit",msg);
            }
        });
    }

    /**
     * Unity login path: every result goes to Unity through UnitySendMessage instead of the demo
     * views. A cancel sends nothing.
     */
    public void SDKLogin()
    {
        SuperPlatform.getInstance().login(this, new SuperLoginListener() {
            @Override
            public void onLoginFail(String msg) {
                UnityPlayer.UnitySendMessage("Login","OnLoginFail",msg);
            }

            @Override
            public void onLoginCancel() {
            }

            @Override
            public void onLoginSuccess(SuperLogin superLoginInfo) {
                // mUserInfo is set before the login record is built, so getRoleId and getRoleName
                // read the new user.
                mUserInfo = superLoginInfo;
                UnityPlayer.UnitySendMessage("Login","OnLoginSuccess", getInfoContent(mUserInfo));
                SuperPlatform.getInstance().collectData(UnityPlayerActivity.this, getCollectInfo(1));
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                mUserInfo = null;
                UnityPlayer.UnitySendMessage("SDKManager","OnNoticeGameToSwitchAccount","");
            }

            @Override
            public void onSwitchAccountSuccess(SuperLogin superLoginInfo) {
                mUserInfo = superLoginInfo;
                UnityPlayer.UnitySendMessage("SDKManager","OnSwitchAccountSuccess", getInfoContent(mUserInfo));
                SuperPlatform.getInstance().collectData(UnityPlayerActivity.this, getCollectInfo(1));
            }
        });
    }

    /**
     * Same logout flow as showExitDialog, but instead of calling ExitGame it tells Unity's
     * SDKManager to run ExitGame after SuperPlatform.exit.
     */
    public void SDKLogout()
    {
        if(SuperPlatform.getInstance() == null)
        {
            return;
        }
        SuperPlatform.getInstance().logout(this, new SuperLogoutListener() {
            @Override
            public void onGameExit() {
                SuperPlatform.getInstance().exit(UnityPlayerActivity.this);
                UnityPlayer.UnitySendMessage("SDKManager","ExitGame","");
            }

            @Override
            public void onGamePopExitDialog() {
                new AlertDialog.Builder(UnityPlayerActivity.this)
                        .setTitle("游戏自带退出框")
                        .setCancelable(false)
                        .setMessage("您确定要退出游戏吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SuperPlatform.getInstance().exit(UnityPlayerActivity.this);
                                UnityPlayer.UnitySendMessage("SDKManager","ExitGame","");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create()
                        .show();
            }
        });
    }


    /**
     * Replies to Unity with "1" or "0" for whether the SDK supports switching accounts;
     * HasPlatform below does the same for the user center.
     */
    public void HasSwitchAccount()
    {
        UnityPlayer.UnitySendMessage("Login","OnHasSwitchAccount", SuperPlatform.getInstance().isHasSwitchAccount() ? "1" : "0");
    }

    public void HasPlatform()
    {
        UnityPlayer.UnitySendMessage("Login","OnHasPlatform", SuperPlatform.getInstance().isHasPlatform() ? "1" : "0");
    }


}
