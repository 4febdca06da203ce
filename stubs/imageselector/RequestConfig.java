/*
 * Only four settings are carried, while ImageSelector's config also holds others, such as a
 * maximum selection count and cropping.
 */
package imageselector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for ImageSelector's request config (not served), as its callers set it: single choice,
 * preview allowed, camera allowed, and the request code.
 */
public class RequestConfig implements Parcelable {
    public boolean isSingle;
    public boolean canPreview;
    public boolean useCamera;
    public int requestCode;

    public RequestConfig() {
    }

    protected RequestConfig(Parcel in) {
        isSingle = in.readInt() != 0;
        canPreview = in.readInt() != 0;
        useCamera = in.readInt() != 0;
        requestCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(isSingle ? 1 : 0);
        out.writeInt(canPreview ? 1 : 0);
        out.writeInt(useCamera ? 1 : 0);
        out.writeInt(requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestConfig> CREATOR = new Creator<RequestConfig>() {
        @Override
        public RequestConfig createFromParcel(Parcel in) {
            return new RequestConfig(in);
        }

        @Override
        public RequestConfig[] newArray(int size) {
            return new RequestConfig[size];
        }
    };
}
