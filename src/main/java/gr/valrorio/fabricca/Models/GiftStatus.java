package gr.valrorio.fabricca.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What is left for one gift of the club ("itemsleft"); Misc2 is the text shown to the member.
 */
public class GiftStatus
{

    @SerializedName("Misc2")
    @Expose
    private String misc2;

    /**
     *
     * @return
     * The misc2
     */
    public String getMisc2() {
        return misc2;
    }

}
