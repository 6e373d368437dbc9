// Stand-in for the Discord Game SDK's Activity: the status that Core shows.
package de.jcm.discordgamesdk.activity;

import java.time.Instant;

public class Activity implements AutoCloseable {
	private String details, largeImage;
	private Instant start;

	public void setDetails(String details) {
		this.details = details;
	}

	public Timestamps timestamps() {
		return new Timestamps();
	}

	public Assets assets() {
		return new Assets();
	}

	public String toString() {
		return details + " (since " + start + ", large image " + largeImage + ")";
	}

	public void close() {
	}

	public class Timestamps {
		public void setStart(Instant time) {
			start = time;
		}
	}

	public class Assets {
		public void setLargeImage(String image) {
			largeImage = image;
		}
	}
}
