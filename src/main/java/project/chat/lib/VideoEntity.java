/*
 * Plain data holder for a video's id, title, file path, duration and size.
 */
package project.chat.lib;

public class VideoEntity {
    public int ID;
    public String title;
    public String filePath;
    public int duration;
    public int size;
}
