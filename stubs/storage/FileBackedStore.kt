// Stand-in for the file-backed store that ReserveChannelLambda's last mode reads (outside code: DataStore internals).
package storage

import java.io.File

/** What a read of the store gave. */
open class StoreState

/** The bytes read. */
class StoreData(val value: ByteArray) : StoreState()

/** A failed read and the store's version at that moment. */
class ReadFailure(val error: Throwable, val version: Long) : StoreState()

/** The version of the store's file: its modification time. */
class StoreVersion(private val file: File) {
    fun getVersion(): Long = file.lastModified()
}

class FileBackedStore(val file: File) {
    val coordinator = StoreVersion(file)

    /** Reads the file; with [recover], a missing file reads as empty. */
    fun readStateOrRecover(recover: Boolean): StoreState =
        StoreData(if (recover && !file.exists()) ByteArray(0) else file.readBytes())
}
