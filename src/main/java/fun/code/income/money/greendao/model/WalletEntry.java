/*
 * Mutable record of one wallet entry: category id, name, time, signed balance change and type
 * label. It has a full constructor, a no-argument constructor and plain accessors.
 * AddWalletEntryActivity fills one through the setters and leaves id null before handing it to the
 * data manager.
 */
package fun.code.income.money.greendao.model;

/**
 * 描述：钱包记录POJO对象
 */
public class WalletEntry {

    /**
     * Boxed Long, so unlike the other numeric fields it can be null; saveEntry never sets it.
     */
    public Long id;

    public String categoryID;

    public String name;

    /**
     * Milliseconds since the epoch, since saveEntry stores Date.getTime().
     */
    public long timestamp;

    /**
     * Signed amount in the smallest currency unit, since saveEntry passes cents; saveEntry rejects
     * zero before setting it.
     */
    public long balanceDifference;

    public String amountType;

    public WalletEntry(Long id, String categoryID, String name, long timestamp,
                long balanceDifference, String amountType) {
        this.id = id;
        this.categoryID = categoryID;
        this.name = name;
        this.timestamp = timestamp;
        this.balanceDifference = balanceDifference;
        this.amountType = amountType;
    }

    public WalletEntry() {
    }

    public String getAmountType() {
        return this.amountType;
    }

    public long getBalanceDifference() {
        return this.balanceDifference;
    }

    public String getCategoryID() {
        return this.categoryID;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setBalanceDifference(long balanceDifference) {
        this.balanceDifference = balanceDifference;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
