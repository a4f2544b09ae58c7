/*
 * The deferred step of DialogHelpers.showKeyboard: it runs on the UI thread, focuses the dialog's
 * input field and asks the input method manager to show the keyboard there. It expects the field
 * to exist, which showKeyboard checks before posting.
 */
package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

final class ShowKeyboardTask implements Runnable
{
	final MaterialDialog dialog;
	final MaterialDialog.Builder builder;

	ShowKeyboardTask(MaterialDialog dialog, MaterialDialog.Builder builder)
	{
		this.dialog = dialog;
		this.builder = builder;
	}

	@Override
	public void run()
	{
		dialog
				.getInputEditText()
				.requestFocus();
		InputMethodManager imm = (InputMethodManager) builder
				.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.showSoftInput(dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
	}
}
