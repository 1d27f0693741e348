/*
 * Immutable pair of flags: whether a permission is granted and whether it can still be requested.
 */
package kik.core.datatypes

public class PermissionState(private val permissionGranted : Boolean, private val canRequestPermission : Boolean) {
    public fun permissionGranted(): Boolean = permissionGranted

    public fun canRequestPermission(): Boolean = canRequestPermission
}
