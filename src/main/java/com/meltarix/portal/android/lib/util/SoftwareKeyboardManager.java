/*
 * Hides, shows or toggles the on-screen keyboard through the system InputMethodManager, using
 * static helpers only. Showing first asks the view for focus; if its window does not have focus
 * yet, a one-shot window-focus listener waits for it before the show request is posted. A null
 * context or view is logged through Timber and the call does nothing else.
 */
package com.meltarix.portal.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import timber.log.Timber;

public class SoftwareKeyboardManager {

    /**
     * Private so the class cannot be instantiated; every entry point is static.
     */
    private SoftwareKeyboardManager() {
    }

    public static void hideSoftwareKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = ((InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            // The view's window token tells the input method manager which window's keyboard to
            // close; the flag 0 adds no extra hide conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            Timber.e("Context or view was null not hiding keyboard");
        }
    }

    public static void hideSoftwareKeyboard(Activity activity) {
        // getCurrentFocus is null when nothing in the activity holds focus, and then there is no
        // view whose window token could be used, so only the log line runs.
        if (activity != null && activity.getCurrentFocus() != null) {
            hideSoftwareKeyboard(activity, activity.getCurrentFocus());
        } else {
            Timber.e("Context or view was null not hiding keyboard");
        }
    }

    @Deprecated
    public static void toggleSoftwareKeyboard(Context context) {
        if (context != null) {
            InputMethodManager imm = ((InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } else {
            Timber.e("Context was null not hiding keyboard");
        }
    }

    /**
     * Only the context is checked here; the view must be non-null, because focusAndShowKeyboard
     * calls requestFocus on it straight away.
     */
    public static void showSoftwareKeyboard(Context context, View view) {
        if (context != null) {
            focusAndShowKeyboard(context, view);
        } else {
            Timber.e("Context was null not showing keyboard");
        }
    }

    private static void showKeyboard(Context context, View view) {
        // If requestFocus did not actually give the view focus, nothing is shown. post defers the
        // request until the view's queued work has run, rather than calling into the input method
        // manager inside the current call.
        if (view.isFocused()) {
            view.post(() -> {
                InputMethodManager mgr = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }

    private static void focusAndShowKeyboard(final Context context, final View view) {
        view.requestFocus();
        // When the window already has focus the keyboard can be requested at once; otherwise a
        // request made now would come too early.
        if (view.hasWindowFocus()) {
            showKeyboard(context, view);
        } else {
            view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        showKeyboard(context, view);
                        // The listener removes itself after the first focus gain, so the keyboard
                        // is shown once. Focus-loss events are ignored and keep it registered.
                        view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    }
                }
            });
        }
    }

}
