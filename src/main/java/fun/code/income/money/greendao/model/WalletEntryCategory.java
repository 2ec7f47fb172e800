/*
 * Simple mutable pair of a display name and a color string for a wallet entry category; User keeps
 * custom ones in its list.
 */
package fun.code.income.money.greendao.model;

/**
 * 描述：钱包记录分类POJO对象
 */
public class WalletEntryCategory {

    /**
     * Stored as given; nothing here checks its format.
     */
    public String htmlColorCode;

    public String visibleName;

    public WalletEntryCategory(String htmlColorCode, String visibleName) {
        this.htmlColorCode = htmlColorCode;
        this.visibleName = visibleName;
    }

    public WalletEntryCategory() {
    }

    public String getHtmlColorCode() {
        return this.htmlColorCode;
    }

    public String getVisibleName() {
        return this.visibleName;
    }

    public void setHtmlColorCode(String htmlColorCode) {
        this.htmlColorCode = htmlColorCode;
    }

    public void setVisibleName(String visibleName) {
        this.visibleName = visibleName;
    }
}
