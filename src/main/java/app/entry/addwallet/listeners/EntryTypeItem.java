/*
 * Holds one entry type's display name and icon resource; the color argument is not stored.
 */
package app.entry.addwallet.listeners;

public class EntryTypeItem {
    public final String name;
    public final int icon;

    public EntryTypeItem(String name, int color, int icon) {
        this.name = name;
        this.icon = icon;
    }


}
