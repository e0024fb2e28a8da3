/*
 * Builds the parameters that confirm an uploaded package and sends them to the uploadConfirm
 * service call, passing the response to handleResponse with this collector as receiver.
 */
package com.telveza.vrhouse.measurement.feature.uploading

import com.telveza.vrhouse.measurement.data.KFRetrofitClient
import com.telveza.vrhouse.measurement.data.entity.NetPropertyListBean
import com.ralmedex.stone.data.handleResponse

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetPropertyListBean>.uploadConfirm(packageId: String, objectKey: String) {
            val objectKeyStr = StringBuilder()
            val params = hashMapOf<String, String>()
            // The check matches "-supplement" anywhere in the id, and replace removes every
            // occurrence. For example, "P1-supplement" with keys "a,b" gives packageId "P1",
            // UploadType "supplement" and packagePath "P1/a,P1/b".
            if (packageId.contains("-supplement")) {
                val basePackageId = packageId.replace("-supplement", "")
                params["packageId"] = basePackageId
                params["UploadType"] = "supplement"
                for (item in objectKey.split(",")) {
                    objectKeyStr.append("$basePackageId/$item,")
                }
            }
            else {
                params["packageId"] = packageId
                for (item in objectKey.split(",")) {
                    objectKeyStr.append("$packageId/$item,")
                }
            }
            // Removes the trailing comma. Because split always returns at least one item, an empty
            // objectKey still yields a path such as "P1/".
            if (objectKeyStr.isNotEmpty())
                objectKeyStr.deleteCharAt(objectKeyStr.length-1)
            params["packagePath"] = objectKeyStr.toString()
            handleResponse(KFRetrofitClient.service.uploadConfirm(params))
}
