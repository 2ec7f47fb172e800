/*
 * Checked exception with just the default constructor and no added state.
 */
package fun.code.income.money.exceptions;

public class NumberRangeException extends Exception {
}
