package com.telveza.vrhouse.measurement.data.packaging

/**
 * Base of the package uploaders; UploadStatus is what an upload reports as it goes.
 */
abstract class BasePackageAccess {
    sealed class UploadStatus {
        object WAITING : UploadStatus()
        class RUNNING(val progress: Int) : UploadStatus()
        class SUCCEEDED(val key: String) : UploadStatus()
        class FAILED(val msg: String) : UploadStatus()
    }
}
