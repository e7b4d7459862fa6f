/*
 * Stand-in for the platform SDK's pay listener: the sign-in and billing service is not part of this
 * project. See SuperPlatform.
 */
package cn.mibetia.supersdk.open;

public interface SuperPayListener {

    void onComplete();

    void onFail(String msg);

    void onCancel();
}
