/*
 * Gson type token that reads a JSON object into a string-keyed map.
 */
package com.telveza.vrhouse.capture.pi

import com.google.gson.reflect.TypeToken

class AuthStateTypeToken : TypeToken<Map<String, Any>>()
