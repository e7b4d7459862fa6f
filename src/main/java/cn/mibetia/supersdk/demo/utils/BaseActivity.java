/*
 * A base activity with three shared helpers: the orientation chosen by the build flavor, a short
 * toast, and a dialog that has a single positive button.
 */
package cn.mibetia.supersdk.demo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.mibetia.supersdk.demo.land.BuildConfig;

/**
 * The demo's activities share the build's orientation, toasts and one-button dialogs.
 */
public class BaseActivity extends Activity {

    /**
     * The orientation comes from the product flavor: "port" is portrait, anything else landscape.
     */
    protected boolean isPortrait() {
        // Putting the literal first means a null flavor value gives false, which is landscape,
        // instead of throwing.
        return "port".equals(BuildConfig.FLAVOR_Orientation);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a positive button is set. As with any AlertDialog button, tapping it dismisses the
     * dialog after the listener runs, and a null listener just dismisses it.
     */
    protected void showOneBtnDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .create()
                .show();
    }
}
