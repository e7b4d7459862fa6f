/*
 * Stand-in for the platform SDK's login listener: the sign-in and billing service is not part of this
 * project. See SuperPlatform.
 */
package cn.mibetia.supersdk.open;

public interface SuperLoginListener {

    void onLoginFail(String msg);

    void onLoginCancel();

    void onLoginSuccess(SuperLogin superLoginInfo);

    void onNoticeGameToSwitchAccount();

    void onSwitchAccountSuccess(SuperLogin superLoginInfo);
}
