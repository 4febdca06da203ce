/*
 * Only five settings are carried, while the Doodle library's parameters also hold others, such as
 * a save path.
 */
package doodle;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Doodle library's parameters (not served): the fields its caller sets. */
public class DoodleParams implements Parcelable {
    public boolean fullScreen;
    public float paintUnitSize;
    public int paintColor;
    public boolean supportScaleItem;
    public String imagePath;

    public DoodleParams() {
    }

    protected DoodleParams(Parcel in) {
        fullScreen = in.readInt() != 0;
        paintUnitSize = in.readFloat();
        paintColor = in.readInt();
        supportScaleItem = in.readInt() != 0;
        imagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(fullScreen ? 1 : 0);
        out.writeFloat(paintUnitSize);
        out.writeInt(paintColor);
        out.writeInt(supportScaleItem ? 1 : 0);
        out.writeString(imagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DoodleParams> CREATOR = new Creator<DoodleParams>() {
        @Override
        public DoodleParams createFromParcel(Parcel in) {
            return new DoodleParams(in);
        }

        @Override
        public DoodleParams[] newArray(int size) {
            return new DoodleParams[size];
        }
    };
}
