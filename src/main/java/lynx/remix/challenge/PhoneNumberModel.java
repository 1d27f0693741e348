/*
 * Holds a phone number as a country code plus national digits, and is passed between Android
 * components as a Parcelable. It can be built from an optional existing number string, which
 * libphonenumber parses. The constructor falls back to the device locale's country code when the
 * input is empty or unparseable, or when parsing yields no country code. Both validation helpers
 * re-parse the stored national number against the country's region. All parsing goes through
 * parsePhoneNumber, which drops the default region for numbers starting with "+" and otherwise
 * uses the device locale's country when no region is given.
 */
package lynx.remix.challenge;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import lynx.remix.util.StringUtils;

/**
 * A PhoneNumberModel describes the parts of a phone number needed for formatting, parsing, and
 * validation: countryCode and national number.
 */
public class PhoneNumberModel implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<PhoneNumberModel> CREATOR = new Parcelable.Creator<PhoneNumberModel>() {
        @Override
        public PhoneNumberModel createFromParcel(Parcel in) {
            return new PhoneNumberModel(in);
        }

        @Override
        public PhoneNumberModel[] newArray(int size) {
            return new PhoneNumberModel[size];
        }
    };

    private String nationalNumber;

    private CountryCode countryCode;

    public PhoneNumberModel(@Nullable String exitingNumber) {
        // Null or empty input leaves nationalNumber null, so isProbablyValidNumber returns false
        // and numberFromModel returns null until setNationalNumber is called.
        if (Strings.isNullOrEmpty(exitingNumber)) {
            this.countryCode = CountryCode.forLocale(Locale.getDefault());
        } else {
            // validate existing number with libphone
            try {
                Phonenumber.PhoneNumber number = parsePhoneNumber(exitingNumber);
                // Only the national digits are kept; for example "+1 650 555 0100" gives
                // nationalNumber "6505550100" and dialling code 1.
                nationalNumber = Long.toString(number.getNationalNumber());
                int countryCode = number.getCountryCode();
                if (countryCode > 0) {
                    this.countryCode = CountryCode.fromDiallingCode(countryCode);
                } else {
                    // Just fall back to the device region.
                    this.countryCode = CountryCode.forLocale(Locale.getDefault());
                }
            } catch (NumberParseException e) {
                // A parse failure also leaves nationalNumber null; only the country code gets a
                // value.
                this.countryCode = CountryCode.forLocale(Locale.getDefault());
            }
        }
    }

    protected PhoneNumberModel(Parcel in) {
        // Read order matches writeToParcel: the country code first, then the national number.
        this.countryCode = in.readParcelable(CountryCode.class.getClassLoader());
        this.nationalNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.countryCode, flags);
        dest.writeString(this.nationalNumber);
    }

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setNationalNumber(String nationalNumber) {
        this.nationalNumber = nationalNumber;
    }

    public String getNationalNumber() {
        return nationalNumber;
    }

    /**
     * Check if this phone number is possibly valid using libphonenumber.
     */
    public boolean isProbablyValidNumber() {
        if (StringUtils.isNullOrEmpty(this.nationalNumber)) {
            return false;
        }
        String regionCode = null;
        try {
            if (this.countryCode != null) {
                regionCode = countryCode.locale;
            }
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            // With no country code, regionCode stays null and parsePhoneNumber substitutes the
            // device locale's country.
            final Phonenumber.PhoneNumber parsed = parsePhoneNumber(this.nationalNumber, regionCode);
            // isPossibleNumber is a looser check than full validation, mainly about whether the
            // digit count fits the region.
            return util.isPossibleNumber(parsed);
        } catch (NumberParseException e) {
            return false;
        }
    }

    @Nullable
    public static Phonenumber.PhoneNumber numberFromModel(PhoneNumberModel model) {
        if (model.getNationalNumber() == null) {
            return null;
        }
        try {
            // The national number is interpreted in the model's country region; a parse failure
            // yields null instead of an exception.
            return parsePhoneNumber(model.getNationalNumber(), model.getCountryCode().locale);
        } catch (NumberParseException e) {
            return null;
        }
    }

    private static Phonenumber.PhoneNumber parsePhoneNumber(String phoneNumber) throws NumberParseException {
        return parsePhoneNumber(phoneNumber, null);
    }

    private static Phonenumber.PhoneNumber parsePhoneNumber(String phoneNumber, String defaultRegion) throws NumberParseException {
        final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        // A number starting with "+" carries its own dialling code, so the region is cleared and
        // libphonenumber reads the country from the number itself.
        if (phoneNumber.startsWith("+")) {
            defaultRegion = null;
        } else {
            if (StringUtils.isNullOrEmpty(defaultRegion)) {
                defaultRegion = Locale.getDefault().getCountry();
            }
        }
        return util.parse(phoneNumber, defaultRegion);
    }

}
