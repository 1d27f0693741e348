/*
 * A variant that holds only a name; every instance reports a fixed weight of 1.0.
 */
package kik.core.abtesting;

public class AbExperimentVariant implements IAbExperimentVariant
    {
        private String name;

        AbExperimentVariant(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Double getWeight() {
            return 1.0;
        }
    }
