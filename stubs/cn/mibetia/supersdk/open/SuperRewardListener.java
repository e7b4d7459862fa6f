/*
 * Stand-in for the platform SDK's reward listener: the sign-in and billing service is not part of this
 * project. See SuperPlatform.
 */
package cn.mibetia.supersdk.open;

public interface SuperRewardListener {

    void onFail(String msg);

    void onCompleted(String roleId, String description);
}
