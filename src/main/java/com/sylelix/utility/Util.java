/*
 * Groups static helpers that need no state with instance helpers that do. The help popup is kept
 * in fields, so the Util object that opened it must be the one asked to check or close it. The
 * static part covers alert dialogs, the keyboard, network state, screen and system bar sizes, a
 * run-once layout hook, WebView text settings and scrolling. The instance part fills spinners with
 * a hint row, shows the help popup, colours calculator result buttons and hands out the two
 * HIC/SOHIC severity tables.
 */
package com.sylelix.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.sylelix.R;
import com.sylelix.activity.SyleLixHomeActivity;
import com.sylelix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helpers shared by the screens: alerts, keyboard, screen metrics, spinners, help popups and the
 * colours of calculator results.
 */
public class Util {

    //Preference keys of the Home screen's sort settings
    public static final String SORT_CATEGORY = "sort_category";
    /**
     * Pair to SORT_CATEGORY; both serve as keys for CustomPreferences.writeData and
     * getSortSetting.
     */
    public static final String SORT_METHOD = "sort_method";

    /**
     * The popup most recently built by showHelpDialog. It is null until the first call.
     */
    private PopupWindow popup;
    /**
     * Empty until a popup is shown. Afterwards it holds the page loaded into the latest popup,
     * read through getPopupWebviewURL.
     */
    private String popupWebviewURL = "";

    /**
     * HIC/SOHIC-H2S susceptibility without PWHT. Rows 1..3 follow R.array.STEELSULFUR (high sulfur
     * steel, low sulfur steel, seamless or extruded product); column 0 of rows 1..3 names the
     * environmental severity that column 1..3 holds.
     */
    private final String[][] mSeviorityTableNoPWHT = {
            {"Severity", "High", "Moderate", "Low"},
            {"High", "High", "High", "Medium"},
            {"Moderate", "High", "Medium", "Low"},
            {"Low", "Medium", "Low", "Low"}};

    /**
     * HIC/SOHIC-H2S susceptibility with PWHT, laid out as mSeviorityTableNoPWHT.
     */
    private final String[][] mSeviorityTablePWHT = {
            {"Severity", "High", "Moderate", "Low"},
            {"High", "High", "Medium", "Low"},
            {"Moderate", "Medium", "Low", "Low"},
            {"Low", "Low", "Low", "Low"}};

    public static void displayAlertDialog(Context context, String title, String message) {
        // No dialog is shown for an Activity that is finishing, since its window is going away.
        // Any other context is used as given.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title, as ErrorEvent passes, gives a dialog that shows only the message.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, or one not attached to a window, there is nothing to hide, so the
        // call is skipped.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a lack of an active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static int getDimensionPixelSize(Activity activity, String name) {
        // Looks up the platform's own dimension by name. A missing resource gives id 0 and so a
        // size of 0.
        int id = activity.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeightInPixels(Activity activity) {
        return getDimensionPixelSize(activity, "status_bar_height");
    }

    public static int getNavBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // The bar height counts only when the platform flag says a navigation bar is shown.
        // Otherwise the result is 0, even if the dimension exists.
        if (id > 0 && activity.getResources().getBoolean(id)) {
            return getDimensionPixelSize(activity, "navigation_bar_height");
        }
        return 0;
    }

    public static boolean isLollipopAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Runs the runnable once, after the view's first layout.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before running, so the runnable fires on the first
                // layout only and not on later ones.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }

    /**
     * Text size by device (1 phone, 2 = 7" tablet, 3 = 10" tablet), wrapped to the view's width.
     */
    public static WebView setWebViewSmallerAutoWrapSetting(WebView webView, int device) {
        WebSettings webSettings = webView.getSettings();
        if (device == 2 || device == 3) {
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        } else {
            webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        }
        // NARROW_COLUMNS wraps text to the view's width. Pinch zoom stays available while the
        // on-screen zoom buttons are hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        return webView;
    }

    public static void scrollToLast(final ScrollView scrollView, final View view) {
        // Posted so the scroll happens after the pending layout, when view.getBottom reflects the
        // new content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, view.getBottom());
            }
        });
    }

    public boolean isEmptycheck(String value) {
        // Both null and whitespace-only text count as empty.
        return value == null || value.trim().length() == 0;
    }

    /**
     * Fills the spinner with the hint at position 0 and values[i] at position i + 1.
     */
    public Spinner setAdapterValues(Context context, Spinner spinner, String[] values, String hint) {
        ArrayList<String> list = new ArrayList<String>();
        // With hint "Select" and values {"A", "B"} the spinner holds Select, A, B, so position i +
        // 1 maps back to values[i].
        list.add(hint);
        list.addAll(Arrays.asList(values));
        spinner.setAdapter(new SpinnerAdapter(context, android.R.layout.simple_spinner_item, list, spinner));
        return spinner;
    }

    /**
     * Shows a help page in a popup, as the Home screen does: full screen, or below the help icon
     * and right aligned to it, with a width taken from the anchor view and the device.
     */
    public void showHelpDialog(View p_root_view, View p_anchor_view, String p_htmlContent, boolean p_isfull_width, Context p_context) {
        try {
            // Any popup this object is already showing is dismissed first, so each Util instance
            // has at most one open.
            closePopUp();
            popup = new PopupWindow(p_context);
            View popupView = LayoutInflater.from(p_context).inflate(R.layout.home_help_layout, null);
            popup.setContentView(popupView);
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            popup.setTouchable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Device code from the Home screen: 1 for a phone, 2 and 3 for tablets, as described
            // on setWebViewSmallerAutoWrapSetting.
            int device = SyleLixHomeActivity.CURRENT_SELECTED_DEVICE;
            if (p_isfull_width) {
                popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popup.showAtLocation(p_root_view, Gravity.CENTER, 0, 0);
            } else {
                int[] location_rootview = new int[2];
                p_root_view.getLocationOnScreen(location_rootview);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // This default applies only when the orientation is neither portrait nor
                // landscape.
                int WIDTH_MAX = p_anchor_view.getWidth() + 50;
                int orientation = p_context.getResources().getConfiguration().orientation;
                if (device == 1) {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        WIDTH_MAX = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // A phone in landscape gets twice the anchor width, for example 800 for a
                        // 400-pixel anchor.
                        WIDTH_MAX = p_anchor_view.getWidth() + p_anchor_view.getWidth();
                    }
                } else {
                    int screenWidth = p_context.getResources().getDisplayMetrics().widthPixels;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // A tablet in portrait gets three quarters of the screen, for example 900
                        // for a 1200-pixel screen.
                        WIDTH_MAX = screenWidth - screenWidth / 4;
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        WIDTH_MAX = p_anchor_view.getWidth();
                    }
                }
                popup.setWidth(WIDTH_MAX);
                // x puts the popup's right edge on p_root_view's right edge, and y puts its top at
                // that view's bottom. A view at x 1000 with width 80 and a popup width of 800
                // gives x 280, so the popup ends at 1080.
                popup.showAtLocation(p_root_view, Gravity.NO_GRAVITY, location_rootview[0] - WIDTH_MAX + p_root_view.getWidth(), location_rootview[1] + p_root_view.getHeight());
            }
            WebView webView = (WebView) popupView.findViewById(R.id.webview_help);
            webView.setVisibility(View.VISIBLE);
            // Uses the same text sizes as setWebViewSmallerAutoWrapSetting, without its wrapping
            // and zoom settings.
            if (device == 2 || device == 3) {
                webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            } else {
                webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            }
            webView.loadUrl(p_htmlContent);
            popupWebviewURL = p_htmlContent;
            ImageView imageView = (ImageView) popupView.findViewById(R.id.img_help_close);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePopUp();
                }
            });
        } catch (Exception e) {
            // A failure while building or showing the popup is only printed, so the caller gets no
            // popup and no exception.
            e.printStackTrace();
        }
    }

    public boolean isPopUpVisible() {
        // True only while a popup made by this instance is still on screen.
        return popup != null && popup.isShowing();
    }

    public String getPopupWebviewURL() {
        return popupWebviewURL;
    }

    public void closePopUp() {
        if (isPopUpVisible()) {
            popup.dismiss();
        }
    }

    /**
     * Colours a result button by its level: High red, Medium or Moderate dark orange, Low yellow
     * with black text, None green. Other text (numbers, FFS Needed) shows white on sky blue.
     */
    public Button setBackgroundColorFroCalculatorOutput(Context context, String value, Button button) {
        int color = R.color.color_sky_blue;
        int textColor = Color.WHITE;
        // value must not be null. Matching trims it and ignores case, so " low " counts as Low.
        if (value.trim().equalsIgnoreCase("High")) {
            color = R.color.Red;
        } else if (value.trim().equalsIgnoreCase("Medium") || value.trim().equalsIgnoreCase("Moderate")) {
            color = R.color.DarkOrange;
        } else if (value.trim().equalsIgnoreCase("Low")) {
            color = R.color.Yellow;
            textColor = Color.BLACK;
        } else if (value.trim().equalsIgnoreCase("None")) {
            color = R.color.Green;
        }
        // The chosen values are colour resource ids, turned into colours through ContextCompat
        // against the given context.
        button.setBackgroundColor(ContextCompat.getColor(context, color));
        button.setTextColor(textColor);
        return button;
    }

    public String[][] getmSeviorityTableNoPWHT() {
        // Returns this instance's own array, so a change a caller makes shows up in later lookups
        // on the same Util.
        return mSeviorityTableNoPWHT;
    }

    public String[][] getmSeviorityTablePWHT() {
        return mSeviorityTablePWHT;
    }
}
