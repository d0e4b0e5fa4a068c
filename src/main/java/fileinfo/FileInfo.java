/*
 * A plain holder filled by whichever code lists files or apps; its fields are public and
 * unchecked.
 */
package fileinfo;

import android.graphics.drawable.Drawable;

/* One file or installed app offered for sending, or listed in the history. */
public class FileInfo {
    public String name;
    public String path;
    public String packageName;
    public Drawable icon;
    public long size;
    public String sizeText;
    /**
     * The codes are 1 image, 2 video, 3 music, 4 document and 5 app, matching how the sending work
     * counts and names them.
     */
    public int type;
    public boolean selected;

    public FileInfo() {
    }
}
