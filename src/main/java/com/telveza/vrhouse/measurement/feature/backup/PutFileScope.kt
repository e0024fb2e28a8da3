package com.telveza.vrhouse.measurement.feature.backup

/**
 * What the steps of putFile share: the manager, the zip to upload and its package.
 */
internal class PutFileScope(val manager: KFBackupManager, val filePath: String, val packageId: String)
