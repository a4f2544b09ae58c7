/*
 * Theme colour lookup, soft keyboard control for a dialog's input field, and a background setter
 * that works on old and new Android. showKeyboard does not act at once: it posts a
 * ShowKeyboardTask to the input field, which later focuses the field and asks for the keyboard.
 * hideKeyboard acts at once. Both cast the DialogInterface to MaterialDialog and do nothing when
 * the dialog has no input field.
 */
package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

@SuppressWarnings("unused")
public class DialogHelpers
{
	public static int resolveColor(Context context, int attr)
	{
		// With 0 as the default, an attribute the theme does not set gives a fully transparent
		// colour.
		return resolveColor(context, attr, 0);
	}

	public static int resolveColor(
			Context context, int attr, int defaultColor)
	{
		TypedArray array = context
				.getTheme()
				.obtainStyledAttributes(new int[]{
						attr
				});
		try
		{
			return array.getColor(0, defaultColor);
		}
		finally
		{
			// The finally block returns the TypedArray to its pool even if getColor throws, so the
			// array must not be read after this.
			array.recycle();
		}
	}

	public static void showKeyboard(DialogInterface dialog, MaterialDialog.Builder builder)
	{
		final MaterialDialog materialDialog = (MaterialDialog) dialog;
		if (materialDialog.getInputEditText() == null) return;
		// Posting defers focus and keyboard until the field's queue runs, which comes after the
		// current UI work, such as showing the dialog.
		materialDialog
				.getInputEditText()
				.post(new ShowKeyboardTask(materialDialog, builder));
	}

	@SuppressWarnings("deprecation")
	public static void setBackgroundCompat(View view, Drawable drawable)
	{
		// View.setBackground only exists from API 16, so older devices use the deprecated call.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			view.setBackgroundDrawable(drawable);
		else view.setBackground(drawable);
	}

	public static void hideKeyboard(DialogInterface dialog, MaterialDialog.Builder builder)
	{
		final MaterialDialog materialDialog = (MaterialDialog) dialog;
		if (materialDialog.getInputEditText() == null) return;
		InputMethodManager imm = (InputMethodManager) builder
				.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			final View currentFocus = materialDialog.getCurrentFocus();
			// The focused view's token is used first, and the dialog's root view's token
			// otherwise; a view not attached to a window gives null, and then nothing is hidden.
			final IBinder windowToken = currentFocus != null ? currentFocus.getWindowToken() : materialDialog
					.getView()
					.getWindowToken();
			if (windowToken == null) return;
			imm.hideSoftInputFromWindow(windowToken, 0);
		}
	}
}
