/*
 * Checked exception that only passes its message string to Exception.
 */
package fun.code.income.money.exceptions;

public class EmptyStringException extends Exception {
    public EmptyStringException(String s) {
        super(s);
    }
}
