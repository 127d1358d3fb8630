// Stand-in for the inlined permission library (XXPermissions-style) behind MediaUtils.requestStoragePermission: manifest declaration check.
package permission

object ManifestChecker {
    /**
     * Throws when [permission] is not declared in [manifestPermissions], or when its declared
     * maxSdkVersion is below [lowestMaxSdkVersion].
     */
    @JvmStatic
    fun checkManifestPermission(
        lowestMaxSdkVersion: Int,
        permission: String,
        manifestPermissions: List<ManifestInfo.PermissionInfo>
    ) {
        val declared = manifestPermissions.firstOrNull { PermissionUtils.equalsPermission(it.name, permission) }
            ?: throw IllegalStateException(
                "Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"$permission\" />"
            )
        if (declared.maxSdkVersion < lowestMaxSdkVersion) {
            throw IllegalArgumentException(
                "The AndroidManifest.xml file <uses-permission android:name=\"$permission\" android:maxSdkVersion=\"" +
                        "${declared.maxSdkVersion}\" /> does not meet the requirements, the minimum requirement for maxSdkVersion is $lowestMaxSdkVersion"
            )
        }
    }
}
