package transport;

import android.content.Context;

import java.util.ArrayList;

/** Helps the place-name search: its context opens the database, tokenize splits the text. */
public final class TransportHelper {
    public final Context context;

    public TransportHelper(Context context) {
        this.context = context;
    }

    /** The words of a text; a blank text has none. */
    public static ArrayList tokenize(String text) {
        ArrayList words = new ArrayList();
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
