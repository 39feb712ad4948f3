/*
 * Describes a local recording as a playlist item. Besides the file path, title, image links, size
 * in bytes and duration in milliseconds, it builds display strings for date, size and length on
 * demand and serves them as subtitle and album. Each formatted field starts null, is computed on
 * first request and is then kept, so later changes to the raw fields are not reflected. Equality
 * uses path, size and duration, while isSamePlayItem matches on path alone.
 */
package com.evroren.recradio.data.model.records;

import app.playback2.DateTimeUtils;

import android.text.TextUtils;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Objects;

public class Record extends BaseTrackPlaylistUnit {
	public String filePath;
	public String title;
	public String thumbnail;
	public String artwork;
	public long size;
	public long duration;

	public String sizeFormatted = null;
	public String durationFormatted = null;
	public String date = null;
	public String dateAndSizeFormatted = null;

	public Record() {}
	public Record(String filePath, String title, String thumbnail, String artwork, long size, long duration) {
		this.filePath = filePath;
		this.title = title;
		this.thumbnail = thumbnail;
		this.artwork = artwork;
		this.size = size;
		this.duration = duration;
	}

	/**
	 * Takes the second " - " separated segment of filePath and passes it to
	 * DateTimeUtils.formatDateString with true; for "a - b - c" that segment is "b". A null or
	 * empty path, or one without the separator, caches "".
	 */
	public String getDate() {
		if (date == null) {
			date = "";
			if (!TextUtils.isEmpty(filePath)) {
				// the date is the second " - " separated part of the file name
				String[] s = filePath.split(" - ");
				if (s.length > 1) {
					date = DateTimeUtils.formatDateString(s[1], true);
				}
			}
		}
		return date;
	}

	private String getSizeFormatted() {
		if (sizeFormatted == null) {
			if (size <= 0) {
				sizeFormatted = "0";
			} else {
				final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
				// digitGroups is the floor of log base 1024 of size. For 1536 bytes that log is
				// about 1.06, so digitGroups is 1, giving 1536 / 1024 = 1.5 and "1.5 kB". The
				// pattern keeps at most one decimal and groups thousands. Sizes of zero or less
				// never reach the logarithm and show "0".
				int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
				sizeFormatted = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
			}
		}
		return sizeFormatted;
	}

	private String getDateAndSizeFormatted() {
		if (dateAndSizeFormatted == null) {
			// Joins the cached date and size, for example the date text followed by " (1.5 kB)".
			// An empty date leaves just " (1.5 kB)".
			dateAndSizeFormatted = getDate() + " (" + getSizeFormatted() + ")";
		}
		return dateAndSizeFormatted;
	}

	private String getDurationFormatted() {
		if (durationFormatted == null) {
			// Minutes are not capped at 60. For 125000 ms, 125000 / 60000 gives 2 minutes and 5000
			// / 1000 gives 5 seconds, so the result is "2:05". Locale.US keeps the padded seconds
			// in plain ASCII digits.
			int seconds = (int) ((duration % 60000) / 1000);
			durationFormatted = String.valueOf(duration / 60000) + ":" + String.format(Locale.US, "%02d", seconds);
		}
		return durationFormatted;
	}

	public String getFilePath() {
		return filePath;
	}

	@Override
	public String getMediaUrl() {
		// A recording has no remote URL; only getDownloadedMediaUri points at the file.
		return null;
	}

	@Override
	public String getDownloadedMediaUri() {
		return "file:///" + filePath;
	}

	@Override
	public String getThumbnailUrl() {
		return thumbnail;
	}

	@Override
	public String getArtworkUrl() {
		return artwork;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getSubtitle() {
		return getDateAndSizeFormatted();
	}

	@Override
	public String getArtist() {
		return null;
	}

	@Override
	public String getAlbum() {
		return getDateAndSizeFormatted();
	}

	@Override
	public boolean isStreamItem() {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || Record.class != o.getClass()) return false;
		Record record = (Record) o;
		// Titles, images and cached strings are left out, so two objects for the same path with
		// equal size and duration are equal even when their titles differ.
		return size == record.size &&
				duration == record.duration &&
				Objects.equals(filePath, record.filePath);
	}

	@Override
	public boolean isSamePlayItem(BasePlaylistUnit that) {
		if (this == that) return true;
		if (that == null || Record.class != that.getClass()) return false;
		Record record = (Record) that;
		return Objects.equals(filePath, record.filePath);
	}

	@Override
	public int hashCode() {
		return Objects.hash(filePath, size, duration);
	}
}
