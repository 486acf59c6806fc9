/*
 * Holds one company record decoded from JSON by Gson, where each field's SerializedName annotation
 * gives the JSON key it is read from. The same record can be passed between Android components as
 * a Parcelable or written with Java serialization. Values arrive in one of three ways: Gson fills
 * the fields reflectively after the no-argument constructor runs, callers use the setters or the
 * chaining with methods, or the Parcel constructor reads values back in exactly the order
 * writeToParcel wrote them. Instances are plain mutable holders with no shared state. equals and
 * hashCode both cover all 64 instance fields, and toString prints them all.
 */
package gr.valrorio.fabricca.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Serializable and Parcelable are two separate paths. Java serialization writes the non-static,
 * non-transient fields by reflection and never calls writeToParcel. Parcel marshalling uses only
 * writeToParcel, the Parcel constructor and CREATOR. A field added to the class therefore reaches
 * Java serialization on its own, but must be added by hand to both Parcel methods at the same
 * position.
 */
public class Company implements Serializable,Parcelable
{

    /**
     * Android finds this public static field by its exact name CREATOR when it unparcels a
     * Company, for example from an Intent extra or a Bundle. Renaming it, or making it non-public
     * or non-static, makes reading fail with a BadParcelableException.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor. That constructor consumes exactly the
            // values writeToParcel produced, which leaves the parcel's read position just past
            // this record so that whatever the caller wrote next is read correctly.
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The framework fills
            // the slots afterwards with createFromParcel when it reads a typed array of Company.
            return new Company[size];
        }
    };
    /**
     * Keeping this value fixed lets Java deserialization accept streams written before a field was
     * added or removed, as long as the shared fields keep their types. Fields missing from the
     * stream are left null. Changing the number makes such streams fail with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 7619790373927428739L;

    /**
     * Gson reads the JSON key "ID" into this field because of SerializedName, so the Java field
     * name can differ from the key. Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation, and every instance field carries it, so both Gson
     * setups read the same fields. Being a boxed Integer, the field stays null when the key is
     * missing or holds null.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("ShortCut")
    @Expose
    private String shortCut;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Because the declared type is Object, Gson chooses the runtime type from the JSON token: a
     * string becomes String, a number Double, true or false Boolean, a nested object a Map, an
     * array a List, and null stays null. For example, "ZipCode": 10431 arrives as Double 10431.0,
     * while "ZipCode": "10431" arrives as String. Every Object-typed field in this class follows
     * the same rule.
     */
    @SerializedName("ZipCode")
    @Expose
    private Object zipCode;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Tel")
    @Expose
    private String tel;
    @SerializedName("Activity")
    @Expose
    private String activity;
    @SerializedName("Afm")
    @Expose
    private Object afm;
    @SerializedName("Doy")
    @Expose
    private Object doy;
    @SerializedName("IKA")
    @Expose
    private Object iKA;
    @SerializedName("BookCategory")
    @Expose
    private String bookCategory;
    @SerializedName("Kbs")
    @Expose
    private Object kbs;
    @SerializedName("TaxisUsername")
    @Expose
    private Object taxisUsername;
    @SerializedName("TaxisPassword")
    @Expose
    private Object taxisPassword;
    @SerializedName("Web")
    @Expose
    private Object web;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("IkaPassword")
    @Expose
    private Object ikaPassword;
    @SerializedName("IkaUsername")
    @Expose
    private Object ikaUsername;
    @SerializedName("MailServer")
    @Expose
    private Object mailServer;
    /**
     * A JSON port number such as 587 is stored as Double 587.0. Casting the result of
     * getMailServerPort to Integer therefore throws ClassCastException; go through Number.intValue
     * after an instanceof check instead.
     */
    @SerializedName("MailServerPort")
    @Expose
    private Object mailServerPort;
    /**
     * Gson matches keys by exact, case-sensitive string. The annotation value, not the field name,
     * decides which JSON property lands here, and changing the spelling on only one side leaves
     * this field null without any error.
     */
    @SerializedName("MaiServerUsername")
    @Expose
    private Object maiServerUsername;
    @SerializedName("MailServerPassword")
    @Expose
    private Object mailServerPassword;
    /**
     * A JSON number such as 1 is stored as Integer 1. If the key is absent, the value is null, and
     * an expression such as getIsActive() == 1 then throws NullPointerException while unboxing.
     */
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    @SerializedName("isVisible")
    @Expose
    private Integer isVisible;
    @SerializedName("DateIn")
    @Expose
    private Object dateIn;
    /**
     * Kept as the raw JSON text with no date parsing, unlike dateIn, which is typed Object and may
     * hold a non-string value.
     */
    @SerializedName("DateUpdate")
    @Expose
    private String dateUpdate;
    /**
     * The identifier fields stored as String are compared in equals with String.equals. Values
     * that differ only in letter case or surrounding whitespace therefore make two records
     * unequal.
     */
    @SerializedName("COMUID")
    @Expose
    private String cOMUID;
    @SerializedName("APPUSERUID")
    @Expose
    private String aPPUSERUID;
    @SerializedName("USERGROUPUID")
    @Expose
    private Object uSERGROUPUID;
    @SerializedName("CLIENTUID")
    @Expose
    private String cLIENTUID;
    @SerializedName("createdByUser")
    @Expose
    private Object createdByUser;
    @SerializedName("CompanyType")
    @Expose
    private String companyType;
    @SerializedName("Amka")
    @Expose
    private Object amka;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("isLoyal")
    @Expose
    private Integer isLoyal;
    @SerializedName("isHQ")
    @Expose
    private Integer isHQ;
    @SerializedName("AppProfile")
    @Expose
    private String appProfile;
    @SerializedName("AppDeliveryTel")
    @Expose
    private String appDeliveryTel;
    @SerializedName("AppName")
    @Expose
    private Object appName;
    @SerializedName("FacebookUrl")
    @Expose
    private String facebookUrl;
    @SerializedName("InstagramUrl")
    @Expose
    private String instagramUrl;
    @SerializedName("YoutubeUrl")
    @Expose
    private Object youtubeUrl;
    /**
     * Coordinates typed Object arrive as Double when the JSON holds a number (23.72 gives Double
     * 23.72) but as String when the JSON quotes them ("23.72"). Code that reads them must handle
     * both forms.
     */
    @SerializedName("AppLong")
    @Expose
    private Object appLong;
    @SerializedName("AppLat")
    @Expose
    private Object appLat;
    @SerializedName("Misc1")
    @Expose
    private Object misc1;
    @SerializedName("Misc2")
    @Expose
    private Object misc2;
    @SerializedName("Misc3")
    @Expose
    private Object misc3;
    @SerializedName("Misc4")
    @Expose
    private Object misc4;
    /**
     * img1 and img8 are declared String, whereas img2 through img7 are Object. If the JSON holds a
     * nested object or array for one of the String fields, Gson fails the whole parse with an
     * exception, while the Object fields would accept it.
     */
    @SerializedName("img1")
    @Expose
    private String img1;
    @SerializedName("img2")
    @Expose
    private Object img2;
    @SerializedName("img3")
    @Expose
    private Object img3;
    @SerializedName("img4")
    @Expose
    private Object img4;
    @SerializedName("img5")
    @Expose
    private Object img5;
    @SerializedName("img6")
    @Expose
    private Object img6;
    @SerializedName("img7")
    @Expose
    private Object img7;
    @SerializedName("img8")
    @Expose
    private String img8;
    @SerializedName("isAppSetting")
    @Expose
    private Object isAppSetting;
    @SerializedName("isSpotable")
    @Expose
    private Object isSpotable;
    /**
     * If the JSON holds a nested object here, Gson stores a Map. writeToParcel writes it as a map,
     * and readValue returns a Map whose concrete class can differ. Map.equals compares entries
     * only, so equals still matches after a parcel round trip.
     */
    @SerializedName("spotable_cust_excelmatrix")
    @Expose
    private Object spotableCustExcelmatrix;
    @SerializedName("spotable_serv_excelmatrix")
    @Expose
    private Object spotableServExcelmatrix;
    @SerializedName("spotable_memb_excelmatrix")
    @Expose
    private Object spotableMembExcelmatrix;
    @SerializedName("spotable_packg_excelmatrix")
    @Expose
    private Object spotablePackgExcelmatrix;
    /**
     * A numeric page id arrives as Double, which holds integers exactly only up to
     * 9007199254740992 (2 to the 53rd power). Longer numeric ids keep only their nearest double
     * value, whereas a quoted id stays an exact String.
     */
    @SerializedName("FacebookPageId")
    @Expose
    private Object facebookPageId;

    /**
     * Gson calls this constructor before it assigns fields reflectively. Every field starts null,
     * and any key missing from the JSON leaves its field null.
     */
    public Company() {
    }

    /**
     * Must read all 64 values in the same order writeToParcel writes them, because the parcel
     * holds a bare sequence with no field names. If writeToParcel gained a value between name and
     * zipCode but this constructor did not, zipCode would receive that value. Every later field
     * would then shift by one, and the String cast for city could throw ClassCastException.
     */
    protected Company(Parcel in) {
        // readValue first reads the type tag that writeValue stored and then rebuilds a value of
        // that type, so a null that was written comes back as null. The cast checks the type at
        // runtime and throws ClassCastException if the stored kind does not match.
        this.iD = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.shortCut = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        // The cast to Object always succeeds. The value keeps the runtime type it had when
        // written, so a Double zip code returns as Double and a String as String.
        this.zipCode = ((Object) in.readValue((Object.class.getClassLoader())));
        this.city = ((String) in.readValue((String.class.getClassLoader())));
        this.address = ((String) in.readValue((String.class.getClassLoader())));
        this.tel = ((String) in.readValue((String.class.getClassLoader())));
        this.activity = ((String) in.readValue((String.class.getClassLoader())));
        this.afm = ((Object) in.readValue((Object.class.getClassLoader())));
        this.doy = ((Object) in.readValue((Object.class.getClassLoader())));
        this.iKA = ((Object) in.readValue((Object.class.getClassLoader())));
        this.bookCategory = ((String) in.readValue((String.class.getClassLoader())));
        this.kbs = ((Object) in.readValue((Object.class.getClassLoader())));
        this.taxisUsername = ((Object) in.readValue((Object.class.getClassLoader())));
        this.taxisPassword = ((Object) in.readValue((Object.class.getClassLoader())));
        this.web = ((Object) in.readValue((Object.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.ikaPassword = ((Object) in.readValue((Object.class.getClassLoader())));
        this.ikaUsername = ((Object) in.readValue((Object.class.getClassLoader())));
        this.mailServer = ((Object) in.readValue((Object.class.getClassLoader())));
        this.mailServerPort = ((Object) in.readValue((Object.class.getClassLoader())));
        this.maiServerUsername = ((Object) in.readValue((Object.class.getClassLoader())));
        this.mailServerPassword = ((Object) in.readValue((Object.class.getClassLoader())));
        // The Integer flags come back boxed, so null survives the round trip and still needs a
        // check before unboxing.
        this.isActive = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isVisible = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dateIn = ((Object) in.readValue((Object.class.getClassLoader())));
        this.dateUpdate = ((String) in.readValue((String.class.getClassLoader())));
        this.cOMUID = ((String) in.readValue((String.class.getClassLoader())));
        this.aPPUSERUID = ((String) in.readValue((String.class.getClassLoader())));
        this.uSERGROUPUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.cLIENTUID = ((String) in.readValue((String.class.getClassLoader())));
        this.createdByUser = ((Object) in.readValue((Object.class.getClassLoader())));
        this.companyType = ((String) in.readValue((String.class.getClassLoader())));
        this.amka = ((Object) in.readValue((Object.class.getClassLoader())));
        this.logo = ((String) in.readValue((String.class.getClassLoader())));
        this.isLoyal = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isHQ = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.appProfile = ((String) in.readValue((String.class.getClassLoader())));
        this.appDeliveryTel = ((String) in.readValue((String.class.getClassLoader())));
        this.appName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.facebookUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.instagramUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.youtubeUrl = ((Object) in.readValue((Object.class.getClassLoader())));
        this.appLong = ((Object) in.readValue((Object.class.getClassLoader())));
        this.appLat = ((Object) in.readValue((Object.class.getClassLoader())));
        this.misc1 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.misc2 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.misc3 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.misc4 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img1 = ((String) in.readValue((String.class.getClassLoader())));
        this.img2 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img3 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img4 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img5 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img6 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img7 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img8 = ((String) in.readValue((String.class.getClassLoader())));
        this.isAppSetting = ((Object) in.readValue((Object.class.getClassLoader())));
        this.isSpotable = ((Object) in.readValue((Object.class.getClassLoader())));
        this.spotableCustExcelmatrix = ((Object) in.readValue((Object.class.getClassLoader())));
        this.spotableServExcelmatrix = ((Object) in.readValue((Object.class.getClassLoader())));
        this.spotableMembExcelmatrix = ((Object) in.readValue((Object.class.getClassLoader())));
        this.spotablePackgExcelmatrix = ((Object) in.readValue((Object.class.getClassLoader())));
        // This is the last value of the record. The number and order of reads here must stay
        // identical to the writes in writeToParcel for later data in the same parcel to stay
        // aligned.
        this.facebookPageId = ((Object) in.readValue((Object.class.getClassLoader())));
    }

    /**
     *
     * @return
     * The iD
     */
    public Integer getID() {
        // Returns the boxed value as stored. It is null whenever the JSON lacked "ID" or held null
        // there, and assigning it to an int at the call site then throws NullPointerException.
        return iD;
    }

    /**
     *
     * @param iD
     * The ID
     */
    public void setID(Integer iD) {
        // No validation takes place: null, zero and negative values are stored unchanged. The new
        // value affects equals and hashCode immediately.
        this.iD = iD;
    }

    /**
     * Changes this instance and returns the same reference rather than a copy, so new
     * Company().withID(7).withName("X") builds one object. Every with method follows this pattern
     * and has the same effect as the matching setter, but allows chaining.
     */
    public Company withID(Integer iD) {
        this.iD = iD;
        return this;
    }

    /**
     *
     * @return
     * The shortCut
     */
    public String getShortCut() {
        return shortCut;
    }

    /**
     *
     * @param shortCut
     * The ShortCut
     */
    public void setShortCut(String shortCut) {
        this.shortCut = shortCut;
    }

    public Company withShortCut(String shortCut) {
        this.shortCut = shortCut;
        return this;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    public Company withName(String name) {
        this.name = name;
        return this;
    }

    /**
     *
     * @return
     * The zipCode
     */
    public Object getZipCode() {
        // Returns the exact object that Gson or the parcel produced, without conversion. For a
        // numeric JSON zip code of 10431 this is Double 10431.0, whose toString gives "10431.0",
        // so display code must format it rather than concatenate it.
        return zipCode;
    }

    /**
     *
     * @param zipCode
     * The ZipCode
     */
    public void setZipCode(Object zipCode) {
        this.zipCode = zipCode;
    }

    public Company withZipCode(Object zipCode) {
        // Accepts any object, but only types that Parcel.writeValue can marshal survive
        // writeToParcel. An instance of an arbitrary custom class stored here makes a later parcel
        // write throw RuntimeException.
        this.zipCode = zipCode;
        return this;
    }

    /**
     *
     * @return
     * The city
     */
    public String getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The City
     */
    public void setCity(String city) {
        this.city = city;
    }

    public Company withCity(String city) {
        this.city = city;
        return this;
    }

    /**
     *
     * @return
     * The address
     */
    public String getAddress() {
        return address;
    }

    /**
     *
     * @param address
     * The Address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public Company withAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     *
     * @return
     * The tel
     */
    public String getTel() {
        return tel;
    }

    /**
     *
     * @param tel
     * The Tel
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public Company withTel(String tel) {
        this.tel = tel;
        return this;
    }

    /**
     *
     * @return
     * The activity
     */
    public String getActivity() {
        return activity;
    }

    /**
     *
     * @param activity
     * The Activity
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public Company withActivity(String activity) {
        this.activity = activity;
        return this;
    }

    /**
     *
     * @return
     * The afm
     */
    public Object getAfm() {
        // As with every Object-typed getter, the result is whatever Gson built from the JSON
        // token. Callers expecting text should use String.valueOf or check with instanceof; a JSON
        // number 123 becomes "123.0" through String.valueOf.
        return afm;
    }

    /**
     *
     * @param afm
     * The Afm
     */
    public void setAfm(Object afm) {
        this.afm = afm;
    }

    public Company withAfm(Object afm) {
        this.afm = afm;
        return this;
    }

    /**
     *
     * @return
     * The doy
     */
    public Object getDoy() {
        return doy;
    }

    /**
     *
     * @param doy
     * The Doy
     */
    public void setDoy(Object doy) {
        this.doy = doy;
    }

    public Company withDoy(Object doy) {
        this.doy = doy;
        return this;
    }

    /**
     *
     * @return
     * The iKA
     */
    public Object getIKA() {
        return iKA;
    }

    /**
     *
     * @param iKA
     * The IKA
     */
    public void setIKA(Object iKA) {
        this.iKA = iKA;
    }

    public Company withIKA(Object iKA) {
        this.iKA = iKA;
        return this;
    }

    /**
     *
     * @return
     * The bookCategory
     */
    public String getBookCategory() {
        return bookCategory;
    }

    /**
     *
     * @param bookCategory
     * The BookCategory
     */
    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public Company withBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
        return this;
    }

    /**
     *
     * @return
     * The kbs
     */
    public Object getKbs() {
        return kbs;
    }

    /**
     *
     * @param kbs
     * The Kbs
     */
    public void setKbs(Object kbs) {
        this.kbs = kbs;
    }

    public Company withKbs(Object kbs) {
        this.kbs = kbs;
        return this;
    }

    /**
     *
     * @return
     * The taxisUsername
     */
    public Object getTaxisUsername() {
        return taxisUsername;
    }

    /**
     *
     * @param taxisUsername
     * The TaxisUsername
     */
    public void setTaxisUsername(Object taxisUsername) {
        this.taxisUsername = taxisUsername;
    }

    public Company withTaxisUsername(Object taxisUsername) {
        this.taxisUsername = taxisUsername;
        return this;
    }

    /**
     *
     * @return
     * The taxisPassword
     */
    public Object getTaxisPassword() {
        return taxisPassword;
    }

    /**
     *
     * @param taxisPassword
     * The TaxisPassword
     */
    public void setTaxisPassword(Object taxisPassword) {
        this.taxisPassword = taxisPassword;
    }

    public Company withTaxisPassword(Object taxisPassword) {
        this.taxisPassword = taxisPassword;
        return this;
    }

    /**
     *
     * @return
     * The web
     */
    public Object getWeb() {
        return web;
    }

    /**
     *
     * @param web
     * The Web
     */
    public void setWeb(Object web) {
        this.web = web;
    }

    public Company withWeb(Object web) {
        this.web = web;
        return this;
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
     * @param email
     * The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public Company withEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     *
     * @return
     * The ikaPassword
     */
    public Object getIkaPassword() {
        return ikaPassword;
    }

    /**
     *
     * @param ikaPassword
     * The IkaPassword
     */
    public void setIkaPassword(Object ikaPassword) {
        this.ikaPassword = ikaPassword;
    }

    public Company withIkaPassword(Object ikaPassword) {
        this.ikaPassword = ikaPassword;
        return this;
    }

    /**
     *
     * @return
     * The ikaUsername
     */
    public Object getIkaUsername() {
        return ikaUsername;
    }

    /**
     *
     * @param ikaUsername
     * The IkaUsername
     */
    public void setIkaUsername(Object ikaUsername) {
        this.ikaUsername = ikaUsername;
    }

    public Company withIkaUsername(Object ikaUsername) {
        this.ikaUsername = ikaUsername;
        return this;
    }

    /**
     *
     * @return
     * The mailServer
     */
    public Object getMailServer() {
        return mailServer;
    }

    /**
     *
     * @param mailServer
     * The MailServer
     */
    public void setMailServer(Object mailServer) {
        this.mailServer = mailServer;
    }

    public Company withMailServer(Object mailServer) {
        this.mailServer = mailServer;
        return this;
    }

    /**
     *
     * @return
     * The mailServerPort
     */
    public Object getMailServerPort() {
        // For a JSON value of 587 this returns Double 587.0; for "587" it returns the String
        // "587". Both need converting before use as an int port.
        return mailServerPort;
    }

    /**
     *
     * @param mailServerPort
     * The MailServerPort
     */
    public void setMailServerPort(Object mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public Company withMailServerPort(Object mailServerPort) {
        this.mailServerPort = mailServerPort;
        return this;
    }

    /**
     *
     * @return
     * The maiServerUsername
     */
    public Object getMaiServerUsername() {
        return maiServerUsername;
    }

    /**
     *
     * @param maiServerUsername
     * The MaiServerUsername
     */
    public void setMaiServerUsername(Object maiServerUsername) {
        this.maiServerUsername = maiServerUsername;
    }

    public Company withMaiServerUsername(Object maiServerUsername) {
        this.maiServerUsername = maiServerUsername;
        return this;
    }

    /**
     *
     * @return
     * The mailServerPassword
     */
    public Object getMailServerPassword() {
        return mailServerPassword;
    }

    /**
     *
     * @param mailServerPassword
     * The MailServerPassword
     */
    public void setMailServerPassword(Object mailServerPassword) {
        this.mailServerPassword = mailServerPassword;
    }

    public Company withMailServerPassword(Object mailServerPassword) {
        this.mailServerPassword = mailServerPassword;
        return this;
    }

    /**
     *
     * @return
     * The isActive
     */
    public Integer getIsActive() {
        // Null when the key was absent. Integer.valueOf(1).equals(getIsActive()) treats null as
        // not equal to 1 without unboxing.
        return isActive;
    }

    /**
     *
     * @param isActive
     * The isActive
     */
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Company withIsActive(Integer isActive) {
        this.isActive = isActive;
        return this;
    }

    /**
     *
     * @return
     * The isVisible
     */
    public Integer getIsVisible() {
        // Any integer that Gson accepted is kept as it came, so values other than 0 and 1 are
        // stored unchanged. The same holds for isLoyal and isHQ.
        return isVisible;
    }

    /**
     *
     * @param isVisible
     * The isVisible
     */
    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public Company withIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
        return this;
    }

    /**
     *
     * @return
     * The dateIn
     */
    public Object getDateIn() {
        // Unlike getDateUpdate, which always returns a String or null, this can return a String,
        // Double or other Gson-built type depending on the JSON, so date-handling code must branch
        // on the runtime type.
        return dateIn;
    }

    /**
     *
     * @param dateIn
     * The DateIn
     */
    public void setDateIn(Object dateIn) {
        this.dateIn = dateIn;
    }

    public Company withDateIn(Object dateIn) {
        this.dateIn = dateIn;
        return this;
    }

    /**
     *
     * @return
     * The dateUpdate
     */
    public String getDateUpdate() {
        // The text is returned exactly as received. Sorting records by it compares characters, not
        // points in time, which matches time order only when every value uses the same fixed-width
        // format.
        return dateUpdate;
    }

    /**
     *
     * @param dateUpdate
     * The DateUpdate
     */
    public void setDateUpdate(String dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    public Company withDateUpdate(String dateUpdate) {
        this.dateUpdate = dateUpdate;
        return this;
    }

    /**
     *
     * @return
     * The cOMUID
     */
    public String getCOMUID() {
        return cOMUID;
    }

    /**
     *
     * @param cOMUID
     * The COMUID
     */
    public void setCOMUID(String cOMUID) {
        this.cOMUID = cOMUID;
    }

    public Company withCOMUID(String cOMUID) {
        this.cOMUID = cOMUID;
        return this;
    }

    /**
     *
     * @return
     * The aPPUSERUID
     */
    public String getAPPUSERUID() {
        return aPPUSERUID;
    }

    /**
     *
     * @param aPPUSERUID
     * The APPUSERUID
     */
    public void setAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
    }

    public Company withAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
        return this;
    }

    /**
     *
     * @return
     * The uSERGROUPUID
     */
    public Object getUSERGROUPUID() {
        return uSERGROUPUID;
    }

    /**
     *
     * @param uSERGROUPUID
     * The USERGROUPUID
     */
    public void setUSERGROUPUID(Object uSERGROUPUID) {
        this.uSERGROUPUID = uSERGROUPUID;
    }

    public Company withUSERGROUPUID(Object uSERGROUPUID) {
        this.uSERGROUPUID = uSERGROUPUID;
        return this;
    }

    /**
     *
     * @return
     * The cLIENTUID
     */
    public String getCLIENTUID() {
        return cLIENTUID;
    }

    /**
     *
     * @param cLIENTUID
     * The CLIENTUID
     */
    public void setCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
    }

    public Company withCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
        return this;
    }

    /**
     *
     * @return
     * The createdByUser
     */
    public Object getCreatedByUser() {
        return createdByUser;
    }

    /**
     *
     * @param createdByUser
     * The createdByUser
     */
    public void setCreatedByUser(Object createdByUser) {
        this.createdByUser = createdByUser;
    }

    public Company withCreatedByUser(Object createdByUser) {
        this.createdByUser = createdByUser;
        return this;
    }

    /**
     *
     * @return
     * The companyType
     */
    public String getCompanyType() {
        return companyType;
    }

    /**
     *
     * @param companyType
     * The CompanyType
     */
    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public Company withCompanyType(String companyType) {
        this.companyType = companyType;
        return this;
    }

    /**
     *
     * @return
     * The amka
     */
    public Object getAmka() {
        return amka;
    }

    /**
     *
     * @param amka
     * The Amka
     */
    public void setAmka(Object amka) {
        this.amka = amka;
    }

    public Company withAmka(Object amka) {
        this.amka = amka;
        return this;
    }

    /**
     *
     * @return
     * The logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     *
     * @param logo
     * The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Company withLogo(String logo) {
        this.logo = logo;
        return this;
    }

    /**
     *
     * @return
     * The isLoyal
     */
    public Integer getIsLoyal() {
        return isLoyal;
    }

    /**
     *
     * @param isLoyal
     * The isLoyal
     */
    public void setIsLoyal(Integer isLoyal) {
        this.isLoyal = isLoyal;
    }

    public Company withIsLoyal(Integer isLoyal) {
        this.isLoyal = isLoyal;
        return this;
    }

    /**
     *
     * @return
     * The isHQ
     */
    public Integer getIsHQ() {
        // Same null rule as the other Integer flags: a missing key gives null, not 0.
        return isHQ;
    }

    /**
     *
     * @param isHQ
     * The isHQ
     */
    public void setIsHQ(Integer isHQ) {
        this.isHQ = isHQ;
    }

    public Company withIsHQ(Integer isHQ) {
        this.isHQ = isHQ;
        return this;
    }

    /**
     *
     * @return
     * The appProfile
     */
    public String getAppProfile() {
        return appProfile;
    }

    /**
     *
     * @param appProfile
     * The AppProfile
     */
    public void setAppProfile(String appProfile) {
        this.appProfile = appProfile;
    }

    public Company withAppProfile(String appProfile) {
        this.appProfile = appProfile;
        return this;
    }

    /**
     *
     * @return
     * The appDeliveryTel
     */
    public String getAppDeliveryTel() {
        return appDeliveryTel;
    }

    /**
     *
     * @param appDeliveryTel
     * The AppDeliveryTel
     */
    public void setAppDeliveryTel(String appDeliveryTel) {
        this.appDeliveryTel = appDeliveryTel;
    }

    public Company withAppDeliveryTel(String appDeliveryTel) {
        this.appDeliveryTel = appDeliveryTel;
        return this;
    }

    /**
     *
     * @return
     * The appName
     */
    public Object getAppName() {
        return appName;
    }

    /**
     *
     * @param appName
     * The AppName
     */
    public void setAppName(Object appName) {
        this.appName = appName;
    }

    public Company withAppName(Object appName) {
        this.appName = appName;
        return this;
    }

    /**
     *
     * @return
     * The facebookUrl
     */
    public String getFacebookUrl() {
        return facebookUrl;
    }

    /**
     *
     * @param facebookUrl
     * The FacebookUrl
     */
    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public Company withFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
        return this;
    }

    /**
     *
     * @return
     * The instagramUrl
     */
    public String getInstagramUrl() {
        return instagramUrl;
    }

    /**
     *
     * @param instagramUrl
     * The InstagramUrl
     */
    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public Company withInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
        return this;
    }

    /**
     *
     * @return
     * The youtubeUrl
     */
    public Object getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     *
     * @param youtubeUrl
     * The YoutubeUrl
     */
    public void setYoutubeUrl(Object youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public Company withYoutubeUrl(Object youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
        return this;
    }

    /**
     *
     * @return
     * The appLong
     */
    public Object getAppLong() {
        // Numeric JSON gives a Double such as 23.72, and quoted JSON gives a String such as
        // "23.72". Calling Double.parseDouble(String.valueOf(value)) handles both forms, but a
        // null value turns into the text "null" and makes parseDouble throw NumberFormatException.
        return appLong;
    }

    /**
     *
     * @param appLong
     * The AppLong
     */
    public void setAppLong(Object appLong) {
        this.appLong = appLong;
    }

    public Company withAppLong(Object appLong) {
        this.appLong = appLong;
        return this;
    }

    /**
     *
     * @return
     * The appLat
     */
    public Object getAppLat() {
        return appLat;
    }

    /**
     *
     * @param appLat
     * The AppLat
     */
    public void setAppLat(Object appLat) {
        this.appLat = appLat;
    }

    public Company withAppLat(Object appLat) {
        this.appLat = appLat;
        return this;
    }

    /**
     *
     * @return
     * The misc1
     */
    public Object getMisc1() {
        return misc1;
    }

    /**
     *
     * @param misc1
     * The misc1
     */
    public void setMisc1(Object misc1) {
        this.misc1 = misc1;
    }

    public Company withMisc1(Object misc1) {
        this.misc1 = misc1;
        return this;
    }

    /**
     *
     * @return
     * The misc2
     */
    public Object getMisc2() {
        return misc2;
    }

    /**
     *
     * @param misc2
     * The misc2
     */
    public void setMisc2(Object misc2) {
        this.misc2 = misc2;
    }

    public Company withMisc2(Object misc2) {
        this.misc2 = misc2;
        return this;
    }

    /**
     *
     * @return
     * The misc3
     */
    public Object getMisc3() {
        return misc3;
    }

    /**
     *
     * @param misc3
     * The misc3
     */
    public void setMisc3(Object misc3) {
        this.misc3 = misc3;
    }

    public Company withMisc3(Object misc3) {
        this.misc3 = misc3;
        return this;
    }

    /**
     *
     * @return
     * The misc4
     */
    public Object getMisc4() {
        return misc4;
    }

    /**
     *
     * @param misc4
     * The misc4
     */
    public void setMisc4(Object misc4) {
        this.misc4 = misc4;
    }

    public Company withMisc4(Object misc4) {
        this.misc4 = misc4;
        return this;
    }

    /**
     *
     * @return
     * The img1
     */
    public String getImg1() {
        // Returned exactly as received. Nothing here checks or resolves it as a path or URL.
        return img1;
    }

    /**
     *
     * @param img1
     * The img1
     */
    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public Company withImg1(String img1) {
        this.img1 = img1;
        return this;
    }

    /**
     *
     * @return
     * The img2
     */
    public Object getImg2() {
        // Declared Object, so a non-text JSON value is returned as Double, Boolean, Map or List
        // rather than failing the parse. Check the type before treating it as text.
        return img2;
    }

    /**
     *
     * @param img2
     * The img2
     */
    public void setImg2(Object img2) {
        this.img2 = img2;
    }

    public Company withImg2(Object img2) {
        this.img2 = img2;
        return this;
    }

    /**
     *
     * @return
     * The img3
     */
    public Object getImg3() {
        return img3;
    }

    /**
     *
     * @param img3
     * The img3
     */
    public void setImg3(Object img3) {
        this.img3 = img3;
    }

    public Company withImg3(Object img3) {
        this.img3 = img3;
        return this;
    }

    /**
     *
     * @return
     * The img4
     */
    public Object getImg4() {
        return img4;
    }

    /**
     *
     * @param img4
     * The img4
     */
    public void setImg4(Object img4) {
        this.img4 = img4;
    }

    public Company withImg4(Object img4) {
        this.img4 = img4;
        return this;
    }

    /**
     *
     * @return
     * The img5
     */
    public Object getImg5() {
        return img5;
    }

    /**
     *
     * @param img5
     * The img5
     */
    public void setImg5(Object img5) {
        this.img5 = img5;
    }

    public Company withImg5(Object img5) {
        this.img5 = img5;
        return this;
    }

    /**
     *
     * @return
     * The img6
     */
    public Object getImg6() {
        return img6;
    }

    /**
     *
     * @param img6
     * The img6
     */
    public void setImg6(Object img6) {
        this.img6 = img6;
    }

    public Company withImg6(Object img6) {
        this.img6 = img6;
        return this;
    }

    /**
     *
     * @return
     * The img7
     */
    public Object getImg7() {
        return img7;
    }

    /**
     *
     * @param img7
     * The img7
     */
    public void setImg7(Object img7) {
        this.img7 = img7;
    }

    public Company withImg7(Object img7) {
        this.img7 = img7;
        return this;
    }

    /**
     *
     * @return
     * The img8
     */
    public String getImg8() {
        return img8;
    }

    /**
     *
     * @param img8
     * The img8
     */
    public void setImg8(String img8) {
        this.img8 = img8;
    }

    public Company withImg8(String img8) {
        this.img8 = img8;
        return this;
    }

    /**
     *
     * @return
     * The isAppSetting
     */
    public Object getIsAppSetting() {
        return isAppSetting;
    }

    /**
     *
     * @param isAppSetting
     * The isAppSetting
     */
    public void setIsAppSetting(Object isAppSetting) {
        this.isAppSetting = isAppSetting;
    }

    public Company withIsAppSetting(Object isAppSetting) {
        this.isAppSetting = isAppSetting;
        return this;
    }

    /**
     *
     * @return
     * The isSpotable
     */
    public Object getIsSpotable() {
        return isSpotable;
    }

    /**
     *
     * @param isSpotable
     * The isSpotable
     */
    public void setIsSpotable(Object isSpotable) {
        this.isSpotable = isSpotable;
    }

    public Company withIsSpotable(Object isSpotable) {
        this.isSpotable = isSpotable;
        return this;
    }

    /**
     *
     * @return
     * The spotableCustExcelmatrix
     */
    public Object getSpotableCustExcelmatrix() {
        // A nested JSON object comes back as a Map and a nested array as a List, both built by
        // Gson with Double numbers and String text inside. The result is the stored reference, so
        // changing it changes this record's equals and hashCode.
        return spotableCustExcelmatrix;
    }

    /**
     *
     * @param spotableCustExcelmatrix
     * The spotable_cust_excelmatrix
     */
    public void setSpotableCustExcelmatrix(Object spotableCustExcelmatrix) {
        this.spotableCustExcelmatrix = spotableCustExcelmatrix;
    }

    public Company withSpotableCustExcelmatrix(Object spotableCustExcelmatrix) {
        this.spotableCustExcelmatrix = spotableCustExcelmatrix;
        return this;
    }

    /**
     *
     * @return
     * The spotableServExcelmatrix
     */
    public Object getSpotableServExcelmatrix() {
        return spotableServExcelmatrix;
    }

    /**
     *
     * @param spotableServExcelmatrix
     * The spotable_serv_excelmatrix
     */
    public void setSpotableServExcelmatrix(Object spotableServExcelmatrix) {
        this.spotableServExcelmatrix = spotableServExcelmatrix;
    }

    public Company withSpotableServExcelmatrix(Object spotableServExcelmatrix) {
        this.spotableServExcelmatrix = spotableServExcelmatrix;
        return this;
    }

    /**
     *
     * @return
     * The spotableMembExcelmatrix
     */
    public Object getSpotableMembExcelmatrix() {
        return spotableMembExcelmatrix;
    }

    /**
     *
     * @param spotableMembExcelmatrix
     * The spotable_memb_excelmatrix
     */
    public void setSpotableMembExcelmatrix(Object spotableMembExcelmatrix) {
        this.spotableMembExcelmatrix = spotableMembExcelmatrix;
    }

    public Company withSpotableMembExcelmatrix(Object spotableMembExcelmatrix) {
        this.spotableMembExcelmatrix = spotableMembExcelmatrix;
        return this;
    }

    /**
     *
     * @return
     * The spotablePackgExcelmatrix
     */
    public Object getSpotablePackgExcelmatrix() {
        return spotablePackgExcelmatrix;
    }

    /**
     *
     * @param spotablePackgExcelmatrix
     * The spotable_packg_excelmatrix
     */
    public void setSpotablePackgExcelmatrix(Object spotablePackgExcelmatrix) {
        this.spotablePackgExcelmatrix = spotablePackgExcelmatrix;
    }

    public Company withSpotablePackgExcelmatrix(Object spotablePackgExcelmatrix) {
        this.spotablePackgExcelmatrix = spotablePackgExcelmatrix;
        return this;
    }

    /**
     *
     * @return
     * The facebookPageId
     */
    public Object getFacebookPageId() {
        // Numeric ids larger than 9007199254740992 are returned as the nearest double value rather
        // than the exact digits sent. A quoted id in the JSON keeps every digit as a String.
        return facebookPageId;
    }

    /**
     *
     * @param facebookPageId
     * The FacebookPageId
     */
    public void setFacebookPageId(Object facebookPageId) {
        this.facebookPageId = facebookPageId;
    }

    public Company withFacebookPageId(Object facebookPageId) {
        this.facebookPageId = facebookPageId;
        // Returns this same instance, so the chain can continue or the object can be handed on
        // directly.
        return this;
    }

    /**
     * Uses ToStringBuilder's default style, which prints the simple class name, an at sign and the
     * hexadecimal identity hash, followed by the fields in brackets. For example, a record with iD
     * 5 and name "X" starts like Company@1b6d3586[iD=5,shortCut=<null>,name=X, with null shown as
     * <null>. Every field is printed, including those named for usernames and passwords.
     */
    @Override
    public String toString() {
        // No reflection takes place: only the fields appended here appear, in this order, which
        // follows the field declarations. A new field must be appended by hand to show up.
        return new ToStringBuilder(this)
                .append("iD", iD)
                .append("shortCut", shortCut)
                .append("name", name)
                .append("zipCode", zipCode)
                .append("city", city)
                .append("address", address)
                .append("tel", tel)
                .append("activity", activity)
                .append("afm", afm)
                .append("doy", doy)
                .append("iKA", iKA)
                .append("bookCategory", bookCategory)
                .append("kbs", kbs)
                .append("taxisUsername", taxisUsername)
                .append("taxisPassword", taxisPassword)
                .append("web", web)
                .append("email", email)
                .append("ikaPassword", ikaPassword)
                .append("ikaUsername", ikaUsername)
                .append("mailServer", mailServer)
                .append("mailServerPort", mailServerPort)
                .append("maiServerUsername", maiServerUsername)
                .append("mailServerPassword", mailServerPassword)
                .append("isActive", isActive)
                .append("isVisible", isVisible)
                .append("dateIn", dateIn)
                .append("dateUpdate", dateUpdate)
                .append("cOMUID", cOMUID)
                .append("aPPUSERUID", aPPUSERUID)
                .append("uSERGROUPUID", uSERGROUPUID)
                .append("cLIENTUID", cLIENTUID)
                .append("createdByUser", createdByUser)
                .append("companyType", companyType)
                .append("amka", amka)
                .append("logo", logo)
                .append("isLoyal", isLoyal)
                .append("isHQ", isHQ)
                .append("appProfile", appProfile)
                .append("appDeliveryTel", appDeliveryTel)
                .append("appName", appName)
                .append("facebookUrl", facebookUrl)
                .append("instagramUrl", instagramUrl)
                .append("youtubeUrl", youtubeUrl)
                .append("appLong", appLong)
                .append("appLat", appLat)
                .append("misc1", misc1)
                .append("misc2", misc2)
                .append("misc3", misc3)
                .append("misc4", misc4)
                .append("img1", img1)
                .append("img2", img2)
                .append("img3", img3)
                .append("img4", img4)
                .append("img5", img5)
                .append("img6", img6)
                .append("img7", img7)
                .append("img8", img8)
                .append("isAppSetting", isAppSetting)
                .append("isSpotable", isSpotable)
                .append("spotableCustExcelmatrix", spotableCustExcelmatrix)
                .append("spotableServExcelmatrix", spotableServExcelmatrix)
                .append("spotableMembExcelmatrix", spotableMembExcelmatrix)
                .append("spotablePackgExcelmatrix", spotablePackgExcelmatrix)
                .append("facebookPageId", facebookPageId)
                .toString();
    }

    /**
     * HashCodeBuilder's no-argument constructor starts from 17 and, for each appended value,
     * multiplies the total by 37 and adds the value's hashCode, using 0 for null. An Integer's
     * hashCode is its value. With zipCode null and isHQ equal to 1, the first two steps give
     * 17*37+0 = 629 and then 629*37+1 = 23274. Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        // The append order differs from the declaration order. That changes the resulting numbers
        // but not correctness, because every field compared in equals is also hashed here, so
        // equal records always get equal hash codes.
        return new HashCodeBuilder()
                .append(zipCode)
                .append(isHQ)
                .append(ikaUsername)
                .append(isActive)
                .append(cLIENTUID)
                .append(appLong)
                .append(youtubeUrl)
                .append(logo)
                .append(tel)
                .append(mailServerPort)
                .append(spotableCustExcelmatrix)
                .append(spotableMembExcelmatrix)
                .append(isVisible)
                .append(amka)
                .append(shortCut)
                .append(isSpotable)
                .append(name)
                .append(spotableServExcelmatrix)
                .append(maiServerUsername)
                .append(dateIn)
                .append(mailServerPassword)
                .append(activity)
                .append(city)
                .append(createdByUser)
                .append(appProfile)
                .append(taxisUsername)
                .append(mailServer)
                .append(doy)
                .append(facebookUrl)
                .append(facebookPageId)
                .append(web)
                .append(appDeliveryTel)
                .append(appLat)
                .append(email)
                .append(aPPUSERUID)
                .append(img4)
                .append(img3)
                .append(cOMUID)
                .append(img6)
                .append(address)
                .append(img5)
                .append(img8)
                .append(companyType)
                .append(img7)
                .append(appName)
                .append(afm)
                .append(ikaPassword)
                .append(taxisPassword)
                .append(isAppSetting)
                .append(spotablePackgExcelmatrix)
                .append(misc1)
                .append(dateUpdate)
                .append(misc3)
                .append(misc2)
                .append(isLoyal)
                .append(misc4)
                .append(instagramUrl)
                .append(iD)
                .append(bookCategory)
                .append(kbs)
                .append(iKA)
                .append(uSERGROUPUID)
                .append(img2)
                .append(img1)
                .toHashCode();
    }

    /**
     * Compares all 64 mutable fields. Changing any field after the object is stored in a HashSet
     * or used as a HashMap key changes its hash code, and the collection will no longer find it.
     */
    @Override
    public boolean equals(Object other) {
        // An identity match returns true immediately, skipping all 64 comparisons.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException. Subclasses of Company pass this check.
        if ((other instanceof Company) == false) {
            return false;
        }
        // The cast cannot fail once the instanceof check has passed.
        Company rhs = ((Company) other);
        // EqualsBuilder stops comparing after the first mismatch, treats two nulls as equal and
        // null against non-null as unequal, and uses each value's own equals otherwise. A String
        // "5" and a Double 5.0 in the same Object field are therefore unequal, so records holding
        // the same data in different JSON token types compare unequal.
        return new EqualsBuilder()
                .append(zipCode, rhs.zipCode)
                .append(isHQ, rhs.isHQ)
                .append(ikaUsername, rhs.ikaUsername)
                .append(isActive, rhs.isActive)
                .append(cLIENTUID, rhs.cLIENTUID)
                .append(appLong, rhs.appLong)
                .append(youtubeUrl, rhs.youtubeUrl)
                .append(logo, rhs.logo)
                .append(tel, rhs.tel)
                .append(mailServerPort, rhs.mailServerPort)
                .append(spotableCustExcelmatrix, rhs.spotableCustExcelmatrix)
                .append(spotableMembExcelmatrix, rhs.spotableMembExcelmatrix)
                .append(isVisible, rhs.isVisible)
                .append(amka, rhs.amka)
                .append(shortCut, rhs.shortCut)
                .append(isSpotable, rhs.isSpotable)
                .append(name, rhs.name)
                .append(spotableServExcelmatrix, rhs.spotableServExcelmatrix)
                .append(maiServerUsername, rhs.maiServerUsername)
                .append(dateIn, rhs.dateIn)
                .append(mailServerPassword, rhs.mailServerPassword)
                .append(activity, rhs.activity)
                .append(city, rhs.city)
                .append(createdByUser, rhs.createdByUser)
                .append(appProfile, rhs.appProfile)
                .append(taxisUsername, rhs.taxisUsername)
                .append(mailServer, rhs.mailServer)
                .append(doy, rhs.doy)
                .append(facebookUrl, rhs.facebookUrl)
                .append(facebookPageId, rhs.facebookPageId)
                .append(web, rhs.web)
                .append(appDeliveryTel, rhs.appDeliveryTel)
                .append(appLat, rhs.appLat)
                .append(email, rhs.email)
                .append(aPPUSERUID, rhs.aPPUSERUID)
                .append(img4, rhs.img4)
                .append(img3, rhs.img3)
                .append(cOMUID, rhs.cOMUID)
                .append(img6, rhs.img6)
                .append(address, rhs.address)
                .append(img5, rhs.img5)
                .append(img8, rhs.img8)
                .append(companyType, rhs.companyType)
                .append(img7, rhs.img7)
                .append(appName, rhs.appName)
                .append(afm, rhs.afm)
                .append(ikaPassword, rhs.ikaPassword)
                .append(taxisPassword, rhs.taxisPassword)
                .append(isAppSetting, rhs.isAppSetting)
                .append(spotablePackgExcelmatrix, rhs.spotablePackgExcelmatrix)
                .append(misc1, rhs.misc1)
                .append(dateUpdate, rhs.dateUpdate)
                .append(misc3, rhs.misc3)
                .append(misc2, rhs.misc2)
                .append(isLoyal, rhs.isLoyal)
                .append(misc4, rhs.misc4)
                .append(instagramUrl, rhs.instagramUrl)
                .append(iD, rhs.iD)
                .append(bookCategory, rhs.bookCategory)
                .append(kbs, rhs.kbs)
                .append(iKA, rhs.iKA)
                .append(uSERGROUPUID, rhs.uSERGROUPUID)
                .append(img2, rhs.img2)
                .append(img1, rhs.img1)
                .isEquals();
    }

    /**
     * Each writeValue call stores a type tag followed by the value, which lets null and mixed
     * runtime types in Object fields round-trip. String, Integer, Double, Boolean, Map and List
     * values are all supported. A value of a type Parcel cannot marshal makes this method throw
     * RuntimeException partway through. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written. It must stay first because the Parcel constructor reads iD
        // first.
        dest.writeValue(this.iD);
        dest.writeValue(this.shortCut);
        dest.writeValue(this.name);
        dest.writeValue(this.zipCode);
        dest.writeValue(this.city);
        dest.writeValue(this.address);
        dest.writeValue(this.tel);
        dest.writeValue(this.activity);
        dest.writeValue(this.afm);
        dest.writeValue(this.doy);
        dest.writeValue(this.iKA);
        dest.writeValue(this.bookCategory);
        dest.writeValue(this.kbs);
        dest.writeValue(this.taxisUsername);
        dest.writeValue(this.taxisPassword);
        dest.writeValue(this.web);
        dest.writeValue(this.email);
        dest.writeValue(this.ikaPassword);
        dest.writeValue(this.ikaUsername);
        dest.writeValue(this.mailServer);
        dest.writeValue(this.mailServerPort);
        dest.writeValue(this.maiServerUsername);
        dest.writeValue(this.mailServerPassword);
        dest.writeValue(this.isActive);
        dest.writeValue(this.isVisible);
        dest.writeValue(this.dateIn);
        dest.writeValue(this.dateUpdate);
        dest.writeValue(this.cOMUID);
        dest.writeValue(this.aPPUSERUID);
        dest.writeValue(this.uSERGROUPUID);
        dest.writeValue(this.cLIENTUID);
        dest.writeValue(this.createdByUser);
        dest.writeValue(this.companyType);
        dest.writeValue(this.amka);
        dest.writeValue(this.logo);
        dest.writeValue(this.isLoyal);
        dest.writeValue(this.isHQ);
        dest.writeValue(this.appProfile);
        dest.writeValue(this.appDeliveryTel);
        dest.writeValue(this.appName);
        dest.writeValue(this.facebookUrl);
        dest.writeValue(this.instagramUrl);
        dest.writeValue(this.youtubeUrl);
        dest.writeValue(this.appLong);
        dest.writeValue(this.appLat);
        dest.writeValue(this.misc1);
        dest.writeValue(this.misc2);
        dest.writeValue(this.misc3);
        dest.writeValue(this.misc4);
        dest.writeValue(this.img1);
        dest.writeValue(this.img2);
        dest.writeValue(this.img3);
        dest.writeValue(this.img4);
        dest.writeValue(this.img5);
        dest.writeValue(this.img6);
        dest.writeValue(this.img7);
        dest.writeValue(this.img8);
        dest.writeValue(this.isAppSetting);
        dest.writeValue(this.isSpotable);
        dest.writeValue(this.spotableCustExcelmatrix);
        dest.writeValue(this.spotableServExcelmatrix);
        dest.writeValue(this.spotableMembExcelmatrix);
        dest.writeValue(this.spotablePackgExcelmatrix);
        // The last value written. A new field needs a writeValue call here and a readValue call in
        // the Parcel constructor, both at the same position in the sequence.
        dest.writeValue(this.facebookPageId);
    }

    /**
     * Returning 0 reports that the written data contains no file descriptors, which is true as
     * long as writeToParcel writes only the plain values above.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
