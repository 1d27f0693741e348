/*
 * Pairs an experiment name with its chosen variant, plus an optional experiment id that can be set
 * after construction and is sent to the server only when non-null.
 */
package kik.core.abtesting;

/**
 * Holds an A/B testing experiment's name and associated variant
 */
public class AbAssignment implements Comparable<AbAssignment> {

    private final String   name;
    private final String   variant;
    private String         experimentId;

    public AbAssignment(String name, String variant)
    {
        this.name = name;
        this.variant = variant;
    }

    public String getName() {
        return name;
    }

    public String getVariant() {
        return variant;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    /**
     * Orders by experiment name alone, so two assignments for one experiment compare as equal
     * whatever their variant or id.
     */
    @Override
    public int compareTo(AbAssignment obj) {
        return name.compareTo(obj.getName());
    }
}
