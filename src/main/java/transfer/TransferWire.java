/*
 * Static helpers that frame a batch of files on a pair of data streams: the sender calls
 * writeCount once and then writeFile that many times, and the receiver mirrors this with readCount
 * and readFile in the same order. Each file is a modified-UTF-8 name, a long length and exactly
 * that many raw bytes. No separator is needed, because the reader always knows where the next
 * header starts. Both directions copy through copy, which reports progress after every chunk.
 */
package transfer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * The one format both ends of a transfer use on the socket: the number of files, then for each
 * file its name, its length and its bytes. PORT is the port the receiver listens on (the hotspot
 * QR code carries it too).
 */
public final class TransferWire {
    public static final int PORT = 8988;
    /**
     * Largest single read; a 150,000-byte file takes at least three reads (65,536 + 65,536 +
     * 18,928).
     */
    private static final int CHUNK = 64 * 1024;

    /* Told how many bytes of the current file have gone through so far. */
    public interface Progress {
        void onProgress(long done, long length);
    }

    private TransferWire() {
    }

    public static void writeCount(DataOutputStream out, int count) throws IOException {
        out.writeInt(count);
        // Flushed at once so the receiver can read the count before any file data is written.
        out.flush();
    }

    public static int readCount(DataInputStream in) throws IOException {
        return in.readInt();
    }

    public static void writeFile(DataOutputStream out, String name, File file, Progress progress) throws IOException {
        // The length is taken once, before any bytes go out, and the header promises exactly that
        // many; if the file gets shorter meanwhile, copy throws EOFException.
        long length = file.length();
        // writeUTF throws UTFDataFormatException for a name longer than 65,535 encoded bytes.
        out.writeUTF(name);
        out.writeLong(length);
        try (InputStream input = new FileInputStream(file)) {
            copy(input, out, length, progress);
        }
        out.flush();
    }

    /* Reads one file into folder under the name it was sent with and returns it. */
    public static File readFile(DataInputStream in, File folder, Progress progress) throws IOException {
        // Only the last path segment of the sent name is kept, so "a/b/photo.jpg" is stored as
        // photo.jpg directly in folder; an existing file with that name is overwritten.
        String name = new File(in.readUTF()).getName();
        long length = in.readLong();
        File file = new File(folder, name);
        try (OutputStream output = new FileOutputStream(file)) {
            copy(in, output, length, progress);
        }
        return file;
    }

    private static void copy(InputStream input, OutputStream output, long length, Progress progress) throws IOException {
        byte[] buffer = new byte[CHUNK];
        long done = 0;
        // Reports 0 first, so a zero-length file still yields one callback, (0, 0), and then skips
        // the loop.
        progress.onProgress(0, length);
        while (done < length) {
            // Never asks for more than the bytes still owed, so reading stops at this file's end
            // and the next header stays in the stream.
            int read = input.read(buffer, 0, (int) Math.min(buffer.length, length - done));
            // A negative read means the stream closed early; the callers' try-with-resources still
            // close the file stream when this throws.
            if (read < 0) {
                throw new EOFException("The stream ended before the file did");
            }
            output.write(buffer, 0, read);
            done += read;
            progress.onProgress(done, length);
        }
    }
}
