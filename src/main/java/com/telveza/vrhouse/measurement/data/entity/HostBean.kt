package com.telveza.vrhouse.measurement.data.entity

/**
 * The region host a login answer may carry; nothing reads its fields.
 */
class HostBean
