/*
 * Turns an EmojiStatus into the drawable resource id of its picture with one switch over the
 * status's emojiName enum. Each listed constant returns the drawable named after it in lower case,
 * for example HEARTEYES gives img_emoji_status_hearteyes. A null status, and any enum constant
 * that has no case below, both return the unknown-emoji drawable, so the result is never 0. The
 * class holds no state and cannot be instantiated.
 */
package com.fenterex.cache;

import android.support.annotation.DrawableRes;

import kik.core.chat.profile.EmojiStatus;

import lynx.remix.R;

/**
 * The picture of each emoji status. A status without an emoji, or one this version does not know,
 * gets the unknown-emoji picture.
 */
public final class EmojiStatusAssetLoader
{
    /**
     * Only the static method is meant to be used, so no instances are made.
     */
    private EmojiStatusAssetLoader() {
    }

    /**
     * The annotation lets lint check that callers treat the int as a drawable id and not as some
     * other resource or value.
     */
    @DrawableRes
    public static int emojiResourceForEmojiStatus(EmojiStatus emojiStatus) {
        // Handled before the switch: only the status itself may be null here.
        if (emojiStatus == null) {
            return R.drawable.img_emoji_status_unknown;
        }
        // emojiName must be non-null, since a switch on a null enum value throws
        // NullPointerException rather than reaching default.
        switch (emojiStatus.emojiName) {
            // Case order has no effect on the result: each constant matches one label, and Java
            // rejects a duplicate label, so no constant can map to two pictures.
            case HEARTEYES:
                return R.drawable.img_emoji_status_hearteyes;
            case THINKING:
                return R.drawable.img_emoji_status_thinking;
            case SMILE:
                return R.drawable.img_emoji_status_smile;
            case SLEEPY:
                return R.drawable.img_emoji_status_sleepy;
            case LAUGHING:
                return R.drawable.img_emoji_status_laughing;
            case EYEROLL:
                return R.drawable.img_emoji_status_eyeroll;
            case COLDSWEAT:
                return R.drawable.img_emoji_status_coldsweat;
            case COOL:
                return R.drawable.img_emoji_status_cool;
            case SMIRK:
                return R.drawable.img_emoji_status_smirk;
            case ANGELFACE:
                return R.drawable.img_emoji_status_angelface;
            case NERDY:
                return R.drawable.img_emoji_status_nerdy;
            case SILLY:
                return R.drawable.img_emoji_status_silly;
            case SHY:
                return R.drawable.img_emoji_status_shy;
            case ANGRY:
                return R.drawable.img_emoji_status_angry;
            case UNAMUSED:
                return R.drawable.img_emoji_status_unamused;
            case NEUTRAL:
                return R.drawable.img_emoji_status_neutral;
            case DISAPPOINTED:
                return R.drawable.img_emoji_status_disappointed;
            case CRY:
                return R.drawable.img_emoji_status_cry;
            // A new constant mapped here needs its drawable as well; an R.drawable name with no
            // matching resource does not compile.
            case FIRE:
                return R.drawable.img_emoji_status_fire;
            case POOP:
                return R.drawable.img_emoji_status_poop;
            case SKULL:
                return R.drawable.img_emoji_status_skull;
            case MONKEYSEE:
                return R.drawable.img_emoji_status_monkeysee;
            case MONKEYSPEAK:
                return R.drawable.img_emoji_status_monkeyspeak;
            case MONKEYHEAR:
                return R.drawable.img_emoji_status_monkeyhear;
            case ALIEN:
                return R.drawable.img_emoji_status_alien;
            case GHOST:
                return R.drawable.img_emoji_status_ghost;
            case SPACECREATURE:
                return R.drawable.img_emoji_status_spacecreature;
            // The naming rule holds for every case, so the drawable for a constant is found by
            // lower-casing its name after the img_emoji_status_ prefix.
            case HEART:
                return R.drawable.img_emoji_status_heart;
            case BROKENHEART:
                return R.drawable.img_emoji_status_brokenheart;
            case FLEX:
                return R.drawable.img_emoji_status_flex;
            case PEACE:
                return R.drawable.img_emoji_status_peace;
            case OK:
                return R.drawable.img_emoji_status_ok;
            case MIDDLEFINGER:
                return R.drawable.img_emoji_status_middlefinger;
            case FINGERSCROSSED:
                return R.drawable.img_emoji_status_fingerscrossed;
            case PUNCH:
                return R.drawable.img_emoji_status_punch;
            case WAVE:
                return R.drawable.img_emoji_status_wave;
            case CLAP:
                return R.drawable.img_emoji_status_clap;
            case DANCER:
                return R.drawable.img_emoji_status_dancer;
            // Each case returns at once, so there is no fall-through between labels.
            case PIZZA:
                return R.drawable.img_emoji_status_pizza;
            case HAMBURGER:
                return R.drawable.img_emoji_status_hamburger;
            case CAKE:
                return R.drawable.img_emoji_status_cake;
            case MARTINI:
                return R.drawable.img_emoji_status_martini;
            case COFFEE:
                return R.drawable.img_emoji_status_coffee;
            case BEER:
                return R.drawable.img_emoji_status_beer;
            case HOUSE:
                return R.drawable.img_emoji_status_house;
            case ONEHUNDRED:
                return R.drawable.img_emoji_status_onehundred;
            case PALMTREE:
                return R.drawable.img_emoji_status_palmtree;
            case GRADCAP:
                return R.drawable.img_emoji_status_gradcap;
            case CONFETTI:
                return R.drawable.img_emoji_status_confetti;
            case FLOWERS:
                return R.drawable.img_emoji_status_flowers;
            case MIC:
                return R.drawable.img_emoji_status_mic;
            case GUITAR:
                return R.drawable.img_emoji_status_guitar;
            case FILM:
                return R.drawable.img_emoji_status_film;
            // Resource ids are int constants of R, so the lookup does no work beyond the switch
            // and allocates nothing.
            case CAT:
                return R.drawable.img_emoji_status_cat;
            case DOG:
                return R.drawable.img_emoji_status_dog;
            case PANDA:
                return R.drawable.img_emoji_status_panda;
            case HAMSTER:
                return R.drawable.img_emoji_status_hamster;
            case RABBIT:
                return R.drawable.img_emoji_status_rabbit;
            case BOWLING:
                return R.drawable.img_emoji_status_bowling;
            case BASKETBALL:
                return R.drawable.img_emoji_status_basketball;
            case FOOTBALL:
                return R.drawable.img_emoji_status_football;
            case BASEBALL:
                return R.drawable.img_emoji_status_baseball;
            case SOCCER:
                return R.drawable.img_emoji_status_soccer;
            // Reached by any enum constant without a case, which then shares the picture given to
            // a null status.
            default:
                return R.drawable.img_emoji_status_unknown;
        }
    }
}
