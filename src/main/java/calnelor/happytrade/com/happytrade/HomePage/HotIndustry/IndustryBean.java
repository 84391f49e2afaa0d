/*
 * Holds one industry row: its name, project count and money total, kept as the strings the server
 * sent, plus an image id.
 */
package calnelor.happytrade.com.happytrade.HomePage.HotIndustry;

public class IndustryBean {

    /**
     * Set only through the four-argument constructor; beans built by HotIndustryResolveJson use
     * the empty one, so this stays 0.
     */
    private int imgId;
    private String industryName;
    /**
     * Kept as text; the adapter prints it directly, and passes sumMoney to the money formatter
     * unparsed.
     */
    private String sumNumber;
    private String sumMoney;

    public IndustryBean() {
    }

    public IndustryBean(int imgId, String industryName,String sumNumber, String sumMoney) {
        this.imgId = imgId;
        this.industryName = industryName;
        this.sumNumber = sumNumber;
        this.sumMoney = sumMoney;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getSumNumber() {
        return sumNumber;
    }

    public void setSumNumber(String sumNumber) {
        this.sumNumber = sumNumber;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    @Override
    public String toString() {
        // Builds a debug-style string of all four fields, quoting the three strings.
        return "IndustryBean{" +
                "imgId=" + imgId +
                ", industryName='" + industryName + '\'' +
                ", sumNumber='" + sumNumber + '\'' +
                ", sumMoney='" + sumMoney + '\'' +
                '}';
    }
}
