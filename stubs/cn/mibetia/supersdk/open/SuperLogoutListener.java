/*
 * Stand-in for the platform SDK's logout listener: the sign-in and billing service is not part of this
 * project. See SuperPlatform.
 */
package cn.mibetia.supersdk.open;

public interface SuperLogoutListener {

    void onGameExit();

    void onGamePopExitDialog();
}
