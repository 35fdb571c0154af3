/*
 * Holds the install folder, xray executable and two geo data files.
 */
package app.vpn2

import java.io.File

data class RuntimeBinaries(
   val installDir: File,
   val xrayBinary: File,
   val geoIpFile: File,
   val geositeFile: File,
)
