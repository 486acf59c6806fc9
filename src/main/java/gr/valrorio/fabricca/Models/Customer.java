package gr.valrorio.fabricca.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A club member as the backend returns it under "user"; carried to the SMS confirmation
 * as a Parcelable. LoyalCode is the member's card code (also the code the club sends by SMS),
 * Gender 1..3 (the genders array in order), Dob "yyyy-MM-ddTHH:mm:ss".
 */
public class Customer implements Parcelable
{

    public static final Parcelable.Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    @SerializedName("UID")
    @Expose
    private String uid;
    @SerializedName("LoyalCode")
    @Expose
    private Double loyalCode;
    @SerializedName("FnameEl")
    @Expose
    private String fnameEl;
    @SerializedName("LnameEl")
    @Expose
    private String lnameEl;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Dob")
    @Expose
    private String dob;
    @SerializedName("Gender")
    @Expose
    private Integer gender;

    /**
     * Gson uses this constructor, then sets the fields directly.
     */
    public Customer() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Customer(Parcel in) {
        this.uid = ((String) in.readValue((String.class.getClassLoader())));
        this.loyalCode = ((Double) in.readValue((Double.class.getClassLoader())));
        this.fnameEl = ((String) in.readValue((String.class.getClassLoader())));
        this.lnameEl = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.mobile = ((String) in.readValue((String.class.getClassLoader())));
        this.dob = ((String) in.readValue((String.class.getClassLoader())));
        this.gender = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     *
     * @return
     * The uid
     */
    public String getUid() {
        return uid;
    }

    /**
     *
     * @return
     * The loyalCode
     */
    public Double getLoyalCode() {
        return loyalCode;
    }

    /**
     *
     * @return
     * The fnameEl
     */
    public String getFnameEl() {
        return fnameEl;
    }

    /**
     *
     * @return
     * The lnameEl
     */
    public String getLnameEl() {
        return lnameEl;
    }

    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @return
     * The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     *
     * @return
     * The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     *
     * @return
     * The gender
     */
    public Integer getGender() {
        return gender;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.uid);
        dest.writeValue(this.loyalCode);
        dest.writeValue(this.fnameEl);
        dest.writeValue(this.lnameEl);
        dest.writeValue(this.email);
        dest.writeValue(this.mobile);
        dest.writeValue(this.dob);
        dest.writeValue(this.gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
