package kik.core.abtesting;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable class describing an A/B testing experiment. Contains the experiment name and all possible experiment variants defined for the experiment.
 */
public class AbExperiment implements Comparable<AbExperiment> {

	private final String                     name;
	private final List<IAbExperimentVariant> variants;

    /**
     * Creates an experiment with the specified name and possible variants.
     *
     * @param name name of the experiment
     * @param V possible variants of the experiment as an array of {@link String} objects.
     */
	public AbExperiment(String name, String[] V) {
		// Each name becomes an AbExperimentVariant, which always has weight 1.0.
		List<IAbExperimentVariant> variants = new ArrayList<IAbExperimentVariant>();
		for (String abDefinitionVariant : V) {
			variants.add(new AbExperimentVariant(abDefinitionVariant));
		}
		this.name = name;
		this.variants = variants;
	}

	/**
	 * Creates an experiment with the specified name and possible variants
	 *
	 * @param experimentName name of the experiment
	 * @param variants list of {@link IAbExperimentVariant} objects describing the possible variants for this experiment
	 */
	public AbExperiment(String experimentName, List<IAbExperimentVariant> variants) {
		this.name = experimentName;
		// The list is kept as passed, so later changes by the caller show through getVariants.
		this.variants = variants;
	}

	/**
	 * Retrieve the name of the experiment
	 * @return name of the experiment
	 */
	public String getName() {
		return name;
	}

	/**
	 * A list containing all possible variants for the experiment
	 *
	 * @return list of possible experiment variants
	 */
	public List<IAbExperimentVariant> getVariants() {
		return variants;
	}

    /**
     * Get an {@link AbAssignment} for this experiment and the specified variant name
     * @param variantName name of the variant
     * @return an {@link AbAssignment} object containing the experiment name and variant name. If the variant is invalid for this experiment, returns null
     */
	public AbAssignment getAbAssignedExperiment(String variantName) {
		// Matching ignores case, and the first match wins. The variant's stored spelling is
		// returned, so "CONTROL" against "control" gives "control". variantName must not be null.
		for (IAbExperimentVariant assignment: variants) {
			String assignmentStr = assignment.getName();
			if (variantName.toLowerCase().equals(assignmentStr.toLowerCase()))
			{
				return new AbAssignment(name, assignmentStr);
			}
		}
		return null;
	}


	/**
	 * Ordered by name only.
	 */
	@Override
	public int compareTo(AbExperiment another) {
		return name.compareTo(another.getName());
	}
}
