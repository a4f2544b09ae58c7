// Stand-in for the dialog under the name that the helpers in package a use, which no registry
// serves: it hands on to MaterialDialog of material-dialogs core.
package com.afollestad.materialdialogs;

import android.view.View;
import android.widget.EditText;

public class g extends MaterialDialog
{
	public g(i builder)
	{
		super(builder);
	}

	public View b()
	{
		return getView();
	}

	// The input field, or null when the dialog has none
	public EditText c()
	{
		return getInputEditText();
	}
}
