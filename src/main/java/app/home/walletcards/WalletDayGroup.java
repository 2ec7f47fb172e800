/*
 * Holds one day's title text and its wallet entries for one home-list row.
 */
package app.home.walletcards;

import fun.code.income.money.greendao.model.WalletEntry;

import java.util.ArrayList;
import java.util.List;

public class WalletDayGroup {

	public String date;
	public List<WalletEntry> entries = new ArrayList<>();
}
