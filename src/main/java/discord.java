import de.jcm.discordgamesdk.Core;
import de.jcm.discordgamesdk.CreateParams;
import de.jcm.discordgamesdk.activity.Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class will be compiled into discord.class.
 * Run it with the argument {@code <ProcessID>}; every line read from
 * standard input is shown as the details of the Discord status, and the
 * line "kill" stops it.
 * <p>
 * Requires discord_game_sdk.dll.
 */
public class discord {
	public static void main(String[] args) {
		InputStreamReader reader = new InputStreamReader(System.in);
		BufferedReader bufferedReader = new BufferedReader(reader);

		// The path is resolved against the working directory, so the program must be started from
		// the folder that contains src.
		Core.init(new File("src/discord_game_sdk.dll"));

		try (CreateParams params = new CreateParams()) {
			params.setClientID(0L); // Discord application ID
			params.setFlags(CreateParams.getDefaultFlags());

			try (Core core = new Core(params)) {
				try (Activity activity = new Activity()) {
					activity.setDetails("Startmenu");
					activity.timestamps().setStart(Instant.now());
					activity.assets().setLargeImage("fsm_icon_512x");

					core.activityManager().updateActivity(activity);

					// This flag is shared by both threads. Either thread can set it, and each loop
					// stops once it is set.
					AtomicBoolean kill = new AtomicBoolean(false);

					// Start input thread, a daemon so that it doesn't keep the program running
					Thread inputThread = new Thread(() -> {
						String input = null;

						do {
							if (kill.get())
								return;

							try {
								// This call blocks until a line arrives, so a kill set by the main
								// loop is noticed only after the next input line.
								input = bufferedReader.readLine();

								if ("kill".equals(input)) {
									kill.set(true);
									return;
								}

								// At end of input readLine returns null. The loop then keeps
								// polling without changing the status.
								// The lock on core keeps main from using or closing it meanwhile
								synchronized (core) {
									if (input != null && !kill.get()) {
										activity.setDetails(input);
										core.activityManager().updateActivity(activity);
									}
								}

							} catch (IOException e) {
								e.printStackTrace();
							}

							try {
								Thread.sleep(16);

							} catch (InterruptedException e) {
								e.printStackTrace();
							}

						} while (true);
					});
					inputThread.setDaemon(true);
					inputThread.start();

					// Run callbacks until killed
					while (!kill.get()) {
						synchronized (core) {
							core.runCallbacks();
						}

						// Check the process list for the given process ID
						// args[0] must be given, or this throws. The /nh switch drops the
						// header, so the first line is the filter result.
						try (BufferedReader tasklistReader = new BufferedReader(new InputStreamReader(
							Runtime.getRuntime().exec("tasklist /nh /fi \"pid eq " + args[0] + "\"")
								.getInputStream()
						))) {

							if (!tasklistReader.readLine().contains(args[0])) {
								synchronized (core) {
									kill.set(true);
								}
								break;
							}

							Thread.sleep(16);

						} catch (InterruptedException | IOException e) {
							e.printStackTrace();
						}

					}
				}
			}
		}
	}
}
