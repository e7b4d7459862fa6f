/*
 * Stand-in for the log bubble library: the permission to draw over other apps decides whether the
 * bubble, a small floating "Log" label added through the WindowManager, can be shown.
 */
package com.ew.logbubble;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

public class LogBubble {

    private static final int REQUEST_OVERLAY_PERMISSION = 0x10b;

    public LogBubble(Application application) {
        TextView bubble = new TextView(application);
        bubble.setText("Log");
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.DKGRAY);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).addView(bubble, params);
    }

    public static boolean canShowBubble(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void gotoSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
    }

    /**
     * Takes only the result of gotoSetting's request, and shows the bubble when it was granted.
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OVERLAY_PERMISSION) {
            return false;
        }
        if (canShowBubble(activity)) {
            new LogBubble(activity.getApplication());
        }
        return true;
    }
}
