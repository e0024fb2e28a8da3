/*
 * Holds one string-to-string map in a var field, compared by value.
 */
package com.telveza.vrhouse.aicapture.datamodel

data class ArchiveData(
    var RoomsSnapshot: Map<String, String>
)
