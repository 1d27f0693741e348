/*
 * Common type for offer data, each naming the FeatureGroup it belongs to.
 */
package kik.core.kin

interface KikOfferData {
    public val featureType : FeatureGroup
}
