package ai.brireno.medialabauth;

import android.util.Pair;

/**
 * Event parameters as the listeners take them: name and value as text.
 */
class Pairs {

    @SuppressWarnings("unchecked")
    static Pair<String, String>[] of(Pair... pairs) {
        Pair<String, String>[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = new Pair<>(String.valueOf(pairs[i].first), String.valueOf(pairs[i].second));
        }
        return result;
    }
}
