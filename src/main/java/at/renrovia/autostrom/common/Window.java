/*
 * Chooses a window helper that matches the running Android version and uses it to tint the status
 * bar and to read the status and navigation bar heights in pixels. util() returns one of three
 * nested classes layered by inheritance. Each override calls super first, so the base null check
 * on the activity runs before any window change; the Lollipop layer then sets the bar colour, and
 * the Marshmallow layer sets or clears the light status bar flag. Height lookups read framework
 * dimension resources through the application object and return null when they can't find one.
 */
package at.renrovia.autostrom.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import at.renrovia.autostrom.application.ETFMobilityApplication;

public class Window {

    /**
     * Checks run from the newest level down, because a Marshmallow device also passes the Lollipop
     * test. A new helper is made on every call and holds no state.
     */
    public Util util(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return new WindowUtilSdk23();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return new WindowUtilSdk21();
        }
        else {
            return new WindowUtil();
        }
    }

    public interface Util{
        void setStatusBarColor(Activity activity, @ColorRes int color, boolean isLightColor);
        Integer getStatusBarHeight();
        Integer getSoftwareNavigationBarHeight();
    }

    private class WindowUtilSdk23 extends WindowUtilSdk21 implements Util {
        @Override
        public void setStatusBarColor(Activity activity, int color, boolean isLightColor) {
            super.setStatusBarColor(activity, color, isLightColor);
            // The light branch sets only this bit and the dark branch clears only this bit; both
            // keep the other flags set on the decor view.
            if (isLightColor) {
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                activity.getWindow().getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            else {
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    private class WindowUtilSdk21 extends WindowUtil implements Util {
        @Override
        public void setStatusBarColor(Activity activity, int color, boolean isLightColor) {
            super.setStatusBarColor(activity, color, isLightColor);
            // ContextCompat turns the colour resource id into a colour using the activity, so a
            // raw ARGB int passed as color would be taken as a resource id.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    private class WindowUtil implements Util {

        @Override
        public void setStatusBarColor(Activity activity, int color, boolean isLightColor) {
            // Below Lollipop this check is the whole method, so the status bar is left as it is
            // and isLightColor has no effect.
            if (activity == null) throw new IllegalArgumentException("Activity must not be null!");
        }

        @Override
        public Integer getStatusBarHeight() {
            Resources res = ETFMobilityApplication.get().getResources();
            // getIdentifier gives 0 when the platform lacks this dimen, which is why only a
            // positive id is read and null is returned otherwise.
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
            return null;
        }

        @Override
        public Integer getSoftwareNavigationBarHeight() {
            // Null comes back when no software bar is detected, when running on Android R or
            // later, or when the platform dimen is missing.
            if (isSoftwareNavigationBarUsed()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Resources res = ETFMobilityApplication.get().getResources();
                    int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");

                    if (resourceId > 0) {
                        return res.getDimensionPixelSize(resourceId);
                    }
                }
            }
            return null;
        }

        /**
         * Compares the display's full size with the size apps get, and any shortfall in either
         * dimension counts as a software bar. For example, a real size of 1080x2400 against a
         * usable size of 1080x2274 leaves 126 pixels of height, so this returns true.
         */
        private boolean isSoftwareNavigationBarUsed() {
            WindowManager windowManager = (WindowManager) ETFMobilityApplication.get().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        }
    }
}
