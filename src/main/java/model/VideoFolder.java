package model;

/** One folder of videos, by the name that MediaStore gives it. */
public class VideoFolder {
    private final String name;

    public VideoFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
