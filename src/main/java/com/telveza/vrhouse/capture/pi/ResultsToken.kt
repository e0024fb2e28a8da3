/*
 * Gson type token for Map<String, Any>, used by ConnectCallback to parse the session reply.
 */
package com.telveza.vrhouse.capture.pi

import com.google.gson.reflect.TypeToken

class ResultsToken: TypeToken<Map<String, Any>>(){}
