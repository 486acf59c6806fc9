package gr.valrorio.fabricca;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers the screens share: the network check, alerts and snackbars, e-mail and date handling.
 */
public class UtilitiesWorx {

    public static boolean haveNetworkConnection(Activity activity, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void Alerting(String title, String message, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The message is shown when given, else the title; duration is a Snackbar length.
     */
    public static void snackEm(String message, String title, int duration, View view, Activity activity) {
        Snackbar.make(view, message != null ? message : title, duration).show();
    }

    public static boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date getDateStringToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Day, month and year, as dd/MM/yyyy.
     */
    public static String getDateToString(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }
}
