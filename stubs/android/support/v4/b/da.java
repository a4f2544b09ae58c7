// Stand-in for the support library's notification manager under the name that MainService uses,
// which no registry serves: it hands on to NotificationManagerCompat of support-compat.
package android.support.v4.b;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class da
{
	private final NotificationManagerCompat manager;

	private da(NotificationManagerCompat manager)
	{
		this.manager = manager;
	}

	public static da a(Context context)
	{
		return new da(NotificationManagerCompat.from(context));
	}

	// Posts the notification under the id
	public void a(int id, Notification notification)
	{
		manager.notify(id, notification);
	}

	// Cancels the notification with the id
	public void a(int id)
	{
		manager.cancel(id);
	}
}
