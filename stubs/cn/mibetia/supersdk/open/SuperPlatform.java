/*
 * Stand-in for the platform SDK, a sign-in and billing service that is not part of this project.
 * Each activity's onCreate starts a new session. init needs an app id, a sign key and a packet id;
 * login then signs in a local guest; the user center shows the account and can log it out; pay
 * always answers unpaid; collectData, pay and showBonusPoints log what they get under the tag
 * "SuperPlatform".
 */
package cn.mibetia.supersdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.util.UUID;

public class SuperPlatform {

    private static final String TAG = "SuperPlatform";
    private static final String SDK_UUID = UUID.randomUUID().toString();
    private static final SuperPlatform INSTANCE = new SuperPlatform();

    private InitInfo initInfo;
    private SuperLoginListener loginListener;
    private SuperLogin user;
    private int guests;

    public static SuperPlatform getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity) {
        initInfo = null;
        loginListener = null;
        user = null;
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void init(Activity activity, InitInfo info, SuperInitListener listener) {
        if (isBlank(info.getAppId()) || isBlank(info.getSignKey()) || isBlank(info.getPacketId())) {
            listener.onFail("appId, signKey and packetId are required");
            return;
        }
        initInfo = info;
        Log.i(TAG, "init appId=" + info.getAppId() + " packetId=" + info.getPacketId() + " debugMode=" + info.getDebugMode());
        listener.onSuccess();
    }

    public String getAppId(Context context) {
        return initInfo == null ? null : initInfo.getAppId();
    }

    public boolean isHasPlatform() {
        return initInfo != null;
    }

    public boolean isHasSwitchAccount() {
        return initInfo != null;
    }

    public void login(Activity activity, SuperLoginListener listener) {
        if (initInfo == null) {
            listener.onLoginFail("not initialised");
            return;
        }
        loginListener = listener;
        listener.onLoginSuccess(signInGuest());
    }

    public void switchAccount(Activity activity) {
        SuperLogin guest = signInGuest();
        if (loginListener != null) {
            loginListener.onSwitchAccountSuccess(guest);
        }
    }

    /**
     * The third-party account behind the open id: a guest has none of its own, so its user name.
     */
    public String getTpUid() {
        return user == null ? "" : user.getUsername();
    }

    public void enterPlatform(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("用户中心")
                .setMessage(user == null ? "未登录" : user.getUsername() + "\n" + user.getOpenId())
                .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        user = null;
                        if (loginListener != null) {
                            loginListener.onNoticeGameToSwitchAccount();
                        }
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    public void pay(Activity activity, PayInfo payInfo, SuperPayListener listener) {
        Log.i(TAG, "pay " + payInfo);
        listener.onFail("unpaid");
    }

    public void checkBindReward(Activity activity, String roleId, String serverId, SuperRewardListener listener) {
        checkReward(roleId, listener);
    }

    public void checkAuthReward(Activity activity, String roleId, String serverId, SuperRewardListener listener) {
        checkReward(roleId, listener);
    }

    private void checkReward(String roleId, SuperRewardListener listener) {
        if (user == null) {
            listener.onFail("not signed in");
        } else {
            listener.onCompleted(roleId, "checked for " + user.getOpenId());
        }
    }

    public void collectData(Activity activity, CollectInfo collectInfo) {
        Log.i(TAG, "collectData " + collectInfo);
    }

    public void showBonusPoints(Activity activity, BonusConfig config) {
        Log.i(TAG, "showBonusPoints " + config);
        Toast.makeText(activity, "积分: " + config, Toast.LENGTH_SHORT).show();
    }

    public void logout(Activity activity, SuperLogoutListener listener) {
        if (user == null) {
            listener.onGameExit();
        } else {
            listener.onGamePopExitDialog();
        }
    }

    public void exit(Activity activity) {
        user = null;
    }

    public String getSdkUUID() {
        return SDK_UUID;
    }

    public String getOAID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private SuperLogin signInGuest() {
        guests++;
        user = new SuperLogin(UUID.randomUUID().toString(), "guest" + guests, "1", false, "");
        return user;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
