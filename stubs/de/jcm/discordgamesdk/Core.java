// Stand-in for the Discord Game SDK's Core, its native library and the Discord client:
// loads no library, reaches no Discord, and prints each status that Discord would show.
package de.jcm.discordgamesdk;

import de.jcm.discordgamesdk.activity.Activity;

import java.io.File;

public class Core implements AutoCloseable {
	private final ActivityManager activityManager = new ActivityManager();

	public static void init(File library) {
	}

	/**
	 * Never fails here, while the real Core throws without a running Discord client.
	 */
	public Core(CreateParams params) {
	}

	public ActivityManager activityManager() {
		return activityManager;
	}

	// The stand-in queues no callbacks
	public void runCallbacks() {
	}

	// Discord clears the status when the SDK disconnects
	public void close() {
		System.out.println("Discord status cleared");
	}

	public static class ActivityManager {
		public void updateActivity(Activity activity) {
			System.out.println("Discord status: " + activity);
		}
	}
}
