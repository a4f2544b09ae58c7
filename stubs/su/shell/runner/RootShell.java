// Stand-in for the root shell library that the service calls, which no registry serves: it runs
// the commands in one su shell and waits for it.
package su.shell.runner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;

public class RootShell
{
	// Runs the commands in one root shell; returns what it printed, errors included
	public static String run(String[] commands)
	{
		StringBuilder output = new StringBuilder();
		try
		{
			Process shell = new ProcessBuilder("su").redirectErrorStream(true).start();
			Writer input = new OutputStreamWriter(shell.getOutputStream());
			for (String command : commands)
				input.write(command + "\n");
			input.write("exit\n");
			input.close();
			BufferedReader reader = new BufferedReader(new InputStreamReader(shell.getInputStream()));
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				output.append(line).append('\n');
			shell.waitFor();
		}
		catch (IOException | InterruptedException e)
		{
			output.append(e).append('\n');
		}
		return output.toString();
	}
}
