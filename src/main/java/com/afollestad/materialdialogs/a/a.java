package com.afollestad.materialdialogs.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.g;
import com.afollestad.materialdialogs.i;

@SuppressWarnings("unused")
public class a
{
	public static int a(Context context, int colorId)
	{
		return a(context, colorId, 0);
	}

	public static int a(
			Context context, int colorId, int defaultColor)
	{
		TypedArray array = context
				.getTheme()
				.obtainStyledAttributes(new int[]{
						colorId
				});
		try
		{
			return array.getColor(0, defaultColor);
		}
		finally
		{
			array.recycle();
		}
	}

	public static void a(DialogInterface dialog, i dialogContext)
	{
		final g materialDialog = (g) dialog;
		if (materialDialog.c() == null) return;
		materialDialog
				.c()
				.post(new b(materialDialog, dialogContext));
	}

	@SuppressWarnings("deprecation")
	public static void a(View view, Drawable drawable)
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			view.setBackgroundDrawable(drawable);
		else view.setBackground(drawable);
	}

	public static void b(DialogInterface dialog, i dialogContext)
	{
		final g materialDialog = (g) dialog;
		if (materialDialog.c() == null) return;
		InputMethodManager imm = (InputMethodManager) dialogContext
				.a()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			final View currentFocus = materialDialog.getCurrentFocus();
			final IBinder windowToken = currentFocus != null ? currentFocus.getWindowToken() : materialDialog
					.b()
					.getWindowToken();
			if (windowToken == null) return;
			imm.hideSoftInputFromWindow(windowToken, 0);
		}
	}
}
