package fun.code.income.money.greendao.model;

/**
 * 描述：货币POJO对象
 */
public class Currency {

    public String symbol;

    public boolean left;

    public boolean space;

    public Currency(String symbol, boolean left, boolean space) {
        this.symbol = symbol;
        this.left = left;
        this.space = space;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public boolean getLeft() {
        return this.left;
    }

    public boolean getSpace() {
        return this.space;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setSpace(boolean space) {
        this.space = space;
    }
}
