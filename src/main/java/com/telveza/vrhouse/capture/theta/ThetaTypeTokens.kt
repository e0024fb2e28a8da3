/*
 * Gson type tokens for reading a camera reply as a map with string keys; all four describe the
 * same type.
 */
package com.telveza.vrhouse.capture.theta

import com.google.gson.reflect.TypeToken

class ThetaPollTypeToken : TypeToken<Map<String, Any>>()

class ThetaCaptureTypeToken : TypeToken<Map<String, Any>>()

class ThetaStateTypeToken : TypeToken<Map<String, Any>>()

class ThetaResultTypeToken : TypeToken<Map<String, Any>>()
