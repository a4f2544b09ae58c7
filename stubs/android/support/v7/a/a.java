// Stand-in for the support library's action bar under the name that u.f() returns, which no
// registry serves: it hands on to ActionBar of appcompat-v7.
package android.support.v7.a;

import android.support.v7.app.ActionBar;

public class a
{
	private final ActionBar actionBar;

	a(ActionBar actionBar)
	{
		this.actionBar = actionBar;
	}

	// Sets the subtitle
	public void a(CharSequence subtitle)
	{
		actionBar.setSubtitle(subtitle);
	}
}
