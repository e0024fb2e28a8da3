/*
 * The user's config, which UserRepository.getUserConfig loads for the first service.
 */
package com.telveza.vrhouse.measurement.data.entity

data class UserConfigBean(
    val appConfig: AppConfigBean?,
    val newTaskMethod: Int?,
)
