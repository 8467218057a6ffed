package model;

/** One video: its file, the folder it is in and its size in bytes. */
public class VideoItem {
    private final String path;
    private final String name;
    private final String folder;
    private final long size;

    public VideoItem(String path, String name, String folder, long size) {
        this.path = path;
        this.name = name;
        this.folder = folder;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public long getSize() {
        return size;
    }
}
