/*
 * Gson type token for Map<String, Any>, used to parse JSON objects into maps.
 */
package com.telveza.vrhouse.capture.pi

import com.google.gson.reflect.TypeToken

class MapTypeToken: TypeToken<Map<String, Any>>(){}
