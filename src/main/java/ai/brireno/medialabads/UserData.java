package ai.brireno.medialabads;

/**
 * What the publisher app tells about its user for ad targeting: gender and age (0: unknown).
 */
class UserData {

    enum Gender {
        FEMALE,
        MALE,
        UNKNOWN
    }

    private static final UserData instance = new UserData();

    private Gender gender;
    private int age;

    static UserData getInstance() {
        return instance;
    }

    Gender getGender() {
        return gender;
    }

    void setGender(Gender gender) {
        this.gender = gender;
    }

    int getAge() {
        return age;
    }

    void setAge(int age) {
        this.age = age;
    }
}
