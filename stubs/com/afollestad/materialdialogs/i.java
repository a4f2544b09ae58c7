// Stand-in for the dialog's builder under the name that the helpers in package a use, which no
// registry serves: it hands on to MaterialDialog.Builder of material-dialogs core.
package com.afollestad.materialdialogs;

import android.content.Context;

public class i extends MaterialDialog.Builder
{
	public i(Context context)
	{
		super(context);
	}

	public Context a()
	{
		return getContext();
	}
}
