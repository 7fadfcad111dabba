/*
 * Decodes an audio file through BASS into a tempo-capable decode channel and can write that
 * channel's decoded PCM out as a WAV file. load must run first: it sets the handle and the source
 * path that saveAsWav relies on. saveAsWav takes the format fields from the source file's own WAV
 * header, streams decoded data after a 44-byte header, then patches the two size fields and frees
 * the handle.
 */
package pelmezo.mobilemusic.ringdroid;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;
import com.unison.miguring.manufacture.convert.WavHeaderReader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class BassAudioFile {
	
	/**
	 * BASS channel handle; 0 until a load succeeds and after a load that fails.
	 */
	int handle;
	private String filePath;
	long fileLength;
	
	public void load (String filePath) {
		this.filePath = filePath;
		File file = new File(filePath);
		fileLength = file.length();
		// Releases whatever an earlier load created; if the handle is not a stream it is released
		// as a MOD music handle instead.
		if (!BASS.BASS_StreamFree(handle))
			BASS.BASS_MusicFree(handle);
		// A stream decoder is tried first and MOD music loading only when that returns 0; PRESCAN
		// scans the whole file so lengths and positions are exact.
		handle = BASS.BASS_StreamCreateFile(filePath, 0, 0, BASS.BASS_STREAM_DECODE | BASS.BASS_STREAM_PRESCAN);
		if (handle == 0) {
			handle = BASS.BASS_MusicLoad(filePath, 0, 0, BASS.BASS_STREAM_DECODE | BASS.BASS_STREAM_PRESCAN, 1);
		}
		if (handle == 0) return;
		// Wraps the source in a tempo channel; with FREESOURCE the source goes away with it, so
		// from here on handle refers only to the tempo channel.
		handle = BASS_FX.BASS_FX_TempoCreate(handle, BASS.BASS_STREAM_DECODE | BASS_FX.BASS_FX_FREESOURCE);
		if (handle == 0) {
			BASS.BASS_StreamFree(handle);
			return;
		}
		return;
	}
	
	public int getHandle () {
		return handle;
	}

	public int getChannel() { return getHandle(); }

	public void save(String newfilename) { saveAsWav(newfilename); }
	
	/** 
	 * Writes the decoded stream to a WAV file.
	 * @param newfilename path of the output file
	 */
	public void saveAsWav(String newfilename) {
		int headerSize = 44;
		int sampleRate = 0;
		int channels = 0;
		int bitsPerSample = 0;
		int bytesPerSample = 0;

		WavHeaderReader wavHeaderReader = new WavHeaderReader(new File(
				this.filePath));
		try {
			wavHeaderReader.read();
			sampleRate = wavHeaderReader.getSampleRate();
			channels = wavHeaderReader.getChannels();
			bitsPerSample = wavHeaderReader.getBitsPerSample();
		} catch (Exception e) {
			return;
		}

		// Rounds the bit depth up to whole bytes: 12 or 16 bits give 2, 24 gives 3.
		bytesPerSample = (bitsPerSample + 7) / 8;

		try {

			FileChannel channel = new FileOutputStream(newfilename).getChannel();
			ByteBuffer header = ByteBuffer.allocateDirect(headerSize);
			// assume little-endian
			header.order(ByteOrder.LITTLE_ENDIAN);

			// RIFF and data sizes are written as zero placeholders and patched once the total
			// length is known; the fmt chunk size is 16.
			header.put(new byte[] {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0});
			// Format tag 1 marks plain PCM.
			header.putShort((short) 1);
			header.putShort((short) channels);
			header.putInt(sampleRate);
			// Byte rate, e.g. 2 channels × 44100 Hz × 2 bytes = 176400.
			header.putInt(channels * sampleRate * bytesPerSample);
			header.putShort((short) (channels * bytesPerSample)); /* block
																	 align */
			header.putShort((short) (bitsPerSample)); /* bits per sample */
			header.put(new byte[] {'d', 'a', 't', 'a', 0, 0, 0, 0});
			// write the decoded data after the header
			while (BASS.BASS_ChannelIsActive(handle) > 0) {
				ByteBuffer buffer = ByteBuffer.allocateDirect(1024000);
				int len = BASS.BASS_ChannelGetData(handle, buffer,
						1024000);
				// headerSize doubles as the write cursor: it starts at 44 and grows by each
				// chunk's length, so after the loop it equals the whole file size.
				channel.position(headerSize);
				headerSize += len;
				((Buffer) buffer).limit(len);
				channel.write(buffer);
			}
			// RIFF size is file size minus 8 and data size is file size minus 44; a 1000044-byte
			// file gives 1000036 and 1000000.
			header.putInt(4, headerSize - 8);
			header.putInt(40, headerSize - 44);
			((Buffer) header).position(0);
			channel.position(0);
			channel.write(header);
			channel.close();
		} catch (Exception e) {
			return;
		} finally {
			// Runs on every outcome, so saving again needs a fresh load.
			BASS.BASS_StreamFree(handle);
		}
	}

}
