// Stand-in for the support library's activity base under the name that the app's activities use,
// which no registry serves: it hands on to AppCompatActivity of appcompat-v7.
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class u extends AppCompatActivity
{
	// Sets the toolbar as the activity's action bar
	public void a(Toolbar toolbar)
	{
		setSupportActionBar(toolbar);
	}

	public a f()
	{
		return new a(getSupportActionBar());
	}
}
