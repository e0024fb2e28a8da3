package com.telveza.vrhouse.propertydatamodel

suspend fun PropertyDataUtil.saveEditInfoOnIo(propertyId: String, name: String, content: String): Boolean {
    synchronized(this) {
        // Blank id, name or content is rejected before anything touches disk.
        if (propertyId.isBlank()
            || name.isBlank()
            || content.isBlank()
        ) {
            return false
        }

        val res = write(getPropertyPath(propertyId) + "/" + name, content)
        // A failed write or a read-back that differs triggers one more write, and that write's result
        // is returned.
        if (!res || content != read(getPropertyPath(propertyId) + "/" + name)) {
            return write(getPropertyPath(propertyId) + "/" + name, content)
        }

        return res
    }
}
