package com.afollestad.materialdialogs.a;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.g;
import com.afollestad.materialdialogs.i;

final class b implements Runnable
{
	final g a;
	final i b;

	b(g dialog, i dialogContext)
	{
		this.a = dialog;
		this.b = dialogContext;
	}

	@Override
	public void run()
	{
		a
				.c()
				.requestFocus();
		InputMethodManager imm = (InputMethodManager) b
				.a()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.showSoftInput(a.c(), InputMethodManager.SHOW_IMPLICIT);
	}
}
