package com.lib.pianos;

import android.content.Context;

import com.talsanor.real.piano.music.magic.real.piano.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads and writes recorded tracks in the app's private tracks directory. File layout: header
 * line, name line, length line, then the event count, key/time pairs and -1, each written as
 * one char.
 */
public class TrackStorage
{
	public String trackName;
	public String lengthText;

	private final Context context;
	public Vector noteEvents;

	public TrackStorage(Context context)
	{
		this.context = context;
	}

	public Vector listTracks()
	{
		// Created on demand. The mkdirs result is ignored, and isDirectory decides whether listing
		// goes ahead.
		final File rootDir = new File(context.getFilesDir(), "/tracks");

		rootDir.mkdirs();

		if(rootDir.isDirectory())
		{
			final String[] fileNames = rootDir.list();
			if(fileNames != null)
			{
				final Vector trackList = new Vector();

				for(String fileName : fileNames)
				{
					final File file = new File(rootDir, fileName);

					try(final BufferedReader reader = new BufferedReader(new FileReader(file)))
					{
						final String line = reader.readLine();
						if(line != null)
						{
							// Files whose first line lacks the format header are skipped. A read
							// error on one file is logged and the others are still listed.
							if(line.contains("netigenPianoTrack_v1.07"))
							{
								final TrackRecord track = new TrackRecord();

								track.name = reader.readLine();
								track.length = reader.readLine();

								track.path = file.getAbsolutePath();

								trackList.add(track);
							}
						}
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
				return trackList;
			}
		}
		// Returns null when the directory is missing or cannot be listed. An empty directory gives
		// an empty Vector.
		return null;
	}

	/**
	 * Rewrites the file at trackRecord.path with the record's name, keeping the header, length and
	 * events.
	 */
	public void updateTrack(TrackRecord trackRecord)
	{
		final Vector events = new Vector();
		String version = null;
		String length = null;

		try(final BufferedReader reader = new BufferedReader(new FileReader(trackRecord.path)))
		{
			version = reader.readLine();
			if(version.contains("netigenPianoTrack_v1.07"))
			{
				reader.readLine(); // the original name
				length = reader.readLine();

				// The count and every key and time are single chars, so values keep only their
				// low 16 bits. For example, a time of 70000 is stored as 4464.
				final int eventCount = reader.read();

				for(int i = 0; i < eventCount; i++)
				{
					events.add(new NoteEvent(reader.read(), reader.read()));
				}
			}
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}

		// Only the second line takes the new name. The length line is written back only when the
		// header matched.
		String header = version + "\n" + trackRecord.name + "\n";
		if(version != null && version.contains("netigenPianoTrack_v1.07"))
		{
			header += length + "\n";
		}

		try
		{
			final BufferedWriter writer = new BufferedWriter(new FileWriter(trackRecord.path));
			writer.write(header);
			writer.write(events.size());

			for(int i = 0; i < events.size(); i++)
			{
				writer.write(((NoteEvent)events.elementAt(i)).key);
				writer.write((int)((NoteEvent)events.elementAt(i)).time);
			}

			// The trailing -1 goes out as char 0xFFFF after the last pair.
			writer.write(-1);

			writer.close();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Saves a new track as <current millis>.snd. If the name clashes with an existing track, a "
	 * (n)" suffix is added. Returns false on any I/O failure.
	 */
	public boolean saveNewTrack(String name, String length, Vector list)
	{
		// Timestamp used as the new file name
		final String timeStamp = String.valueOf(System.currentTimeMillis());

		try
		{
			// Accessing destination file directory
			final File rootDir = new File(context.getFilesDir(), "/tracks");
			rootDir.mkdirs();

			if(rootDir.isDirectory())
			{
				// Collecting the names of existing tracks
				final File[] files = rootDir.listFiles();
				// Entries stay null for files without the header, and null never matches a name.
				final String[] trackNames = new String[files.length];

				int fi = 0;
				for(File file : files)
				{
					try(final BufferedReader reader = new BufferedReader(new FileReader(file)))
					{
						if(reader.readLine().contains("netigenPianoTrack_v1.07"))
						{
							trackNames[fi] = reader.readLine();
						}
					}
					catch(IOException ex)
					{
						ex.printStackTrace();
						// Any unreadable existing file aborts the whole save.
						return false;
					}
					fi++;
				}

				String uniqueName = name;
				boolean equal;
				int i = 1;

				// Append a number until the track name is unique
				do
				{
					equal = false;
					for(String existingName : trackNames)
					{
						if(uniqueName.equals(existingName))
						{
							uniqueName = name + " (" + i++ + ")";
							equal = true;
						}
					}
				}
				while(equal);

				String header = "netigenPianoTrack_v1.07" + "\n" + uniqueName + "\n" + length + "\n";

				try
				{
					final BufferedWriter writer = new BufferedWriter(
							new FileWriter(new File(context.getFilesDir() + "/tracks", timeStamp + ".snd")));

					writer.write(header);
					writer.write(list.size());

					for(int i1 = 0; i1 < list.size(); i1++)
					{
						writer.write(((NoteEvent)list.elementAt(i1)).key);
						writer.write((int)((NoteEvent)list.elementAt(i1)).time);
					}

					writer.write(-1);

					writer.close();
				}
				catch(IOException ex)
				{
					ex.printStackTrace();
					return false;
				}
			}
			else
			{
				throw new IOException(context.getString(R.string.save_error));
			}
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Loads TrackListActivity.selectedFile into trackName, lengthText and noteEvents. Returns true
	 * whenever reading raised no I/O error, even if the header did not match and noteEvents was left
	 * unchanged.
	 */
	public boolean loadSelectedTrack()
	{
		boolean success = false;
		try(final BufferedReader reader = new BufferedReader(new FileReader(TrackListActivity.selectedFile)))
		{
			if(reader.readLine().contains("netigenPianoTrack_v1.07"))
			{
				trackName = reader.readLine();
				lengthText = reader.readLine();

				final int eventCount = reader.read();

				noteEvents = new Vector();

				for(int i = 0; i < eventCount; i++)
				{
					noteEvents.add(new NoteEvent(reader.read(), reader.read()));
				}
			}
			success = true;
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}

		return success;
	}
}
