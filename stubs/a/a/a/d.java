// Stand-in for the root check library that RootCheckTask calls, which no registry serves: it asks
// su for the id and says whether the shell ran as root.
package a.a.a;

import su.shell.runner.RootShell;

public class d
{
	public static boolean a()
	{
		return RootShell.run(new String[]{"id"}).contains("uid=0");
	}
}
