/*
 * A synchronized singleton that builds one ICU Transliterator on first request and caches it;
 * config is a compound id that goes from Han script to Latin and then to plain ASCII.
 */
package pinyin;

import android.icu.text.Transliterator;

public final class PinyinConverter {
    private static PinyinConverter sInstance;
    public final String config = "Han-Latin; Latin-ASCII";
    private Transliterator mConverter;

    public static synchronized PinyinConverter getInstance() {
        if (sInstance == null) sInstance = new PinyinConverter();
        return sInstance;
    }

    public synchronized Transliterator getConverter(String id) {
        // Only the first id is used, and later calls get the cached instance whatever id they
        // pass.
        if (mConverter == null) mConverter = Transliterator.getInstance(id);
        return mConverter;
    }
}
