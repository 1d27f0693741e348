// Stand-in for com.google.android.gms.ads.doubleclick.PublisherAdRequest of Google Mobile Ads
// (play-services-ads), which no registry serves: the targeting and custom-event extras of one banner request.
package com.google.android.gms.ads.doubleclick;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PublisherAdRequest {
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    /**
     * Gender, birthday and location are kept but never read back here, unlike the SDK's class,
     * which returns them from getGender, getBirthday and getLocation; only custom targeting and
     * custom-event extras can be read back.
     */
    private final int gender;
    private final Date birthday;
    private final Location location;
    private final Bundle customTargeting;
    private final Map<Class<?>, Bundle> customEventExtras;

    private PublisherAdRequest(Builder builder) {
        gender = builder.gender;
        birthday = builder.birthday;
        location = builder.location;
        customTargeting = new Bundle(builder.customTargeting);
        customEventExtras = new HashMap<>(builder.customEventExtras);
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    /** The extras for the custom event class, or null. */
    public Bundle getCustomEventExtrasBundle(Class<?> adapterClass) {
        return customEventExtras.get(adapterClass);
    }

    public static final class Builder {
        private int gender = GENDER_UNKNOWN;
        private Date birthday;
        private Location location;
        private final Bundle customTargeting = new Bundle();
        private final Map<Class<?>, Bundle> customEventExtras = new HashMap<>();

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle extras) {
            customEventExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
