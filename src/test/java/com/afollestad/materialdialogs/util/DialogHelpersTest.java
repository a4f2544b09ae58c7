/*
 * Robolectric tests of DialogHelpers against a created SplashActivity: colour lookup for an
 * attribute the theme sets and for one it leaves unset, then a show and hide cycle of the keyboard
 * on a dialog with an input field.
 */
package com.afollestad.materialdialogs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.github.dravilor.airdebugclient.R;
import io.github.dravilor.airdebugclient.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogHelpersTest {

    private final Activity activity = Robolectric.buildActivity(SplashActivity.class).create().get();

    @Test
    public void resolvesThemeColourOrDefault() {
        assertEquals(activity.getResources().getColor(R.color.primary_material_light), DialogHelpers.resolveColor(activity, R.attr.colorPrimary));
        // The test expects md_background_color to be unset in this theme, so the given default
        // comes back.
        assertEquals(Color.MAGENTA, DialogHelpers.resolveColor(activity, R.attr.md_background_color, Color.MAGENTA));
    }

    @Test
    public void showsAndHidesKeyboardOnDialogInput() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // input gives the dialog its text field; without it both helpers would return at once.
        builder.input("Host", "", (dialog, input) -> { });
        MaterialDialog dialog = builder.build();
        dialog.show();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        DialogHelpers.showKeyboard(dialog, builder);
        // Runs the posted ShowKeyboardTask; until the looper idles, the keyboard is not shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(dialog.getInputEditText().hasFocus());

        // hideKeyboard acts synchronously, so no idle is needed before the check.
        DialogHelpers.hideKeyboard(dialog, builder);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
