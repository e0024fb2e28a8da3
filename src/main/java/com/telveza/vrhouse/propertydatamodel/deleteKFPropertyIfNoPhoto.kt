package com.telveza.vrhouse.propertydatamodel

import java.io.File

suspend fun PropertyDataUtil.deleteKFPropertyIfNoPhotoOnIo(propertyId: String) {
     val vrPropPath = getPanoramaImagesPath(propertyId)
     val vrPropDir = File(vrPropPath)
     // listFiles() returns null when the images directory is missing. Null and empty both remove
     // the property. Any image present leaves it untouched.
     var files: Array<File>? = vrPropDir.listFiles()
     if (files != null) {
          val len = files.size
          if (len == 0) { // no panorama images, delete the local property directory
               recordPropertyStateChange("delete property (NoPhoto) ->$propertyId")
               removePropertyDic(propertyId = propertyId)
               return
          }
     } else { // no image directory, delete the local property directory
          recordPropertyStateChange("delete property (NoPhoto) ->$propertyId")
          removePropertyDic(propertyId = propertyId)
     }
}
