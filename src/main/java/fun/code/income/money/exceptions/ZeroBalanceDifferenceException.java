/*
 * Checked exception that only passes its message string to Exception.
 */
package fun.code.income.money.exceptions;

public class ZeroBalanceDifferenceException extends Exception {
    public ZeroBalanceDifferenceException(String s) {
        super(s);
    }
}
