package drawing;

/**
 * One bundled drawing lesson: its colouring picture's file name, thumbnail, video and the times
 * (ms) at which each of its steps ends.
 */
public class DrawingItem {
    public final String thumbFileName;
    public final int thumbRes;
    public final String videoUri;
    public final int stepCount;
    public final int[] stepTimes;

    public DrawingItem(String thumbFileName, int thumbRes, String videoUri, int stepCount, int[] stepTimes) {
        this.thumbFileName = thumbFileName;
        this.thumbRes = thumbRes;
        this.videoUri = videoUri;
        this.stepCount = stepCount;
        this.stepTimes = stepTimes;
    }
}
