// Stand-in for an ad SDK internal type.
package app.ads.di;

class StringLists {
    static java.util.List<String> get() {
        return null;
    }
}
