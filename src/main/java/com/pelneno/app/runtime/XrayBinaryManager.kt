/*
 * Holds the two directories the Xray runtime is looked up in and copies packaged assets into the
 * writable one.
 */
package com.pelneno.app.runtime

import android.content.Context
import java.io.File

/**
 * Where the Xray runtime lives: runtimeDir under filesDir for extracted assets, nativeLibDir for a
 * binary packaged as a native library (libxray.so).
 */
class XrayBinaryManager(private val context: Context) {
  val runtimeDir: File = File(context.filesDir, "xray-runtime")
  val nativeLibDir: File = File(context.applicationInfo.nativeLibraryDir.orEmpty())

  /**
   * Copies the asset into runtimeDir under fileName and returns the file. An existing file with
   * the same size is kept as it is.
   */
  fun extractAsset(assetPath: String, fileName: String): File {
    val target = File(runtimeDir, fileName)
    val bytes = context.assets.open(assetPath).use { it.readBytes() }
    // The asset is read in full on every call. The write is skipped only when a file of equal
    // length already exists, so a changed asset of the same size is not refreshed.
    if (!target.exists() || target.length() != bytes.size.toLong()) {
      target.writeBytes(bytes)
    }
    return target
  }
}
