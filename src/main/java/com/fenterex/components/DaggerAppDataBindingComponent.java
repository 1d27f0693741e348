/*
 * Builds the only concrete AppDataBindingComponent shown here. Both create() and builder().build()
 * return a new instance, and the builder holds no settings to pass along.
 */
package com.fenterex.components;

public final class DaggerAppDataBindingComponent extends AppDataBindingComponent {
    private DaggerAppDataBindingComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static AppDataBindingComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private Builder() {
        }

        public AppDataBindingComponent build() {
            return new DaggerAppDataBindingComponent(this);
        }
    }
}
