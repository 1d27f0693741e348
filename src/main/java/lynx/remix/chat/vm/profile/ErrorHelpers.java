/*
 * Supplies error text for the profile screens: a random playful title and a message chosen by
 * stanza status code. All six titles are read from Resources once in the constructor, so later
 * calls do no resource lookups.
 */
package lynx.remix.chat.vm.profile;

import android.content.res.Resources;
import android.support.annotation.StringRes;

import java.util.Random;

import lynx.remix.R;

public class ErrorHelpers {

    /**
     * Static, so every ErrorHelpers shares one generator.
     */
    private static final Random random = new Random();

    private String[] cutesyExclamations;
    private final Resources resources;

    public ErrorHelpers(Resources resources) {
        this.resources = resources;
        this.cutesyExclamations = new String[] {
                getResourceString(R.string.cutesy_exclamation_1),
                getResourceString(R.string.cutesy_exclamation_2),
                getResourceString(R.string.cutesy_exclamation_3),
                getResourceString(R.string.cutesy_exclamation_4),
                getResourceString(R.string.cutesy_exclamation_5),
                getResourceString(R.string.cutesy_exclamation_6)
        };
    }

    public String randomErrorTitle() {
        // Picks uniformly among the six titles loaded at construction.
        return cutesyExclamations[random.nextInt(cutesyExclamations.length)];
    }

    public String getDefaultErrorMessage(int statusCode){
        // Only code 101 selects the timeout message; any other code, e.g. 201, gets the general
        // stanza error text.
        return (statusCode == 101) ? getResourceString(R.string.default_stanza_timeout_error) :
                getResourceString(R.string.default_stanza_error);
    }

    private String getResourceString(@StringRes int id) {
        return resources.getString(id);
    }
}
