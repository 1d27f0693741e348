package kik.core.abtesting;

/**
 * Interface representing a variant in an AB Testing Experiment. This describes the specific variant accompanied by expected percentage of users who will receive this specific variant.
 */
public interface IAbExperimentVariant {

	/**
	 * Get the name of this experiment variant
	 * @return name of the variant
	 */
	String getName();

	/**
	 * Retrieve the expected percentage of an experiment the variant would apply to as a decimal value.
	 * @return decimal value representing the percentage of which this variant is associated.
	 */
	Double getWeight();
}
