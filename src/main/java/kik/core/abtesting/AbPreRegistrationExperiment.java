package kik.core.abtesting;

import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class representing an experiment and experiment variants used during the pre-registration flow.
 */

public class AbPreRegistrationExperiment extends AbExperiment {

    private final long startDateMillis;
    private final long expiryDateMillis;
    private final AbPreRegistrationSelectionRange selectionRange;
    private final AbPreRegistrationControlRange controlRange;
    /**
     * Insertion order is kept, so lookups test variant ranges from the lower bound upward.
     */
    private LinkedHashMap<AbPreRegistrationSelectionRange, IAbExperimentVariant> rangeVariants = new LinkedHashMap<>();

    /**
     * Create a PreRegistration Experiment instance
     * @param name name of the experiment
     * @param experimentVariants  the different variants of the experiment corresponding to this object
     * @param selectionRange the range defining how variants get assigned users
     * @param controlRange defines a control group for this experiment used by multiple experiments. Users within the control range should not be included in this
     * @param startDate the starting date of the experiment (inclusive). Any experiments with start times later than the ending time would result in an exception.
     * @param expiryDate the ending date of the experiment.
     */
    public AbPreRegistrationExperiment(String name, List<IAbExperimentVariant> experimentVariants, AbPreRegistrationSelectionRange selectionRange, AbPreRegistrationControlRange controlRange,  Calendar startDate, Calendar expiryDate) throws InvalidParameterException {
        super(name, experimentVariants);

        this.selectionRange = selectionRange;
        this.controlRange = controlRange;
        // Ranges are half-open, so touching ranges such as [0.0, 0.5) and [0.5, 0.6) are allowed.
        if (rangesOverlap(this.selectionRange, this.controlRange)) {
            throw new IllegalArgumentException("Control range must not overlap with selection range");
        }
        this.startDateMillis = startDate.getTimeInMillis();
        this.expiryDateMillis = expiryDate.getTimeInMillis();
        // Equal start and expiry times are rejected too.
        if(startDateMillis >= expiryDateMillis) {
            throw new InvalidParameterException("Start date must be earlier than end date");
        }

        // Needs a non-null selection range and non-null variant weights.
        assignRanges(experimentVariants);
    }

    /**
     * Create a PreRegistration Experiment instance
     * @param name name of the experiment
     * @param experimentVariants  the different variants of the experiment corresponding to this object
     * @param selectionRange the range defining how variants get assigned users
     * @param startDate the starting date of the experiment (inclusive). Any experiments with start times later than the ending time would result in an exception.
     * @param expiryDate the ending date of the experiment.
     */
    public AbPreRegistrationExperiment(String name, List<IAbExperimentVariant> experimentVariants, AbPreRegistrationSelectionRange selectionRange, Calendar startDate, Calendar expiryDate) {
        this(name, experimentVariants, selectionRange, null, startDate, expiryDate);
    }

    /**
     * A null control range means there is nothing to overlap.
     */
    private boolean rangesOverlap (AbPreRegistrationSelectionRange range1, AbPreRegistrationSelectionRange range2) {
        if (range1 == null || range2 == null) {
            return false;
        }

        double overlapStart = Math.max(range1.lowerBound, range2.lowerBound);
        double overlapEnd = Math.min(range1.upperBound, range2.upperBound);

        return overlapStart < overlapEnd;
    }

    private void assignRanges(List<IAbExperimentVariant> experimentVariants) {
        // Split the selection range among the variants according to their weights
        double sizeOfRange = this.selectionRange.upperBound - this.selectionRange.lowerBound;
        double currentValue = this.selectionRange.lowerBound;

        int variantIndex = 0;
        for (IAbExperimentVariant variant : experimentVariants) {
            // Weights are shares of the selection range. For example, [0.2, 0.8) with weights 0.5
            // and 0.5 gives [0.2, 0.5) and [0.5, 0.8). The last variant always ends at the upper
            // bound and absorbs any remainder. Weights summing above 1 push a bound past 1.0, and
            // the range constructor then throws.
            double newBound = currentValue + sizeOfRange * variant.getWeight();
            // Prevent rounding errors
            if (variantIndex == experimentVariants.size() - 1) {
                newBound = this.selectionRange.upperBound;
            }
            AbPreRegistrationSelectionRange range = new AbPreRegistrationSelectionRange(currentValue, newBound);
            currentValue = newBound;
            rangeVariants.put(range, variant);
            variantIndex++;
        }
    }

    public long getExpiryDateMillis() {
        return expiryDateMillis;
    }
    public long getStartDateMillis() {
        return startDateMillis;
    }
    public AbPreRegistrationSelectionRange getSelectionRange() {
        return selectionRange;
    }
    public AbPreRegistrationControlRange getControlRange() { return  this.controlRange;}

    public boolean hasSharedControlGroup() {
        return this.controlRange != null;
    }

    /**
     * Returns null when the value lies outside every variant range.
     */
    public AbAssignment getAssignmentForSelectionValue(double selectionValue) {
        for (AbPreRegistrationSelectionRange range : rangeVariants.keySet()) {
            if (range.containsValue(selectionValue)) {
                return createAssignment(rangeVariants.get(range));
            }
        }
        return null;
    }

    private AbAssignment createAssignment(IAbExperimentVariant variant) {
        if (variant == null) {
            return null;
        }

        return new AbAssignment(this.getName(), variant.getName());
    }

    public static class AbPreRegistrationSelectionRange {

        /**
         * Both bounds must lie in [0, 1] with lower no greater than upper. Equal bounds give an
         * empty range.
         */
        public AbPreRegistrationSelectionRange(double lowerBound, double upperBound) throws  InvalidParameterException {
            if (lowerBound < 0 || upperBound < 0) {
                throw new InvalidParameterException("Values must be greater than 1.0");
            }
            if (lowerBound > 1.0 || upperBound > 1.0) {
                throw new InvalidParameterException("Values must be less than 1.0");
            }
            if (upperBound - lowerBound < 0) {
                throw new InvalidParameterException("Upper bound must be higher than lower bound");
            }

            this.lowerBound = lowerBound;
            this.upperBound = upperBound;
        }

        /**
         * Package-private so rangesOverlap and assignRanges can read them directly.
         */
        double lowerBound;
        double upperBound;

        public boolean containsValue(double value) {
            // The lower bound is included and the upper excluded, so 1.0 is never matched.
            return value < this.upperBound && value >= this.lowerBound;
        }
    }

    /**
     * Same bounds and rules as a selection range; the separate type marks the shared control
     * group.
     */
    public static class AbPreRegistrationControlRange extends  AbPreRegistrationSelectionRange {

        public AbPreRegistrationControlRange(double lowerBound, double upperBound) throws  InvalidParameterException {
            super(lowerBound, upperBound);
        }
    }
}
