// Stand-in for the Discord Game SDK's CreateParams: the Core stand-in needs no settings.
package de.jcm.discordgamesdk;

public class CreateParams implements AutoCloseable {
	public static long getDefaultFlags() {
		return 0;
	}

	public void setClientID(long clientID) {
	}

	public void setFlags(long flags) {
	}

	public void close() {
	}
}
