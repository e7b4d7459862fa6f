/*
 * Stand-in for the platform SDK's init listener: the sign-in and billing service is not part of this
 * project. See SuperPlatform.
 */
package cn.mibetia.supersdk.open;

public interface SuperInitListener {

    void onSuccess();

    void onFail(String msg);
}
