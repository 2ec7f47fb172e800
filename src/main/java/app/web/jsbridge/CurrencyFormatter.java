/*
 * Stateless helpers: format and parse move between cents and display text, and the two calendar
 * methods build the current counting window from UserSettings, with getEndCalendar starting from
 * getStartCalendar so both describe one period.
 */
package app.web.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.budget.core.ui.categories.CategoryItem;
import app.budget.core.ui.categories.CategoryRegistry;

import fun.code.income.money.greendao.model.Currency;
import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.UserSettings;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Amounts (kept in cents), the user's categories and counting period, and the small device
 * actions the web page asks for.
 */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    /** Writes cents as units with two decimals, with the currency symbol on its side. */
    public static String format(Currency currency, long amount) {
        long cents = Math.abs(amount);
        // The sign goes before the magnitude, so the remainder is never negative and gets padded
        // to two digits: -1205 gives "-12.05", 7 gives "0.07".
        String number = (amount < 0 ? "-" : "") + cents / 100 + "." + (cents % 100 < 10 ? "0" : "") + cents % 100;
        String space = currency.space ? " " : "";
        // Symbol "$" on the left with no space gives "$12.05"; on the right with a space it gives
        // "12.05 $".
        return currency.left ? currency.symbol + space + number : number + space + currency.symbol;
    }

    /** Reads the digits of a typed amount as cents; anything else is skipped. */
    public static long parse(CharSequence text) {
        long cents = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Signs and separators are dropped, so "-12.05" and "12,05" both give 1205, and text
            // without digits gives 0.
            if (c >= '0' && c <= '9') {
                cents = cents * 10 + (c - '0');
            }
        }
        return cents;
    }

    public static List<CategoryItem> getCategories(User user) {
        // A fresh copy on each call, so callers may reorder it without touching the registry; user
        // is not read.
        return new ArrayList<>(CategoryRegistry.categories);
    }

    public static CategoryItem getCategoryItem(User user, String categoryID) {
        for (CategoryItem category : getCategories(user)) {
            if (category.categoryID.equals(categoryID)) {
                return category;
            }
        }
        return null;
    }

    /** The first moment of the user's current counting period (a month or a week). */
    public static Calendar getStartCalendar(User user) {
        UserSettings settings = user.userSettings;
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (settings.homeCounterPeriod == UserSettings.HOME_COUNTER_PERIOD_WEEKLY) {
            // dayOfWeekStart is an offset from the locale's first weekday, wrapped into 1..7: with
            // Monday (2) first and an offset of 6, (2 - 1 + 6) % 7 + 1 = 1, Sunday.
            int firstDay = (start.getFirstDayOfWeek() - 1 + settings.dayOfWeekStart) % 7 + 1;
            // Walks back at most six days; when today is already that weekday it stays put.
            while (start.get(Calendar.DAY_OF_WEEK) != firstDay) {
                start.add(Calendar.DAY_OF_MONTH, -1);
            }
        } else {
            // dayOfMonthStart counts from 0, so 14 means the 15th: on the 10th the period began on
            // the 15th of last month, and on the 20th it began on the 15th of this one.
            int firstDay = settings.dayOfMonthStart + 1;
            if (start.get(Calendar.DAY_OF_MONTH) < firstDay) {
                start.add(Calendar.MONTH, -1);
            }
            // Clamped to the chosen month, so a start day of 31 that lands in February becomes its
            // last day.
            start.set(Calendar.DAY_OF_MONTH, Math.min(firstDay, start.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return start;
    }

    /** The last moment of the user's current counting period. */
    public static Calendar getEndCalendar(User user) {
        Calendar end = getStartCalendar(user);
        end.add(user.userSettings.homeCounterPeriod == UserSettings.HOME_COUNTER_PERIOD_WEEKLY
                ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
        // One period on, then back one millisecond: a start of 15 May 00:00 gives 14 June
        // 23:59:59.999.
        end.add(Calendar.MILLISECOND, -1);
        return end;
    }

    public static boolean isVpnConnected() {
        try {
            // An interface counts when it is up and its name starts with tun, ppp or pptp; any
            // exception is printed and the answer is false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets a non-activity Context start the viewer; ActivityNotFoundException is not
        // caught here.
        context.startActivity(intent);
    }

    public static void sendEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
