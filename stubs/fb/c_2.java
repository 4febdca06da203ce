package fb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for ImageSelector's request config (not served), as its callers set it: b = single
 * choice, d = preview allowed, e = camera allowed, j = the request code.
 */
public class c_2 implements Parcelable {
    public boolean b;
    public boolean d;
    public boolean e;
    public int j;

    public c_2() {
    }

    protected c_2(Parcel in) {
        b = in.readInt() != 0;
        d = in.readInt() != 0;
        e = in.readInt() != 0;
        j = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(b ? 1 : 0);
        out.writeInt(d ? 1 : 0);
        out.writeInt(e ? 1 : 0);
        out.writeInt(j);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<c_2> CREATOR = new Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel in) {
            return new c_2(in);
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };
}
