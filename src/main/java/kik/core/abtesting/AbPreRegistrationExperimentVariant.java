package kik.core.abtesting;

/**
 * Representation of an IAbExperimentVariant used for the Pre Registration AB Testing flow
 */
public class AbPreRegistrationExperimentVariant implements IAbExperimentVariant{

    private final String name;
    /**
     * Share of the experiment's selection range, not of all devices. For example, 0.25 of [0.0,
     * 0.4) covers 0.1. It must not be null when ranges are assigned.
     */
    private final Double weight;

    public AbPreRegistrationExperimentVariant(String name, Double weight)
    {
        this.name = name;
        this.weight = weight;
    }

    /**
     * Get the name of this experiment variant
     * @return name of the variant
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Retrieve the expected percentage of an experiment the variant would apply to as a decimal value.
     * @return decimal value representing the percentage of which this variant is associated.
     */
    @Override
    public Double getWeight()
    {
        return weight;
    }
}
