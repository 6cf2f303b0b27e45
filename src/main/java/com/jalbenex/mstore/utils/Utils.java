/*
 * Two small helpers for activities: one hides the soft keyboard, the other checks the network
 * through HttpHelper.
 */
package com.jalbenex.mstore.utils;

import ae.gov.jalbenex.molservices.Data.WebServices.Communications.HttpHelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    /**
     * The window token comes from the focused view, so when nothing has focus the keyboard is left
     * as it is.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * True while a network is connected or connecting, as the client library sees it.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A new HttpHelper is made on each call; HttpHelperTest shows its check follows the active
        // network.
        return new HttpHelper().deviceConnected(context);
    }
}
