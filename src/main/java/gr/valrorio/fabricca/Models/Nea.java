/*
 * Carries one news item, parsed by Gson from the news array of the backend's reply, and hands it
 * to other screens as a Parcelable. The Parcel constructor and writeToParcel move the same six
 * fields in one fixed order and must stay in step. Each readValue takes whatever value comes next,
 * so a field added, removed or moved on one side only shifts every later field.
 */
package gr.valrorio.fabricca.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A news item of the club; Datein is "yyyy-MM-ddTHH:mm:ss.SS", Img1 a file under Images/News/.
 */
public class Nea implements Parcelable
{

    /**
     * Android looks this static field up by name to rebuild a Nea from a Parcel; newArray lets
     * arrays of Nea be unparcelled.
     */
    public static final Parcelable.Creator<Nea> CREATOR = new Creator<Nea>() {
        @Override
        public Nea createFromParcel(Parcel source) {
            return new Nea(source);
        }

        @Override
        public Nea[] newArray(int size) {
            return new Nea[size];
        }
    };

    /**
     * A boxed Integer, so a reply without NewsID leaves it null rather than 0.
     */
    @SerializedName("NewsID")
    @Expose
    private Integer newsID;
    @SerializedName("NameEl")
    @Expose
    private String nameEl;
    @SerializedName("TxtEl")
    @Expose
    private String txtEl;
    @SerializedName("Img1")
    @Expose
    private String img1;
    @SerializedName("Datein")
    @Expose
    private String datein;
    @SerializedName("RedirectUrl")
    @Expose
    private String redirectUrl;

    /**
     * Gson uses this constructor, then sets the fields directly.
     */
    public Nea() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Nea(Parcel in) {
        // readValue reads back the type tag that writeValue stored, so a null field comes back as
        // null. The casts hold only while the order matches writeToParcel.
        this.newsID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.nameEl = ((String) in.readValue((String.class.getClassLoader())));
        this.txtEl = ((String) in.readValue((String.class.getClassLoader())));
        this.img1 = ((String) in.readValue((String.class.getClassLoader())));
        this.datein = ((String) in.readValue((String.class.getClassLoader())));
        this.redirectUrl = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     *
     * @return
     * The newsID
     */
    public Integer getNewsID() {
        return newsID;
    }

    /**
     *
     * @return
     * The nameEl
     */
    public String getNameEl() {
        return nameEl;
    }

    /**
     *
     * @return
     * The txtEl
     */
    public String getTxtEl() {
        return txtEl;
    }

    /**
     *
     * @return
     * The img1
     */
    public String getImg1() {
        return img1;
    }

    /**
     *
     * @return
     * The datein
     */
    public String getDatein() {
        return datein;
    }

    /**
     *
     * @return
     * The redirectUrl
     */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads: id, name, text, image, date, redirect URL.
        dest.writeValue(this.newsID);
        dest.writeValue(this.nameEl);
        dest.writeValue(this.txtEl);
        dest.writeValue(this.img1);
        dest.writeValue(this.datein);
        dest.writeValue(this.redirectUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

}
